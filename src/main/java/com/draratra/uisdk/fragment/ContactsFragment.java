/*
 * Shows the phone's contacts in a list with a letter index beside it, loading them only once the
 * page is first shown and the contacts permission is granted. The first lazy load runs
 * checkPermission, which either starts loadContacts or shows a view asking for the permission.
 * loadContacts reads the contacts off the main thread through ContactsLoader and hands the result
 * to ContactsObserver on the main thread. Helper classes reach the fragment's state through the
 * static accessors, and an EventBus subscription kept for the fragment's whole life closes the
 * bottom dialog on the "message_call_ok" event.
 */
package com.draratra.uisdk.fragment;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draratra.uisdk.activity.PhoneActivity;
import com.draratra.uisdk.adapter.ContactsAdapter;
import com.draratra.uisdk.base.ThtBaseFragment;
import com.draratra.uisdk.utils.PermissionUtils;
import com.draratra.uisdk.weight.BottomDialog;
import com.draratra.uisdk.weight.LetterView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.schedulers.Schedulers;
import unnamed.BaseStringResponse;
import unnamed.ContactSelectListener;
import unnamed.ContactsLoader;
import unnamed.ContactsObserver;
import unnamed.ContactsScrollListener;
import unnamed.Placeholder2;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import unnamed.LetterSelectListener;
import rx.android.schedulers.AndroidSchedulers;
import unnamed.MessageEvent;
import rx.Observable;
import unnamed.OpenPermissionClickListener;
import unnamed.ResourceIds;

/**
 * The fragment serves as its own view type, Placeholder2, for the presenter.
 */
public class ContactsFragment extends ThtBaseFragment<Placeholder2, BaseStringResponse> implements Placeholder2 {

    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;

    public LetterView letterView;
    public TextView touchLetterText;

    public ContactsAdapter adapter;

    /**
     * Letter keys to integer values, written through setLetterIndexMap and read through
     * getLetterIndexMap.
     */
    public Map<String, Integer> letterIndexMap;
    public List<String> letters;
    public String currentLetter = "";

    public View noPermissionView;
    public View noDataView;
    public RelativeLayout listLoadingRoot;
    public ImageView listLoadingIcon;
    public TextView openPermissionText;
    /**
     * -1 before any check, 1 when checkPermission found READ_CONTACTS granted, 0 when it did not;
     * onResume acts only on 0.
     */
    public int permissionState = -1;
    /**
     * Set and read by helper classes through the static accessors, and dismissed here on the
     * "message_call_ok" event.
     */
    public BottomDialog bottomDialog;
    public PhoneActivity.OnResultListener listener;

    public ContactsFragment() {
    }

    // Static accessors for the loader and the listeners
    public static Map<String, Integer> getLetterIndexMap(ContactsFragment fragment) {
        return fragment.letterIndexMap;
    }

    public static void setLetterIndexMap(ContactsFragment fragment, Map<String, Integer> map) {
        fragment.letterIndexMap = map;
    }

    public static void setLetters(ContactsFragment fragment, List<String> letters) {
        fragment.letters = letters;
    }

    public static LetterView getLetterView(ContactsFragment fragment) {
        return fragment.letterView;
    }

    public static LinearLayoutManager getLayoutManager(ContactsFragment fragment) {
        return fragment.layoutManager;
    }

    public static BottomDialog getBottomDialog(ContactsFragment fragment) {
        return fragment.bottomDialog;
    }

    public static void setBottomDialog(ContactsFragment fragment, BottomDialog dialog) {
        fragment.bottomDialog = dialog;
    }

    @Override
    public BaseStringResponse createPresenter() {
        return new BaseStringResponse();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(ResourceIds.layout.taoui_fragment_contacts, container, false);
        initViews(view);
        noPermissionView = view.findViewById(ResourceIds.id.lin_no_permission);
        openPermissionText = (TextView) view.findViewById(ResourceIds.id.tv_open_pre);
        openPermissionText.setOnClickListener(new OpenPermissionClickListener(this));
        listLoadingRoot = (RelativeLayout) view.findViewById(ResourceIds.id.taoui_index_loading_root);
        listLoadingIcon = (ImageView) view.findViewById(ResourceIds.id.taoui_index_loading_iv);
        RequestOptions options = new RequestOptions()
                .placeholder(ResourceIds.drawable.taoui_index_default_iv)
                .error(ResourceIds.drawable.taoui_bg_default_iv_translute)
                .dontAnimate()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // The list's loading icon is an animated GIF loaded by Glide, with the same drawable as
        // its placeholder, cached on disk in every form (DiskCacheStrategy.ALL).
        Glide.with(this).asGif().load(ResourceIds.drawable.taoui_index_default_iv).apply(options).into(listLoadingIcon);

        noDataView = view.findViewById(ResourceIds.id.lin_no_data);
        // The empty-list view starts hidden until something shows it.
        noDataView.setVisibility(View.GONE);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy pairs with the register in onCreate, so events keep arriving
        // while the view is torn down and rebuilt.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // Lazy loading defers the base's automatic load, and with it onLazyLoad and the permission
        // check, until the page is first shown.
        setLazyLoad(true);
    }

    /**
     * Kept empty; the contact load goes through onLazyLoad instead.
     */
    public void onRefresh() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a page whose last check found the permission missing rechecks on resume, so a grant
        // given in the meantime shows the list without another lazy load; a page already loaded
        // (1) or never checked (-1) is left alone.
        if(permissionState == 0){
            if(PermissionUtils.checkPermission(getContext(), Manifest.permission.READ_CONTACTS)){
                checkPermission();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        checkPermission();
    }

    /**
     * Granted: start the load and hide the prompt. Not granted: show the prompt and hide the
     * list's loading view, since no load is running.
     */
    private void checkPermission(){
        if(PermissionUtils.checkContactsPermission(getActivity(), Manifest.permission.READ_CONTACTS)){
            loadContacts();
            noPermissionView.setVisibility(View.GONE);
            permissionState = 1;
        }else{
            noPermissionView.setVisibility(View.VISIBLE);
            listLoadingRoot.setVisibility(View.GONE);
            permissionState = 0;
        }
    }

    public void loadContacts() {
        // The loading view is shown before the subscription starts; the contacts are read on the
        // IO scheduler and delivered on the main thread, where the observer may touch views.
        listLoadingRoot.setVisibility(View.VISIBLE);
        Observable.create(new ContactsLoader(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ContactsObserver(this));
    }

    private void initViews(View view) {
        recyclerView = (RecyclerView) view.findViewById(ResourceIds.id.recycler);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ContactsAdapter(getActivity());
        adapter.setItemOnClickListener(new ContactSelectListener(this));
        recyclerView.setAdapter(adapter);

        letterView = (LetterView) view.findViewById(ResourceIds.id.letter);
        // The index starts with no letters, before any contacts are loaded.
        letterView.setLetters(new ArrayList<String>());
        // Letter taps and list scrolls go to helper classes that hold this fragment.
        letterView.setOnLetterSelectedListener(new LetterSelectListener(this));
        recyclerView.addOnScrollListener(new ContactsScrollListener(this));
        touchLetterText = (TextView) view.findViewById(ResourceIds.id.tv_touch_letter);
    }

    public void setListener(PhoneActivity.OnResultListener listener) {
        this.listener = listener;
    }

    @Subscribe
    public void onMessageEvent(MessageEvent rl) {
        // Other messages are ignored; on "message_call_ok" an open bottom dialog is dismissed.
        switch (rl.getMessage()) {
            case "message_call_ok":
                if(bottomDialog != null){
                    bottomDialog.dismiss();
                }
                break;
        }
    }

}
