/*
 * Checks the settings screen's buttons, its recommended-apps list and its ways of closing, reading
 * each started intent from the activity's shadow. Rate, more apps and privacy open view intents.
 * Each social button sends the share text to one app package, but only when the package manager
 * can resolve it; otherwise a toast reports the app missing. An offline network must stop every
 * button from starting anything or showing a toast. Only the list test starts the ads service
 * stub, which is why tearDown stops it only when it is present.
 */
package crystal.photo.frame.redrose.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import adsservice.AdsServiceStub;

import crystal.photo.frame.redrose.R;
import crystal.photo.frame.redrose.TestSupport;
import crystal.photo.frame.redrose.utils.AppConstants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Buttons and packages are index-aligned: button i must send to package i.
     */
    private static final int[] SOCIAL_BUTTONS = {R.id.btn_facebookST, R.id.btn_twitterST,
            R.id.btn_whatsappST, R.id.btn_instagramST};
    private static final String[] SOCIAL_PACKAGES = {"com.facebook.katana", "com.twitter.android",
            "com.whatsapp", "com.instagram.android"};

    private AdsServiceStub server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    private static SettingsActivity open() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /**
     * Returns the next started intent, or null when the click started nothing, so tests can assert
     * either case.
     */
    private static Intent click(SettingsActivity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void rateMoreAppsAndPrivacyOpenTheirPages() {
        SettingsActivity activity = open();

        Intent rate = click(activity, R.id.btn_ratenowST);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rate opens this app's own store page.
        assertEquals("market://details?id=crystal.photo.frame.redrose", rate.getDataString());

        Intent more = click(activity, R.id.btn_moreappsST);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertTrue(more.getDataString(), more.getDataString().startsWith("market://search?q=pub:"));

        Intent privacy = click(activity, R.id.btn_privacyST);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        // Privacy opens the URL from the string resources.
        assertEquals(activity.getString(R.string.privacy_url), privacy.getDataString());
    }

    @Test
    public void socialButtonsSendTheShareTextToTheirApp() throws Exception {
        SettingsActivity activity = open();

        // Not installed: nothing starts and a toast says so.
        assertNull(click(activity, R.id.btn_facebookST));
        assertEquals("Facebook is not installed", ShadowToast.getTextOfLatestToast());

        for (String pkg : SOCIAL_PACKAGES) {
            // For each package, registers an activity that accepts ACTION_SEND of text/plain in
            // the default category, so the app's check finds the target app installed.
            ComponentName component = new ComponentName(pkg, pkg + ".ShareActivity");
            IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            filter.addDataType("text/plain");
            shadowOf(activity.getPackageManager()).addActivityIfNotPresent(component);
            shadowOf(activity.getPackageManager()).addIntentFilterForActivity(component, filter);
        }
        for (int i = 0; i < SOCIAL_BUTTONS.length; i++) {
            Intent sent = click(activity, SOCIAL_BUTTONS[i]);
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            // The intent is addressed to the package directly, with no chooser.
            assertEquals(SOCIAL_PACKAGES[i], sent.getPackage());
            assertEquals(AppConstants.shareText, sent.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void offlineTheButtonsStartNothing() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Unlike a null network, this network info exists but is disconnected, and the screen must
        // still treat it as offline.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.DISCONNECTED));
        SettingsActivity activity = open();

        int[] buttons = {R.id.btn_ratenowST, R.id.btn_moreappsST, R.id.btn_privacyST,
                R.id.btn_facebookST, R.id.btn_twitterST, R.id.btn_whatsappST, R.id.btn_instagramST};
        for (int id : buttons) {
            assertNull(click(activity, id));
        }
        // No toast either: offline, the social buttons stay silent even though their apps are not
        // installed.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void recommendedListFillsAndATapReportsTheClick() throws Exception {
        server = TestSupport.startAdsService();
        final SettingsActivity activity = open();
        final ListView list = (ListView) activity.findViewById(R.id.list_recommendedapps);
        // The adapter appears only once the service has answered.
        TestSupport.waitFor(() -> list.getAdapter() != null);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_recommendedappST).getVisibility());
        assertEquals(3, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Sample Notes", ((TextView) row.findViewById(R.id.txt_adsname)).getText().toString());

        // Taps row 1, passing its position as its id.
        list.performItemClick(row, 1, 1);
        TestSupport.waitFor(() -> server.clickCount("com.example.notes") == 1);
        // The click report must name this app as its source.
        assertEquals(activity.getPackageName(), server.clickSource("com.example.notes"));
        assertEquals("market://details?id=com.example.notes",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void toolbarCloseAndBackFinishTheScreen() {
        SettingsActivity activity = open();
        ImageButton navigation = null;
        // The toolbar's navigation icon is an ImageButton child; the loop keeps the last one
        // found.
        for (int i = 0; i < activity.toolbar.getChildCount(); i++) {
            if (activity.toolbar.getChildAt(i) instanceof ImageButton) {
                navigation = (ImageButton) activity.toolbar.getChildAt(i);
            }
        }
        navigation.performClick();
        assertTrue(activity.isFinishing());

        // A second activity is needed because the first is already finishing.
        SettingsActivity second = open();
        second.onBackPressed();
        assertTrue(second.isFinishing());
    }
}
