/*
 * Handles seek, play-state, repeat-mode and shuffle requests by applying each one directly to the
 * player. Every method returns true, so no request is reported as refused.
 */
package unnamed;

public class PlaybackEventListener implements Zm {
	@Override
	public boolean a(un player, int windowIndex, long positionMs) {
		player.a(windowIndex, positionMs);
		return true;
	}

	@Override
	public boolean b(un player, boolean playWhenReady) {
		player.a(playWhenReady);
		return true;
	}

	@Override
	public boolean a(un player, int repeatMode) {
		player.setRepeatMode(repeatMode);
		return true;
	}

	@Override
	public boolean a(un player, boolean shuffleModeEnabled) {
		player.b(shuffleModeEnabled);
		return true;
	}
}
