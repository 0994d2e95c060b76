// Plain stand-in for vivo's union SDK, a sign-in and billing service that is not rebuilt here.
package com.vivo.unionsdk.open;

import java.util.LinkedHashMap;
import java.util.Map;

public class VivoPayInfo {
    private final Map<String, String> fields;

    private VivoPayInfo(Map<String, String> fields) {
        this.fields = fields;
    }

    /** Every field that was set, in the order it was set. */
    @Override
    public String toString() {
        return fields.toString();
    }

    public static class Builder {
        private final Map<String, String> fields = new LinkedHashMap<>();

        private Builder set(String name, String value) {
            fields.put(name, value);
            return this;
        }

        public Builder setAppId(String appId) {
            return set("appId", appId);
        }

        public Builder setCpOrderNo(String cpOrderNo) {
            return set("cpOrderNo", cpOrderNo);
        }

        public Builder setExtInfo(String extInfo) {
            return set("extInfo", extInfo);
        }

        public Builder setNotifyUrl(String notifyUrl) {
            return set("notifyUrl", notifyUrl);
        }

        public Builder setOrderAmount(String orderAmount) {
            return set("orderAmount", orderAmount);
        }

        public Builder setProductDesc(String productDesc) {
            return set("productDesc", productDesc);
        }

        public Builder setProductName(String productName) {
            return set("productName", productName);
        }

        public Builder setVivoSignature(String vivoSignature) {
            return set("vivoSignature", vivoSignature);
        }

        public Builder setExtUid(String extUid) {
            return set("extUid", extUid);
        }

        public VivoPayInfo build() {
            return new VivoPayInfo(new LinkedHashMap<>(fields));
        }
    }
}
