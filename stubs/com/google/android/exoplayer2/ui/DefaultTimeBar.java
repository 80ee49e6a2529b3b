// Stand-in for ExoPlayer 2's DefaultTimeBar (not served): a SeekBar in milliseconds implementing the app's
// TimeBar name (unnamed.bv); a drag by the user is reported to the scrub listeners.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.bv;

public class DefaultTimeBar extends SeekBar implements bv {

    private final List<bv.a> listeners = new CopyOnWriteArrayList<>();

    public DefaultTimeBar(Context context) {
        this(context, null);
    }

    public DefaultTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    for (bv.a l : listeners) {
                        l.a(DefaultTimeBar.this, progress);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                for (bv.a l : listeners) {
                    l.b(DefaultTimeBar.this, getProgress());
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                for (bv.a l : listeners) {
                    l.a(DefaultTimeBar.this, getProgress(), false);
                }
            }
        });
    }

    @Override
    public void addListener(bv.a listener) {
        listeners.add(listener);
    }

    @Override
    public void setPosition(long position) {
        setProgress((int) position);
    }

    @Override
    public void setBufferedPosition(long bufferedPosition) {
        setSecondaryProgress((int) bufferedPosition);
    }

    @Override
    public void setDuration(long duration) {
        setMax((int) Math.max(0, duration));
    }
}
