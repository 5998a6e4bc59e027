/*
 * Mutable bean for a player's role. serverGroup, serverArea, appServerId and isValid have only
 * getters, so they keep their empty default. The other fields have setters, and getQueryParams
 * turns them into form arguments.
 */
package com.selteto.common.model;

import android.net.Uri;

/**
 * A game role as reported to the SDK servers. Every field is a string, "" until set.
 */
public class RoleInfo {
    private String roleId = "";
    private String roleName = "";
    private String serverId = "";
    private String serverName = "";
    private String serverGroup = "";
    private String serverArea = "";
    private String appServerId = "";
    private String roleLevel = "";
    private String rolePower = "";
    private String roleBalance = "";
    private String vipLevel = "";
    private String roleCreateTime = "";
    private String isValid = "";

    public String getRoleId() { return roleId; }
    public void setRoleId(String roleId) { this.roleId = roleId; }
    public String getRoleName() { return roleName; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public String getServerId() { return serverId; }
    public void setServerId(String serverId) { this.serverId = serverId; }
    public String getServerName() { return serverName; }
    public void setServerName(String serverName) { this.serverName = serverName; }
    public String getServerGroup() { return serverGroup; }
    public String getServerArea() { return serverArea; }
    public String getAppServerId() { return appServerId; }
    public String getRoleLevel() { return roleLevel; }
    public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
    public String getRolePower() { return rolePower; }
    public void setRolePower(String rolePower) { this.rolePower = rolePower; }
    public String getRoleBalance() { return roleBalance; }
    public void setRoleBalance(String roleBalance) { this.roleBalance = roleBalance; }
    public String getVipLevel() { return vipLevel; }
    public void setVipLevel(String vipLevel) { this.vipLevel = vipLevel; }
    public String getRoleCreateTime() { return roleCreateTime; }
    public void setRoleCreateTime(String roleCreateTime) { this.roleCreateTime = roleCreateTime; }
    public String getIsValid() { return isValid; }

    /**
     * Starts with "&" so it can follow other form arguments; the names are Uri-encoded.
     */
    public String getQueryParams() {
        // Only roleName and serverName are encoded; the other values go in raw, so they must
        // already be valid in a form body. With roleId 7 and roleName "A B" the result starts
        // &role_id=7&role_name=A%20B. serverGroup, serverArea, appServerId and isValid are left
        // out.
        return "&role_id=" + roleId +
                "&role_name=" + Uri.encode(roleName) +
                "&server_id=" + serverId +
                "&server_name=" + Uri.encode(serverName) +
                "&role_level=" + roleLevel +
                "&role_power=" + rolePower +
                "&role_balance=" + roleBalance +
                "&vip_level=" + vipLevel +
                "&role_create_time=" + roleCreateTime;
    }
}
