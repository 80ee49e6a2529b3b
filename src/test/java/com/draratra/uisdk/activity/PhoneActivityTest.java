package com.draratra.uisdk.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.draratra.uisdk.fragment.ContactsFragment;
import com.evlaza.library_comres.bean.THT_User;
import com.google.gson.JsonObject;
import com.lorrolor.tht.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import stubs.backend.Backend;
import unnamed.AppManager;
import unnamed.ResourceIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The dial pad and the contacts place a free call through /call/call; without minutes left it is refused. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PhoneActivityTest {

    static final int[] DIGITS = {ResourceIds.id.tv0, ResourceIds.id.tv1, ResourceIds.id.tv2, ResourceIds.id.tv3,
            ResourceIds.id.tv4, ResourceIds.id.tv5, ResourceIds.id.tv6, ResourceIds.id.tv7, ResourceIds.id.tv8, ResourceIds.id.tv9};

    Backend backend;
    AppDriver driver;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(0);
        driver = new AppDriver(backend);
        RuntimeEnvironment.getApplication();
        THT_User user = new THT_User();
        user.token = "demo-token-10001";
        AppManager.onLogin(user);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    JsonObject user() {
        return backend.data.getAsJsonArray("users").get(0).getAsJsonObject();
    }

    PhoneActivity dial(String number) {
        Activity top = driver.follow(driver.launch("taohuitao://phone"));
        assertTrue(top instanceof PhoneActivity);
        PhoneActivity phone = (PhoneActivity) top;
        View pad = phone.dialFragment.getView();
        for (char c : number.toCharArray()) {
            pad.findViewById(DIGITS[c - '0']).performClick();
        }
        pad.findViewById(ResourceIds.id.tv_call).performClick();
        driver.settle();
        return phone;
    }

    @Test
    public void dialledNumberIsCalledAndAMinuteIsTaken() {
        PhoneActivity phone = dial("13900001111");
        assertTrue(backend.log.contains("GET /call/home"));
        assertTrue(backend.log.contains("POST /call/call"));
        assertEquals("13900001111", user().getAsJsonArray("calls").get(0).getAsJsonObject().get("phone").getAsString());
        assertEquals(9, user().get("call_minutes").getAsInt());
        Activity calling = driver.follow(phone);
        assertTrue(calling instanceof CallingActivity);
        assertTrue(AppDriver.viewTree(calling.getWindow().getDecorView()).contains("正在呼叫 13900001111"));
    }

    /** The address book: one contact, saved with the country code (rows of Phone.CONTENT_URI, or one by its id). */
    public static class AddressBook extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor rows = new MatrixCursor(new String[]{"_id", "display_name", "data1"});
            if (!uri.getLastPathSegment().matches("\\d+") || uri.getLastPathSegment().equals("1")) {
                rows.addRow(new Object[]{1L, "王小明", "+86 138-0000-0002"});
            }
            return rows;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void contactSavedWithTheCountryCodeIsCalled() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.buildContentProvider(AddressBook.class).create(ContactsContract.AUTHORITY);
        PhoneActivity phone = (PhoneActivity) driver.follow(driver.launch("taohuitao://phone"));
        phone.findViewById(ResourceIds.id.tv_contacts).performClick();
        driver.settle();
        ContactsFragment contacts = null;
        for (Fragment f : phone.getSupportFragmentManager().getFragments()) {
            if (f instanceof ContactsFragment) contacts = (ContactsFragment) f;
        }
        contacts.recyclerView.getChildAt(1).performClick();
        ContactsFragment.getBottomDialog(contacts).itemContainer.getChildAt(0).findViewById(ResourceIds.id.tv).performClick();
        driver.settle();
        assertEquals("13800000002", user().getAsJsonArray("calls").get(0).getAsJsonObject().get("phone").getAsString());
    }

    @Test
    public void noMinutesLeftShowsTheRechargeDialogAndCallsNobody() {
        user().addProperty("call_minutes", 0);
        PhoneActivity phone = dial("13900001111");
        assertTrue(backend.log.contains("POST /call/call"));
        assertFalse(user().has("calls"));
        assertTrue(phone.rechargeDialog != null && phone.rechargeDialog.isShowing());
        assertEquals(phone, driver.follow(phone));
    }
}
