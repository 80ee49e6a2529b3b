// Stand-in for MZBannerView's MZHolderCreator under the name the app's code gives it
// (unnamed.ViewHolderCreator): makes one page binder (an unnamed.ItemViewBinder) per banner page.
package unnamed;

public interface ViewHolderCreator<VH> {
    VH createHolder();
}
