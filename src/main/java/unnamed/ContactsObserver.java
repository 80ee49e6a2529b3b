package unnamed;

import android.view.View;

import com.evlaza.library_comres.bean.THT_ContactBean;
import com.draratra.uisdk.fragment.ContactsFragment;

import java.util.List;

import rx.Observer;

/**
 * The address book, read off the main thread (ContactsLoader), reaches the contacts tab: the list
 * with its letter headers, or the empty view when there is no one to call.
 */
public class ContactsObserver implements Observer<List<THT_ContactBean>> {
    public final ContactsFragment fragment;

    public ContactsObserver(ContactsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        fragment.listLoadingRoot.setVisibility(View.GONE);
        fragment.noDataView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNext(List<THT_ContactBean> contacts) {
        fragment.listLoadingRoot.setVisibility(View.GONE);
        fragment.adapter.setData(contacts);
        fragment.noDataView.setVisibility(contacts.isEmpty() ? View.VISIBLE : View.GONE);
        fragment.touchLetterText.setVisibility(contacts.isEmpty() ? View.GONE : View.VISIBLE);
        if (!contacts.isEmpty()) {
            fragment.currentLetter = contacts.get(0).getFp();
            fragment.touchLetterText.setText(fragment.currentLetter);
        }
    }
}
