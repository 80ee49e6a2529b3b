package com.g.bratanix.sms;

import java.util.TimerTask;

public final class ExpireTask extends TimerTask
{
    @Override
    public final void run() {
        SmsCodeManager.stopListening();
        SmsCodeManager.getTimer().cancel();
        SmsCodeManager.clearTimer();
    }
}
