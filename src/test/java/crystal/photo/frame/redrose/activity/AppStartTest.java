/*
 * Checks that the package declares a launcher entry, and that the home screen it opens shows its
 * buttons and fills its ads grid from a local ads service. AdsServiceStub is started before and
 * stopped after each test, and it listens on the port given by ADS_SERVICE_URL.
 */
package crystal.photo.frame.redrose.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;

import adsservice.AdsServiceStub;

import crystal.photo.frame.redrose.MitUtils.AdsGridServiceUtils.AdsItem;
import crystal.photo.frame.redrose.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1 "The app starts": the README's start command runs this test. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private AdsServiceStub server;

    @Before
    public void startServer() throws Exception {
        server = TestSupport.startAdsService();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void launcherStartsHomeScreenWithAdsGridFromService() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // The launcher asks the package manager for this package's MAIN/LAUNCHER activity.
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        // getLaunchIntentForPackage returns null when no activity declares both MAIN and LAUNCHER.
        assertNotNull("no MAIN/LAUNCHER activity", launch);
        assertEquals(Intent.ACTION_MAIN, launch.getAction());
        assertTrue(launch.hasCategory(Intent.CATEGORY_LAUNCHER));
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        // The screen is started with the launcher's own intent, as a tap on the icon would start
        // it.
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        View[] buttons = {activity.cameraButton, activity.galleryButton, activity.myCreationButton,
                activity.settingsButton, activity.hotAppImage, activity.shareButton, activity.exitButton};
        for (View button : buttons) {
            assertNotNull(button);
            // isShown needs the view and every one of its ancestors to be visible and attached.
            assertTrue(button.isShown());
        }

        // The grid gets its adapter only after the service replies off the main thread, so the
        // test polls for it.
        TestSupport.waitFor(() -> activity.adsGridView.getAdapter() != null);
        assertEquals(View.VISIBLE, activity.adsGridView.getVisibility());
        ListAdapter adapter = activity.adsGridView.getAdapter();
        // The grid holds three items in the order the service returns them, compared by app name.
        assertEquals(3, adapter.getCount());
        String[] names = {"Sample Puzzle", "Sample Notes", "Sample Weather"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((AdsItem) adapter.getItem(i)).getAppName());
        }
    }
}
