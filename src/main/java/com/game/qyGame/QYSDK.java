/*
 * Bridge between page script and the SDK: MainActivity registers an instance under the name QYSDK,
 * so the page calls its @JavascriptInterface methods, which WebView runs off the UI thread. reqPay
 * and reqUpInfo parse a JSON string into QYPayInfo or RoleInfos and pass it to QYManager. logout
 * and switchUser forward directly to the SDK. getInstance keeps one lazily created static
 * instance.
 */
package com.game.qyGame;

import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.obmebex.sdkall.QYManager;
import com.obmebex.sdkall.entity.QYPayInfo;
import com.obmebex.sdkall.entity.RoleInfos;

import java.util.Map;

import org.json.JSONObject;

public class QYSDK {

    private H5GameWebView webView;
    private Context context;
    public static String mCurrentPhotoPath;
    private static QYSDK instance = null;


    /**
     * Only builds and logs a call string such as "javascript:f()". Nothing is run.
     */
    private void callJs(String functionName) {
        StringBuilder script = new StringBuilder();
        script.append("javascript:" + functionName + "()");
        Log.e(script.toString(), "script.toString()");
    }

    /**
     * Loads a call such as javascript:f('{a=1}') into webView for name f and a map holding a=1.
     * The text is the map's own toString.
     */
    private void callJs(String functionName, Map data) {
        StringBuilder script = new StringBuilder();
        script.append("javascript:" + functionName + "('");
        script.append(data + "')");
        this.webView.loadUrl(script.toString());
        Log.e(script.toString(), "script.toString()");
    }

    //实例化对象
    public static QYSDK getInstance(Context context, H5GameWebView webView) {
        if (instance == null) {
            instance = new QYSDK();
        }
        instance.context = context;
        return instance;
    }

    @JavascriptInterface
    public void login() {

    }

    @JavascriptInterface
    public void logout() {
        QYManager.getInstace().logout();
        Log.e("QYSDK", "22222222222222");


    }


    /**
     * 支付接口
     */
    @JavascriptInterface
    public void reqPay(String data) {
        Log.e("pgame", "data = " + data);
        try {
            JSONObject jsonObject = new JSONObject(data);
            String roleId = jsonObject.getString("roleId");
            String roleName = jsonObject.getString("roleName");
            String callBackStr = jsonObject.getString("callBackStr");
            int money = jsonObject.getInt("money");
            String productName = jsonObject.getString("productName");
            int rate = jsonObject.getInt("rate");
            String gameGold = jsonObject.getString("gameGold");
            String noticeUrl = jsonObject.getString("noticeUrl");
            String productId = jsonObject.getString("productId");
            Log.e("支付", data);
            QYPayInfo info = new QYPayInfo();

            info.setRoleId(roleId);
            info.setRoleName(roleName);
            info.setCallBackStr(callBackStr);
            info.setMoney(money);
            info.setNoticeUrl(noticeUrl);
            info.setProductName(productName);
            info.setRate(rate);
            info.setGameGold(gameGold);
            info.setProductId(productId);
            QYManager.getInstace().pay(info);
            System.out.print("222222--" + info);
            Log.d("QYSDK支付: ", info.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 扩展信息上报接口
     */
    @JavascriptInterface
    public void reqUpInfo(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String roleName = jsonObject.getString("roleName");
            String roleId = jsonObject.getString("roleId");
            String roleLevel = jsonObject.getString("roleLevel");
            String serverName = jsonObject.getString("serverName");
            String serverId = jsonObject.getString("serverId");
            String createRoleTime = jsonObject.getString("createRoleTime");
            String roleUpLevelTime = jsonObject.getString("roleUpLevelTime");
            String partyName = jsonObject.getString("partyName");
            String vip = jsonObject.getString("vip");
            String balance = jsonObject.getString("balance");
            int infoType = jsonObject.getInt("infoType");
            RoleInfos infos = new RoleInfos();
            infos.setInfoType(infoType);
            infos.setRoleName(roleName);
            infos.setRoleId(roleId);
            infos.setRoleLevel(roleLevel);
            infos.setServerName(serverName);
            infos.setServerId(serverId);
            infos.setCreateRoleTime(createRoleTime);
            infos.setRoleUpLevelTime(roleUpLevelTime);
            infos.setPartyName(partyName);
            infos.setVip(vip);
            infos.setBalance(balance);
            Log.d("QYSDK", infos.toString());
            QYManager.getInstace().sdkRoleInfo(infos);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void switchUser() {
        // sdkswitch only uses the QYManager singleton, so the new MainActivity's own fields play
        // no part.
        new MainActivity().sdkswitch();
    }

}
