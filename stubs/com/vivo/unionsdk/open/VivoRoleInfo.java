// Plain stand-in for vivo's union SDK, a sign-in and billing service that is not rebuilt here.
package com.vivo.unionsdk.open;

public class VivoRoleInfo {
    private final String text;

    public VivoRoleInfo(String roleId, String roleLevel, String roleName, String zoneId, String zoneName) {
        text = "{roleId=" + roleId + ", roleLevel=" + roleLevel + ", roleName=" + roleName
                + ", zoneId=" + zoneId + ", zoneName=" + zoneName + "}";
    }

    @Override
    public String toString() {
        return text;
    }
}
