// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdView: an empty banner view that layouts
// can hold. No ad is ever available: every load ends in onAdFailedToLoad(ERROR_CODE_NO_FILL).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    /**
     * The failure is posted to the main thread, so it reaches a listener set right after this call.
     */
    public void loadAd(AdRequest request) {
        // The real AdView requests an ad and may report onAdLoaded; this stub ignores the request
        // and always reports a failure.
        new Handler(Looper.getMainLooper()).post(new LoadFailure());
    }

    private class LoadFailure implements Runnable {

        @Override
        public void run() {
            if (adListener != null) {
                adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        }
    }
}
