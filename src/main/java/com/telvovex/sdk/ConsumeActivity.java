/*
 * Screen that reads an amount, scales it by 100 into a whole number and submits it as a purchase
 * through NoxSDKPlatform, then shows the result in a toast. onCreate limits the field with the
 * shared charge-number filter and a decimal keyboard, then wires the button to onClick. onClick
 * parses the text with convertMoneyToLong, fills a KSConsumeEntity and passes it to noxConsume
 * with a listener that picks the toast text by status code. Resume and pause are forwarded to the
 * SDK by CommonActivity.
 */
package com.telvovex.sdk;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.telvovex.sdk.export.entity.KSConsumeEntity;
import com.telvovex.sdk.export.listener.NoxEvent;
import com.telvovex.sdk.export.listener.OnConsumeListener;
import com.melrilor.bdjt.yeshen.R;

public class ConsumeActivity extends CommonActivity implements View.OnClickListener {
    private static final String TAG = "ConsumeActivity";
    /**
     * Amount field; its text is read only when the consume button is clicked.
     */
    private EditText consumeET;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consume);

        consumeET = findViewById(R.id.et_consume);
        consumeET.setSingleLine(true);
        consumeET.setImeOptions(EditorInfo.IME_ACTION_NONE);
        // The filter rejects any edit that would leave more than five integer digits or more than
        // two decimals, so the text stays within what convertMoneyToLong is given.
        consumeET.setFilters(new InputFilter[]{getChargeNumberFilter()});
        // Number class plus the decimal flag brings up a numeric keyboard that also offers a
        // point.
        consumeET.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        initEvent();
    }

    private void initEvent() {
        Button consume = findViewById(R.id.button_consume);
        consume.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_consume:
                // A fresh entity is built on each click, so nothing carries over between
                // purchases.
                KSConsumeEntity ksConsumeEntity = new KSConsumeEntity();
                long consumeValue;
                try {
                    // For example "12.5" becomes 1250, and "0.01" becomes 1. An empty field makes
                    // BigDecimal throw, and the catch leaves the switch, so no order is sent and
                    // no toast appears.
                    consumeValue = convertMoneyToLong(consumeET.getText().toString());
                } catch (Exception e) {
                    break;
                }
                // Title, description and order id are fixed literals, and the notify URL is empty;
                // only the amount comes from the user.
                ksConsumeEntity.setGoodsTitle("金币");
                ksConsumeEntity.setGoodsDesc("可以买东西的");
                ksConsumeEntity.setGoodsOrderId("1234567890");
                // The amount is passed already multiplied by 100.
                ksConsumeEntity.setOrderCoin(consumeValue);
                ksConsumeEntity.setNotifyUrl("");
                NoxSDKPlatform.getInstance().noxConsume(ksConsumeEntity, new OnConsumeListener() {
                    @Override
                    public void finish(NoxEvent<KSConsumeEntity> consumeEvent) {
                        // Every branch shows the status and, when present, the returned entity.
                        // Only the text before them changes between the listed codes and the
                        // fallback.
                        if (consumeEvent.getStatus() == 0) {
                            Toast.makeText(ConsumeActivity.this, "成功购买,status:" + consumeEvent.getStatus() + (consumeEvent.getObject() != null ? consumeEvent.getObject().toString() : ""), Toast.LENGTH_SHORT).show();
                        } else if (consumeEvent.getStatus() == 1510) {
                            Toast.makeText(ConsumeActivity.this, "消费金额不合法,status:" + consumeEvent.getStatus() + (consumeEvent.getObject() != null ? consumeEvent.getObject().toString() : ""), Toast.LENGTH_SHORT).show();
                        } else if (consumeEvent.getStatus() == 1509) {
                            Toast.makeText(ConsumeActivity.this, "您取消了购买,status:" + consumeEvent.getStatus() + (consumeEvent.getObject() != null ? consumeEvent.getObject().toString() : ""), Toast.LENGTH_SHORT).show();
                        } else if (consumeEvent.getStatus() == 1503) {
                            Toast.makeText(ConsumeActivity.this, "购买失败,status:" + consumeEvent.getStatus() + (consumeEvent.getObject() != null ? consumeEvent.getObject().toString() : ""), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(ConsumeActivity.this, "status:" + consumeEvent.getStatus() + (consumeEvent.getObject() != null ? consumeEvent.getObject().toString() : ""), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
            default:
                break;
        }
    }
}
