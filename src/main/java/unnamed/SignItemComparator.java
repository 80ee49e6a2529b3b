package unnamed;

import com.draratra.uisdk.weight.SignInDialog;
import com.evlaza.library_comres.bean.sign.SignInfoBean;

import java.util.Comparator;

/** Orders the days of the sign week by their day text, numerically when both are numbers. */
public class SignItemComparator implements Comparator<SignInfoBean.SignItem> {
    public final SignInDialog dialog;

    public SignItemComparator(SignInDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public int compare(SignInfoBean.SignItem a, SignInfoBean.SignItem b) {
        String x = a.day == null ? "" : a.day;
        String y = b.day == null ? "" : b.day;
        try {
            return Integer.compare(Integer.parseInt(x.trim()), Integer.parseInt(y.trim()));
        } catch (NumberFormatException e) {
            return x.compareTo(y);
        }
    }
}
