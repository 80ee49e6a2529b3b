package com.draratra.uisdk.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import com.evlaza.library_comres.bean.THT_User;
import com.lorrolor.tht.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.Backend;
import unnamed.AppManager;
import unnamed.R;
import unnamed.ResourceIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sharing a good: the share card with its text, the copied text and the pictures sent to WeChat. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GoodShareActivityTest {

    Backend backend;
    AppDriver driver;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(0);
        driver = new AppDriver(backend);
        RuntimeEnvironment.getApplication();
        THT_User user = new THT_User();
        user.tht_uid = "10001";
        user.token = "demo-token-10001";
        AppManager.onLogin(user);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    GoodShareActivity open(String id, int type) {
        Activity top = driver.follow(driver.launch("taohuitao://goodshare?id=" + id + "&type=" + type));
        assertTrue(String.valueOf(top), top instanceof GoodShareActivity);
        return (GoodShareActivity) top;
    }

    @Test
    public void sharePicturesCopiesTheTextAndSendsThePicturesToWeChat() {
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        GoodShareActivity share = open("1001", 1);
        assertTrue(backend.log.contains("GET /share/info"));
        String text = ((TextView) share.findViewById(ResourceIds.id.tv_detail)).getText().toString();
        assertTrue(text, text.startsWith("纯棉短袖T恤男夏季宽松半袖") && text.contains("下单链接：https://")
                && text.contains("code=THT10001"));

        // tick the first detail picture; the share card is ticked already
        RecyclerView pics = share.findViewById(ResourceIds.id.recycler_pic);
        assertEquals(2, pics.getAdapter().getItemCount());
        pics.getChildAt(0).performClick();
        share.findViewById(ResourceIds.id.tv_share_pic).performClick();
        driver.settle();
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, clip.getPrimaryClip().getItemAt(0).getText().toString());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        dialog.findViewById(ResourceIds.id.lin_wx).performClick();
        driver.settle();
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(sent);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, sent.getAction());
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        assertEquals(2, sent.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size()); // the card and the ticked picture
    }

    @Test
    public void jdGoodOffersNoTaobaoToken() {
        GoodShareActivity share = open("2001", 2);
        String text = ((TextView) share.findViewById(ResourceIds.id.tv_detail)).getText().toString();
        assertTrue(text, text.startsWith("京东自营 蓝牙耳机 真无线") && text.contains("下单链接：") && !text.contains("￥"));
        assertEquals(View.GONE, share.findViewById(ResourceIds.id.lin_kl).getVisibility());
        assertEquals(View.GONE, share.findViewById(ResourceIds.id.tv_copy_kl).getVisibility());
    }

    @Test
    public void unknownGoodShowsTheServersMessageAndStays() {
        GoodShareActivity share = open("9999", 1);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.layout_toast_msg);
        assertEquals("商品不存在", toast.getText().toString());
        assertTrue(!share.isFinishing());
    }
}
