/*
 * Robolectric tests of the purchase screen: setup signs in on MainActivity, builds ConsumeActivity
 * from the intent that the login click starts, and each test types an amount, clicks buy and reads
 * the newest toast. Amounts are typed in yuan and expected in cents. NoxSDKPlatform answers any
 * positive amount with 1503 until payments are approved, which these tests never do.
 */
package com.telvovex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.melrilor.bdjt.yeshen.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConsumeActivityTest {
    private Activity screen;
    private EditText amount;

    /** Signs in on the start screen and opens the purchase screen that login starts. */
    @Before
    public void openPurchaseScreen() throws Exception {
        SdkStandIn.reset();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the init result that NoxSDKPlatform.init posts to the main looper; before it runs,
        // login answers 1004 and starts nothing, so opened would be null.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.button_login).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        screen = Robolectric.buildActivity(ConsumeActivity.class, opened).setup().get();
        amount = screen.findViewById(R.id.et_consume);
        // Drops the init toast so that buy reads only what its own click shows.
        ShadowToast.reset();
    }

    private String buy(String yuan) {
        amount.setText(yuan);
        screen.findViewById(R.id.button_consume).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void buySendsTheAmountInCentsAndShowsTheUnpaidAnswer() {
        String toast = buy("12.34");

        assertTrue(toast, toast.startsWith("购买失败,status:1503"));
        // 12.34 yuan gives 1234 cents; the trailing comma keeps a value such as 12340 from
        // passing.
        assertTrue(toast, toast.contains("orderCoin=1234,"));
    }

    @Test
    public void aZeroAmountIsRefusedAndAnEmptyFieldSendsNothing() {
        String toast = buy("0");
        assertTrue(toast, toast.startsWith("消费金额不合法,status:1510"));

        ShadowToast.reset();
        buy("");
        // An empty field must show no toast at all, not even the 1510 that an amount of 0 gets.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void theFieldRefusesASixthWholeDigitAndAThirdDecimal() {
        amount.setText("99999");
        amount.append("9");
        assertEquals("99999", amount.getText().toString());

        amount.setText("12.34");
        amount.append("5");
        assertEquals("12.34", amount.getText().toString());

        amount.setText("12.");
        assertEquals("12.", amount.getText().toString());
    }
}
