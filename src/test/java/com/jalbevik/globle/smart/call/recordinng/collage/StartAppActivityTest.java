/*
 * Checks StartApp_Activity's three buttons, its back press and its promo area against a local
 * CatalogServer. Each test starts a fresh server and points the activity's frontUrl and staticUrl
 * at it before setup runs. Each check then reads which activity or store intent a click started.
 * The promo test expects the served catalog, without this app's own package, in a two-item grid
 * and the gift icon; the offline test expects neither area to appear.
 */
package com.jalbevik.globle.smart.call.recordinng.collage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import catalog.CatalogServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartAppActivityTest {
    /**
     * One server per test, each on its own free loopback port, so tests share no catalog state.
     */
    private CatalogServer catalog;

    @Before
    public void startCatalog() throws Exception {
        catalog = CatalogServer.start();
    }

    @After
    public void stopCatalog() {
        // stop(0) shuts the HttpServer at once, freeing its port before the next test starts
        // another.
        catalog.stop();
    }

    private StartApp_Activity launch() {
        ActivityController<StartApp_Activity> controller = Robolectric.buildActivity(StartApp_Activity.class);
        // Both fields are set on the unstarted activity so they are already in place when setup()
        // runs onCreate and the later lifecycle calls.
        controller.get().frontUrl = catalog.url("/AppFront/photofront.php");
        controller.get().staticUrl = catalog.url("/AppStatic/photostatic.php");
        return controller.setup().get();
    }

    private static String startedClass(StartApp_Activity activity) {
        // Throws a NullPointerException if the activity started nothing, so a missing navigation
        // fails here.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void buttonsOpenTheirScreens() {
        StartApp_Activity activity = launch();
        activity.findViewById(R.id.folder).performClick();
        assertEquals(MainActivity.class.getName(), startedClass(activity));
        assertTrue(activity.isFinishing());

        // The previous click finished the activity, so a fresh one is launched for each button.
        activity = launch();
        activity.findViewById(R.id.setting).performClick();
        assertEquals(SettingActivity.class.getName(), startedClass(activity));
        assertTrue(activity.isFinishing());

        activity = launch();
        activity.findViewById(R.id.rateus).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store intent is a view of the market page for this app's own package name.
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());

        // The back press is checked on the same activity that handled rate-us and must start
        // Activity_Exit.
        activity.onBackPressed();
        assertEquals(Activity_Exit.class.getName(), startedClass(activity));
    }

    @Test
    public void promosShowCatalogAppsButNotThisOne() throws Exception {
        StartApp_Activity activity = launch();
        View giftLayout = activity.findViewById(R.id.gift_app_icon_layout);
        // The grid is looked up inside the condition because it stays null until the promo reply
        // is applied; giftLayout exists from the start and is looked up once.
        Idle.until(() -> giftLayout.getVisibility() == View.VISIBLE
                && activity.findViewById(R.id.bottom_gridview) != null);

        GridView grid = (GridView) activity.findViewById(R.id.bottom_gridview);
        assertEquals(2, grid.getAdapter().getCount());
        // Subtitles hold package names, as the market URLs below show; the checks need two
        // different packages in the grid, neither of them this app's, and a first gift item that
        // is also not this app.
        String first = ((ExitItem) grid.getAdapter().getItem(0)).getSubtitle();
        String second = ((ExitItem) grid.getAdapter().getItem(1)).getSubtitle();
        assertNotEquals(first, second);
        assertNotEquals(activity.getPackageName(), first);
        assertNotEquals(activity.getPackageName(), second);
        assertNotEquals(activity.getPackageName(), activity.giftItems.get(0).getSubtitle());

        // Grid children are tapped through the window so that the GridView handles them as item
        // clicks, and whatever lies on top takes the touch.
        Touch.tap(activity, grid.getChildAt(0));
        assertEquals("market://details?id=" + first, shadowOf(activity).getNextStartedActivity().getDataString());
        Touch.tap(activity, grid.getChildAt(1));
        assertEquals("market://details?id=" + second, shadowOf(activity).getNextStartedActivity().getDataString());
        giftLayout.performClick();
        assertEquals("market://details?id=" + activity.giftItems.get(0).getSubtitle(),
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void withoutNetworkNoPromoShows() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        StartApp_Activity activity = launch();
        // The real-time sleep lets work on other threads post to the main looper, which idle()
        // then drains; idle() alone does not wait for other threads.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.link_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.gift_app_icon_layout).getVisibility());
        // Null rather than GONE: without a network the grid must never be added at all.
        assertNull(activity.findViewById(R.id.bottom_gridview));
    }
}
