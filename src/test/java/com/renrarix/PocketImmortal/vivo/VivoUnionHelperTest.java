/*
 * Checks how VivoUnionHelper forwards calls to VivoUnionSDK. payNowV2 passes on the payment index
 * and hands vivo's result code to the callback. reportOrderComplete sends nothing for a null or
 * empty list or order id. It forwards real ids with showToast true in the list form, and with the
 * given flag in the single-id form.
 */
package com.renrarix.PocketImmortal.vivo;

import static org.junit.Assert.assertEquals;

import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VivoUnionHelperTest {

    @Test
    public void payNowV2HandsOnPaymentMethodIndex() {
        // After reset the pay answer is PAY_UNPAID, so the callback must receive -2.
        VivoUnionSDK.reset();
        // A one-element array lets the lambda store the result, because a lambda cannot assign to
        // a local variable.
        int[] answer = new int[1];
        VivoUnionHelper.payNowV2(Robolectric.setupActivity(SDKMainActivity.class),
                new VivoPayInfo.Builder().setCpOrderNo("cp-1").build(),
                (resultCode, orderResultInfo) -> answer[0] = resultCode, 3);
        assertEquals(VivoUnionSDK.PAY_UNPAID, answer[0]);
        assertEquals("payNowV2 {cpOrderNo=cp-1} payChannelIndex=3", last(SDKMainActivityTest.logs(VivoUnionSDK.TAG)));
    }

    @Test
    public void reportOrderCompleteSkipsNullAndEmpty() {
        VivoUnionHelper.reportOrderComplete((List<String>) null);
        VivoUnionHelper.reportOrderComplete(new ArrayList<>());
        VivoUnionHelper.reportOrderComplete((String) null, true);
        VivoUnionHelper.reportOrderComplete("", true);
        // No log entry at all shows that each of the four empty cases returned before calling
        // vivo.
        assertEquals(0, SDKMainActivityTest.logs(VivoUnionSDK.TAG).size());

        VivoUnionHelper.reportOrderComplete(Arrays.asList("V-1", "V-2"));
        assertEquals("reportOrderComplete [V-1, V-2] showToast=true", last(SDKMainActivityTest.logs(VivoUnionSDK.TAG)));
        VivoUnionHelper.reportOrderComplete("V-3", false);
        assertEquals("reportOrderComplete [V-3] showToast=false", last(SDKMainActivityTest.logs(VivoUnionSDK.TAG)));
    }

    private static String last(List<String> messages) {
        return messages.get(messages.size() - 1);
    }
}
