/*
 * Lists the event kinds reported to Unity, where each constant's name is sent as the function
 * field.
 */
package com.renrarix.PocketImmortal.typesdk.util;

public enum SDKEventType {


    EVENT_ERROR,
    EVENT_LOGIN_RESULT,
    EVENT_PAY_RESULT,
    EVENT_LOGOUT,
    EVENT_UPDATE_FINISH,
    EVENT_INIT_FINISH,
    EVENT_RELOGIN,
    EVENT_CANCEL_EXIT_GAME,
    EVENT_RECEIVE_LOCAL_PUSH,
    EVENT_SHARE_RESULT,
    EVENT_GET_FRIEND_RESULT,
    Event_EXTRA_FUNCTION,
    EVENT_IDENTIFY;//实名认证


    /**
     * Scans values() in order. An ordinal outside 0 to 12, such as -1 or 13, falls back to
     * EVENT_ERROR, which is also what 0 returns.
     */
    public static SDKEventType getValueByOrdinal(int ordinal) {
        for (SDKEventType type :
                SDKEventType.values()) {
            if (type.ordinal() == ordinal) {
                return type;
            }
        }
        return EVENT_ERROR;
    }
}
