package com.g.bratanix.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

public class SmsReceiver extends BroadcastReceiver
{
    public static Listener listener;
    public String tag;
    
    public SmsReceiver() {
        this.tag = SmsReceiver.class.getName();
    }
    
    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED")) {
            try {
                final Bundle extras = intent.getExtras();
                if (extras != null) {
                    final Object[] pdus = (Object[])extras.get("pdus");
                    final SmsMessage[] messages = new SmsMessage[pdus.length];
                    for (int i = 0; i < messages.length; ++i) {
                        messages[i] = SmsMessage.createFromPdu((byte[])pdus[i]);
                    }
                    for (final SmsMessage smsMessage : messages) {
                        if (SmsReceiver.listener != null && System.currentTimeMillis() - smsMessage.getTimestampMillis() < SmsConfig.timeWindow) {
                            SmsReceiver.listener.onSmsReceived(smsMessage.getOriginatingAddress(), smsMessage.getMessageBody());
                        }
                        new StringBuilder("\u53d1\u9001\u8005\u53f7\u7801\uff1a").append(smsMessage.getOriginatingAddress()).append("  \u77ed\u4fe1\u5185\u5bb9\uff1a").append(smsMessage.getMessageBody());
                    }
                }
            }
            catch (final Exception ex) {
                ex.getMessage();
            }
        }
    }
    
    public interface Listener
    {
        void onSmsReceived(final String sender, final String message);
    }
}
