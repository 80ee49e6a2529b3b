/*
 * Shows the user's fans in a paged pull-to-refresh list and opens a note-name dialog for a single
 * fan. Arguments read in onCreate set the list type sent to FansPresenter.loadFans, whether a
 * not-logged-in reply leads to the login screen, and whether the fragment sits in a view pager.
 * onLazyLoad starts the first page; loadData sends the request at nextOffset, and onFansListLoaded
 * hands the list to the adapter, advances nextOffset and clears requestedOffset. Listener classes
 * reach the adapter, presenter, paging state and loadData through the static accessors, and
 * onFansLoaded shows the dialog.
 */
package com.draratra.uisdk.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evlaza.library_comres.bean.fenxiao.FansBean;
import com.evlaza.library_comres.bean.fenxiao.FansListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.draratra.uisdk.adapter.FansAdapter;
import com.draratra.uisdk.base.ThtBaseFragment;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.draratra.uisdk.weight.dialog.EditNoteNameDialog;

import java.util.Collection;
import java.util.List;

import unnamed.FansCallback;
import unnamed.AppManager;
import unnamed.FansNoteDialog;
import unnamed.FansBackListener;
import unnamed.ErrorCodes;
import unnamed.FansRefreshListener;
import unnamed.FansItemClickListener;
import unnamed.ResourceIds;
import unnamed.FansLoadMoreListener2;
import unnamed.FansScrollListener;
import unnamed.FansInviteClickListener;
import unnamed.NoteNameSaveListener;
import unnamed.FansPresenter;

/**
 * 我的粉丝
 */
public class FansFragment extends ThtBaseFragment<FansCallback, FansPresenter> implements FansCallback {
    public static final String PARAM_TYPE = "parameter_type";
    public static final String PARAM_VIEWPAGE = "parameter_viewpage";
    public static final String PARAM_HANDLE_NO_LOGIN = "parameter_handle_no_login";
    /**
     * Returned by getType and passed to AppManager.routeToLogin when a list reply says the user is
     * not logged in.
     */
    public static String fansType = "fans";
    /**
     * List type from the PARAM_TYPE argument, default 1, sent with every loadFans request.
     */
    public int fansType2 = 1;
    public EditNoteNameDialog noteNameDialog;

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public FansAdapter adapter;
    public View noMoreView;
    /**
     * Offset of the request in flight; onFansListLoaded resets it to 0 on every reply.
     */
    public int requestedOffset = 0;
    public int nextOffset = 0;
    public boolean hasMore = true;
    /**
     * From PARAM_HANDLE_NO_LOGIN; when false, a not-logged-in reply does nothing here.
     */
    public boolean handleNoLogin = true;
    public FansNoteDialog fansDialog;
    public View inviteView;
    public View noDataView;

    public FansFragment() {

    }

    public static String getType() {
        return fansType;
    }

    // Static accessors for the listeners
    /** True for a click that follows the last one too fast: the listener drops it. */
    public static boolean checkLogin(FansFragment fragment) {
        return fragment.isFastClick();
    }

    public static FansAdapter getAdapter(FansFragment fragment) {
        return fragment.adapter;
    }

    public static FansPresenter getPresenter(FansFragment fragment) {
        return fragment.presenter;
    }

    public static boolean isHasMore(FansFragment fragment) {
        return fragment.hasMore;
    }

    public static void loadDataFor(FansFragment fragment, boolean isRefresh) {
        fragment.loadData(isRefresh);
    }

    /** Pull-to-refresh: pages again from the first. */
    public static void refresh(FansFragment fragment) {
        // Resetting all three fields lets loadData's guards pass; passing false skips the loading
        // state 1008.
        fragment.nextOffset = 0;
        fragment.requestedOffset = 0;
        fragment.hasMore = true;
        fragment.loadData(false);
    }

    @Override
    public FansPresenter createPresenter() {
        return new FansPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the defaults stay: type 1, login handled, not in a view pager.
        if(getArguments() != null){
            fansType2 = getArguments().getInt(PARAM_TYPE, 1);
            handleNoLogin = getArguments().getBoolean(PARAM_HANDLE_NO_LOGIN, true);
            setInViewPager(getArguments().getBoolean(PARAM_VIEWPAGE,false));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = getLayoutInflater().inflate(ResourceIds.j.taoui_fragment_fans, container, false);
        // Must run before any state update, because updateNetworkState dereferences the noDataView
        // found here and onLazyLoad reaches it through loadData(true).
        initStateViews();
        initViews();
        noNetText.setOnClickListener(new FansBackListener(this));
        return rootView;
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        loadData(true);
    }

    @Override
    public void updateNetworkState(int state) {
        super.updateNetworkState(state);
        // 1010 is the empty-data state
        if(state == 1010){
            noDataView.setVisibility(View.VISIBLE);
        }else{
            noDataView.setVisibility(View.GONE);
        }
    }

    @Override
    public void initStateViews() {
        super.initStateViews();
        noDataView = rootView.findViewById(ResourceIds.h.lin_no_data);
        inviteView = rootView.findViewById(ResourceIds.h.tv_invite);
        inviteView.setOnClickListener(new FansInviteClickListener(this));
    }

    private void initViews(){
        refreshLayout = rootView.findViewById(ResourceIds.h.refresh_layout);
        recyclerView = rootView.findViewById(ResourceIds.h.recycler);
        refreshLayout.a(new ClassicsHeader(getActivity()));
        refreshLayout.a(new ClassicsFooter(getActivity()));
        refreshLayout.n(false);
        refreshLayout.a(new FansRefreshListener(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new FansAdapter(getActivity());
        adapter.setOnItemClickListener(new FansItemClickListener(this));
        adapter.setOnFansClickListener(new FansLoadMoreListener2(this));
        recyclerView.addOnScrollListener(new FansScrollListener(this));
        View admiredFooterView = getLayoutInflater().inflate(ResourceIds.j.taoui_layout_no_more_data, null, false);
        noMoreView = admiredFooterView.findViewById(ResourceIds.h.index_nomore_ll_root);
        // Hidden until a reply's more field is something other than 1.
        noMoreView.setVisibility(View.GONE);
        adapter.a(admiredFooterView);
        // The adapter is attached to the RecyclerView only after its listeners and footer are set.
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onFansLoaded(FansBean bean, boolean isSuccess, int errorCode, String errorMessage) {
        if(isSuccess){
            // The dialog is built and passed to dispatchEvent only once; later loads reuse it.
            if(fansDialog == null){
                fansDialog = new FansNoteDialog(getActivity());
                dispatchEvent(fansDialog);
            }
            // The save listener is replaced on every load, so it carries the fan just loaded. A
            // failed load shows nothing.
            fansDialog.setOnSaveListener(new NoteNameSaveListener(this,bean));
            fansDialog.setFans(bean);
            fansDialog.show();
        }
    }

    @Override
    public void onFansListLoaded(FansListBean bean, boolean isSuccess, int errorCode, String errorMessage) {
        // Cleared first on every reply, so the same offset can be requested again.
        requestedOffset = 0;
        if(isSuccess){
            refreshLayout.a();
            refreshLayout.c();
            updateNetworkState(0);
            hasMore = bean.more == 1;
            noMoreView.setVisibility(View.GONE);
            // nextOffset still holds the requested offset, so 0 marks the first page. A null or
            // empty first page goes to the adapter as null and switches to the empty-data state.
            if(nextOffset == 0){
                if(bean.list != null && bean.list.size() > 0){
                    adapter.a(bean.list);
                }else{
                    adapter.a((List) null);
                    updateNetworkState(1010);
                }
            }else{
                adapter.a((Collection) bean.list);
            }
            if(!hasMore){
                noMoreView.setVisibility(View.VISIBLE);
            }
            int oldNextOffset = nextOffset;
            nextOffset = bean.offset + bean.size;
            refreshLayout.a();
            refreshLayout.c();
            // A short first page triggers the next page at once. Example: offset 0, size 5, five
            // items and more 1 give nextOffset 5 while requestedOffset is 0, so loadData passes
            // its guards and requests offset 5.
            if(oldNextOffset == 0 && hasMore && bean.list != null && bean.list.size() < 6){
                loadData(false);
            }
        }else{
            // When handleNoLogin is false, nothing else happens for this reply: no message, no
            // state change and no refresh-layout call.
            if (ErrorCodes.isNotLoggedIn(errorCode)) {
                if (handleNoLogin) {
                    AppManager.routeToLogin(getActivity(), getType(),"");
                    getActivity().finish();
                }
            }else{
                // Other errors show the server message when there is one, then set state 1009.
                if(!TextUtils.isEmpty(errorMessage)){
                    showMessage(errorMessage);
                }
                updateNetworkState(1009);
                refreshLayout.r(false);
                refreshLayout.f(false);
            }
        }
    }

    private void loadData(boolean isRefresh) {
        // Skips a repeat of the page already in flight; at offset 0 this check never blocks. After
        // the last page, the hasMore check stops every request. The loading state 1008 is set only
        // when a request will go out.
        if(nextOffset > 0 && nextOffset == requestedOffset){
            return;
        }
        if (!hasMore) {
            return;
        }
        if (isRefresh) {
            updateNetworkState(1008);
        }
        requestedOffset = nextOffset;
        presenter.loadFans(fansType2, requestedOffset);
    }
}
