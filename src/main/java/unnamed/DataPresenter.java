/*
 * Presenter that starts two requests through the api helper, each with its own success and error
 * callback pair holding this presenter, and registers each returned subscription with
 * addSubscription; the four static accessors all return the same presenter.getView().
 */
package unnamed;

public class DataPresenter extends BasePresenter<PresenterView>{
    public void requestData(){
        addSubscription(getApiHelper().request(new FirstSuccessCallback(this),new FirstErrorCallback(this)));
    }
    public void requestDetail(){
        addSubscription(getApiHelper().request(new SecondSuccessCallback(this),new SecondErrorCallback(this)));
    }

    public static BaseView getViewFirst(DataPresenter presenter){
        return  presenter.getView();
    }
    public static BaseView getViewSecond(DataPresenter presenter){
        return  presenter.getView();
    }
    public static BaseView getViewThird(DataPresenter presenter){
        return  presenter.getView();
    }
    public static BaseView getViewFourth(DataPresenter presenter){
        return  presenter.getView();
    }
}
