/*
 * Wraps VivoUnionSDK calls in static methods with the same arguments, so callers reach privacy,
 * role, pay, login and order reporting through one place. The three reportOrderComplete overloads
 * all lead into the version that takes a list and a flag, which is the only one that reaches the
 * SDK. The other two drop empty input first.
 */
package com.renrarix.PocketImmortal.vivo;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.ArrayList;
import java.util.List;

public class VivoUnionHelper {

    private static final String TAG = "VivoUnionHelper";

    /**
     * 上报用户已同意隐私协议
     *
     * @param context
     */
    public static void reportPrivateAgreed(Context context) {
        VivoUnionSDK.onPrivacyAgreed(context);
    }

    /**
     * 上报角色信息给vivo后台
     *
     * @param roleInfo
     */
    public static void reportRoleInfo(VivoRoleInfo roleInfo) {
        VivoUnionSDK.reportRoleInfo(roleInfo);
    }


    public static void registerMissOrderEventHandler(Context context, MissOrderEventHandler missOrderEventHandler) {
        VivoUnionSDK.registerMissOrderEventHandler(context, missOrderEventHandler);
    }

    /**
     * 立即支付
     *
     * @param activity        调用SDK的Activity
     * @param vivoPayInfo
     * @param payCallback     支付结果的回调
     * @param payChannelIndex 支付方式序号
     */
    public static void payNowV2(Activity activity, VivoPayInfo vivoPayInfo, VivoPayCallback payCallback, int payChannelIndex) {
        // The channel index picks a payment method directly; SDKMainActivity uses payV2 instead.
        VivoUnionSDK.payNowV2(activity, vivoPayInfo, payCallback, payChannelIndex);
    }

    /**
     * 普通支付
     *
     * @param activity        调用SDK的Activity
     * @param vivoPayInfo
     * @param payCallback     支付结果的回调
     */
    public static void payV2(Activity activity, VivoPayInfo vivoPayInfo, VivoPayCallback payCallback) {
        VivoUnionSDK.payV2(activity, vivoPayInfo, payCallback);
    }

    public static void login(Activity activity) {
        VivoUnionSDK.login(activity);
    }

    /**
     * A null or empty list is dropped; otherwise the completion toast is always requested.
     */
    public static void reportOrderComplete(List<String> orderIds) {
        if (orderIds == null || orderIds.isEmpty()) {
            return;
        }
        VivoUnionHelper.reportOrderComplete(orderIds, true);
    }

    /**
     * A null or empty ID is dropped; any other ID becomes a one-element list, so the list overload
     * does the reporting.
     */
    public static void reportOrderComplete(String orderId, boolean showToast) {
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        List<String> orderIds = new ArrayList<>();
        orderIds.add(orderId);
        VivoUnionHelper.reportOrderComplete(orderIds, showToast);
    }


    /**
     *
     * @param orderIds 需要告知的服务端的vivo订单
     * @param showToastTips 是否展示补单成功提示
     */
    public static void reportOrderComplete(List<String> orderIds, boolean showToastTips) {
        // Unlike the other overloads, this one does no empty check and passes the list and flag
        // straight to the SDK.
        VivoUnionSDK.reportOrderComplete(orderIds,showToastTips);
    }

}
