package unnamed;

import com.evlaza.library_comres.bean.THT_ContactBean;
import com.draratra.uisdk.fragment.ContactsFragment;
import com.draratra.uisdk.utils.ContactsUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import rx.Observable;
import rx.Subscriber;

/**
 * Builds the list the contacts fragment shows. Contacts already sorted by letter key are
 * interleaved with one header entry at each change of letter. The fragment's letter-to-position
 * map is rebuilt alongside, so the letter index can jump to each header. The result is emitted
 * once, and no completion signal is sent.
 */
public class ContactsLoader implements Observable.OnSubscribe<List<THT_ContactBean>> {
    public final ContactsFragment fragment;

    public ContactsLoader(ContactsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Subscriber<? super List<THT_ContactBean>> subscriber) {
        List<THT_ContactBean> sortContacts = ContactsUtils.getSortContacts(fragment.getActivity());
        List<THT_ContactBean> showContacts = new ArrayList<THT_ContactBean>();
        // When no sorted contacts come back, an empty list is still emitted and the letter map is
        // left as it was.
        if (sortContacts != null) {
            if (ContactsFragment.getLetterIndexMap(fragment) == null) ContactsFragment.setLetterIndexMap(fragment, new HashMap<String, Integer>());
            else ContactsFragment.getLetterIndexMap(fragment).clear();
            ContactsFragment.setLetters(fragment, Arrays.asList(ContactsFragment.getLetterView(fragment).letters)); //初始化字母表集合
            String letter = "";
            for (int i = 0; i < sortContacts.size(); i++) //遍历排序后的联系人，并在其上加上字母型联系人
            {
                if (!letter.equals(sortContacts.get(i)
                        .getFp())) //先判断当前联系人字母型是否读取过,即Sortlist索引是否读取过,遇到新的ABCD字母再进行添加
                {
                    letter = sortContacts.get(i)
                            .getFp();
                    showContacts.add(new THT_ContactBean(letter));
                    // Each letter maps to its header's index in the combined list. For example,
                    // contacts A1, A2, B1 give A→0 and B→3. If the input is not grouped by key, a
                    // repeated letter gets a second header and the map keeps the later position.
                    ContactsFragment.getLetterIndexMap(fragment).put(letter, showContacts.size() - 1); //每添加一个索引就加入字母索引map中
                }
                showContacts.add(sortContacts.get(i));
            }
        }
        subscriber.onNext(showContacts);
    }


}
