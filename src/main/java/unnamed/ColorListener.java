package unnamed;

/** Hears the header colour a home channel computes from its banner (toolbar type 1). */
public interface ColorListener {
    void onColorChanged(int color);
}
