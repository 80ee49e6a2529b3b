// Stand-in for the keep-alive library lib_pullalive (AliveJobService): start() schedules one periodic
// job for this service, and the job itself does nothing.
package com.imooc.lib_pullalive.app;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;

public class AliveJobService extends JobService {
    public static final int JOB_ID = 1;

    public static void start(Context context) {
        try {
            JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            JobInfo job = new JobInfo.Builder(JOB_ID, new ComponentName(context, AliveJobService.class))
                    .setPeriodic(15 * 60 * 1000L)
                    .build();
            scheduler.schedule(job);
        } catch (Exception e) {
            // Not declared in the manifest: no job.
            e.printStackTrace();
        }
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
