/*
 * Stand-in for the platform SDK (sign-in and billing service), which no registry serves: not the
 * SDK itself. It keeps the sign-in state in this process and answers with the status codes the
 * demo's screens handle. Billing answers unpaid unless a test's own call approves payments.
 */
package com.telvovex.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.telvovex.sdk.export.entity.KSAppEntity;
import com.telvovex.sdk.export.entity.KSConsumeEntity;
import com.telvovex.sdk.export.entity.KSUserEntity;
import com.telvovex.sdk.export.entity.KSUserRoleEntity;
import com.telvovex.sdk.export.listener.NoxEvent;
import com.telvovex.sdk.export.listener.OnConsumeListener;
import com.telvovex.sdk.export.listener.OnCreateRoleListener;
import com.telvovex.sdk.export.listener.OnEntryListener;
import com.telvovex.sdk.export.listener.OnExitListener;
import com.telvovex.sdk.export.listener.OnInitListener;
import com.telvovex.sdk.export.listener.OnLoginListener;
import com.telvovex.sdk.export.listener.OnLogoutListener;

import java.util.UUID;

public class NoxSDKPlatform {
    private static final int SUCCESS = 0;
    private static final int NOT_INITIALIZED = 1003;
    private static final int INITIALIZING = 1004;
    private static final int INIT_COMPLETE = 1005;
    private static final int NOT_LOGGED_IN = 1101;
    private static final int CONSUME_FAILED = 1503;
    private static final int CONSUME_AMOUNT_INVALID = 1510;
    private static final int EXIT_ASK_USER = 4102;

    private static NoxSDKPlatform instance;

    private KSAppEntity appInfo;
    private boolean initializing;
    private KSUserEntity user;
    private long lastUid;
    private long lastOrder;
    private OnLogoutListener logoutListener;
    private boolean paymentsApproved;

    public static synchronized NoxSDKPlatform getInstance() {
        if (instance == null) {
            instance = new NoxSDKPlatform();
        }
        return instance;
    }

    /**
     * 初始化：结果在主线程上稍后回调，在此之前SDK处于初始化中。
     */
    public static void init(final KSAppEntity appInfo, Activity activity, final OnInitListener listener) {
        final NoxSDKPlatform sdk = getInstance();
        sdk.appInfo = appInfo;
        sdk.initializing = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                sdk.initializing = false;
                listener.finish(new NoxEvent<KSAppEntity>(INIT_COMPLETE, "初始化完成", appInfo));
            }
        });
    }

    public void noxLogin(OnLoginListener listener) {
        if (appInfo == null) {
            listener.finish(new NoxEvent<KSUserEntity>(NOT_INITIALIZED, "未初始化", null));
        } else if (initializing) {
            listener.finish(new NoxEvent<KSUserEntity>(INITIALIZING, "正在初始化中", null));
        } else {
            if (user == null) {
                user = new KSUserEntity(++lastUid, UUID.randomUUID().toString().replace("-", ""));
            }
            listener.finish(new NoxEvent<KSUserEntity>(SUCCESS, "登录成功", user));
        }
    }

    public void noxLogout(OnLogoutListener listener) {
        KSUserEntity signedOut = user;
        user = null;
        listener.finish(new NoxEvent<KSUserEntity>(SUCCESS, "注销成功", signedOut));
    }

    /**
     * 保存监听器：用户在SDK自己的账号界面里注销时回调它。
     */
    public void registerLogoutListener(OnLogoutListener listener) {
        logoutListener = listener;
    }

    /**
     * 代表用户在SDK自己的账号界面里注销：退出登录，并通知注册的监听器。
     */
    public void logoutFromAccountScreen() {
        KSUserEntity signedOut = user;
        user = null;
        if (logoutListener != null) {
            logoutListener.finish(new NoxEvent<KSUserEntity>(SUCCESS, "用户注销", signedOut));
        }
    }

    public void noxCreateRole(KSUserRoleEntity role, OnCreateRoleListener listener) {
        if (user == null) {
            listener.finish(new NoxEvent<KSUserRoleEntity>(NOT_LOGGED_IN, "未登录，不能创建角色", role));
        } else {
            listener.finish(new NoxEvent<KSUserRoleEntity>(SUCCESS, "创建角色成功", role));
        }
    }

    public void noxEntryGame(KSUserRoleEntity role, OnEntryListener listener) {
        if (user == null) {
            listener.finish(new NoxEvent<KSUserRoleEntity>(NOT_LOGGED_IN, "未登录，不能进入游戏", role));
        } else {
            listener.finish(new NoxEvent<KSUserRoleEntity>(SUCCESS, "进入游戏成功", role));
        }
    }

    /**
     * 购买：金额不大于0时为1510；未批准支付时一律为1503（未付款）。
     */
    public void noxConsume(KSConsumeEntity order, OnConsumeListener listener) {
        if (order.getOrderCoin() <= 0) {
            listener.finish(new NoxEvent<KSConsumeEntity>(CONSUME_AMOUNT_INVALID, "消费金额不合法", order));
        } else if (!paymentsApproved) {
            listener.finish(new NoxEvent<KSConsumeEntity>(CONSUME_FAILED, "未付款", order));
        } else {
            order.setOrderId("order-" + (++lastOrder));
            listener.finish(new NoxEvent<KSConsumeEntity>(SUCCESS, "支付成功", order));
        }
    }

    /**
     * Only a test's own call sets this: billing stays unpaid otherwise.
     */
    public void approvePayments(boolean approved) {
        paymentsApproved = approved;
    }

    /**
     * 没有自己的退出界面，由游戏询问玩家。
     */
    public void noxExit(OnExitListener listener) {
        listener.finish(new NoxEvent<KSAppEntity>(EXIT_ASK_USER, "由游戏确认退出", appInfo));
    }

    public void noxResume() {
    }

    public void noxPause() {
    }

    /**
     * Keeps init and sign-in: a screen re-created through CLEAR_TOP initialises before the old
     * one's onDestroy runs.
     */
    public void noxDestroy() {
    }
}
