// Plain stand-in for vivo's union SDK, a sign-in and billing service that is not rebuilt here.
// Each call logs what it received under TAG. vivo's side answers only with what a run or a test
// hands it: the account a user signs in with, a logout made in vivo's screens, the real-name
// answer, the missed orders that vivo reports and, from a test's own call alone, a pay result.
// A pay is unpaid until then.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class VivoUnionSDK {
    public static final String TAG = "VivoUnionSDK";

    /** The pay result when no test has set one: a failure, not 0, -1 or -100. */
    public static final int PAY_UNPAID = -2;

    private static VivoAccountCallback accountCallback;
    private static MissOrderEventHandler missOrderEventHandler;
    private static String[] account;
    private static Boolean isRealName;
    private static int age;
    private static int payResultCode = PAY_UNPAID;
    private static String payTransNo;

    /** The account that the user signs in with at the next login. */
    public static void signIn(String userName, String uid, String authToken) {
        account = new String[]{userName, uid, authToken};
    }

    /** The user logs out in vivo's screens. */
    public static void userLogout(int code) {
        accountCallback.onVivoAccountLogout(code);
    }

    public static void answerRealName(boolean realName, int userAge) {
        isRealName = realName;
        age = userAge;
    }

    /** vivo finds these orders paid but not completed. */
    public static void reportMissedOrders(String... transNos) {
        List<OrderResultInfo> orders = new ArrayList<>();
        for (String transNo : transNos) {
            orders.add(new OrderResultInfo(transNo));
        }
        missOrderEventHandler.process(orders);
    }

    /** For a test's own call only: the result that vivo gives the next pays. */
    public static void answerPay(int resultCode, String transNo) {
        payResultCode = resultCode;
        payTransNo = transNo;
    }

    /** Forgets every answer and callback, as a fresh install. */
    public static void reset() {
        accountCallback = null;
        missOrderEventHandler = null;
        account = null;
        isRealName = null;
        answerPay(PAY_UNPAID, null);
    }

    public static void onPrivacyAgreed(Context context) {
        Log.i(TAG, "onPrivacyAgreed");
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        Log.i(TAG, "registerAccountCallback");
        accountCallback = callback;
    }

    public static void login(Activity activity) {
        Log.i(TAG, "login");
        if (account == null) {
            accountCallback.onVivoAccountLoginCancel();
        } else {
            accountCallback.onVivoAccountLogin(account[0], account[1], account[2]);
        }
    }

    public static void payV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
        Log.i(TAG, "payV2 " + payInfo);
        callback.onVivoPayResult(payResultCode, new OrderResultInfo(payTransNo));
    }

    public static void payNowV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback,
                                int payChannelIndex) {
        Log.i(TAG, "payNowV2 " + payInfo + " payChannelIndex=" + payChannelIndex);
        callback.onVivoPayResult(payResultCode, new OrderResultInfo(payTransNo));
    }

    public static void reportOrderComplete(List<String> orderIds, boolean showToast) {
        Log.i(TAG, "reportOrderComplete " + orderIds + " showToast=" + showToast);
    }

    public static void reportRoleInfo(VivoRoleInfo roleInfo) {
        Log.i(TAG, "reportRoleInfo " + roleInfo);
    }

    public static void registerMissOrderEventHandler(Context context, MissOrderEventHandler handler) {
        Log.i(TAG, "registerMissOrderEventHandler");
        missOrderEventHandler = handler;
    }

    public static void queryMissOrderResult(String uid) {
        Log.i(TAG, "queryMissOrderResult uid=" + uid);
    }

    public static void getRealNameInfo(Activity activity, VivoRealNameInfoCallback callback) {
        Log.i(TAG, "getRealNameInfo");
        if (isRealName == null) {
            callback.onGetRealNameInfoFailed();
        } else {
            callback.onGetRealNameInfoSucc(isRealName, age);
        }
    }

    public static void exit(Activity activity, final VivoExitCallback callback) {
        Log.i(TAG, "exit");
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏吗？")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitConfirm();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitCancel();
                    }
                })
                .show();
    }
}
