/*
 * Unity player activity whose public methods init, login, pay, logout and exit start the matching
 * NoxSDKPlatform calls and send outcomes to the Unity scene by name through
 * Utils.sendUnityMessage. Each method wraps its SDK call in runOnUiThread on
 * UnityPlayer.currentActivity, so the SDK is always invoked on the main thread. init runs from
 * onCreate; only init status 1005 sends platformInitComplete and registers the listener that
 * forwards SDK logouts as platformLogout. Resume, pause and destroy are forwarded to the SDK.
 */
package com.telvovex.sdk;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import com.telvovex.sdk.export.entity.KSAppEntity;
import com.telvovex.sdk.export.entity.KSConsumeEntity;
import com.telvovex.sdk.export.entity.KSUserEntity;
import com.telvovex.sdk.export.listener.NoxEvent;
import com.telvovex.sdk.export.listener.OnConsumeListener;
import com.telvovex.sdk.export.listener.OnExitListener;
import com.telvovex.sdk.export.listener.OnInitListener;
import com.telvovex.sdk.export.listener.OnLoginListener;
import com.telvovex.sdk.export.listener.OnLogoutListener;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class U3DActivity extends UnityPlayerActivity {
    /**
     * 标签
     */
    private static final String TAG = U3DActivity.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init runs after super.onCreate has set up the Unity player.
        init();
    }

    /**
     * 初始化
     */
    public void init() {
        // The SDK gets this activity as its context, while the Runnable is posted through
        // UnityPlayer.currentActivity.
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                KSAppEntity appInfo = new KSAppEntity();
                appInfo.setAppId("YOUR_APP_ID");
                appInfo.setAppKey("YOUR_APP_KEY");
                NoxSDKPlatform.init(appInfo, U3DActivity.this, new OnInitListener() {
                    @Override
                    public void finish(NoxEvent<KSAppEntity> initEvent) {
                        // Only status 1005 counts as completed here; on any other status Unity
                        // gets no message and no logout listener is registered.
                        switch (initEvent.getStatus()) {
                            case 1005:
                                Utils.sendUnityMessage("platformInitComplete", "");
                                //注册logout状态
                                NoxSDKPlatform.getInstance().registerLogoutListener(new OnLogoutListener() {
                                    @Override
                                    public void finish(NoxEvent<KSUserEntity> logoutEvent) {
                                        // SDK-side logouts reach Unity with the same message name
                                        // as the explicit logout method.
                                        Utils.sendUnityMessage("platformLogout", "");
                                    }
                                });
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
        });
    }

    /**
     * 登陆
     */
    public void login() {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i("login", "start login");
                NoxSDKPlatform.getInstance().noxLogin(new OnLoginListener() {
                    @Override
                    public void finish(NoxEvent<KSUserEntity> loginEvent) {
                        KSUserEntity userEntity = loginEvent.getObject();
                        // Status 0 sends uid and access token joined by an underscore, so uid 42
                        // with token abc becomes "42_abc"; 1116 sends relogin; any other status
                        // sends nothing.
                        switch (loginEvent.getStatus()) {
                            case 0:
                                Log.i("login", "login success");
                                Utils.sendUnityMessage("platformLoginSuccess", userEntity.getUid() + "_" + userEntity.getAccessToken());
                                break;
                            case 1116:
                                Utils.sendUnityMessage("relogin", "");
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
        });
    }

    /**
     * 支付
     */
    public void pay(final String amount, final String productName, final String body, final String orderNum, final String serverName) {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                KSConsumeEntity ksConsumeEntity = new KSConsumeEntity();
                // amount must already be an integer string: Long.parseLong does no scaling, so
                // "1000" is sent as 1000, while "10.00" or an empty string throws
                // NumberFormatException.
                long consumeValue = Long.parseLong(amount);
                ksConsumeEntity.setGoodsTitle(productName);
                // productName fills both title and description, and body is carried as private
                // info.
                ksConsumeEntity.setGoodsDesc(productName);
                ksConsumeEntity.setGoodsOrderId(orderNum);
                ksConsumeEntity.setPrivateInfo(body);
                ksConsumeEntity.setOrderCoin(consumeValue);
                ksConsumeEntity.setNotifyUrl("");
                NoxSDKPlatform.getInstance().noxConsume(ksConsumeEntity, new OnConsumeListener() {
                    @Override
                    public void finish(NoxEvent<KSConsumeEntity> consumeEvent) {
                        // Status 0 sends paycallback and 1503 sends paycallbackerror, both with an
                        // empty message; any other status sends nothing to Unity.
                        switch (consumeEvent.getStatus()) {
                            case 0:
                                String cashOrderNum = consumeEvent.getObject().getOrderId();
                                Utils.sendUnityMessage("paycallback", "");
                                break;
                            case 1503:
                                Utils.sendUnityMessage("paycallbackerror", "");
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
        });
    }


    /**
     * 注销
     */
    public void logout() {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The logout listener only forwards platformLogout; no local state is reset here.
                NoxSDKPlatform.getInstance().noxLogout(new OnLogoutListener() {
                    @Override
                    public void finish(NoxEvent<KSUserEntity> noxEvent) {
                        Utils.sendUnityMessage("platformLogout", "");
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy");
        // The SDK is released before the Unity player's own teardown in super.onDestroy.
        NoxSDKPlatform.getInstance().noxDestroy();
        super.onDestroy();
    }

    /**
     * 点击退出游戏
     */
    public void exit() {
        // Same exit flow as MainActivity, posted to the UI thread like the other calls: 4101 does
        // nothing, 4102 asks for confirmation, 0 finishes the activity.
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NoxSDKPlatform.getInstance().noxExit(new OnExitListener() {
                    @Override
                    public void finish(NoxEvent<KSAppEntity> exitEvent) {
                        if (exitEvent.getStatus() == 4101) {
                        } else if (exitEvent.getStatus() == 4102) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(U3DActivity.this);
                            builder.setTitle("退出游戏");
                            builder.setMessage("是否退出游戏？");
                            builder.setCancelable(true);
                            // Confirming ends the whole process with System.exit(0) right after
                            // finishing the activity.
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    U3DActivity.this.finish();
                                    System.exit(0);
                                }
                            });
                            // Cancel only closes the dialog.
                            builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {

                                }
                            });
                            builder.show();
                        } else if (exitEvent.getStatus() == 0) {
                            //退出游戏
                            U3DActivity.this.finish();

                        }

                    }
                });
            }
        });

    }

    @Override
    protected void onResume() {
        // super runs first so the Unity player resumes before the SDK is told.
        super.onResume();

        NoxSDKPlatform.getInstance().noxResume();
    }

    @Override
    protected void onPause() {
        // The Unity player pauses first, then the SDK is told.
        super.onPause();

        NoxSDKPlatform.getInstance().noxPause();
    }
}
