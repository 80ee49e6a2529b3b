package unnamed;

/** The bind-phone screen sends the code to the new number; VerCodeActivity then binds it. */
public class BindPhonePresenter extends PhoneVerifyPresenter {
}
