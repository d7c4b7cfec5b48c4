/*
 * Robolectric tests that call U3DActivity's public methods the way a game's scripts would, then
 * read what came back to the game from the log. UnityPlayer.UnitySendMessage writes each message
 * under the Unity tag as object.method(argument). Setup resets NoxSDKPlatform, starts the activity
 * and idles the main looper so the posted init result is delivered. The tests idle again after
 * each call before reading the log.
 */
package com.telvovex.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.telvovex.sdk.export.entity.KSUserEntity;
import com.telvovex.sdk.export.listener.NoxEvent;
import com.telvovex.sdk.export.listener.OnLoginListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Drives U3DActivity as a Unity game's scripts do: the game's activity, then its public methods. */
@RunWith(RobolectricTestRunner.class)
public class U3DActivityTest {
    private U3DActivity game;

    @Before
    public void startGame() throws Exception {
        SdkStandIn.reset();
        game = Robolectric.buildActivity(U3DActivity.class).setup().get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What reached the game, as the Unity stand-in logs it. */
    private static String lastMessage() {
        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag("Unity");
        // The newest entry wins; the result is null when the game has received nothing.
        return items.isEmpty() ? null : items.get(items.size() - 1).msg;
    }

    @Test
    public void initTellsTheGameThatThePlatformIsReady() {
        assertEquals("Main Camera.platformInitComplete()", lastMessage());
    }

    @Test
    public void loginSendsTheGuestsUidAndToken() {
        game.login();
        idle();

        final List<KSUserEntity> signedIn = new ArrayList<>();
        // A second noxLogin returns the same user object, because NoxSDKPlatform keeps it until
        // logout. In a fresh instance that user has uid 1 and a 32-character token with the dashes
        // removed, so the game gets platformLoginSuccess(1_ followed by that token).
        NoxSDKPlatform.getInstance().noxLogin(new OnLoginListener() {
            @Override
            public void finish(NoxEvent<KSUserEntity> event) {
                signedIn.add(event.getObject());
            }
        });
        KSUserEntity user = signedIn.get(0);
        assertEquals("Main Camera.platformLoginSuccess(" + user.getUid() + "_" + user.getAccessToken() + ")",
                lastMessage());
    }

    @Test
    public void payAnswersErrorUnpaidAndCallbackWhenPaid() {
        game.pay("600", "金币", "body", "order-1", "s1");
        idle();
        // Without approval, noxConsume answers 1503 for any positive amount, and the game sees
        // this as paycallbackerror.
        assertEquals("Main Camera.paycallbackerror()", lastMessage());

        // Once payments are approved, noxConsume gives the order an id and answers 0.
        NoxSDKPlatform.getInstance().approvePayments(true);
        game.pay("600", "金币", "body", "order-2", "s1");
        idle();
        assertEquals("Main Camera.paycallback()", lastMessage());
    }

    @Test
    public void logoutReachesTheGameFromTheGameAndFromTheSdkScreens() {
        game.login();
        game.logout();
        idle();
        assertEquals("Main Camera.platformLogout()", lastMessage());

        // Signs in again, because the logout above cleared the user.
        game.login();
        idle();
        NoxSDKPlatform.getInstance().logoutFromAccountScreen();
        assertEquals("Main Camera.platformLogout()", lastMessage());
    }

    @Test
    public void exitAsksThePlayer() {
        game.exit();

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("是否退出游戏？", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void exitFromTheGamesOwnThreadAsksOnTheUiThread() throws Exception {
        final List<Throwable> failures = new ArrayList<>();
        Thread unityThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Calls exit off the main thread; a dialog built directly on this thread would
                    // throw, since the thread has no Looper.
                    game.exit();
                } catch (Throwable t) {
                    failures.add(t);
                }
            }
        });
        unityThread.start();
        unityThread.join();
        // Joining first means everything the thread posted is queued before the main looper runs
        // it.
        idle();

        // Comparing with an empty list prints any caught throwable in the failure message.
        assertEquals(new ArrayList<Throwable>(), failures);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("是否退出游戏？", shadowOf(dialog).getMessage().toString());
    }
}
