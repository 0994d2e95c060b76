/*
 * Drives the privacy activity under Robolectric through each launch case. On a first launch it
 * shows the policy and both buttons and starts nothing. Pressing agree stores isAgree in the
 * vivo_private preferences and starts SDKMainActivity. Pressing decline kills the process and
 * stores nothing. An agreement that is already stored skips the policy and starts the game at
 * once.
 */
package com.renrarix.PocketImmortal.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Process;
import android.widget.Button;
import android.widget.TextView;


import com.renrarix.PocketImmortal.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class PrivateActivityTest {

    /**
     * Mode 0 is Context.MODE_PRIVATE. The file name must match the one the activity writes, or the
     * tests would read an empty store.
     */
    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("vivo_private", 0);
    }

    /**
     * Only the class name of the started component is compared, so extras on the intent do not
     * affect the check.
     */
    private static void assertStartsGame(PrivateActivity activity) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SDKMainActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void firstLaunchShowsPolicyAndBothButtons() {
        PrivateActivity activity = Robolectric.setupActivity(PrivateActivity.class);
        String policy = ((TextView) activity.findViewById(R.id.textView)).getText().toString();
        assertTrue(policy.startsWith("更新日期：2021年10月29日"));
        assertTrue(policy.endsWith("即表示您同意受修订或变更后的政策约束。"));
        assertEquals("同意", ((Button) activity.findViewById(R.id.btnAgree)).getText().toString());
        assertEquals("拒绝", ((Button) activity.findViewById(R.id.btnLogout)).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void agreeStoresFlagAndStartsGame() {
        PrivateActivity activity = Robolectric.setupActivity(PrivateActivity.class);
        activity.findViewById(R.id.btnAgree).performClick();
        assertTrue(prefs().getBoolean("isAgree", false));
        assertStartsGame(activity);
    }

    @Test
    public void declineKillsProcessAndStoresNothing() {
        PrivateActivity activity = Robolectric.setupActivity(PrivateActivity.class);
        activity.findViewById(R.id.btnLogout).performClick();
        // ShadowProcess records the kill instead of ending the JVM, so the test can still check
        // the preferences and started activities afterwards.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertFalse(prefs().contains("isAgree"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void storedAgreementGoesStraightToGame() {
        // commit writes synchronously, so the flag is stored before setupActivity runs onCreate.
        prefs().edit().putBoolean("isAgree", true).commit();
        PrivateActivity activity = Robolectric.setupActivity(PrivateActivity.class);
        // A missing textView shows that the policy layout was never shown in this case.
        assertNull(activity.findViewById(R.id.textView));
        assertStartsGame(activity);
    }
}
