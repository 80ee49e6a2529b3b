package unnamed;

import com.draratra.uisdk.fragment.IndexFragment;

/** The home page's own clipboard search: the same request as ClipboardSearchAction. */
public class ClipSuccessAction extends ClipboardSearchAction {

    public ClipSuccessAction(IndexFragment fragment, CharSequence text) {
        super(fragment, text);
    }
}
