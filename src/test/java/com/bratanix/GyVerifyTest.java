package com.bratanix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.g.bratanix.carrierauth.TokenCache;
import com.g.bratanix.deviceid.DeviceIdManager;
import com.g.bratanix.sms.ExpireTask;
import com.lorrolor.tht.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import stubs.backend.Backend;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Issue 15: the verification SDK reads the texted code from an incoming SMS; its expiry rules. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GyVerifyTest {

    Backend backend;
    AppDriver driver;
    final List<GYResponse> results = new ArrayList<>();
    final CloudVerifyCallBack callback = new CloudVerifyCallBack() {
        @Override public void onSendVerifyCode(GYResponse r) { results.add(r); }
        @Override public void onFetchVerifyCodeSuccess(GYResponse r) { }
        @Override public void onSuccess(GYResponse r) { results.add(r); }
        @Override public void onFailed(GYResponse r) { results.add(r); }
    };

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(0);
        driver = new AppDriver(backend);
        startApp(driver);
    }

    @After
    public void tearDown() {
        stopApp(backend);
    }

    static void stopApp(Backend backend) {
        System.clearProperty("gy.appid");
        backend.stop();
    }

    /**
     * Starts the app with the SDK pointed at the backend (AppDriver has set the SDK's state back to a fresh
     * process's). The manifest has no GY_APP_ID meta-data, so the app id comes from the gy.appid setting.
     */
    static Activity startApp(AppDriver driver) {
        System.setProperty("gy.appid", "tht-gy-app");
        return driver.launch(null);
    }

    /** Asks for a code for the number and returns the text of the SMS the backend sent. */
    String requestCode(String number, GYManager.VerifyType type) throws Exception {
        GYManager.getInstance().verify(md5(number), type, "login", callback);
        driver.settle();
        assertTrue(results.toString(), results.get(0).isSuccess());
        String code = backend.section("gy").getAsJsonObject("sms").getAsJsonObject(md5(number)).get("code").getAsString();
        return Backend.str(backend.section("gy"), "sms_template").replace("${code}", code);
    }

    @Test
    public void codeOfAFreshSmsIsSubmittedAndAStaleOneIsNot() throws Exception {
        String text = requestCode("13900000021", GYManager.VerifyType.SMS);
        deliver("1069000", text, System.currentTimeMillis() - 16 * 60 * 1000L);
        driver.settle();
        assertFalse(backend.log.contains("POST /v2/gy/sms_verify"));
        deliver("1069000", text, System.currentTimeMillis());
        driver.settle();
        assertTrue(backend.log.contains("POST /v2/gy/sms_verify"));
        assertFalse(backend.section("gy").getAsJsonObject("sms").has(md5("13900000021")));
        assertTrue(backend.section("gy").getAsJsonObject("trusted").toString().contains(md5("13900000021")));
    }

    @Test
    public void afterTheListeningExpiresNoCodeIsRead() throws Exception {
        String text = requestCode("13900000022", GYManager.VerifyType.CLOUDSMS);
        new ExpireTask().run(); // what the SDK's timer runs 15 minutes after the request
        deliver("1069000", text, System.currentTimeMillis());
        driver.settle();
        assertFalse(backend.log.contains("POST /v2/gy/sms_verify"));
    }

    /** An SMS as the radio hands it over: a GSM SMS-DELIVER PDU (UCS-2 text) in an SMS_RECEIVED broadcast. */
    static void deliver(String sender, String text, long time) {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        c.setTimeInMillis(time);
        String digits = sender.length() % 2 == 0 ? sender : sender + "F";
        StringBuilder hex = new StringBuilder(String.format("0004%02X81", sender.length())); // no SMSC, SMS-DELIVER, sender
        for (int i = 0; i < digits.length(); i += 2) hex.append(digits.charAt(i + 1)).append(digits.charAt(i));
        hex.append("0008"); // PID, UCS-2; then the service centre time stamp (BCD, digits swapped, zone 0)
        for (int p : new int[]{c.get(Calendar.YEAR) % 100, c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND), 0}) hex.append(p % 10).append(p / 10);
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        hex.append(String.format("%02X%0" + body.length * 2 + "X", body.length, new BigInteger(1, body)));
        byte[] pdu = new byte[hex.length() / 2];
        for (int i = 0; i < pdu.length; i++) pdu[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", new Object[]{pdu});
        RuntimeEnvironment.getApplication().sendBroadcast(sms);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** System.currentTimeMillis is the real clock under Robolectric, so the cached entry is aged instead. */
    @Test
    public void preLoginTokenServesOneClickLoginOnlyUntilItExpires() throws Exception {
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(tm).setDataEnabled(true);
        shadowOf(tm).setSimOperator("46000"); // a China Mobile SIM
        shadowOf(tm).setLine1Number("13900000023");
        GYManager.getInstance().ePreLogin(3000, callback);
        driver.settle();
        assertTrue(results.toString(), results.get(0).isSuccess());
        assertTrue(GYManager.getInstance().isPreLoginResultValid());
        TokenCache.Entry entry = TokenCache.SingletonHolder.getInstance().getEntry(1);
        long left = entry.expireTime - System.currentTimeMillis();
        assertTrue(String.valueOf(left), left > 590_000 && left <= 600_000);
        entry.expireTime = System.currentTimeMillis();
        assertFalse(GYManager.getInstance().isPreLoginResultValid());
        GYManager.getInstance().eAccountLogin(new com.g.bratanix.carrierauth.ELoginThemeConfig.Builder().build(), callback);
        driver.settle();
        assertEquals(GYManager.MSG.E_VERIFY_FAIL, results.get(1).getCode());
        assertFalse(backend.log.toString(), backend.log.contains("POST /v1/gy/ct_login/token_upload"));
    }

    /** The device id is stored AES-encrypted and read back (decrypted) on the next start, even if the ids it came from change. */
    @Test
    public void deviceIdIsStoredEncryptedAndRestored() throws Exception {
        String id = com.g.bratanix.util.DeviceInfo.getDeviceId();
        String stored = RuntimeEnvironment.getApplication().getSharedPreferences("gt_sp", 0).getString("GT_SETTING_DID_KEY", "");
        assertFalse(stored.isEmpty() || stored.contains(id));
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a-new-android-id");
        AppDriver.reset(DeviceIdManager.class, "instance", null);
        assertEquals(id, com.g.bratanix.util.DeviceInfo.getDeviceId());
        RuntimeEnvironment.getApplication().getSharedPreferences("gt_sp", 0).edit().clear().commit();
        AppDriver.reset(DeviceIdManager.class, "instance", null);
        assertNotEquals(id, com.g.bratanix.util.DeviceInfo.getDeviceId());
    }

    static String md5(String s) throws Exception {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))));
    }
}
