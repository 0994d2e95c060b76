/*
 * Groups seven role details as strings. The constructor sets them once, and the class declares no
 * getters or setters.
 */
package com.renrarix.PocketImmortal.vivo.bean;

/**
 * 角色信息
 */
public class RoleInfoBean {
    private String roleBalance;
    private String roleVipLevel;
    private String roleLevel;
    private String roleUnion;
    private String roleId;
    private String roleName;
    private String roleZone;

    /**
     * All seven values are stored as given, with no checks, so nulls are kept.
     */
    public RoleInfoBean(String roleBalance, String roleVipLevel, String roleLevel, String roleUnion,
                        String roleId, String roleName, String roleZone) {
        this.roleBalance = roleBalance;
        this.roleVipLevel = roleVipLevel;
        this.roleLevel = roleLevel;
        this.roleUnion = roleUnion;
        this.roleId = roleId;
        this.roleName = roleName;
        this.roleZone = roleZone;
    }
}
