/*
 * Both helpers are static: tests call waitFor after starting screens whose work runs off the main
 * thread, and pair startAdsService with a stop call in their teardown.
 */
package crystal.photo.frame.redrose;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import adsservice.AdsServiceStub;

import java.io.IOException;
import java.net.URI;
import java.nio.file.Paths;
import java.util.concurrent.Callable;

/** Shared by the tests: waiting on background work, and the ads service stand-in. */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * Runs the main looper until the condition holds, giving background threads (Volley, AsyncTask,
     * Glide) time to post their results.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // The deadline is a fixed 15 seconds, and the condition is checked before each wait, so a
        // condition that already holds returns without idling at all.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            // Idling runs everything already posted to the main looper, and the sleep then gives
            // background threads time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Starts the ads service stand-in with its example data, at the address ADS_SERVICE_URL names. */
    public static AdsServiceStub startAdsService() throws IOException {
        // Only the port of ADS_SERVICE_URL is used; if the variable is missing, URI.create throws
        // a NullPointerException.
        URI uri = URI.create(System.getenv("ADS_SERVICE_URL"));
        return AdsServiceStub.start(uri.getPort(), Paths.get("stubs/server/ads.json"));
    }
}
