// Stand-in for ExoPlayer 2's DefaultTrackSelector under the name the app's code gives it (unnamed.Lu); the
// stand-in player plays the source's one stream, so there is nothing to select.
package unnamed;

public class Lu {
    public Lu(Hu.a trackSelectionFactory) {
    }
}
