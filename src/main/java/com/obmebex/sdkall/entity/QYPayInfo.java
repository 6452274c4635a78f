/*
 * Holds one payment's details as plain fields with no checks. AllMainRequest.pay copies most of
 * them into the /order body. rate has only a setter, so within this class only toString reads it,
 * and it never reaches the server through pay.
 */
package com.obmebex.sdkall.entity;

/**
 * A payment that the page asks for (QYSDK.reqPay).
 */
public class QYPayInfo {
    private String roleId;
    private String roleName;
    /**
     * Sent to the server unchanged in the order body.
     */
    private String callBackStr;
    /**
     * Kept as an int, so pay sends it as a JSON number, while gameGold goes as a string.
     */
    private int money;
    private String noticeUrl;
    private String productName;
    private int rate;
    private String gameGold;
    /**
     * A null productId, like any null string here, is left out of the /order body, because
     * JSONObject.put drops a key whose value is null.
     */
    private String productId;

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getCallBackStr() {
        return callBackStr;
    }

    public void setCallBackStr(String callBackStr) {
        this.callBackStr = callBackStr;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public String getNoticeUrl() {
        return noticeUrl;
    }

    public void setNoticeUrl(String noticeUrl) {
        this.noticeUrl = noticeUrl;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public String getGameGold() {
        return gameGold;
    }

    public void setGameGold(String gameGold) {
        this.gameGold = gameGold;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * Prints every field, rate included, so a logged payment shows its role and product data.
     */
    @Override
    public String toString() {
        return "QYPayInfo{roleId=" + roleId + ", roleName=" + roleName + ", callBackStr=" + callBackStr
                + ", money=" + money + ", noticeUrl=" + noticeUrl + ", productName=" + productName
                + ", rate=" + rate + ", gameGold=" + gameGold + ", productId=" + productId + "}";
    }
}
