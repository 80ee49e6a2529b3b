/*
 * On devices where Heytap push is supported, each start of this Getui push service schedules a
 * check 1500 ms later. That check polls for the Heytap register id every 2000 ms and, once an id
 * exists, requests notification permission. The polling runs on the shared static handler, and
 * onDestroy clears every pending callback on it.
 */
package com.lorrolor.tht.getui;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.heytap.msp.push.HeytapPushManager;
import com.igexin.sdk.PushService;
import com.telrotro.andbase.utils.log.KLog;

public class ThtPushService extends PushService {
    /**
     * Static so the static RegisterCheckTask can repost itself through getHandler(); all instances
     * share it.
     */
    public static Handler handler = new Handler();
    public Runnable registerTask=new RegisterCheckTask();

    public static Handler getHandler() {
        return handler;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if(handler!=null && HeytapPushManager.isSupportPush()) {
                handler.removeCallbacksAndMessages(null);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        KLog.e("getui", "ThtPushService onStartCommand");
        try {
            if (HeytapPushManager.isSupportPush()) {
                // Each start posts the task again, so repeated starts can leave several polling
                // loops running at once.
                handler.postDelayed(registerTask,1500);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    protected static class RegisterCheckTask implements Runnable{
        public RegisterCheckTask() {
        }

        @Override
        public void run() {
            try {
                String registerId=HeytapPushManager.getRegisterID();
                if (TextUtils.isEmpty(registerId)){
                    // With no id yet it checks again in 2000 ms; the loop ends only when an id
                    // appears or onDestroy clears the handler.
                    ThtPushService.getHandler().postDelayed(this,2000);
                }else{
                    HeytapPushManager.requestNotificationPermission();
                }
                KLog.e("getui", registerId);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
