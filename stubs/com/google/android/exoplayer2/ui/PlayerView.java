// Stand-in for ExoPlayer 2's PlayerView (not served): a frame holding the TextureView the player draws on.
// The app's video views draw their own controls, so no controller is shown.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.Dn;

public class PlayerView extends FrameLayout {

    private final TextureView surfaceView;
    private boolean useController = true;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new TextureView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPlayer(Dn player) {
        if (player != null) {
            player.a(surfaceView);
        }
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
    }

    public View getVideoSurfaceView() {
        return surfaceView;
    }
}
