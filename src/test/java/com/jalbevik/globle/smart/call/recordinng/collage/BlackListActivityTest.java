/*
 * Robolectric tests of the contacts-to-ignore screen. Contacts are added through the pick flow,
 * checked against stored block-list entries, and read back by a fresh launch. Removal is checked
 * to need a confirming dialog before it changes either the list or storage.
 */
package com.jalbevik.globle.smart.call.recordinng.collage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalbevik.globle.smart.call.recordinng.collage.storage.BlockListEntry;
import com.jalbevik.globle.smart.call.recordinng.collage.storage.CallRecordUtils;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import providers.ContactsProvider;

@RunWith(RobolectricTestRunner.class)
public class BlackListActivityTest {

    @Before
    public void registerContacts() {
        // Contact lookups made after a pick reach this provider through the contacts authority.
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
    }

    private static BlackListActivity launch() throws Exception {
        BlackListActivity activity = Robolectric.buildActivity(BlackListActivity.class).setup().get();
        // The screen's progress dialog closes once its list has loaded, so its closing marks the
        // end of the background load.
        Idle.until(() -> !activity.progressDialog.isShowing());
        // Lays out the list's rows so that getChildAt returns views.
        shadowOf((ListView) activity.findViewById(R.id.lvCallList)).populateItems();
        return activity;
    }

    /**
     * Checks that the add button asks for a contact pick, then hands the given contact back as the
     * result.
     */
    private static void pickContact(BlackListActivity activity, Uri contact) {
        activity.findViewById(R.id.imgAddContact).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, pick.getData());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(contact));
    }

    private static String rowText(BlackListActivity activity, int row, int id) {
        View view = ((ListView) activity.findViewById(R.id.lvCallList)).getChildAt(row);
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void pickedContactsAreAddedSavedAndShownAgain() throws Exception {
        Uri bob = MainActivityTest.addContact("Bob", "5550142");
        // A contact stored with a null number must give a toast and add nothing.
        Uri noNumber = MainActivityTest.addContact("Carol", null);
        BlackListActivity activity = launch();

        pickContact(activity, bob);
        pickContact(activity, noNumber);
        assertEquals("No number found", ShadowToast.getTextOfLatestToast());
        List<?> saved = CallRecordUtils.getBlackList(activity);
        assertEquals(1, saved.size());
        assertEquals("5550142", ((BlockListEntry) saved.get(0)).number);

        // A second launch reads the stored list, so this row shows the entry was saved together
        // with its name.
        BlackListActivity again = launch();
        assertEquals("Bob", rowText(again, 0, R.id.tvBlName));
        assertEquals("5550142", rowText(again, 0, R.id.tvBlNumber));
    }

    @Test
    public void removeAsksFirstThenTakesTheEntryOutOfListAndStorage() throws Exception {
        BlackListActivity first = launch();
        pickContact(first, MainActivityTest.addContact("Dave", "5550155"));
        pickContact(first, MainActivityTest.addContact("Erin", "5550166"));

        // Relaunched so that the two entries come from storage rather than from the first screen's
        // list.
        BlackListActivity activity = launch();
        ListView list = (ListView) activity.findViewById(R.id.lvCallList);
        list.getChildAt(0).findViewById(R.id.imgDelete).performClick();
        // Cancelling the dialog must leave both the adapter and storage at two entries.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_negative).performClick();
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(2, CallRecordUtils.getBlackList(activity).size());

        list.getChildAt(0).findViewById(R.id.imgDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        assertEquals("Removed", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getCount());
        List<?> saved = CallRecordUtils.getBlackList(activity);
        assertEquals(1, saved.size());
        assertEquals("5550166", ((BlockListEntry) saved.get(0)).number);
        // Erin's number is the one left, which shows that row 0 was Dave, the first contact added.
        assertEquals("5550166", ((BlockListEntry) list.getAdapter().getItem(0)).number);
    }
}
