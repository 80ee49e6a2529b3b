/*
 * Handles Getui push callbacks. A new client id is saved into the shared HeaderBean held by
 * UserDataManager. A pass-through message's payload bytes are read as text and parsed by Gson into
 * a PushMessageBean. The message is then either shown by the top activity itself or posted as a
 * system notification that opens PushIntentActivity, with an optional badge and a "notify" event
 * report. The other callbacks do nothing beyond logging an arrived notification's title.
 */
package com.lorrolor.tht.getui;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.evlaza.library_comres.bean.HeaderBean;
import com.evlaza.library_comres.bean.PushMessageBean;
import com.google.gson.Gson;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.lorrolor.tht.R;
import com.lorrolor.tht.activity.PushIntentActivity;
import com.telrotro.andbase.utils.log.KLog;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.utils.MathUtils;
import com.draratra.uisdk.utils.NotificationUtils;
import com.draratra.uisdk.utils.PostEventUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import unnamed.AppManager;
import unnamed.BadgeManager;
import unnamed.UserDataManager;

public class ThtIntentService extends GTIntentService {

    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }


    @Override
    public void onReceiveClientId(Context context, String clientid) {
        // Read, change and write back, so the rest of the stored header is kept and only gtid is
        // replaced.
        HeaderBean headerBean=UserDataManager.getInstance().getHeaderBean();
        headerBean.setGtid(clientid);
        UserDataManager.getInstance().setHeaderBean(headerBean);
        KLog.e("getui", clientid);
    }


    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        if (gtTransmitMessage != null) {
            try {
                byte[] bytes = gtTransmitMessage.getPayload();
                if (bytes!=null){
                    InputStream ins = new ByteArrayInputStream(bytes);
                    BufferedReader reader = new BufferedReader(new InputStreamReader(ins));
                    char[] chars = new char[1024];
                    int len;
                    StringBuilder stringBuilder = new StringBuilder();
                    try {
                        // read returns -1 at the end, which stops the loop; text is gathered in
                        // chunks of up to 1024 chars, decoded with the platform default charset.
                        while ((len = reader.read(chars)) > 0) {
                            stringBuilder.append(chars, 0, len);
                        }
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    final String data = stringBuilder.toString();
                    KLog.e("推送消息 透传："+data);
                    Gson gson = new Gson();
                    // An empty payload yields null and is ignored; malformed JSON throws and is
                    // caught by the outer catch.
                    PushMessageBean pushMessageBean = gson.fromJson(data, PushMessageBean.class);
                    if (pushMessageBean!=null) {
                        final BaseActivity context2=AppManager.getTopActivity();
                        // The app shows the message itself only when online_notify is 1, a top
                        // activity with a content view exists, and its tryShowOwnPush accepts it;
                        // for example, online_notify 0 always gives a system notification.
                        // Short-circuiting means tryShowOwnPush runs only after the earlier checks
                        // pass.
                        if (pushMessageBean.getOnline_notify()!=1 || context2==null || context2.getContentView()==null
                                || !context2.tryShowOwnPush(pushMessageBean)){
                            Intent intent=new Intent(this, PushIntentActivity.class);
                            intent.putExtra("tht_push_data", pushMessageBean);
                            // With FLAG_CANCEL_CURRENT, a pending intent matching an earlier one
                            // is cancelled and recreated, so its extra carries this message.
                            PendingIntent pIntent = PendingIntent.getActivity(this, MathUtils.getInt(), intent,
                                    PendingIntent.FLAG_CANCEL_CURRENT);
                            NotificationUtils.notification(this, pushMessageBean, R.mipmap.push_small, pIntent);
                            // The badge is set to 1 only when no foreground content view exists
                            // and the lower-cased Build.BRAND differs from the excluded brand.
                            if (!Build.BRAND.toLowerCase().equals("xiaomi") && (context2 == null || context2.getContentView() == null)) {
                                BadgeManager.getInstance(context).setBadgeCount(1);
                            }
                            PostEventUtils.EventHeader header = new PostEventUtils.EventHeader("push", "", "0", "push", "1");
                            PostEventUtils.EventItem item = new PostEventUtils.EventItem(header, "notify",new PostEventUtils.EventParams());
                            // The notify event is posted with the message's extra copied onto it.
                            item.extra=pushMessageBean.getExtra();
                            PostEventUtils.postEvent(item,false);
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure while parsing or notifying drops the message after printing the
                // trace.
                e.printStackTrace();
            }
        }
    }



    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
    }


    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
        KLog.e("推送消息 通知："+gtNotificationMessage.getTitle());
    }


    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
    }
}
