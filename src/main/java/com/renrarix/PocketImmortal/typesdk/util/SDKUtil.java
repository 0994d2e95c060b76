package com.renrarix.PocketImmortal.typesdk.util;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Unity与Java之间的JSON参数转换
 */
public class SDKUtil {

    /**
     * Each key of the JSON object with its value as text. Text that is not a JSON object gives an
     * empty map.
     */
    public static HashMap<String, String> getMap(String json_params) {
        HashMap<String, String> map = new HashMap<String, String>();
        try {
            JSONObject json = new JSONObject(json_params);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, json.getString(key));
            }
        } catch (JSONException e) {
            return new HashMap<String, String>();
        }
        return map;
    }

    public static String mapToJson(HashMap<String, String> map) {
        return new JSONObject(map).toString();
    }
}
