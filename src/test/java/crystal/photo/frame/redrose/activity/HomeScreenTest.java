/*
 * Exercises the home screen's share button, its exit and hot-app dialogs and its ads grid against
 * a local stub of the ads service. TestSupport starts a fresh stub for each test, and the test
 * stops it afterwards. The dialogs and the grid fill their lists from background requests, so the
 * tests poll with TestSupport.waitFor until an adapter appears or a server counter changes. They
 * then check the rows, the click reports and the store-page intent that a tap starts. The last
 * test serves an empty answer and then goes offline, checking that the grid hides and no further
 * requests go out.
 */
package crystal.photo.frame.redrose.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import adsservice.AdsServiceStub;

import com.android.volley.RequestQueue;

import crystal.photo.frame.redrose.MitUtils.AdsGridServiceUtils.AppController;
import crystal.photo.frame.redrose.R;
import crystal.photo.frame.redrose.TestSupport;
import crystal.photo.frame.redrose.utils.AppConstants;

import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Issue 5 jobs 2-4: share, the exit dialog and the hot-app dialog of the home screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * Row names in the stub's order; adsList checks each row against these by position, so the
     * stub's data must list these three apps in this order.
     */
    private static final String[] NAMES = {"Sample Puzzle", "Sample Notes", "Sample Weather"};

    private AdsServiceStub server;
    private MainActivity activity;

    @Before
    public void startServer() throws Exception {
        // A fresh stub for each test keeps the click and download counts starting at zero.
        server = TestSupport.startAdsService();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The dialog's list once the service's answer has filled it. */
    private static ListView adsList(Dialog dialog) throws Exception {
        final ListView list = dialog.findViewById(R.id.list_adsview_backdialog);
        // The adapter is set only when the service's answer arrives, so a null adapter means the
        // list is still loading.
        TestSupport.waitFor(() -> list.getAdapter() != null);
        assertEquals(NAMES.length, list.getAdapter().getCount());
        for (int i = 0; i < NAMES.length; i++) {
            // getView with a null convertView inflates a new row, so the test reads the text the
            // adapter would show.
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(NAMES[i], ((TextView) row.findViewById(R.id.txt_adsname)).getText().toString());
        }
        return list;
    }

    /** Taps row i: the service counts the click, and the app's store page opens. */
    private void tapReportsClick(AdapterView<ListAdapter> view, int i, String pkg) throws Exception {
        // performItemClick gets the row view, its position and the adapter's id for it, the same
        // arguments a real tap passes.
        view.performItemClick(view.getAdapter().getView(i, null, view), i, view.getAdapter().getItemId(i));
        // The click report goes over the network, so wait until the server has counted exactly one
        // click for this package.
        TestSupport.waitFor(() -> server.clickCount(pkg) == 1);
        assertEquals("market://details?id=" + pkg, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    private void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // Idle so the dismiss, and any intent the button posts, have run before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void shareSendsShareTextThroughChooser() {
        launch();
        activity.shareButton.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(AppConstants.shareText, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void exitDialogButtonsListAndCounts() throws Exception {
        launch();
        String self = activity.getPackageName();
        activity.exitButton.performClick();
        Dialog first = ShadowDialog.getLatestDialog();
        // The first showing of the exit dialog also reports a download for the app's own package;
        // wait until the server has counted it.
        adsList(first);
        TestSupport.waitFor(() -> server.downloadCount(self) == 1);
        // The no button only closes the dialog, and the activity keeps running.
        click(first, R.id.btn_no_backadsdialog);
        assertFalse(first.isShowing());
        assertFalse(activity.isFinishing());

        // Back opens it again: a fresh list, and a tap reports the click and opens the store page.
        activity.onBackPressed();
        Dialog second = ShadowDialog.getLatestDialog();
        // Back must build a new dialog object, not show the first one again.
        assertTrue(second != first && second.isShowing());
        tapReportsClick(adsList(second), 1, "com.example.notes");
        // The more button closes the dialog and opens the publisher search page in the store.
        click(second, R.id.btn_more_backadsdialog);
        assertFalse(second.isShowing());
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("market://search?q=pub:"));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        Dialog third = ShadowDialog.getLatestDialog();
        adsList(third);
        // Only the yes button of the exit dialog finishes the activity.
        click(third, R.id.btn_yes_backadsdialog);
        assertFalse(third.isShowing());
        assertTrue(activity.isFinishing());
        // Three dialogs, one install: the download went out once.
        assertEquals(1, server.downloadCount(self));
    }

    @Test
    public void hotAppDialogAndAdsGridReportClicks() throws Exception {
        launch();
        activity.hotAppImage.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        tapReportsClick(adsList(dialog), 2, "com.example.weather");
        // In the hot-app dialog the yes button only closes it, unlike in the exit dialog.
        click(dialog, R.id.btn_yes_backadsdialog);
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // The home screen's grid reports its taps through MitListAds.track.
        TestSupport.waitFor(() -> activity.adsGridView.getAdapter() != null);
        // The grid's row 0 is the first app the service lists.
        tapReportsClick(activity.adsGridView, 0, "com.example.puzzle");
    }

    @Test
    public void noAdsAnswerOrOfflineLeavesGridAndListsUntouched() throws Exception {
        // The service lists no apps: it answers success 0.
        Path empty = Files.createTempFile("ads", ".json");
        Files.write(empty, "[]".getBytes());
        server.stop();
        // The stub restarts on the port from ADS_SERVICE_URL, so the app, which still points
        // there, now gets an empty list.
        server = AdsServiceStub.start(URI.create(System.getenv("ADS_SERVICE_URL")).getPort(), empty);
        empty.toFile().deleteOnExit();
        final AtomicInteger queued = new AtomicInteger();
        final AtomicInteger finished = new AtomicInteger();
        // Counts every request queued on, and finished by, the app's shared Volley queue, so the
        // test can wait for all the answers and later prove that no new request was made.
        AppController.getInstance().getRequestQueue().addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                queued.incrementAndGet();
            } else if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) {
                finished.incrementAndGet();
            }
        });
        launch();
        activity.exitButton.performClick();
        // Grid list, download count and dialog list requests all answered.
        TestSupport.waitFor(() -> finished.get() == 3);
        // Queued equals finished, so no retries or extra calls went out.
        assertEquals(3, queued.get());
        // With no apps to show, the grid is hidden.
        assertEquals(View.GONE, activity.adsGridView.getVisibility());
        // An empty answer leaves the dialog's list with no adapter.
        assertNull(((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_adsview_backdialog)).getAdapter());

        // Offline: nothing is asked for, and the dialogs still open and close.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        launch();
        activity.hotAppImage.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        // The second launch, now offline, must hide the grid without asking the service.
        assertEquals(View.GONE, activity.adsGridView.getVisibility());
        assertNull(((ListView) dialog.findViewById(R.id.list_adsview_backdialog)).getAdapter());
        click(dialog, R.id.btn_yes_backadsdialog);
        assertFalse(dialog.isShowing());
        // Still three: the offline launch and its dialog queued no request on the shared queue.
        assertEquals(3, queued.get());
    }
}
