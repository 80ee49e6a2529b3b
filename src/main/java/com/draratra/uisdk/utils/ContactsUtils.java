package com.draratra.uisdk.utils;

import android.app.Activity;
import android.content.ContentUris;
import android.database.Cursor;
import android.icu.text.Transliterator;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.evlaza.library_comres.bean.THT_ContactBean;
import com.evlaza.library_comres.utils.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The phone's contacts with numbers, sorted by the first letter of the name's pinyin ("#" for
 * names that start with neither a letter nor a Chinese character, sorted last).
 */
public class ContactsUtils {

    public static List<THT_ContactBean> getSortContacts(Activity activity) {
        List<THT_ContactBean> contacts = new ArrayList<>();
        if (activity == null) {
            return contacts;
        }
        Cursor cursor = null;
        try {
            cursor = activity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone._ID}, null, null, null);
            Transliterator toLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
            while (cursor != null && cursor.moveToNext()) {
                // Each number's name and number, read as Util reads a picked contact ("+86" and
                // spaces dropped).
                String[] contact = Util.getPhoneContacts(activity,
                        ContentUris.withAppendedId(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, cursor.getLong(0)));
                if (contact == null || TextUtils.isEmpty(contact[Util.PHONES_NUMBER_INDEX])) {
                    continue;
                }
                String name = contact[Util.PHONES_DISPLAY_NAME_INDEX];
                String number = contact[Util.PHONES_NUMBER_INDEX].replace("-", "");
                if (TextUtils.isEmpty(name)) {
                    name = number;
                }
                String latin = toLatin.transliterate(name.substring(0, 1)).toUpperCase(Locale.US);
                String fp = latin.length() > 0 && latin.charAt(0) >= 'A' && latin.charAt(0) <= 'Z'
                        ? latin.substring(0, 1) : "#";
                THT_ContactBean bean = new THT_ContactBean(fp);
                bean.setName(name);
                bean.setPhoneNumber(number);
                contacts.add(bean);
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        Collections.sort(contacts, new Comparator<THT_ContactBean>() {
            @Override
            public int compare(THT_ContactBean a, THT_ContactBean b) {
                String fa = a.getFp();
                String fb = b.getFp();
                if (!fa.equals(fb)) {
                    if ("#".equals(fa)) {
                        return 1;
                    }
                    if ("#".equals(fb)) {
                        return -1;
                    }
                    return fa.compareTo(fb);
                }
                return a.getName().compareTo(b.getName());
            }
        });
        return contacts;
    }
}
