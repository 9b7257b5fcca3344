/*
 * Loads the MakSekure native library when the class is first initialised; the two methods are
 * implemented natively, and the dialogs take their ad-server base URL from KetchAdsService.
 */
package crystal.photo.frame.redrose.MitUtils;

import android.content.Context;

public class LoadMakSekure {
    Context context;

    static {
        System.loadLibrary("MakSekure");
    }

    public LoadMakSekure(Context context) {
        this.context = context;
    }

    public native String xsdjzfrop();
    public native String KetchAdsService();
}
