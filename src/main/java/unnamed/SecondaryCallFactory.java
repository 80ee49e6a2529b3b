package unnamed;

/** A page of the user's share orders (GET /user/rebateorder, type 2), asked like PrimaryCallFactory's. */
public class SecondaryCallFactory extends PrimaryCallFactory {

    public SecondaryCallFactory(RequestPresenter presenter, int offset, int status, int platform, String keyword) {
        super(presenter, 2, offset, status, platform, keyword);
    }
}
