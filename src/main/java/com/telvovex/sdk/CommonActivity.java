package com.telvovex.sdk;

import android.app.Activity;
import android.text.InputFilter;
import android.text.Spanned;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Base screen: gives subclasses the amount input filter and money conversion, and forwards resume
 * and pause to the SDK.
 */
public class CommonActivity extends Activity {
    /**
     * 接受充值的最大面板
     */
    public static InputFilter getChargeNumberFilter() {
        return new InputFilter() {
            public CharSequence filter(CharSequence source, int start,
                                       int end, Spanned dest, int dstart, int dend) {
                // Up to five integer digits, then an optional point with at most two decimals
                // after it, so 99999.99 is the largest accepted amount. The text is judged as it
                // would read after the edit, wherever the cursor or selection is.
                Pattern p = Pattern.compile("\\d{1,5}(\\.\\d{0,2})?");
                Matcher m = p.matcher(dest.subSequence(0, dstart).toString()
                        + source.subSequence(start, end) + dest.subSequence(dend, dest.length()));
                if (!m.matches()) {
                    return "";
                }
                return null;
            }
        };
    }

    /**
     * 金额转化元单位为分
     *
     * @param moneyString 待转换的金额
     */
    public static Long convertMoneyToLong(String moneyString) {
        // "12.34" gives 1234; extra decimals are truncated. Empty text throws.
        return new BigDecimal(moneyString).multiply(new BigDecimal("100")).longValue();
    }


    @Override
    protected void onResume() {
        super.onResume();

        NoxSDKPlatform.getInstance().noxResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

        NoxSDKPlatform.getInstance().noxPause();
    }

}
