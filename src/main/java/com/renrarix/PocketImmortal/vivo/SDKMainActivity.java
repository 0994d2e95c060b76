/*
 * Bridges Unity game code to the vivo union SDK inside the Unity player activity. Unity calls the
 * public methods with JSON strings, which are parsed into string maps. SDK results come back
 * through the account, pay, exit and real-name callbacks and go to Unity as JSON, with a function
 * field that names the event. init must run before login results can arrive, because only the
 * account callback it registers sets mUid, and pay refuses to start until mUid is set. Successful
 * payments are kept in orderResultInfoMap until sendCompleteOrderNotification reports them
 * complete.
 */
package com.renrarix.PocketImmortal.vivo;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.renrarix.PocketImmortal.typesdk.util.SDKEventType;
import com.renrarix.PocketImmortal.typesdk.util.SDKUtil;
import com.renrarix.PocketImmortal.vivo.bean.OrderBean;
import com.renrarix.PocketImmortal.vivo.bean.RoleInfoBean;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * SDK初始化的主Activity
 */
public class SDKMainActivity extends UnityPlayerActivity {

    /**
     * Name of the Unity GameObject that receives every UnitySendMessage call from this class.
     */
    public static final String unityObjName = "MyActivitySdkHelper";

    /**
     * 当前Activity实例
     */
    private static SDKMainActivity instance;

    /**
     * Tags the phone-state permission request so that onRequestPermissionsResult handles only its
     * own answer.
     */
    private final int PERMISSION_REQUEST_CODE = 999;

    public static final String LOG_TAG = "SDK_MAIN_ACTIVITY";

    private static Handler handler = new Handler();

    private String cpOrderAmount;
    private String cpOrderNumber;


    private String mUid;
    /**
     * Holds orders that were paid successfully, keyed by vivo transaction number. The pay callback
     * fills it, sendCompleteOrderNotification empties it one order at a time, and initPay replaces
     * it.
     */
    private Map<String, OrderResultInfo> orderResultInfoMap = new HashMap<>();

    public SDKMainActivity() {
    }

    /**
     * Returns the most recently created activity, or null before the first onCreate.
     */
    public static SDKMainActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //用户隐私政策协议上报
        VivoUnionHelper.reportPrivateAgreed(this);
        instance = this;
        // Asks for READ_PHONE_STATE only when it is not yet held; the answer arrives in
        // onRequestPermissionsResult.
        if (!checkPermissionIsGranted()) {
            requestPermission();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 给Unity发送数据
     */
    public void sendToListener(SDKEventType sdkEventType, HashMap<String, String> map) {
        // Writes into the caller's map and replaces any existing function entry. For example,
        // EVENT_LOGOUT with result logout reaches SDKJavaCallUnity as the JSON of {result: logout,
        // function: EVENT_LOGOUT}.
        map.put("function", sdkEventType.name());
        UnityPlayer.UnitySendMessage(unityObjName, "SDKJavaCallUnity", SDKUtil.mapToJson(map));
    }

    /**
     * Wraps a single result string in a new map so callers need not build one.
     */
    public void sendToListenerOnlyResult(SDKEventType sdkEventType, String result) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("result", result);
        sendToListener(sdkEventType, map);
    }


    public void lifeCycle(int type) {
    }


    /**
     * 查询vivo实名信息并回传给Unity
     */
    public void getCertificateInfo() {
        //发起获取实名的流程
        VivoUnionSDK.getRealNameInfo(this, new VivoRealNameInfoCallback() {
            @Override
            public void onGetRealNameInfoSucc(final boolean isRealName, final int age) {
                //获取实名信息参数(是否是实名用户true/false, 用户年龄值)
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("result", "success");
                // Both flags go to Unity as strings. isRealName is 1 or 0, and isAdult is 0 only
                // below 18, so age 17 gives 0 and age 18 gives 1.
                map.put("isRealName", isRealName ? "1" : "0");
                map.put("isAdult", age < 18 ? "0" : "1");
                sendToListener(SDKEventType.EVENT_IDENTIFY, map);
            }

            @Override
            public void onGetRealNameInfoFailed() {
                HashMap<String, String> map = new HashMap<String, String>();
                // A failure carries only result failed, with no isRealName or isAdult keys.
                map.put("result", "failed");
                sendToListener(SDKEventType.EVENT_IDENTIFY, map);
            }
        });
    }

    private void fillRealName() {
        //发起获取实名的流程
        VivoUnionSDK.getRealNameInfo(this, new VivoRealNameInfoCallback() {
            @Override
            public void onGetRealNameInfoSucc(final boolean isRealName, final int age) {
            }

            @Override
            public void onGetRealNameInfoFailed() {
            }
        });
    }

	// 初始化
    public void init(String json_params) {
        // Without this registration no login or logout result reaches mAccountCallback, so mUid
        // stays empty and pay refuses to run.
        VivoUnionSDK.registerAccountCallback(this, mAccountCallback);//注册账号回调
    }

    // 登录
    public void login(String json_params) {
        // mUid is set by the login callback and cleared by the logout callback, so a later call
        // shows this toast instead until the user logs out.
        if (TextUtils.isEmpty(mUid)){//已登录成功则禁止重复登录
            VivoUnionHelper.login(this);
        }else {
            Toast.makeText(this, "已登录成功，禁止重复登录", Toast.LENGTH_SHORT).show();
        }


    }

    // 登出
    public void logout(String json_params) {
    }

    // 缺省传空字符串即可
    public void exit(String json_params) {
        // CP获取用户选择结果对应的状态码
        VivoExitCallback vivoExitCallback = new VivoExitCallback() {

            @Override
            public void onExitCancel() { // 取消退出
            }

            @Override
            public void onExitConfirm() { // 确认退出
                // Only a confirmed exit reaches Unity, as EVENT_CANCEL_EXIT_GAME with result exit;
                // a cancel sends nothing.
                sendToListenerOnlyResult(SDKEventType.EVENT_CANCEL_EXIT_GAME, "exit");
            }
        };
        VivoUnionSDK.exit(this, vivoExitCallback);
    }

    ////////////////////////////////////////////////////////////
    //      应用方回调
    ////////////////////////////////////////////////////////////
    private VivoAccountCallback mAccountCallback = new VivoAccountCallback() {
        // 登录回调
        public void onVivoAccountLogin(String userName, String uid, String authToken) {
            // Storing the uid here is what unlocks pay and blocks a second login.
            mUid = uid;
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("result", "success");
            map.put("channeluserid", uid);
            map.put("token", authToken);
            map.put("userName", userName);
            sendToListener(SDKEventType.EVENT_LOGIN_RESULT, map);
        }

        @Override
        public void onVivoAccountLoginCancel() {
        }

        //登出回调
        public void onVivoAccountLogout(int code) {
            // Clearing the uid allows login again and makes pay refuse until the next login.
            mUid = null;
            sendToListenerOnlyResult(SDKEventType.EVENT_LOGOUT, "logout");
        }
    };

    // 注册补单回调
    public boolean initPay(String json_params) {
        // The new map drops any orders recorded earlier, so sendCompleteOrderNotification ignores
        // them afterwards.
        orderResultInfoMap = new HashMap<>();
        VivoUnionHelper.registerMissOrderEventHandler(this, new MissOrderEventHandler() {
            @Override
            public void process(List<OrderResultInfo> orderResultInfos) {
                Log.i(LOG_TAG, "registerOrderResultEventHandler: orderResultInfos = " + orderResultInfos);
                // The handler logs the list it receives, then asks the SDK to query missed orders
                // for whatever uid is current.
                VivoUnionSDK.queryMissOrderResult(mUid);
            }
        });
        return true;
    }


    // 发起支付
    public void pay(String json_params) {
        // Stops here before login, because the uid is passed to VivoSign as the ext uid of the
        // order.
        if (TextUtils.isEmpty(mUid)) {
            //需要传送用户的uid进行签名确认
            Toast.makeText(this, "支付失败，请先登录", Toast.LENGTH_SHORT).show();
            return;
        }
        // Reads the order from the JSON keys price, orderIdx, callbackUrl, attach, productName,
        // productDesc and extInfo; an absent key gives null for that field.
        HashMap<String, String> map = SDKUtil.getMap(json_params);
        cpOrderAmount = map.get("price");
        cpOrderNumber = map.get("orderIdx");
        String cpOrderNotifyUrl = map.get("callbackUrl");
        // The "attach" value is the vivo signature that VivoSign sets on the pay info.
        String vivoSignature = map.get("attach");
        String productName = map.get("productName");
        String productDesc = map.get("productDesc");
        String extInfo = map.get("extInfo");
        OrderBean orderBean = new OrderBean(cpOrderNumber, extInfo, cpOrderNotifyUrl, cpOrderAmount, productName, productDesc, getRoleInfoBean());
        VivoPayInfo vivoPayInfo = VivoSign.createPayInfo(mUid, orderBean, vivoSignature);
        // The result arrives in mVivoPayCallback, not as a return value.
        VivoUnionHelper.payV2(this, vivoPayInfo, mVivoPayCallback);
    }

    /**
     * Returns fixed label strings for every role field rather than values from the game; pay
     * attaches this to each order.
     */
    public RoleInfoBean getRoleInfoBean() {
        String roleBalance = "用户余额";//RoleBalance 用户余额
        String roleVipLevel = "用户vip等级";//vip 用户vip等级
        String roleLevel = "用户角色等级";//RoleLevel 用户角色等级
        String roleUnion = "工会";//Party 工会
        String roleId = "角色ID";//RoleId 角色ID
        String roleName = "角色名";//RoleName 角色名
        String roleZone = "区服信息";//ServerName 区服信息
        return new RoleInfoBean(
                roleBalance,
                roleVipLevel,
                roleLevel,
                roleUnion,
                roleId,
                roleName,
                roleZone
        );
    }

    public void sendCompleteOrderNotification(String orderId) {
        // Only IDs recorded by a successful payment are reported, so orderId must be the vivo
        // transaction number. Unknown IDs, and IDs already reported, return silently.
        if (!orderResultInfoMap.containsKey(orderId)) {
            return;
        }
        // Reported without a toast, then removed, so a repeated call does nothing.
        VivoUnionHelper.reportOrderComplete(orderId,false);
        orderResultInfoMap.remove(orderId);
    }

    public void setUserInfo(String json_params) {
        //上报角色信息给vivo后台
        HashMap<String, String> map = SDKUtil.getMap(json_params);
        // Expects the JSON keys roleId, roleName, level, zoneId and zoneName.
        String roleId = map.get("roleId");
        String roleName = map.get("roleName");
        String level = map.get("level");
        String zoneId = map.get("zoneId");
        String zoneName = map.get("zoneName");
        // The constructor takes level before roleName, so the argument order differs from the
        // reads above.
        VivoRoleInfo vivoRoleInfo = new VivoRoleInfo(roleId, level, roleName, zoneId, zoneName);
        VivoUnionHelper.reportRoleInfo(vivoRoleInfo);
    }

    /**
     * Handles every payV2 result. The transaction number recorded on success is the key that
     * sendCompleteOrderNotification looks up later.
     */
    private VivoPayCallback mVivoPayCallback = new VivoPayCallback() {
        public void onVivoPayResult(int resultCode, OrderResultInfo orderResultInfo) {

            // 0 records the order under its vivo transaction number for later completion. -1 tells
            // Unity "cancel". -100 and any other code show a toast and tell Unity "failed".
            if (resultCode == 0) {
                //支付成功, 记录该笔订单等待完成通知
                orderResultInfoMap.put(orderResultInfo.getTransNo(), orderResultInfo);
                sendToListenerOnlyResult(SDKEventType.EVENT_PAY_RESULT, "success");
            } else if (resultCode == -1) {
                //支付取消
                sendToListenerOnlyResult(SDKEventType.EVENT_PAY_RESULT, "cancel");
            } else if (resultCode == -100) {
                //订单结果不确定
                Toast.makeText(SDKMainActivity.this, "未知状态，请查询订单", Toast.LENGTH_SHORT).show();
                sendToListenerOnlyResult(SDKEventType.EVENT_PAY_RESULT, "failed");
            } else {
                //支付失败
                Toast.makeText(SDKMainActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                sendToListenerOnlyResult(SDKEventType.EVENT_PAY_RESULT, "failed");
            }
        }
    };

    /**
     * Uses a long toast, unlike the short ones elsewhere in this class.
     */
    public void showToastTips(String msg){
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    public boolean initParams(String json_params) {
        return true;
    }


    private boolean checkPermissionIsGranted() {

        // Checks only READ_PHONE_STATE, the one permission requested below.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 获取手机状态权限
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE},
                PERMISSION_REQUEST_CODE);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Any denial, including an empty result array, leads to the dialog whether or not a
        // rationale is due.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (!(grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.READ_PHONE_STATE)) {
                    showDialog();
                } else {
                    showDialog();
                }
            }
        }
    }

    private void showDialog() {
        new AlertDialog.Builder(this)
                .setTitle("权限申请")
                .setMessage("读写SD卡是必要的权限，如不授予该权限将无法正常游戏!")
                .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens this app's settings page and then finishes this activity.
                        startActivity(getAppDetailSettingIntent());
                        finish();
                    }
                }).show();
    }

    private Intent getAppDetailSettingIntent() {
        Intent localIntent = new Intent();
        // NEW_TASK lets the settings screen start as its own task.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // API 9 and up use the app details settings action with a package URI for this app. The
        // FROYO branch covers API 8 and below through the InstalledAppDetails screen, so every API
        // level gets an action.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings",
                    "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        return localIntent;
    }
}
