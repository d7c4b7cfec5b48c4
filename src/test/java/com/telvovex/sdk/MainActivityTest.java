/*
 * Robolectric tests of the start screen, launched from the manifest's launcher intent with a fresh
 * NoxSDKPlatform each time. started() builds the activity and idles the main looper so that the
 * init result NoxSDKPlatform.init posts has run; a test that only creates the activity sees the
 * SDK still initialising. The tests then follow the buttons: login opens ConsumeActivity; role,
 * entry and logout toast their status; a logout from NoxSDKPlatform's account screen reaches the
 * listener the activity registered and restarts it; and back opens the exit dialog.
 */
package com.telvovex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.melrilor.bdjt.yeshen.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void freshSdk() throws Exception {
        SdkStandIn.reset();
    }

    /** Starts the screen that the manifest's launcher entry names, as a launcher does. */
    @SuppressWarnings("unchecked")
    private static ActivityController<Activity> launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Resolves whichever class the launcher entry names, so the instanceof check in the first
        // test fails if the manifest points elsewhere; with no launcher entry, launcher is null
        // and this line throws.
        Class<Activity> screen = (Class<Activity>) Class.forName(launcher.getComponent().getClassName());
        return Robolectric.buildActivity(screen, launcher);
    }

    private static Activity started() throws Exception {
        Activity activity = launch().setup().get();
        // Runs the posted init callback, which clears the initialising flag and shows the 1005
        // toast that the first test checks.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void startShowsFourButtonsAndInitialisesTheSdk() throws Exception {
        Activity activity = started();

        assertTrue(activity instanceof MainActivity);
        assertEquals("登录", ((TextView) activity.findViewById(R.id.button_login)).getText().toString());
        assertEquals("创建角色", ((TextView) activity.findViewById(R.id.button_create_role)).getText().toString());
        assertEquals("进入游戏", ((TextView) activity.findViewById(R.id.button_entry)).getText().toString());
        assertEquals("注销", ((TextView) activity.findViewById(R.id.button_logout)).getText().toString());
        assertEquals("初始化完成，状态：1005", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginOpensThePurchaseScreen() throws Exception {
        Activity activity = started();

        activity.findViewById(R.id.button_login).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConsumeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void loginBeforeInitHasAnsweredToastsInitialising() throws Exception {
        // Calls only create(): the test relies on the posted init result not having run yet, so
        // noxLogin still answers 1004.
        Activity activity = launch().create().get();

        activity.findViewById(R.id.button_login).performClick();

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("正在初始化中,状态码：1004"));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void createRoleAndEnterGameToastTheirStatusOnceSignedIn() throws Exception {
        Activity activity = started();
        // Signs in first: without a user, noxCreateRole and noxEntryGame answer 1101 instead of 0.
        activity.findViewById(R.id.button_login).performClick();

        activity.findViewById(R.id.button_create_role).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("创建角色：状态码：0,msg:"));

        activity.findViewById(R.id.button_entry).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("进入游戏：状态码：0,msg:"));
    }

    @Test
    public void logoutButtonToastsItsStatus() throws Exception {
        Activity activity = started();
        activity.findViewById(R.id.button_login).performClick();

        activity.findViewById(R.id.button_logout).performClick();

        // noxLogout always answers 0, whether or not anyone is signed in.
        assertEquals("注销,状态码：0", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutInTheSdkScreensBringsTheStartScreenBack() throws Exception {
        Activity activity = started();
        activity.findViewById(R.id.button_login).performClick();
        // Drains the ConsumeActivity intent from login, so the next started intent is the one the
        // logout causes.
        shadowOf(activity).getNextStartedActivity();

        // Calls the listener stored by registerLogoutListener on this thread, so MainActivity must
        // already have registered one.
        NoxSDKPlatform.getInstance().logoutFromAccountScreen();

        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // Expects exactly CLEAR_TOP: any added flag fails the equality.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags());
        assertEquals("用户注销，注销状态：0", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksThePlayerAndCancelKeepsTheGame() throws Exception {
        Activity activity = started();

        activity.onBackPressed();

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("退出游戏", shadowOf(dialog).getTitle().toString());
        assertEquals("是否退出游戏？", shadowOf(dialog).getMessage().toString());
        // The cancel choice is expected on the neutral button, not the negative one.
        Button cancel = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
        assertEquals("取消", cancel.getText().toString());
        cancel.performClick();
        // Runs the dismissal that the button click queues on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }
}
