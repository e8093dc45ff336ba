/*
 * Three-outcome callback: one receives a RequestError, one a JSONObject, one nothing.
 */
package app.auth;

import errors.RequestError;

import org.json.JSONObject;

public interface AuthListener {

    void onSuccess(RequestError error);
    void onComplete(JSONObject json);
    void onCancel();
}
