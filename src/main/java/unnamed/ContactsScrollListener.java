package unnamed;

import android.support.v7.widget.RecyclerView;

import com.draratra.uisdk.fragment.ContactsFragment;

/** The letter pinned over the contact list follows the first contact shown. */
public class ContactsScrollListener extends RecyclerView.OnScrollListener {
    public final ContactsFragment fragment;

    public ContactsScrollListener(ContactsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int first = fragment.layoutManager.findFirstVisibleItemPosition();
        if (first < 0 || first >= fragment.adapter.data.size()) {
            return;
        }
        String letter = fragment.adapter.data.get(first).getFp();
        if (letter != null && !letter.equals(fragment.currentLetter)) {
            fragment.currentLetter = letter;
            fragment.touchLetterText.setText(letter);
        }
    }
}
