package unnamed;

/** What the sign-in dialog asks of the sign page's presenter: sign in today. */
public interface SignIndexPresenter {
    void refresh();
}
