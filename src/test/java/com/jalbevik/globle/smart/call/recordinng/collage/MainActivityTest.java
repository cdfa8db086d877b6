/*
 * Robolectric tests of the recordings list and the detail screen. Each test fills the call log and
 * contacts providers and creates empty recording files named number_callId. It then launches
 * MainActivity and waits for its scan. The checks cover row contents, playback and the seek bar,
 * and the row menu's delete and share actions. A contacts provider subclass notes the querying
 * threads and returned cursors, so the first test can check that the scan ran off the main thread
 * and closed its cursors.
 */
package com.jalbevik.globle.smart.call.recordinng.collage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jalbevik.globle.smart.call.recordinng.collage.storage.CallLogAdapter;
import com.jalbevik.globle.smart.call.recordinng.collage.storage.StoragePaths;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import providers.CallLogProvider;
import providers.ContactsProvider;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The recording folder from StoragePaths, emptied before each test so files left by earlier
     * tests never show up as rows.
     */
    private File folder;
    /**
     * Taken once per test so that call dates and the expected relative times agree.
     */
    private long now;

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
        // The noting subclass is registered so that every contacts query in the test is recorded.
        Robolectric.setupContentProvider(NotingContactsProvider.class, ContactsContract.AUTHORITY);
        // These sets are static and outlive a test, so they are emptied before each one.
        NotingContactsProvider.threads.clear();
        NotingContactsProvider.cursors.clear();
        folder = new File(StoragePaths.recordingFolder);
        for (File old : folder.exists() ? folder.listFiles() : new File[0]) {
            old.delete();
        }
        folder.mkdirs();
        now = System.currentTimeMillis();
    }

    /** The contacts stand-in, noting the thread of each query and the cursor it hands out. */
    public static class NotingContactsProvider extends ContactsProvider {
        /**
         * Concurrent collections, because queries arrive from background threads while the test
         * thread reads them.
         */
        static final Set<Thread> threads = ConcurrentHashMap.newKeySet();
        static final List<Cursor> cursors = new CopyOnWriteArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            threads.add(Thread.currentThread());
            // Each returned cursor is kept so the test can later check that it was closed.
            Cursor cursor = super.query(uri, projection, selection, selectionArgs, sortOrder);
            cursors.add(cursor);
            return cursor;
        }
    }

    /**
     * Stores a contact with the given name and number and returns the new row's URI, which
     * BlackListActivityTest also hands back as a picked contact.
     */
    public static Uri addContact(String name, String number) {
        ContentValues contact = new ContentValues();
        contact.put("display_name", name);
        contact.put("data1", number);
        return RuntimeEnvironment.getApplication().getContentResolver().insert(ContactsContract.Contacts.CONTENT_URI, contact);
    }

    /**
     * Inserts a call log row; its id, parsed from the returned URI, goes into the recording file
     * name, and the row's date and duration show up on the list.
     */
    public static long addCall(String number, int type, long date, long duration) {
        ContentValues call = new ContentValues();
        call.put(CallLog.Calls.NUMBER, number);
        call.put(CallLog.Calls.TYPE, type);
        call.put(CallLog.Calls.DATE, date);
        call.put(CallLog.Calls.DURATION, duration);
        Uri row = RuntimeEnvironment.getApplication().getContentResolver().insert(CallLog.Calls.CONTENT_URI, call);
        return Long.parseLong(row.getLastPathSegment());
    }

    private File record(String name) throws Exception {
        File file = new File(folder, name);
        // Asserting createNewFile catches a file that was left over or named twice within a test.
        assertTrue(file.createNewFile());
        return file;
    }

    private MainActivity launch() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the refresh image to become GONE, which the test takes as the end of the scan.
        Idle.until(() -> activity.findViewById(R.id.imgRefresh).getVisibility() == View.GONE);
        shadowOf((ListView) activity.findViewById(R.id.lvCallList)).populateItems();
        return activity;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsRecordingsNewestFirstWithNameTimeAndDuration() throws Exception {
        // The contact's number has a dash and the call's number does not, yet row 1 shows Alice,
        // so the lookup must match across that formatting.
        addContact("Alice", "555-0100");
        long older = addCall("5550100", CallLog.Calls.INCOMING_TYPE, now - DateUtils.HOUR_IN_MILLIS, 65);
        long newer = addCall("5550199", CallLog.Calls.MISSED_TYPE, now - 10 * DateUtils.MINUTE_IN_MILLIS, 5);
        // Of the four files, only the two named number_callId with an audio extension are expected
        // as rows.
        record("5550100_" + older + ".amr");
        record("5550199_" + newer + ".3gp");
        record("5550123.amr");
        record("notes_" + older + ".txt");

        MainActivity activity = launch();
        ListView list = (ListView) activity.findViewById(R.id.lvCallList);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.norecording).getVisibility());

        // Newest first: the call from ten minutes ago is row 0, and the one from an hour ago is
        // row 1.
        View first = list.getChildAt(0);
        // No contact has this number, so the number itself is shown as the name.
        assertEquals("5550199", text(first, R.id.tvCallName));
        // A 5-second call shows as 00:05, and the 65-second call below as 01:05.
        assertEquals("00:05", text(first, R.id.tvCallDuration));
        assertEquals("10 min. ago", text(first, R.id.tvCallTime));
        assertNotNull(((TextView) first.findViewById(R.id.tvCallTime)).getCompoundDrawables()[0]);
        View second = list.getChildAt(1);
        assertEquals("Alice", text(second, R.id.tvCallName));
        assertEquals("01:05", text(second, R.id.tvCallDuration));
        // The scan's lookups ran off the main thread and closed their cursors.
        assertFalse(NotingContactsProvider.threads.isEmpty());
        // The non-empty check just above keeps this one from passing when no lookup ran at all.
        assertFalse(NotingContactsProvider.threads.contains(Looper.getMainLooper().getThread()));
        for (Cursor cursor : NotingContactsProvider.cursors) {
            assertTrue(cursor.isClosed());
        }
    }

    @Test
    public void withoutRecordingsTheNoRecordingViewShows() throws Exception {
        MainActivity activity = launch();
        // With an empty folder the placeholder view shows and the adapter holds no rows.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.norecording).getVisibility());
        assertEquals(0, ((ListView) activity.findViewById(R.id.lvCallList)).getAdapter().getCount());
    }

    @Test
    public void tappingARowOpensItsDetailsAndPlaysTheRecording() throws Exception {
        long id = addCall("5550177", CallLog.Calls.OUTGOING_TYPE, now, 90);
        File file = record("5550177_" + id + ".amr");
        // Gives the shadow media player a length of 90,000 ms for this file so it can prepare and
        // play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(file)),
                new ShadowMediaPlayer.MediaInfo(90_000, 0));
        MainActivity main = launch();
        ListView list = (ListView) main.findViewById(R.id.lvCallList);
        shadowOf(list).performItemClick(0);

        // The tap only starts an intent, so the detail screen is built from that intent by hand.
        Intent detailIntent = shadowOf(main).getNextStartedActivity();
        CallDetailActivity detail = Robolectric.buildActivity(CallDetailActivity.class, detailIntent).setup().get();
        // Without a contact, the name shows the number too.
        assertEquals("5550177", text(detail.getWindow().getDecorView(), R.id.tvCallDetName));
        assertEquals("5550177", text(detail.getWindow().getDecorView(), R.id.tvCallDetNumber));
        assertEquals("01:30", text(detail.getWindow().getDecorView(), R.id.tvCallDetDuration));
        // The expected text uses the app's own helper with the same pattern, so the check covers
        // the pattern and the call date.
        assertEquals(com.jalbevik.globle.smart.call.recordinng.collage.storage.CallRecordUtils.formatDate(now,
                "dd MMM yyyy hh:mm:ss a"), text(detail.getWindow().getDecorView(), R.id.tvCallDetTime));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.imgController).getVisibility());

        ImageView play = (ImageView) detail.findViewById(R.id.imgPlay);
        SeekBar seekBar = (SeekBar) detail.findViewById(R.id.seekBar1);
        play.performClick();
        assertTrue(detail.mediaPlayer.isPlaying());
        assertEquals(R.drawable.btn_pause, shadowOf(play.getDrawable()).getCreatedFromResId());
        // After 3.5 s the seek bar reads 3, so it counts whole seconds; setting 42 below maps to
        // 42,000 ms in the same way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals(3, seekBar.getProgress());

        play.performClick();
        assertFalse(detail.mediaPlayer.isPlaying());
        assertEquals(R.drawable.btn_play, shadowOf(play.getDrawable()).getCreatedFromResId());
        // The progress stays at 3 while paused, so its updates stop along with playback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(3, seekBar.getProgress());

        seekBar.setProgress(42);
        // The stop-tracking callback is called by hand, as the end of a drag would call it, and
        // the test relies on that callback to seek.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(42_000, detail.mediaPlayer.getCurrentPosition());

        // Played to the end, a new play moves the seek bar from the start again.
        play.performClick();
        // Playing from 42 s for 49 s passes the 90 s end, so playback has stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(49));
        assertFalse(detail.mediaPlayer.isPlaying());
        play.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        // A reading of 3 shows that the seek bar restarted from 0 rather than continuing from the
        // end.
        assertEquals(3, seekBar.getProgress());
    }

    @Test
    public void aRecordingWhoseCallLogRowIsGoneListsOpensAndDeletes() throws Exception {
        // One file matches a call log row, and the other uses an id with no row.
        long id = addCall("5550133", CallLog.Calls.INCOMING_TYPE, now, 20);
        File kept = record("5550133_" + id + ".amr");
        File orphan = record("5550144_999999.amr");
        MainActivity activity = launch();
        CallLogAdapter adapter = activity.callListAdapter;
        // Both files are listed, including the one without a row.
        assertEquals(2, adapter.getCount());
        // The test does not rely on row order, so it first finds the row with a null entry.
        int gone = adapter.getCallItem(0).entry == null ? 0 : 1;
        assertNull(adapter.getCallItem(gone).entry);

        ListView list = (ListView) activity.findViewById(R.id.lvCallList);
        shadowOf(list).performItemClick(gone);
        CallDetailActivity detail = Robolectric.buildActivity(CallDetailActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // Without a call log row, the name comes from the file name and the number shows empty.
        assertEquals("5550144", text(detail.getWindow().getDecorView(), R.id.tvCallDetName));
        assertEquals("", text(detail.getWindow().getDecorView(), R.id.tvCallDetNumber));

        // With the row without an entry first, the other row is found by its id and removed.
        adapter.setItems(new ArrayList<>(List.of(adapter.getCallItem(gone), adapter.getCallItem(1 - gone))));
        shadowOf(list).populateItems();
        // Menu item 0 is delete, the same action that deleteAsksFirstThenRemovesTheFileAndRow
        // checks.
        chooseFromRowMenu(activity, 1, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        assertFalse(kept.exists());
        assertEquals(1, adapter.getCount());
        chooseFromRowMenu(activity, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        assertFalse(orphan.exists());
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Opens the row's more menu and clicks the entry at the given index in the popup's tracks
     * container; in these tests 0 deletes and 1 shares.
     */
    private static void chooseFromRowMenu(MainActivity activity, int row, int item) {
        ListView list = (ListView) activity.findViewById(R.id.lvCallList);
        list.getChildAt(row).findViewById(R.id.imgCallMore).performClick();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((ViewGroup) menu.findViewById(R.id.tracks)).getChildAt(item).performClick();
    }

    @Test
    public void deleteAsksFirstThenRemovesTheFileAndRow() throws Exception {
        long id = addCall("5550111", CallLog.Calls.INCOMING_TYPE, now, 30);
        File file = record("5550111_" + id + ".amr");
        MainActivity activity = launch();
        ListView list = (ListView) activity.findViewById(R.id.lvCallList);

        chooseFromRowMenu(activity, 0, 0);
        // Cancelling keeps both the file and the row.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_negative).performClick();
        assertTrue(file.exists());
        assertEquals(1, list.getAdapter().getCount());

        chooseFromRowMenu(activity, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        assertFalse(file.exists());
        assertEquals(0, list.getAdapter().getCount());
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareStartsAChooserForTheAudioFile() throws Exception {
        long id = addCall("5550122", CallLog.Calls.INCOMING_TYPE, now, 30);
        File file = record("5550122_" + id + ".amr");
        MainActivity activity = launch();

        chooseFromRowMenu(activity, 0, 1);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent, which carries the file URI as its stream.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("audio/*", send.getType());
        assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
