/*
 * Entry screen that starts the SDK, then drives login, role creation, game entry, logout and exit
 * through NoxSDKPlatform, showing each callback's status in a toast. onCreate starts init before
 * setting the layout, and the init callback registers a logout listener that brings this activity
 * back to the front. A status 0 login opens ConsumeActivity. The back button and the KeyListener
 * back key both lead to doExit, whose callback either does nothing, asks for confirmation or
 * finishes. onDestroy releases the SDK with noxDestroy.
 */
package com.telvovex.sdk;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.method.KeyListener;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.telvovex.sdk.export.entity.KSAppEntity;
import com.telvovex.sdk.export.entity.KSUserEntity;
import com.telvovex.sdk.export.entity.KSUserRoleEntity;
import com.telvovex.sdk.export.listener.NoxEvent;
import com.telvovex.sdk.export.listener.OnCreateRoleListener;
import com.telvovex.sdk.export.listener.OnEntryListener;
import com.telvovex.sdk.export.listener.OnExitListener;
import com.telvovex.sdk.export.listener.OnInitListener;
import com.telvovex.sdk.export.listener.OnLoginListener;
import com.telvovex.sdk.export.listener.OnLogoutListener;
import com.melrilor.bdjt.yeshen.R;

/**
 * The KeyListener methods run only when this object is set as a text view's key listener; the
 * activity's own back press goes through onBackPressed.
 */
public class MainActivity extends CommonActivity implements View.OnClickListener, KeyListener {
    private static final String TAG = MainActivity.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        // Init is started before the layout exists; its outcome is reported later through the
        // listener in initSdk.
        initSdk();
        setContentView(R.layout.activity_main);
        initEvent();
    }

    private void initEvent() {
        Button login = findViewById(R.id.button_login);
        login.setOnClickListener(this);

        Button createRole = findViewById(R.id.button_create_role);
        createRole.setOnClickListener(this);

        Button entryGame = findViewById(R.id.button_entry);
        entryGame.setOnClickListener(this);

        Button logout = findViewById(R.id.button_logout);
        logout.setOnClickListener(this);
    }

    private void initSdk() {
        KSAppEntity appInfo = new KSAppEntity();
        appInfo.setAppId("YOUR_APP_ID");
        appInfo.setAppKey("YOUR_APP_KEY");
        // The init callback always registers the logout listener, whatever status it reports.
        NoxSDKPlatform.init(appInfo, this, new OnInitListener() {
            @Override
            public void finish(NoxEvent<KSAppEntity> noxEvent) {
                Toast.makeText(MainActivity.this, "初始化完成，状态：" + noxEvent.getStatus(), Toast.LENGTH_LONG).show();
                //用来接收用户注销事件（自己系统内注销），(重置用户登录状态)
                NoxSDKPlatform.getInstance().registerLogoutListener(new OnLogoutListener() {
                    @Override
                    public void finish(NoxEvent<KSUserEntity> noxEvent) {
                        // SDK logout: CLEAR_TOP with this same class returns the task to a
                        // MainActivity and closes any activities above it, so the user lands back
                        // on the login screen.
                        Intent intent = new Intent();
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.setClass(MainActivity.this, MainActivity.class);
                        MainActivity.this.startActivity(intent);
                        Toast.makeText(MainActivity.this, "用户注销，注销状态：" + noxEvent.getStatus(), Toast.LENGTH_SHORT).show();
                    }
                });

                switch (noxEvent.getStatus()) {
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Both role cases send an entity with no fields set.
        KSUserRoleEntity userRoleEntity = new KSUserRoleEntity();
        switch (v.getId()) {
            case R.id.button_login:
                NoxSDKPlatform.getInstance().noxLogin(new OnLoginListener() {
                    @Override
                    public void finish(NoxEvent<KSUserEntity> noxEvent) {
                        // The event's object can be null; every branch that prints it checks
                        // first, and the success branch does not use it.
                        KSUserEntity userEntity = noxEvent.getObject();
                        // Status 0 opens the consume screen; the listed non-zero codes get a
                        // labelled toast, and any other code falls back to status, message and
                        // entity.
                        if (noxEvent.getStatus() == 0) {

                            //登录成功 进入
                            Intent intent = new Intent();
                            // NEW_TASK is set on the intent; a new consume screen is started for
                            // each successful login callback.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setClass(MainActivity.this, ConsumeActivity.class);
                            MainActivity.this.startActivity(intent);

                        } else if (noxEvent.getStatus() == 1116) {
                            Toast.makeText(MainActivity.this, "登录取消,状态码：" + noxEvent.getStatus() + "," + (userEntity == null ? "" : userEntity.toString()), Toast.LENGTH_SHORT).show();
                        } else if (noxEvent.getStatus() == 1003) {
                            Toast.makeText(MainActivity.this, "未初始化,状态码：" + noxEvent.getStatus() + "," + (userEntity == null ? "" : userEntity.toString()), Toast.LENGTH_SHORT).show();
                        } else if (noxEvent.getStatus() == 1004) {
                            Toast.makeText(MainActivity.this, "正在初始化中,状态码：" + noxEvent.getStatus() + "," + (userEntity == null ? "" : userEntity.toString()), Toast.LENGTH_SHORT).show();
                        } else if (noxEvent.getStatus() == 1006) {
                            Toast.makeText(MainActivity.this, "初始化失败,状态码：" + noxEvent.getStatus() + "," + (userEntity == null ? "" : userEntity.toString()), Toast.LENGTH_SHORT).show();

                        } else {
                            Toast.makeText(MainActivity.this, "状态码：" + noxEvent.getStatus() + ",msg:" + noxEvent.getMessage() + ",obj:" + (userEntity == null ? "" : userEntity.toString()), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
            case R.id.button_create_role:
                userRoleEntity = new KSUserRoleEntity();

                // Only the status and message from the result are shown.
                NoxSDKPlatform.getInstance().noxCreateRole(userRoleEntity, new OnCreateRoleListener() {
                    @Override
                    public void finish(NoxEvent<KSUserRoleEntity> noxEvent) {
                        Toast.makeText(MainActivity.this, "创建角色：状态码：" + noxEvent.getStatus() + ",msg:" + noxEvent.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

                break;
            case R.id.button_entry:
                userRoleEntity = new KSUserRoleEntity();

                NoxSDKPlatform.getInstance().noxEntryGame(userRoleEntity, new OnEntryListener() {
                    @Override
                    public void finish(NoxEvent<KSUserRoleEntity> noxEvent) {
                        Toast.makeText(MainActivity.this, "进入游戏：状态码：" + noxEvent.getStatus() + ",msg:" + noxEvent.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case R.id.button_logout:

                // This listener only shows a toast; the screen reset happens in the separate
                // listener registered in initSdk.
                NoxSDKPlatform.getInstance().noxLogout(new OnLogoutListener() {
                    @Override
                    public void finish(NoxEvent<KSUserEntity> noxEvent) {
                        Toast.makeText(MainActivity.this, "注销,状态码：" + noxEvent.getStatus(), Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            default:
                break;
        }

    }


    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy");
        // The SDK is released before super.onDestroy, while the activity is still alive.
        NoxSDKPlatform.getInstance().noxDestroy();
        super.onDestroy();
    }

    @Override
    public void clearMetaKeyState(View view, Editable content, int states) {

    }

    @Override
    public int getInputType() {
        // Zero is InputType.TYPE_NULL.
        return 0;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes this screen directly; only doExit's callback
        // can finish it.
        Log.d(TAG, "onBackPressed()");
        doExit();
    }

    @Override
    public boolean onKeyDown(View view, Editable text, int keyCode, KeyEvent event) {

        // The back key reaching this KeyListener method also starts the exit flow.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                doExit();
                break;
            default:
                break;

        }

        // Calls Activity.onKeyDown(int, KeyEvent) and returns its result, not a KeyListener
        // default.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyOther(View view, Editable text, KeyEvent event) {
        // False tells the caller the event was not handled here.
        return false;
    }

    @Override
    public boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * Asks the SDK how to exit and acts on its status: 4101 does nothing, 4102 shows a cancelable
     * confirmation dialog, 0 finishes the activity, and any other code is ignored.
     */
    private void doExit() {

        NoxSDKPlatform.getInstance().noxExit(new OnExitListener() {
            @Override
            public void finish(NoxEvent<KSAppEntity> exitEvent) {
                if (exitEvent.getStatus() == 4101) {
                } else if (exitEvent.getStatus() == 4102) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setTitle("退出游戏");
                    builder.setMessage("是否退出游戏？");
                    // Cancelable lets back or an outside tap close the dialog without exiting.
                    builder.setCancelable(true);
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // Confirming finishes the activity and then ends the whole process
                            // with System.exit(0).
                            MainActivity.this.finish();
                            System.exit(0);
                        }
                    });
                    // Cancel has no action of its own; the button click closes the dialog and the
                    // game keeps running.
                    builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {

                        }
                    });
                    builder.show();
                } else if (exitEvent.getStatus() == 0) {
                    //退出游戏
                    MainActivity.this.finish();

                }
            }
        });

    }
}
