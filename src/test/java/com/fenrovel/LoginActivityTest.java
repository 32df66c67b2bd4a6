/*
 * Robolectric tests for Login_Activity, the screen that the manifest's launcher intent opens. The
 * start button opens MainActivity. The other-programs button opens a store search, or shows a
 * toast when nothing can handle that search. The back key shows a dialog whose three buttons keep
 * the activity open, open the app's store page, or finish the activity. launch, pressBack and
 * click carry each test through these steps.
 */
package com.fenrovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /** Starts the activity that the manifest's launcher intent names, as the device does. */
    private Login_Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails if the manifest launches some other activity, so this also guards which screen the
        // app opens first.
        assertEquals(Login_Activity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(Login_Activity.class, launcher).setup().get();
    }

    private static AlertDialog pressBack(Login_Activity activity) {
        // Only the down event is sent, with repeat count 0, so the dialog is expected to appear on
        // the press itself.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Robolectric remembers the latest dialog shown, so this is the one the press opened, or
        // null if no dialog has opened yet.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // The button's listener call and the dialog's dismissal are posted as messages, so idling
        // the main looper is what runs them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launcherOpensStartScreenWithBothButtons() {
        Login_Activity activity = launch();
        assertEquals("ابدأ", activity.btnlogin.getText().toString());
        assertEquals("برامج أخرى", activity.btnotherprograms.getText().toString());
    }

    @Test
    public void startButtonOpensGrid() {
        Login_Activity activity = launch();
        activity.btnlogin.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void otherProgramsOpensStoreSearchOrToastsWithoutStore() {
        Login_Activity activity = launch();
        activity.btnotherprograms.performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        // The query and hl=en must match exactly; a change to the search link needs this string
        // changed with it.
        assertEquals("https://play.google.com/store/search?q=ExampleDeveloper&hl=en", search.getDataString());

        // With checkActivities on, startActivity throws ActivityNotFoundException for intents that
        // nothing resolves, as on a device without a store; the activity must catch it and show
        // the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.btnotherprograms.performClick();
        // The leading space is part of the expected text.
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksBeforeClosing() {
        Login_Activity activity = launch();
        // Down and event times are 0 and the repeat count is 1, which marks an auto-repeat of a
        // key held down.
        activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 1));
        assertNull("a held key shows no dialog", ShadowAlertDialog.getLatestAlertDialog());

        AlertDialog dialog = pressBack(activity);
        assertEquals(activity.getString(R.string.app_name), shadowOf(dialog).getTitle());
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());

        // Each press opens a new dialog, so every step fetches it again through pressBack.
        click(pressBack(activity), DialogInterface.BUTTON_NEUTRAL);
        // The neutral button opens the app's own store page by package id and leaves the activity
        // open.
        assertEquals("market://details?id=com.fenrovel", shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(activity.isFinishing());

        click(pressBack(activity), DialogInterface.BUTTON_POSITIVE);
        // isFinishing turns true once finish() is called, before the activity is destroyed.
        assertTrue(activity.isFinishing());
    }
}
