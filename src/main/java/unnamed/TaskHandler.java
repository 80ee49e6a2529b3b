/*
 * Handler on the supplied Looper that runs a report step for message what 6. The step submits a
 * ReportRequest to the Dispatcher only if the context check passes and the stored timestamp plus
 * ReportTask.INTERVAL also passes.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class TaskHandler extends Handler {

    public TaskHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        // Any other what value is ignored.
        switch (msg.what) {
            case 6://上报消息
                reportIfDue();
                break;
        }
    }

    //上报流程
    private void reportIfDue() {
        if (PermissionChecker.check(AppConfig2.getContext())) {
            // Returns early, before any device data is collected, when the check on timestamp plus
            // INTERVAL fails.
            if (!PermissionChecker.check(AppConfig2.getTimestamp() + ReportTask.INTERVAL)) {
                return;
            }
            Dispatcher dispatcher = Dispatcher.getInstance();
            // The collected string and the stored timestamp travel together in the submitted
            // request.
            String data = DeviceInfo.collect(AppConfig2.getContext(), true, false);
            dispatcher.submit(new ReportRequest(AppConfig2.getContext(), data, AppConfig2.getTimestamp()));//提交上报任务
        }
    }

}
