/*
 * Application subclass that keeps one process-wide Volley request queue and one image loader, each
 * created the first time it is asked for. The static instance is set in onCreate, so getInstance
 * returns null until that has run. The ad dialogs queue all their requests here under the default
 * TAG.
 */
package crystal.photo.frame.redrose.MitUtils.AdsGridServiceUtils;

import android.app.Application;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

public class AppController extends Application {
    public static final String TAG = AppController.class.getSimpleName();

    private RequestQueue requestQueue;
    private ImageLoader imageLoader;
    private static AppController appController;

    public static synchronized AppController getInstance() {
        return appController;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appController = this;
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        return requestQueue;
    }

    public ImageLoader getImageLoader() {
        // Called first so that requestQueue is non-null before the ImageLoader is built on top of
        // it.
        getRequestQueue();
        if (imageLoader == null) {
            imageLoader = new ImageLoader(requestQueue, new BitmapCache());
        }
        return imageLoader;
    }

    public <T> void addToRequestQueueWithTag(Request<T> req, String tag) {
        // A null or empty tag falls back to TAG, so such requests can still be cancelled with
        // cancelPendingRequests(TAG).
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);
    }

    public <T> void addToRequestQueue(Request<T> req) {
        req.setTag(TAG);
        getRequestQueue().add(req);
    }

    public void cancelPendingRequests(Object tag) {
        // If no queue exists yet, nothing was ever queued, so there is nothing to cancel.
        if (requestQueue != null) {
            requestQueue.cancelAll(tag);
        }
    }
}
