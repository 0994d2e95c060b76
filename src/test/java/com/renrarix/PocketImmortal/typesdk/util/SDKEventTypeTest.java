/*
 * Checks SDKEventType.getValueByOrdinal: 1 gives EVENT_LOGIN_RESULT and 12 gives EVENT_IDENTIFY,
 * while 13 and the out-of-range -1 both give EVENT_ERROR.
 */
package com.renrarix.PocketImmortal.typesdk.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SDKEventTypeTest {

    @Test
    public void getValueByOrdinalInAndOutOfRange() {
        assertEquals(SDKEventType.EVENT_LOGIN_RESULT, SDKEventType.getValueByOrdinal(1));
        assertEquals(SDKEventType.EVENT_IDENTIFY, SDKEventType.getValueByOrdinal(12));
        assertEquals(SDKEventType.EVENT_ERROR, SDKEventType.getValueByOrdinal(13));
        assertEquals(SDKEventType.EVENT_ERROR, SDKEventType.getValueByOrdinal(-1));
    }
}
