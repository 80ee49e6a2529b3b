/*
 * Sends the outcome of a profit-home request to the IncomeView held by HomeDataPresenter through
 * onProfitResult. On success it passes the bean, whether the code is 0, the code and the message.
 * On failure it passes a null bean with the status and message.
 */
package unnamed;

import com.evlaza.library_comres.bean.CommBean;
import com.evlaza.library_comres.bean.fenxiao.ProfitHomeBean;

public class ProfitHomeSubscriber extends BaseCallback<CommBean<ProfitHomeBean>>
{
    public final HomeDataPresenter presenter;

    public ProfitHomeSubscriber(HomeDataPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(CommBean<ProfitHomeBean> profitHomeBean)
    {
        ((IncomeView) HomeDataPresenter.getSuccessView(presenter)).onProfitResult(profitHomeBean.data, profitHomeBean.getCode() == 0, profitHomeBean.getCode(),
                profitHomeBean.message);
    }

    @Override
    public void onFailure(int status, String msg, Object data)
    {
        ProfitHomeBean bean = null;
        ((IncomeView) HomeDataPresenter.getFailureView(presenter)).onProfitResult(bean, status == 0, status, msg);
    }
}
