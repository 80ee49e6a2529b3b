package com.g.bratanix.sms;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import com.bratanix.AuthCallback;
import com.bratanix.CloudVerifyCallbackWrapper;
import com.bratanix.GYResponse;
import com.g.bratanix.request.RequestManager;
import com.g.bratanix.session.ResultDispatcher;
import com.g.bratanix.session.SdkConfig;
import com.g.bratanix.util.SystemUtils;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmsCodeManager implements SmsObserver.Listener, SmsReceiver.Listener {
    public static Context context;
    public static SmsCodeManager instance;
    public static Timer timer;
    public static WeakReference<CloudVerifyCallbackWrapper> callback;
    public static final Object lock = new Object();
    public static SmsReceiver smsReceiver = new SmsReceiver();
    public static IntentFilter smsFilter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
    public static Boolean hasReceiveSmsPermission = false;
    public String senderFilter;
    public String phoneNumber;
    public String codeTemplate;
    public Pattern nonDigitPattern = Pattern.compile("[^0-9]");
    public String tag;

    public SmsCodeManager(final Context context) {
        this.tag = SmsCodeManager.class.getName();
        SmsCodeManager.context = context;
    }

    public static SmsCodeManager startListening(Context context, final int mode) {
        synchronized (SmsCodeManager.lock) {
            if (SmsCodeManager.instance == null) {
                try {
                    SmsCodeManager.instance = new SmsCodeManager(context);
                    SmsCodeManager.hasReceiveSmsPermission = context.getPackageManager().checkPermission("android.permission.RECEIVE_SMS", context.getPackageName()) == 0;
                }
                catch (final Exception ex) {
                    ex.getMessage();
                }
                final String systemVersion = SystemUtils.getSystemVersion();
                if (TextUtils.isEmpty(systemVersion) || Integer.valueOf(systemVersion) < 8) {
                    SmsConfig.mode = mode;
                    switch (ActionSwitchMap.actionMap[mode - 1]) {
                        case 1: {
                            try {
                                context.registerReceiver(SmsCodeManager.smsReceiver, SmsCodeManager.smsFilter);
                                SmsReceiver.listener = SmsCodeManager.instance;
                            }
                            catch (final Exception ex) {}
                            break;
                        }
                        case 2: {
                            SmsObserver.getInstance(context);
                            SmsObserver.listener = SmsCodeManager.instance;
                            break;
                        }
                        default: {
                            try {
                                if (Build.VERSION.SDK_INT >= 23 && !SmsCodeManager.hasReceiveSmsPermission) {
                                    SmsCodeManager.class.getName();
                                }
                                else {
                                    context.registerReceiver(SmsCodeManager.smsReceiver, SmsCodeManager.smsFilter);
                                    SmsReceiver.listener = SmsCodeManager.instance;
                                }
                                SmsObserver.getInstance(context);
                                SmsObserver.listener = SmsCodeManager.instance;
                                break;
                            }
                            catch (final Exception ex) {
                                break;
                            }
                        }
                    }
                    if (SmsCodeManager.timer != null) {
                        SmsCodeManager.timer.cancel();
                        SmsCodeManager.timer = null;
                    }
                    SmsCodeManager.timer = new Timer();
                    final ExpireTask expireTask = new ExpireTask();
                    SmsCodeManager.timer.schedule(expireTask, 900000L);
                }
            }
            return SmsCodeManager.instance;
        }
    }

    public static Timer getTimer() {
        return SmsCodeManager.timer;
    }

    public static Timer clearTimer() {
        return SmsCodeManager.timer = null;
    }

    public static void unregisterReceiver() {
        try {
            if (SmsCodeManager.context != null && SmsCodeManager.smsReceiver != null) {
                SmsCodeManager.context.unregisterReceiver(SmsCodeManager.smsReceiver);
            }
        }
        catch (final Exception ex) {
            SmsCodeManager.class.getName();
            ex.getMessage();
        }
    }

    private String extractCode(final String sender, final String body) {
        String code = "";
        try {
            if (!TextUtils.isEmpty(this.phoneNumber)) {
                if (!this.nonDigitPattern.matcher(sender).replaceAll("").trim().equals(this.nonDigitPattern.matcher(this.phoneNumber).replaceAll("").trim())) {
                    return "";
                }
            }
            if (!TextUtils.isEmpty(this.senderFilter) && !body.contains(this.senderFilter)) {
                return "";
            }
            this.codeTemplate = SdkConfig.getSmsTemplate();
            if (!TextUtils.isEmpty(this.codeTemplate)) {
                for (Matcher matcher = Pattern.compile(this.codeTemplate.replace("${code}", "(\\d+)").replace("${time}", "(\\d+)")).matcher(body); matcher.find(); code = matcher.group(1)) {}
                if (TextUtils.isEmpty(code)) {
                    return code;
                }
            }
            return code;
        }
        catch (final Exception ex) {}
        return code;
    }

    public static SmsCodeManager startDefault(final Context context) {
        stopListening();
        return startListening(context, SmsConfig.Mode.BOTH);
    }

    public static SmsCodeManager setEnabled(final boolean enabled) {
        SmsConfig.enabled = enabled;
        return SmsCodeManager.instance;
    }

    @Override
    public final void onSmsReceived(final String sender, final String body) {
        try {
            synchronized (SmsCodeManager.lock) {
                new StringBuilder().append(sender).append("----").append(body);
                final String extractCode = this.extractCode(sender, body);
                if (SmsCodeManager.context != null && !extractCode.equals("") && !extractCode.equals(SdkConfig.getCurrentTag())) {
                    SdkConfig.setCurrentTag(extractCode);
                    CloudVerifyCallbackWrapper cloudVerifyCallbackWrapper;
                    if (SmsCodeManager.callback != null) {
                        cloudVerifyCallbackWrapper = SmsCodeManager.callback.get();
                    }
                    else {
                        cloudVerifyCallbackWrapper = null;
                    }
                    if (cloudVerifyCallbackWrapper != null) {
                        final GYResponse obtain = GYResponse.obtain(true, 11000, extractCode);
                        if (SdkConfig.isGyuidRequested()) {
                            obtain.setGyuid(SdkConfig.getGyuidValue());
                        }
                        cloudVerifyCallbackWrapper.onFetchVerifyCodeSuccess(obtain);
                    }
                    else {
                        ResultDispatcher.getInstance();
                        ResultDispatcher.sendResult(11000, extractCode);
                    }
                    final RequestManager requestManager = RequestManager.getInstance();
                    if (!TextUtils.isEmpty(SdkConfig.getGyuidValue()) && !TextUtils.isEmpty(SdkConfig.getSessionKey()) && !TextUtils.isEmpty(SdkConfig.getCurrentTag())) {
                        requestManager.verifyWithCallback(SdkConfig.getSessionKey(), SdkConfig.getCurrentTag(), "2", (AuthCallback) null);
                    }
                    else {
                        new StringBuilder("GYRuntimeInfo.getPn()-->").append(SdkConfig.getSessionKey());
                        new StringBuilder("GYRuntimeInfo.getSmsCodeFromBroadcast()-->").append(SdkConfig.getCurrentTag());
                    }
                }
                if (SmsConfig.autoStop && !TextUtils.isEmpty(extractCode)) {
                    stopListening();
                }
            }
        }
        catch (final Exception ex) {}
    }

    public static void setCallback(final CloudVerifyCallbackWrapper cloudVerifyCallbackWrapper) {
        SmsCodeManager.callback = new WeakReference<CloudVerifyCallbackWrapper>(cloudVerifyCallbackWrapper);
    }

    public static void stopListening() {
        try {
            final int mode = SmsConfig.mode;
            try {
                switch (ActionSwitchMap.actionMap[mode - 1]) {
                    case 1: {
                        unregisterReceiver();
                        break;
                    }
                    case 2: {
                        SmsObserver.unregister();
                        break;
                    }
                    default: {
                        SmsObserver.unregister();
                        unregisterReceiver();
                        break;
                    }
                }
            }
            catch (final Exception ex) {
                SmsCodeManager.class.getName();
                ex.getMessage();
            }
            if (SmsCodeManager.callback != null) {
                SmsCodeManager.callback.clear();
            }
        }
        catch (final Exception ex) {
            SmsCodeManager.class.getName();
            ex.getMessage();
        }
        finally {
            SmsCodeManager.context = null;
            SmsCodeManager.instance = null;
        }
    }
}
