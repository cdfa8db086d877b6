/*
 * Robolectric tests of the exit screen. One loads the promo list from a CatalogServer started for
 * the test, then clicks a row, the more button and the no button. The other starts with no network
 * and checks the alert and the yes button.
 */
package com.jalbevik.globle.smart.call.recordinng.collage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ListView;

import catalog.CatalogServer;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ActivityExitTest {

    @Test
    public void listsEveryOtherCatalogAppAndItsButtonsWork() throws Exception {
        CatalogServer catalog = CatalogServer.start();
        ActivityController<Activity_Exit> controller = Robolectric.buildActivity(Activity_Exit.class);
        // Set before setup so the list request made while the screen starts goes to the local
        // server.
        controller.get().apiUrl = catalog.url("/exit/exitapps.php");
        Activity_Exit activity = controller.setup().get();
        ListView list = (ListView) activity.findViewById(R.id.listView_exit);
        // The list loads in the background, and the adapter appears only once it is filled.
        Idle.until(() -> list.getAdapter() != null);
        catalog.stop();

        Set<String> shown = new HashSet<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            shown.add(((ExitItem) list.getAdapter().getItem(i)).getSubtitle());
        }
        // The set checks which packages appear; the count next to it rules out a package listed
        // twice.
        assertEquals(Set.of("com.example.photoframes", "com.example.voicenotes", "com.example.flashlight"), shown);
        assertEquals(3, list.getAdapter().getCount());

        // The row click must open the details page of the package at that same position.
        shadowOf(list).performItemClick(2);
        assertEquals("market://details?id=" + ((ExitItem) list.getAdapter().getItem(2)).getSubtitle(),
                shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.btn_more).performClick();
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertTrue(more.getDataString().startsWith("market://search"));

        // No goes back to the start screen and finishes the exit screen.
        activity.findViewById(R.id.btn_no).performClick();
        assertEquals(StartApp_Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutNetworkOkOnlyClosesTheAlertAndYesLeaves() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the screen treat the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity_Exit activity = Robolectric.buildActivity(Activity_Exit.class).setup().get();

        AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals("Please Connect Internet !!!!", shadowOf(alert).getMessage().toString());
        // OK must only dismiss the alert; the screen stays open until yes finishes it.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(alert.isShowing());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.btn_yes).performClick();
        assertTrue(activity.isFinishing());
    }
}
