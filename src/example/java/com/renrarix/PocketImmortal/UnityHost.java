package com.renrarix.PocketImmortal;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.renrarix.PocketImmortal.vivo.PrivateActivity;
import com.renrarix.PocketImmortal.vivo.SDKMainActivity;
import com.unity3d.player.UnityPlayer;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

/**
 * The start: Android launches the app under Robolectric, the user agrees to the policy, and this
 * host then does Unity's part. It reads a calls file (-Dcalls=FILE, by default src/example/calls.txt),
 * one call a line: a public method of SDKMainActivity.getInstance() and an optional JSON argument,
 * called by name as Unity's AndroidJavaObject.Call does. A line starting with "@" is the user's:
 * "@signIn userName uid token" (the account used at vivo's login) or "@press LABEL" (a button of
 * the dialog on screen). It prints what the game received, each toast and each dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHost {
    private int unityMessages;
    private int toasts;
    private AlertDialog dialog;

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The user allows the phone-state permission when the game asks for it.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        PrivateActivity privacy = Robolectric.buildActivity(PrivateActivity.class, launch).setup().get();
        View agree = privacy.findViewById(R.id.btnAgree);
        if (agree != null) {
            System.out.println("policy shown; the user presses " + ((Button) agree).getText());
            agree.performClick();
        }
        Intent game = shadowOf(privacy).getNextStartedActivity();
        Robolectric.buildActivity(SDKMainActivity.class, game).setup();
        System.out.println(game.getComponent().getShortClassName() + " started");
        SDKMainActivity sdk = SDKMainActivity.getInstance();

        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "src/example/calls.txt")))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            String[] call = line.split("\\s+", 2);
            if (call[0].equals("@signIn")) {
                String[] account = call[1].split("\\s+");
                VivoUnionSDK.signIn(account[0], account[1], account[2]);
            } else if (call[0].equals("@press")) {
                press(call[1]);
            } else {
                Object[] args = Arrays.copyOfRange(call, 1, call.length);
                Method method = sdk.getClass().getMethod(call[0],
                        args.length == 0 ? new Class<?>[0] : new Class<?>[]{String.class});
                Object result = method.invoke(sdk, args);
                if (method.getReturnType() != void.class) {
                    System.out.println("  returned " + result);
                }
            }
            ShadowLooper.idleMainLooper();
            printWhatIsNew();
        }
    }

    private void press(String label) {
        for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            Button button = dialog.getButton(which);
            if (button != null && label.contentEquals(button.getText())) {
                button.performClick();
                return;
            }
        }
        throw new IllegalArgumentException("no button " + label + " on the dialog");
    }

    private void printWhatIsNew() {
        List<ShadowLog.LogItem> sent = ShadowLog.getLogsForTag(UnityPlayer.TAG);
        for (; unityMessages < sent.size(); unityMessages++) {
            System.out.println("  unity: " + sent.get(unityMessages).msg);
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
        if (latest != null && latest != dialog) {
            dialog = latest;
            ShadowAlertDialog shown = shadowOf(latest);
            System.out.println("  dialog: " + (shown.getTitle() + " " + shown.getMessage()).trim() + " ["
                    + latest.getButton(DialogInterface.BUTTON_POSITIVE).getText() + "] ["
                    + latest.getButton(DialogInterface.BUTTON_NEGATIVE).getText() + "]");
        }
    }
}
