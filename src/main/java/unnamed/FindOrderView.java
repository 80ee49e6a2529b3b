package unnamed;

import com.evlaza.library_comres.bean.order.FindOrderIndexBean;

/** "Find my order" (FindOrderActivity): each platform's guide, and the result of submitting an order number. */
public interface FindOrderView extends BaseView {

    void showFindOrderIndex(FindOrderIndexBean indexBean, int orderSrc, int code, boolean success, String message);

    void showApplyResult(int code, boolean success, String message);
}
