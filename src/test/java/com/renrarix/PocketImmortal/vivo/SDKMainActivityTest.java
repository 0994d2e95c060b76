/*
 * Exercises the game activity's Unity-facing methods under Robolectric while VivoUnionSDK logs
 * every call it receives. Each test resets the SDK's static answers and callbacks, then starts a
 * fresh activity. It reads what Unity received from the UnityPlayer log and what vivo was asked
 * from the VivoUnionSDK log. Answers are set before the call that uses them, such as an account
 * before login or a pay result before pay, because VivoUnionSDK answers synchronously inside that
 * call.
 */
package com.renrarix.PocketImmortal.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SDKMainActivityTest {
    /**
     * The game's price, orderIdx, callbackUrl and attach reach vivo as orderAmount, cpOrderNo,
     * notifyUrl and vivoSignature, as the payV2 log checked below shows.
     */
    private static final String PAY_JSON = "{\"price\":\"600\",\"orderIdx\":\"cp-1\",\"callbackUrl\":\"https://cp/notify\","
            + "\"attach\":\"sig-1\",\"productName\":\"灵石\",\"productDesc\":\"60灵石\",\"extInfo\":\"ext-1\"}";

    private SDKMainActivity sdk;

    @Before
    public void start() {
        // VivoUnionSDK keeps the account, callbacks and pay answer in static fields. Without
        // reset, a sign-in or pay answer from an earlier test would carry into this one.
        VivoUnionSDK.reset();
        sdk = Robolectric.setupActivity(SDKMainActivity.class);
    }

    /**
     * Keeps only the message text for the tag, in logged order. ShadowLog is reset between
     * Robolectric tests, so each test starts with empty lists.
     */
    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** What Unity received last, as the JSON object it was sent. */
    private static JSONObject unity() throws Exception {
        List<String> sent = logs(UnityPlayer.TAG);
        // Only the most recent send is read, so two unity() calls in a row return the same
        // message.
        String message = sent.get(sent.size() - 1);
        // UnitySendMessage logs "object.method message", so cutting this prefix leaves the JSON
        // the game received.
        String prefix = "MyActivitySdkHelper.SDKJavaCallUnity ";
        assertTrue(message, message.startsWith(prefix));
        return new JSONObject(message.substring(prefix.length()));
    }

    private void login() {
        // signIn must come first, because VivoUnionSDK.login answers with the stored account, or
        // with a login cancel when none is set.
        VivoUnionSDK.signIn("仙友", "10001", "token-1");
        sdk.init("{}");
        sdk.login("{}");
    }

    private JSONObject pay(int resultCode, String transNo) throws Exception {
        VivoUnionSDK.answerPay(resultCode, transNo);
        // Counting Unity messages first lets the method return null when pay sent nothing, instead
        // of rereading an older message.
        int sent = logs(UnityPlayer.TAG).size();
        sdk.pay(PAY_JSON);
        return logs(UnityPlayer.TAG).size() > sent ? unity() : null;
    }

    private static AlertDialog pressOnDialog(int which) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(which).performClick();
        // Idling the main looper runs whatever the click posted, so its effects are visible to the
        // next assertion.
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void startReportsPrivacyAndAsksForPhoneState() {
        assertTrue(logs(VivoUnionSDK.TAG).contains("onPrivacyAgreed"));
        assertSame(sdk, SDKMainActivity.getInstance());
        assertEquals(Manifest.permission.READ_PHONE_STATE,
                shadowOf(sdk).getLastRequestedPermission().requestedPermissions[0]);

        // With request code 999 and a denial, the activity shows a dialog. Its positive button
        // opens this app's details page in Settings and finishes the activity.
        sdk.onRequestPermissionsResult(999, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_DENIED});
        pressOnDialog(DialogInterface.BUTTON_POSITIVE);
        Intent settings = shadowOf(sdk).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:com.renrarix.PocketImmortal", settings.getDataString());
        assertTrue(sdk.isFinishing());
    }

    @Test
    public void grantedPermissionIsNotAskedAndOtherRequestCodesAreIgnored() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        SDKMainActivity granted = Robolectric.setupActivity(SDKMainActivity.class);
        // Because the permission is already granted, no request is made.
        assertNull(shadowOf(granted).getLastRequestedPermission());

        // Request code 1 is not the code that triggers the denial dialog, so no dialog appears
        // even though the permission is denied.
        granted.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void loginSendsAccountToUnityAndSecondLoginOnlyToasts() throws Exception {
        login();
        JSONObject result = unity();
        assertEquals("EVENT_LOGIN_RESULT", result.getString("function"));
        assertEquals("success", result.getString("result"));
        assertEquals("10001", result.getString("channeluserid"));
        assertEquals("token-1", result.getString("token"));
        assertEquals("仙友", result.getString("userName"));

        // A second login while signed in only shows a toast. Unity still holds one message, and
        // vivo's login was called once.
        sdk.login("{}");
        assertEquals("已登录成功，禁止重复登录", ShadowToast.getTextOfLatestToast());
        assertEquals(1, logs(UnityPlayer.TAG).size());
        assertEquals(1, logs(VivoUnionSDK.TAG).stream().filter("login"::equals).count());
    }

    @Test
    public void logoutInVivoReachesUnityAndAllowsLoginAgain() throws Exception {
        login();
        // userLogout calls the registered account callback, as if the user had logged out in
        // vivo's own screens.
        VivoUnionSDK.userLogout(0);
        assertEquals("EVENT_LOGOUT", unity().getString("function"));
        assertEquals("logout", unity().getString("result"));

        // A new account can sign in after the logout, which shows that the logged-in state was
        // cleared.
        VivoUnionSDK.signIn("道友", "10002", "token-2");
        sdk.login("{}");
        assertEquals("10002", unity().getString("channeluserid"));
    }

    @Test
    public void payBuildsPayInfoAndSuccessReachesUnity() throws Exception {
        login();
        JSONObject result = pay(0, "V-1");
        // The logged pay info lists fields in the order they were set, so this string also fixes
        // the order of the builder calls. extUid is the uid from login.
        assertTrue(logs(VivoUnionSDK.TAG).contains("payV2 {appId=" + Config.APP_ID + ", cpOrderNo=cp-1, "
                + "extInfo=ext-1, notifyUrl=https://cp/notify, orderAmount=600, productDesc=60灵石, "
                + "productName=灵石, vivoSignature=sig-1, extUid=10001}"));
        assertEquals("EVENT_PAY_RESULT", result.getString("function"));
        assertEquals("success", result.getString("result"));
    }

    @Test
    public void payResultCodes() throws Exception {
        login();
        // Each pay gets the code set through answerPay. A code of -1 gives cancel, -100 gives
        // failed with an unknown-state toast, and PAY_UNPAID (-2) gives failed with a plain
        // failure toast.
        assertEquals("cancel", pay(-1, null).getString("result"));
        assertEquals("failed", pay(-100, null).getString("result"));
        assertEquals("未知状态，请查询订单", ShadowToast.getTextOfLatestToast());
        assertEquals("failed", pay(VivoUnionSDK.PAY_UNPAID, null).getString("result"));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payBeforeLoginIsRefused() {
        sdk.pay(PAY_JSON);
        assertEquals("支付失败，请先登录", ShadowToast.getTextOfLatestToast());
        // The absence of any payV2 log shows that the refusal happens before vivo is asked.
        assertFalse(logs(VivoUnionSDK.TAG).stream().anyMatch(m -> m.startsWith("payV2")));
    }

    @Test
    public void completionIsReportedOnceAndOnlyForRecordedOrders() throws Exception {
        login();
        pay(0, "V-1");
        // Neither the unknown transNo nor the repeated V-1 is reported. Only the first completion
        // of a recorded order reaches vivo, with showToast=false.
        sdk.sendCompleteOrderNotification("V-unknown");
        sdk.sendCompleteOrderNotification("V-1");
        sdk.sendCompleteOrderNotification("V-1");
        assertEquals(1, logs(VivoUnionSDK.TAG).stream().filter(m -> m.startsWith("reportOrderComplete")).count());
        assertTrue(logs(VivoUnionSDK.TAG).contains("reportOrderComplete [V-1] showToast=false"));
    }

    @Test
    public void initPayClearsOrdersAndMissedOrdersQueryByUid() throws Exception {
        login();
        pay(0, "V-1");
        // initPay returns true and clears the recorded orders, so V-1 can no longer be completed.
        assertTrue(sdk.initPay("{}"));
        sdk.sendCompleteOrderNotification("V-1");
        assertFalse(logs(VivoUnionSDK.TAG).stream().anyMatch(m -> m.startsWith("reportOrderComplete")));

        // This calls the handler the activity registered. The handler logs the order under LOG_TAG
        // and queries missed orders for uid 10001 from login.
        VivoUnionSDK.reportMissedOrders("V-2");
        assertTrue(logs(SDKMainActivity.LOG_TAG).get(0).contains("transNo=V-2"));
        assertTrue(logs(VivoUnionSDK.TAG).contains("queryMissOrderResult uid=10001"));
    }

    @Test
    public void setUserInfoReportsRole() {
        // level becomes roleLevel. Text that is not JSON still reports a role, with every field
        // null, rather than failing.
        sdk.setUserInfo("{\"roleId\":\"r1\",\"roleName\":\"青云子\",\"level\":\"12\",\"zoneId\":\"1\",\"zoneName\":\"一区\"}");
        assertTrue(logs(VivoUnionSDK.TAG).contains(
                "reportRoleInfo {roleId=r1, roleLevel=12, roleName=青云子, zoneId=1, zoneName=一区}"));
        sdk.setUserInfo("not json");
        assertTrue(logs(VivoUnionSDK.TAG).contains(
                "reportRoleInfo {roleId=null, roleLevel=null, roleName=null, zoneId=null, zoneName=null}"));
    }

    @Test
    public void certificateInfo() throws Exception {
        // With no real-name answer set, getRealNameInfo fails and Unity receives "failed".
        sdk.getCertificateInfo();
        assertEquals("failed", unity().getString("result"));
        assertEquals("EVENT_IDENTIFY", unity().getString("function"));

        // Age 17 gives isAdult 0 and age 18 gives 1, so adulthood starts at 18. isRealName is 1 or
        // 0, following the boolean.
        VivoUnionSDK.answerRealName(true, 17);
        sdk.getCertificateInfo();
        assertEquals("success", unity().getString("result"));
        assertEquals("1", unity().getString("isRealName"));
        assertEquals("0", unity().getString("isAdult"));

        VivoUnionSDK.answerRealName(false, 18);
        sdk.getCertificateInfo();
        assertEquals("0", unity().getString("isRealName"));
        assertEquals("1", unity().getString("isAdult"));
    }

    @Test
    public void exitConfirmedTellsUnityAndCancelledNothing() throws Exception {
        // Pressing cancel on the exit dialog sends nothing to Unity. Confirming sends
        // EVENT_CANCEL_EXIT_GAME with the result "exit".
        sdk.exit("");
        pressOnDialog(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(logs(UnityPlayer.TAG).isEmpty());

        sdk.exit("");
        pressOnDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("EVENT_CANCEL_EXIT_GAME", unity().getString("function"));
        assertEquals("exit", unity().getString("result"));
    }

    @Test
    public void showToastTipsShowsLongToast() {
        sdk.showToastTips("灵气不足");
        assertEquals("灵气不足", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }
}
