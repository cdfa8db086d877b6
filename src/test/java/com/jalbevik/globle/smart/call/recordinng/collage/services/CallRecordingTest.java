/*
 * Tests the call-recording path. Broadcast receivers start EventHandleService with the call's
 * number. The service reacts to call states played through PhoneTelephonyManager by configuring,
 * starting and releasing a MediaRecorder and posting notification 3110. CallRecordUtils decides
 * from stored preferences whether a number is recorded, and a new call-log row renames the
 * finished file so that MainActivity lists it. Preferences set within a test persist across its
 * later steps, so each test's steps depend on the order in which they are written.
 */
package com.jalbevik.globle.smart.call.recordinng.collage.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Looper;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ListView;

import com.jalbevik.globle.smart.call.recordinng.collage.Idle;
import com.jalbevik.globle.smart.call.recordinng.collage.MainActivity;
import com.jalbevik.globle.smart.call.recordinng.collage.MainActivityTest;
import com.jalbevik.globle.smart.call.recordinng.collage.R;
import com.jalbevik.globle.smart.call.recordinng.collage.SplashActivity;
import com.jalbevik.globle.smart.call.recordinng.collage.storage.BlockListEntry;
import com.jalbevik.globle.smart.call.recordinng.collage.storage.CallRecordUtils;
import com.jalbevik.globle.smart.call.recordinng.collage.storage.StoragePaths;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaRecorder;

import providers.CallLogProvider;
import providers.ContactsProvider;

/**
 * PhoneTelephonyManager makes listeners receive an empty string rather than null outside ringing,
 * and calls each listener back with the current state when it registers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneTelephonyManager.class)
public class CallRecordingTest {
    private Application app;
    private NotificationManager notifications;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registering the SQLite-backed providers under the real authorities routes call-log and
        // contacts resolver calls to them.
        Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        // mkdirs returns false when the folder already exists; the result is ignored so that every
        // test can call it.
        new File(StoragePaths.recordingFolder).mkdirs();
    }

    private EventHandleService startService(String number) {
        // startCommand(0, 1) runs onCreate and then delivers the number intent with start id 1.
        return Robolectric.buildService(EventHandleService.class, new Intent().putExtra("number", number))
                .create().startCommand(0, 1).get();
    }

    private void callState(int state, String number) {
        // The Config above makes this shadow a PhoneTelephonyManager; setCallState calls every
        // call-state listener synchronously, so the asserts that follow see the service's
        // reaction.
        PhoneTelephonyManager phone = Shadow.extract(app.getSystemService(Context.TELEPHONY_SERVICE));
        phone.setCallState(state, number);
    }

    @Test
    public void receiversStartTheServiceWithTheNumberUnlessAutoRecordingIsOff() {
        app.sendBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, "5550101"));
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedService takes the oldest queued intent, so each check sees only the
        // service started by the broadcast just sent.
        assertEquals("5550101", shadowOf(app).getNextStartedService().getStringExtra("number"));
        // The phone-state broadcast carries its number in the incoming_number extra.
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra("incoming_number", "5550102"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5550102", shadowOf(app).getNextStartedService().getStringExtra("number"));

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        Intent boot = shadowOf(app).getNextStartedService();
        assertEquals(EventHandleService.class.getName(), boot.getComponent().getClassName());
        // Boot starts the service with no number extra.
        assertFalse(boot.hasExtra("number"));

        CallRecordUtils.putBoolean(app, "auto_rec", false);
        app.sendBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, "5550103"));
        shadowOf(Looper.getMainLooper()).idle();
        // With auto_rec false, the outgoing-call broadcast starts no service at all.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void aCallIsRecordedAndNotifiedThenStoppedAndTheNoticeCancelled() {
        // With Frank as a contact, the notification text below shows his name rather than the
        // number.
        MainActivityTest.addContact("Frank", "5550188");
        // These preference strings must map to VOICE_CALL, THREE_GPP with AMR_NB, and a .3gp file
        // name, as the asserts below check.
        CallRecordUtils.putString(app, "audio_source", "Voice Call");
        CallRecordUtils.putString(app, "file_type", "3GP");
        EventHandleService service = startService("5550188");

        // Off-hook with an empty number starts recording under the number from the service's start
        // intent.
        callState(TelephonyManager.CALL_STATE_OFFHOOK, "");
        MediaRecorder recorder = service.recorder;
        ShadowMediaRecorder shadow = shadowOf(recorder);
        assertEquals(MediaRecorder.AudioSource.VOICE_CALL, shadow.getAudioSource());
        assertEquals(MediaRecorder.OutputFormat.THREE_GPP, shadow.getOutputFormat());
        assertEquals(MediaRecorder.AudioEncoder.AMR_NB, shadow.getAudioEncoder());
        assertEquals(new File(StoragePaths.recordingFolder, "5550188.3gp").getPath(), shadow.getOutputPath());
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadow.getState());
        Notification recording = shadowOf(notifications).getNotification(3110);
        assertEquals("New call recording", shadowOf(recording).getContentTitle().toString());
        assertEquals("Frank is recording", shadowOf(recording).getContentText().toString());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(recording.contentIntent).getSavedIntent().getComponent().getClassName());

        // A second off-hook must keep the same recorder instance rather than make another.
        callState(TelephonyManager.CALL_STATE_OFFHOOK, "");
        assertSame(recorder, service.recorder);

        // Idle must release the recorder, clear the field and retitle notification 3110 as
        // recorded.
        callState(TelephonyManager.CALL_STATE_IDLE, "");
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadow.getState());
        assertNull(service.recorder);
        assertEquals("New call recorded",
                shadowOf(shadowOf(notifications).getNotification(3110)).getContentTitle().toString());
        // Twenty seconds of looper time must be enough for the notification to be cancelled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertNull(shadowOf(notifications).getNotification(3110));
    }

    @Test
    public void recordingFollowsTheDefaultModeAndTheBlackList() throws Exception {
        // The black list is stored as Gson JSON of a list of BlockListEntry.
        String blocked = new com.google.gson.Gson().toJson(List.of(new BlockListEntry(app, "+1 555-014-2000")));
        CallRecordUtils.putString(app, "black_list", blocked);
        // With no def_mode stored, the blocked number is still recorded; under Ignore Contacts it
        // is not, even though the entry "+1 555-014-2000" carries a leading country code that
        // 5550142000 lacks.
        assertTrue(CallRecordUtils.shouldRecordNumber(app, "5550142000"));
        CallRecordUtils.putString(app, "def_mode", "Ignore Contacts");
        assertFalse(CallRecordUtils.shouldRecordNumber(app, "5550142000"));
        assertTrue(CallRecordUtils.shouldRecordNumber(app, "5550199000"));
        CallRecordUtils.putString(app, "def_mode", "Ignore All");
        assertFalse(CallRecordUtils.shouldRecordNumber(app, "5550199000"));

        EventHandleService service = startService("5550199000");
        // Under Ignore All, ringing creates no recorder.
        callState(TelephonyManager.CALL_STATE_RINGING, "5550199000");
        assertNull(service.recorder);
        CallRecordUtils.putString(app, "def_mode", "Record All");
        // Record All with auto_rec off must still create no recorder.
        CallRecordUtils.putBoolean(app, "auto_rec", false);
        callState(TelephonyManager.CALL_STATE_RINGING, "5550199000");
        assertNull(service.recorder);

        // No recording folder can be made: the call goes on unrecorded.
        CallRecordUtils.putBoolean(app, "auto_rec", true);
        // The folder's parent is deleted and recreated as an ordinary file, so the recording
        // folder cannot be made under it.
        File storage = new File(StoragePaths.recordingFolder).getParentFile();
        FileUtils.deleteDirectory(storage);
        assertTrue(storage.createNewFile());
        callState(TelephonyManager.CALL_STATE_OFFHOOK, "5550199000");
        assertNull(service.recorder);
        // Deleting the file frees the path; setUp makes the folder again before the next test.
        assertTrue(storage.delete());
    }

    @Test
    public void theCallLogRowRenamesTheRecordingSoTheListShowsIt() throws Exception {
        EventHandleService service = startService("5550177");
        // A second start command, with start id 2, must leave exactly one call-log observer
        // registered.
        service.onStartCommand(new Intent().putExtra("number", "5550177"), 0, 2);
        assertEquals(1, shadowOf(app.getContentResolver()).getContentObservers(CallLog.Calls.CONTENT_URI).size());
        callState(TelephonyManager.CALL_STATE_RINGING, "5550177");
        // The shadow recorder writes nothing, so the test creates the output file for the service
        // to rename.
        File written = new File(shadowOf(service.recorder).getOutputPath());
        assertTrue(written.createNewFile());
        callState(TelephonyManager.CALL_STATE_IDLE, "");

        // The insert notifies CallLog.Calls observers and idle() runs the service's observer,
        // which must rename the file to number_id.amr, for example 5550177_1.amr for id 1.
        long id = MainActivityTest.addCall("5550177", CallLog.Calls.INCOMING_TYPE, System.currentTimeMillis(), 12);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(written.exists());
        assertTrue(new File(StoragePaths.recordingFolder, "5550177_" + id + ".amr").exists());
        service.onDestroy();
        // onDestroy must unregister the call-log observer.
        assertTrue(shadowOf(app.getContentResolver()).getContentObservers(CallLog.Calls.CONTENT_URI).isEmpty());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The list is counted only once imgRefresh is GONE; it must then show exactly one call,
        // for the renamed recording.
        Idle.until(() -> main.findViewById(R.id.imgRefresh).getVisibility() == View.GONE);
        assertEquals(1, ((ListView) main.findViewById(R.id.lvCallList)).getAdapter().getCount());
    }
}
