/*
 * Scroll handler for a letter index: the selected letter is looked up in the fragment's
 * letter-to-position map and, if found, that position is scrolled to the top with offset 0;
 * letters missing from the map do nothing.
 */
package unnamed;

import com.draratra.uisdk.fragment.ContactsFragment;
import com.draratra.uisdk.weight.LetterView;

/**
 * 字母选择监听器
 * 功能：处理字母选择事件，滚动到对应分组
 */
public class LetterSelectListener implements LetterView.OnLetterSelectedListener {

    public final ContactsFragment fragment;

    public LetterSelectListener(ContactsFragment contactsFragment) {
        fragment = contactsFragment;
    }

    @Override
    public void onLetterSelected(String str) {
        Integer num = (Integer) ContactsFragment.getLetterIndexMap(fragment).get(str);
        if (num != null) {
            ContactsFragment.getLayoutManager(fragment).scrollToPositionWithOffset(num, 0);
        }
    }
}
