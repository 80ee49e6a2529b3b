package unnamed;

import com.evlaza.library_comres.bean.fenxiao.ProfitHomeBean;

/** The income page (IncomeActivity): balance and the orders of four periods (GET /profit/home). */
public interface IncomeView extends BaseView {

    void onProfitResult(ProfitHomeBean data, boolean success, int code, String message);
}
