/*
 * A phone dial pad: digit keys and a text field that shows the number, with no soft keyboard. Key
 * listeners call the static accessors, which forward to private methods that edit the phoneNumber
 * string at the field's cursor, or at its end when the field has no focus, and then rewrite the
 * field from that string, so phoneNumber is what the pad holds. Every insertion is kept to 16
 * characters. The call key passes the number to a listener set by the host, and the number and tip
 * are saved and restored with the instance state.
 */
package com.draratra.uisdk.fragment;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.draratra.uisdk.activity.PhoneActivity;
import com.draratra.uisdk.base.BaseActivity;
import com.draratra.uisdk.base.ThtBaseFragment;

import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.BasePresenter2;
import unnamed.CallClickListener;
import unnamed.CopyClickListener;
import unnamed.DeleteClickListener;
import unnamed.DeleteLongClickListener;
import unnamed.DialogClickListener2;
import unnamed.DigitEightClickListener;
import unnamed.DigitFiveClickListener;
import unnamed.DigitFourClickListener;
import unnamed.DigitNineClickListener;
import unnamed.DigitOneClickListener;
import unnamed.DigitSevenClickListener;
import unnamed.DigitThreeClickListener;
import unnamed.DigitTwoClickListener;
import unnamed.DigitZeroClickListener;
import unnamed.PhoneNumberWatcher;
import unnamed.ResourceIds;

public class DialFragment extends ThtBaseFragment {

    /**
     * Displays phoneNumber; each edit here sets its text from that string and uses only its
     * selection.
     */
    public EditText phoneInput;
    public TextView tipText;
    /**
     * Kept so that a tip set before the view exists is applied in onCreateView, and so that it
     * survives recreation through the saved state.
     */
    public String tip;
    /**
     * Starts empty; inputDigitsAtCursor refuses any result longer than 16 characters.
     */
    public String phoneNumber = "";
    /**
     * Gets the number when the call key is used; the host sets it through setListener.
     */
    public PhoneActivity.OnResultListener listener;

    public DialFragment() {
    }

    // Static accessors for the pad's listeners
    public static void inputDigits(DialFragment fragment, String digits) {
        fragment.inputDigitsAtCursor(digits);
    }

    public static void dial(DialFragment fragment) {
        fragment.dialNumber();
    }

    public static void deleteDigit(DialFragment fragment) {
        fragment.deleteDigitAtCursor();
    }

    public static void paste(DialFragment fragment) {
        fragment.pasteDigitsFromClipboard();
    }

    /** After a login or logout the pad starts over with no number. */
    public void onReset() {
        clearPhoneNumber();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(ResourceIds.layout.taoui_fragment_dial, container, false);
        tipText = (TextView) view.findViewById(ResourceIds.id.tv_tip);
        phoneInput = (EditText) view.findViewById(ResourceIds.id.tv_phone_number);
        phoneInput.addTextChangedListener(new PhoneNumberWatcher(this));
        initViews(view);
        // With the soft keyboard suppressed, the pad is the only input, while the field can still
        // take focus and show a cursor for edits at a position.
        disableSoftKeyboard(phoneInput);
        // A tip given to setTip before the view existed is shown now.
        if(!TextUtils.isEmpty(tip)){
            tipText.setText(tip);
            tipText.setSelected(true);
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void onRefresh() {
    }

    @Override
    public void onResume() {
        View view = getView();
        if (view == null) {
            return;
        }
        // The keys come back on resume after onStop made them invisible.
        setKeypadVisibility(view, View.VISIBLE);
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        View view = getView();
        if (view == null) {
            return;
        }
        // INVISIBLE rather than GONE keeps the keys' layout space while the fragment is stopped.
        setKeypadVisibility(view, View.INVISIBLE);
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Both go into the bundle so that onViewStateRestored can put them back after recreation.
        outState.putString("phoneNumber", phoneNumber);
        outState.putString("tip", tip);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if(savedInstanceState != null){
            String phoneNumber = savedInstanceState.getString("phoneNumber");
            if(!TextUtils.isEmpty(phoneNumber)){
                // The saved number goes back in through inputDigitsAtCursor, so it is inserted
                // into whatever phoneNumber holds and the 16-character limit applies again.
                inputDigitsAtCursor(phoneNumber);
            }
            String tip = savedInstanceState.getString("tip");
            if(!TextUtils.isEmpty(tip)){
                setTip(tip);
            }

        }
    }

    /**
     * Example with phoneNumber "1234", focus, and a selection from 1 to 3, inserting "9": left is
     * "1", right is "4", the result is "194", and the cursor lands at 2. The selection indices are
     * applied to phoneNumber, so they rely on the field's text matching it.
     */
    private void inputDigitsAtCursor(String newDigits) {
        if(phoneInput == null){
            return;
        }
        if (phoneInput.isFocused()) {
            int start = phoneInput.getSelectionStart();
            int end = phoneInput.getSelectionEnd();
            String left = (start > 0) ? phoneNumber.substring(0, start) : "";
            String right = (end < phoneNumber.length()) ? phoneNumber.substring(end) : "";
            String result = left + newDigits + right;
            // A result over 16 characters drops the whole insertion rather than cutting it, which
            // is why paste trims first.
            if (result.length() <= 16) {
                phoneNumber = result;
                phoneInput.setText(phoneNumber);
                int desiredCursor = left.length() + newDigits.length();
                // 定位
                phoneInput.setSelection(desiredCursor);
            }
        } else {
            // 未聚焦时追加到末尾
            String str = phoneNumber + newDigits;
            // Unfocused, the digits go at the end under the same 16-character rule, and no
            // selection is set.
            if (str.length() <= 16) {
                phoneNumber = str;
                phoneInput.setText(phoneNumber);
            }
        }
    }

    private void dialNumber() {
        // Without an activity the key does nothing, not even the prompt.
        if (getActivity() == null) return;
        // An empty number gets a short toast asking for the number to call and goes no further.
        if (TextUtils.isEmpty(phoneNumber)) {
            BaseActivity.showShortToast("请输入您要呼叫的号码");
            return;
        }
        // With no listener set, the number is not passed anywhere.
        if(listener != null){
            listener.onResult(phoneNumber);
        }
    }

    /**
     * Examples on "12345": a cursor at 3 with no selection gives "1245" and cursor 2; a selection
     * from 1 to 3 gives "145" and cursor 1; a cursor at 0 changes nothing. Unfocused, the last
     * digit is dropped.
     */
    private void deleteDigitAtCursor() {
        if (phoneNumber.length() == 0) {
            return;
        }
        if (phoneInput.isFocused()) {
            int start = phoneInput.getSelectionStart();
            int end = phoneInput.getSelectionEnd();
            String left = start > 0 ? phoneNumber.substring(0, start == end ? start - 1 : start) : "";
            // Text after the cursor or selection is kept unless the selection reaches the end.
            if (end != phoneNumber.length()) {
                left += phoneNumber.substring(end);
            }
            // An unchanged string means the cursor sat at 0 with nothing selected; skipping here
            // also keeps setSelection from getting -1, which it would reject.
            if (!phoneNumber.equals(left)) {
                phoneNumber = left;
                phoneInput.setText(phoneNumber);
                // 定位
                int cursor = (start == end) ? start - 1 : start;
                phoneInput.setSelection(cursor);
            }
        } else {
            // phoneNumber is not empty here, so dropping one character stays in range.
            phoneNumber = phoneNumber.substring(0, phoneNumber.length() - 1);
            phoneInput.setText(phoneNumber);
        }
    }

    private void pasteDigitsFromClipboard() {
        if (getActivity() == null) return;
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // Only a plain-text clip is read, and only its first item.
        if (clipboard == null || !clipboard.hasPrimaryClip()
                || clipboard.getPrimaryClipDescription() == null
                || !clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
            return;
        }
        ClipData clip = clipboard.getPrimaryClip();
        ClipData.Item item = clip.getItemAt(0);
        CharSequence text = item.getText();
        if (TextUtils.isEmpty(text)) {
            return;
        }

        // Every run of digits is joined: "ab12-34 5" gives "12345".
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(text);
        StringBuilder inputDigits = new StringBuilder();
        while (matcher.find()) {
            inputDigits.append(matcher.group());
        }
        String digitString = inputDigits.toString();
        int alreadyLength = phoneNumber.length();
        // Trimming to the room left lets the insert be accepted: with 14 digits held, pasting
        // "12345" keeps "12". With 16 digits held, the insert is empty and the number stays as it
        // is.
        if (alreadyLength + digitString.length() > 16) {
            digitString = digitString.substring(0, 16 - alreadyLength);
        }
        inputDigitsAtCursor(digitString);
    }

    /**
     * Each key gets its own listener holding this fragment; the delete key has both a click
     * listener and a long-click listener.
     */
    private void initViews(View view) {
        view.findViewById(ResourceIds.id.tv1).setOnClickListener(new DigitOneClickListener(this));
        view.findViewById(ResourceIds.id.tv2).setOnClickListener(new DigitTwoClickListener(this));
        view.findViewById(ResourceIds.id.tv3).setOnClickListener(new DigitThreeClickListener(this));
        view.findViewById(ResourceIds.id.tv4).setOnClickListener(new DigitFourClickListener(this));
        view.findViewById(ResourceIds.id.tv5).setOnClickListener(new DigitFiveClickListener(this));
        view.findViewById(ResourceIds.id.tv6).setOnClickListener(new DialogClickListener2(this));
        view.findViewById(ResourceIds.id.tv7).setOnClickListener(new DigitSevenClickListener(this));
        view.findViewById(ResourceIds.id.tv8).setOnClickListener(new DigitEightClickListener(this));
        view.findViewById(ResourceIds.id.tv9).setOnClickListener(new DigitNineClickListener(this));
        view.findViewById(ResourceIds.id.tv0).setOnClickListener(new DigitZeroClickListener(this));

        view.findViewById(ResourceIds.id.tv_copy).setOnClickListener(new CopyClickListener(this));
        view.findViewById(ResourceIds.id.tv_call).setOnClickListener(new CallClickListener(this));
        view.findViewById(ResourceIds.id.tv_del).setOnClickListener(new DeleteClickListener(this));
        view.findViewById(ResourceIds.id.tv_del).setOnLongClickListener(new DeleteLongClickListener(this));
    }


    /**
     * Stores the tip and shows it at once if the view exists; otherwise onCreateView shows it.
     */
    public void setTip(String tip){
        this.tip = tip;
        if(tipText != null){
            tipText.setText(tip);
            tipText.setSelected(true);
        }
    }

    /**
     * Up to API level 10 the field gets no input type. Later levels call setShowSoftInputOnFocus
     * and setSoftInputShownOnFocus by reflection with false, each in its own try so that a method
     * missing on a device does not stop the other, and failures are ignored.
     */
    public void disableSoftKeyboard(EditText editText) {
        if (Build.VERSION.SDK_INT <= 10) {
            editText.setInputType(InputType.TYPE_NULL);
        } else {
            try {
                Method setShowSoftInputOnFocus = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(editText, false);
            } catch (Exception e) {
            }
            try {
                Method setSoftInputShownOnFocus = EditText.class.getMethod("setSoftInputShownOnFocus", boolean.class);
                setSoftInputShownOnFocus.setAccessible(true);
                setSoftInputShownOnFocus.invoke(editText, false);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Covers the same thirteen views that initViews wires.
     */
    private void setKeypadVisibility(View view, int visibility) {
        view.findViewById(ResourceIds.id.tv1).setVisibility(visibility);
        view.findViewById(ResourceIds.id.tv2).setVisibility(visibility);
        view.findViewById(ResourceIds.id.tv3).setVisibility(visibility);
        view.findViewById(ResourceIds.id.tv4).setVisibility(visibility);
        view.findViewById(ResourceIds.id.tv5).setVisibility(visibility);
        view.findViewById(ResourceIds.id.tv6).setVisibility(visibility);
        view.findViewById(ResourceIds.id.tv7).setVisibility(visibility);
        view.findViewById(ResourceIds.id.tv8).setVisibility(visibility);
        view.findViewById(ResourceIds.id.tv9).setVisibility(visibility);
        view.findViewById(ResourceIds.id.tv0).setVisibility(visibility);

        view.findViewById(ResourceIds.id.tv_copy).setVisibility(visibility);
        view.findViewById(ResourceIds.id.tv_call).setVisibility(visibility);
        view.findViewById(ResourceIds.id.tv_del).setVisibility(visibility);
    }

    /**
     * Does nothing before the view exists or when the number is already empty, so setText runs
     * only when there is something to clear.
     */
    public void clearPhoneNumber(){
        if(phoneInput == null){
            return;
        }
        if (phoneNumber.length() == 0) {
            return;
        }
        phoneNumber = "";
        phoneInput.setText(phoneNumber);
    }


    public void setListener(PhoneActivity.OnResultListener listener) {
        this.listener = listener;
    }

    @Override
    public BasePresenter2 createPresenter() {
        // This pad has no presenter.
        return null;
    }
}
