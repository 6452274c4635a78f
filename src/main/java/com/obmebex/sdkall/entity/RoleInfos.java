/*
 * Holds a role's details as the page reports them. Every field except infoType is a String, the
 * times, level and balance included, so nothing here parses or range-checks a value.
 * roleUpLevelTime, vip and balance have only setters, and within this class only toString reads
 * them. fightPower has only a getter, so it stays null on every instance built through these
 * setters.
 */
package com.obmebex.sdkall.entity;

/**
 * A role that the page reports (QYSDK.reqUpInfo). infoType 0 is a new role, 1 and 2 are updates.
 */
public class RoleInfos {
    /**
     * Stored with no check, so values other than 0, 1 and 2 pass through unchanged.
     */
    private int infoType;
    private String roleName;
    private String roleId;
    /**
     * A String, so a level such as "12" reaches the channel exactly as the page wrote it.
     */
    private String roleLevel;
    private String serverName;
    private String serverId;
    /**
     * Kept as the page sends it, with no time format imposed here.
     */
    private String createRoleTime;
    private String roleUpLevelTime;
    private String partyName;
    private String vip;
    private String balance;
    /**
     * No setter exists, so getFightPower returns null unless something outside these methods
     * assigns the field.
     */
    private String fightPower;

    public int getInfoType() {
        return infoType;
    }

    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getCreateRoleTime() {
        return createRoleTime;
    }

    public void setCreateRoleTime(String createRoleTime) {
        this.createRoleTime = createRoleTime;
    }

    public void setRoleUpLevelTime(String roleUpLevelTime) {
        this.roleUpLevelTime = roleUpLevelTime;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getFightPower() {
        return fightPower;
    }

    /**
     * Prints all twelve fields, the setter-only ones among them.
     */
    @Override
    public String toString() {
        return "RoleInfos{infoType=" + infoType + ", roleName=" + roleName + ", roleId=" + roleId
                + ", roleLevel=" + roleLevel + ", serverName=" + serverName + ", serverId=" + serverId
                + ", createRoleTime=" + createRoleTime + ", roleUpLevelTime=" + roleUpLevelTime
                + ", partyName=" + partyName + ", vip=" + vip + ", balance=" + balance
                + ", fightPower=" + fightPower + "}";
    }
}
