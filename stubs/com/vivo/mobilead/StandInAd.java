package com.vivo.mobilead;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/**
 * Stand-in for the phone maker's ad SDK, an ad service that is not rebuilt here: what every ad of
 * it shares. A load answers later on the main thread, as a network answer would: an empty position
 * id fails with an error that says so, any other id is ready. A shown ad is a plain view in a solid
 * colour, and a tap on it reports a click.
 */
public abstract class StandInAd {
    private static final int NO_POSITION_ID = 402;
    /** How long a placeholder video plays. */
    public static final long VIDEO_MILLIS = 5000;

    protected final Activity activity;
    protected final AdParams params;
    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected View view;

    protected StandInAd(Activity activity, AdParams params) {
        this.activity = activity;
        this.params = params;
    }

    protected abstract void onReady();

    protected abstract void onFailed(int code, String message);

    protected abstract void onClick();

    /** Answers the load request later on the main thread. */
    protected void request() {
        handler.post(() -> {
            String positionId = params.getPositionId();
            if (positionId == null || positionId.isEmpty()) {
                onFailed(NO_POSITION_ID, "position id is empty");
            } else {
                onReady();
            }
        });
    }

    /** Makes the view this ad's placeholder: a solid colour that reports a tap as a click. */
    protected <V extends View> V placeholder(V placeholder, int color) {
        placeholder.setBackgroundColor(color);
        placeholder.setOnClickListener(v -> onClick());
        view = placeholder;
        return placeholder;
    }

    /** Lays the placeholder over the whole activity. */
    protected void cover(View placeholder, int color) {
        activity.addContentView(placeholder(placeholder, color), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Plays a placeholder video: it starts now and completes after VIDEO_MILLIS; then the ad ends. */
    protected void play(MediaListener media, Runnable ended) {
        media.onVideoStart();
        handler.postDelayed(() -> {
            media.onVideoCompletion();
            destroy();
            ended.run();
        }, VIDEO_MILLIS);
    }

    public void destroy() {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
