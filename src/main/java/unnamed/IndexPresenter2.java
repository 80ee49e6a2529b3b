package unnamed;

/** Presenter of IndexActivity; the hosted IndexFragment does the loading through AdsPresenter. */
public class IndexPresenter2 extends BasePresenter<IndexView2> {
}
