package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.callback.MediaListener;

/**
 * Stand-in for the phone maker's ad SDK, which no registry serves: the native express ad's view, a
 * plain placeholder of the requested size in dp. It plays no video.
 */
public class VivoNativeExpressView extends FrameLayout {

    public VivoNativeExpressView(Context context, int widthDp, int heightDp) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        addView(new View(context), new LayoutParams((int) (widthDp * density), (int) (heightDp * density)));
    }

    public void setMediaListener(MediaListener mediaListener) {
    }

    public void destroy() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
