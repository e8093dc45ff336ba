// Stands in for the Aliyun number-auth SDK's result (com.mobile.auth.gatewayauth.model.TokenRet): the JSON its listeners get, with code, msg, token, requestId and vendorName.
package com.mobile.auth.gatewayauth.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serialized with org.json, so a null field is left out of the text. fromJson reads a missing key
 * back as null and throws IllegalArgumentException on malformed JSON.
 */
public class TokenRet {
    private String code;
    private String msg;
    private String token;
    private String requestId;
    private String vendorName;

    public TokenRet(String code, String msg, String token, String requestId, String vendorName) {
        this.code = code;
        this.msg = msg;
        this.token = token;
        this.requestId = requestId;
        this.vendorName = vendorName;
    }

    public static TokenRet fromJson(String json) {
        try {
            JSONObject o = new JSONObject(json);
            return new TokenRet(o.optString("code", null), o.optString("msg", null), o.optString("token", null),
                    o.optString("requestId", null), o.optString("vendorName", null));
        } catch (JSONException e) {
            throw new IllegalArgumentException("not a TokenRet: " + json, e);
        }
    }

    public String toJsonString() {
        try {
            return new JSONObject().put("code", code).put("msg", msg).putOpt("token", token)
                    .putOpt("requestId", requestId).putOpt("vendorName", vendorName).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getCode() { return code; }

    public String getMsg() { return msg; }

    public String getToken() { return token; }

    public String getRequestId() { return requestId; }

    public String getVendorName() { return vendorName; }
}
