/*
 * Robolectric tests of the settings screen: option pickers, check-box rows and the
 * contacts-to-ignore link. Each choice is checked both on screen and in the CallRecordUtils
 * preferences. Two tests relaunch the screen to see that it shows the saved values.
 */
package com.jalbevik.globle.smart.call.recordinng.collage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.jalbevik.globle.smart.call.recordinng.collage.services.EventHandleService;
import com.jalbevik.globle.smart.call.recordinng.collage.storage.CallRecordUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Each call makes a fresh launch, so later launches read the preferences that earlier ones
     * saved.
     */
    private static SettingActivity launch() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /**
     * Clicks an option text and picks a row from the dialog's list. It then checks that the dialog
     * closed and that the label shows on screen and is stored under the key.
     */
    private static void pick(SettingActivity activity, int viewId, int position, String key, String label) {
        TextView view = (TextView) activity.findViewById(viewId);
        view.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        shadowOf((ListView) dialog.findViewById(R.id.lvEasyRecharge)).performItemClick(position);
        assertFalse(dialog.isShowing());
        assertEquals(label, view.getText().toString());
        assertEquals(label, CallRecordUtils.getPrefString(activity, key, null));
    }

    @Test
    public void optionPicksShowAreSavedAndShowAgain() {
        SettingActivity activity = launch();
        // Mic shows before any pick has been made.
        assertEquals("Mic", ((TextView) activity.findViewById(R.id.spiAudioSource)).getText().toString());
        // In these lists, position 1 of the audio sources is Voice Call, 2 of the default modes is
        // Ignore Contacts, 2 of the file types is WAV and 0 of the inbox sizes is 5.
        pick(activity, R.id.spiAudioSource, 1, "audio_source", "Voice Call");
        pick(activity, R.id.spiDefaultMode, 2, "def_mode", "Ignore Contacts");
        pick(activity, R.id.spiFileType, 2, "file_type", "WAV");
        pick(activity, R.id.spiInboxSize, 0, "inbox_size", "5");

        SettingActivity again = launch();
        assertEquals("Voice Call", ((TextView) again.findViewById(R.id.spiAudioSource)).getText().toString());
        assertEquals("Ignore Contacts", ((TextView) again.findViewById(R.id.spiDefaultMode)).getText().toString());
        assertEquals("WAV", ((TextView) again.findViewById(R.id.spiFileType)).getText().toString());
        assertEquals("5", ((TextView) again.findViewById(R.id.spiInboxSize)).getText().toString());
    }

    @Test
    public void rowsToggleTheirBoxesAndAutoRecordingOffStopsTheService() {
        SettingActivity activity = launch();
        CheckBox autoRecord = (CheckBox) activity.findViewById(R.id.chkAutoRecording);
        CheckBox notify = (CheckBox) activity.findViewById(R.id.chkShowNotidy);
        // Auto recording starts checked.
        assertTrue(autoRecord.isChecked());

        ((android.view.View) autoRecord.getParent()).performClick();
        // Clicking the row rather than the box must toggle the box too, and switching auto
        // recording off also stops EventHandleService.
        assertFalse(autoRecord.isChecked());
        // Each read passes the default opposite to the expected value, so a missing key makes the
        // check fail.
        assertFalse(CallRecordUtils.getPrefBoolean(activity, "auto_rec", true));
        assertEquals(EventHandleService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        // Tapping the box itself turns auto recording back on.
        Touch.tap(activity, autoRecord);
        assertTrue(CallRecordUtils.getPrefBoolean(activity, "auto_rec", false));

        Touch.tap(activity, notify);
        assertFalse(notify.isChecked());
        assertFalse(CallRecordUtils.getPrefBoolean(activity, "show_notify", true));
        ((android.view.View) notify.getParent()).performClick();
        assertTrue(CallRecordUtils.getPrefBoolean(activity, "show_notify", false));
        // A third toggle leaves notifications off, which the relaunch below expects.
        Touch.tap(activity, notify);

        SettingActivity again = launch();
        assertTrue(((CheckBox) again.findViewById(R.id.chkAutoRecording)).isChecked());
        assertFalse(((CheckBox) again.findViewById(R.id.chkShowNotidy)).isChecked());
    }

    @Test
    public void contactsToIgnoreOpensTheBlackListAndBackTheStartScreen() {
        SettingActivity activity = launch();
        activity.findViewById(R.id.llContactToIgnore).performClick();
        assertEquals(BlackListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Back leaves for the start screen and finishes the settings screen.
        activity.onBackPressed();
        assertEquals(StartApp_Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
