package unnamed;

/** The standalone home activity (IndexActivity); its content is IndexFragment, so it gets no answers. */
public interface IndexView2 extends BaseView {
}
