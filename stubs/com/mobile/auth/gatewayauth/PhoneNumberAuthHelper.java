// Stands in for the Aliyun number-auth SDK (com.mobile.auth.gatewayauth.PhoneNumberAuthHelper).
// There is no carrier gateway here: the carrier is the device's SIM (a ready SIM of one of China's
// three mobile networks, by its MCC/MNC). Without one, an environment check, a prefetch or a token
// request fails (code NO_CARRIER). With one, the check passes (600024), a prefetch gives the
// carrier, and a token request opens the page (600001): a dialog over the caller's activity with
// the privacy checkbox, the login button and the registered custom layouts; the button, once the
// checkbox is ticked, gives a token made on this device (600000): the carrier's answer for the SIM,
// which carries the SIM's line number for the backend (Base64 of "number:nonce") when the SIM has
// one. The listener gets TokenRet JSON.
package com.mobile.auth.gatewayauth;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.mobile.auth.gatewayauth.model.TokenRet;
import java.util.UUID;

public class PhoneNumberAuthHelper {
    private static PhoneNumberAuthHelper instance;
    private final Context context;
    private TokenResultListener listener;
    private String sdkInfo;
    private final PnsReporter reporter = new PnsReporter();
    private AuthUIConfig authUIConfig;
    private final java.util.List<AuthRegisterXmlConfig> xmlConfigs = new java.util.ArrayList<>();
    private boolean userControlsCancel;
    private boolean landscapeFullScreen;
    private boolean hideNavigationBar;
    private boolean expandCheckedScope;
    private boolean utdidProhibited;
    private boolean dayLight;
    private Dialog page;

    private PhoneNumberAuthHelper(Context context, TokenResultListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new PhoneNumberAuthHelper(context.getApplicationContext(), listener);
        } else {
            instance.listener = listener;
        }
        return instance;
    }

    public void setAuthSDKInfo(String info) {
        this.sdkInfo = info;
    }

    /** CMCC, CUCC or CTCC for a ready SIM of that network, else null. */
    public String getCurrentCarrierName() {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony == null || telephony.getSimState() != TelephonyManager.SIM_STATE_READY) return null;
        String operator = telephony.getSimOperator();
        if (operator == null) return null;
        switch (operator) {
            case "46000": case "46002": case "46004": case "46007": case "46008":
                return "CMCC";
            case "46001": case "46006": case "46009":
                return "CUCC";
            case "46003": case "46005": case "46011":
                return "CTCC";
            default:
                return null;
        }
    }

    private static String ret(String code, String msg, String token, String vendor) {
        return new TokenRet(code, msg, token, token == null ? null : UUID.randomUUID().toString(), vendor).toJsonString();
    }

    private void noCarrier() {
        if (listener != null) listener.onTokenFailed(ret("NO_CARRIER", "no carrier network", null, null));
    }

    public void checkEnvAvailable(int type) {
        String carrier = getCurrentCarrierName();
        if (carrier == null) {
            noCarrier();
        } else if (listener != null) {
            listener.onTokenSuccess(ret("600024", "env available", null, carrier));
        }
    }

    public void accelerateLoginPage(int timeout, PreLoginResultListener preLoginListener) {
        String carrier = getCurrentCarrierName();
        if (carrier == null) {
            preLoginListener.onTokenFailed("", "no carrier network");
        } else {
            preLoginListener.onTokenSuccess(carrier);
        }
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void userControlAuthPageCancel() {
        userControlsCancel = true;
    }

    public void keepAuthPageLandscapeFullSreen(boolean keep) {
        landscapeFullScreen = keep;
    }

    public void keepAllPageHideNavigationBar() {
        hideNavigationBar = true;
    }

    public void expandAuthPageCheckedScope(boolean expand) {
        expandCheckedScope = expand;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        authUIConfig = config;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void prohibitUseUtdid() {
        utdidProhibited = true;
    }

    public void setAuthPageUseDayLight(boolean useDayLight) {
        dayLight = useDayLight;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void getLoginToken(Context context, int timeout) {
        String carrier = getCurrentCarrierName();
        if (carrier == null || !(context instanceof Activity)) {
            noCarrier();
            return;
        }
        quitLoginPage();
        page = buildPage((Activity) context, carrier);
        page.show();
        if (listener != null) listener.onTokenSuccess(ret("600001", "auth page launched", null, carrier));
    }

    private Object ui(String name, Object fallback) {
        Object value = authUIConfig == null ? null : authUIConfig.get(name);
        return value == null ? fallback : value;
    }

    /** The token for this SIM: its line number and a nonce, as the carrier's gateway resolves it. */
    private String carrierToken() {
        String nonce = UUID.randomUUID().toString().replace("-", "");
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String number = null;
        try {
            number = telephony == null ? null : telephony.getLine1Number();
        } catch (SecurityException e) {
            // Without the phone-number permission the gateway still answers, without the number.
        }
        if (number == null || number.isEmpty()) return nonce;
        return android.util.Base64.encodeToString((number + ":" + nonce).getBytes(java.nio.charset.StandardCharsets.UTF_8),
                android.util.Base64.NO_WRAP | android.util.Base64.URL_SAFE);
    }

    private Dialog buildPage(Activity activity, String carrier) {
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        TextView slogan = new TextView(activity);
        slogan.setText((String) ui("sloganText", ""));
        column.addView(slogan);
        CheckBox privacy = new CheckBox(activity);
        String[] one = (String[]) ui("appPrivacyOne", new String[] {"", ""});
        String[] two = (String[]) ui("appPrivacyTwo", new String[] {"", ""});
        privacy.setText(ui("privacyBefore", "") + one[0] + two[0] + ui("privacyEnd", ""));
        privacy.setChecked((Boolean) ui("privacyState", false));
        column.addView(privacy);
        Button login = new Button(activity);
        login.setText((String) ui("logBtnText", "一键登录"));
        login.setOnClickListener(v -> {
            // The agreement comes first: an unticked box gives no token.
            if (!privacy.isChecked() || listener == null) return;
            listener.onTokenSuccess(ret("600000", "token", carrierToken(), carrier));
        });
        column.addView(login);
        FrameLayout root = new FrameLayout(activity);
        root.addView(column);
        for (AuthRegisterXmlConfig config : xmlConfigs) {
            View custom = LayoutInflater.from(activity).inflate(config.layoutId, root, false);
            root.addView(custom);
            if (config.delegate != null) config.delegate.onViewCreated(custom);
        }
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setCancelable(!userControlsCancel);
        return dialog;
    }

    public void quitLoginPage() {
        if (page != null) {
            page.dismiss();
            page = null;
        }
    }
}
