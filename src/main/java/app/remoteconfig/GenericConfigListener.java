/*
 * One object acts as both the error listener and the success listener of a remote config request.
 * It passes the captured service, key, callback and default value to GetRemoteConfigService.d on
 * failure or to GetRemoteConfigService.b on success, along with the error or JSON response and the
 * request.
 */
package app.remoteconfig;

import com.reyun.solar.engine.network.Request;
import com.reyun.solar.engine.network.Response;
import com.reyun.solar.engine.network.VolleyError;
import com.reyun.solar.engine.remoteconfig.OnRemoteConfigReceivedGenericsData;
import com.reyun.solar.engine.remoteconfig.api.GetRemoteConfigService;

import org.json.JSONObject;

public final class GenericConfigListener implements Response.ErrorListener, Response.Listener {
   public final GetRemoteConfigService service;
   public final OnRemoteConfigReceivedGenericsData callback;
   public final String key;
   public final Object defaultValue;

   public GenericConfigListener(GetRemoteConfigService service, OnRemoteConfigReceivedGenericsData callback, String key, Object defaultValue) {
      this.service = service;
      this.callback = callback;
      this.key = key;
      this.defaultValue = defaultValue;
   }

   @Override
   public void onErrorResponse(VolleyError error, Request request) {
      GetRemoteConfigService.d(this.service, this.key, this.callback, this.defaultValue, error, request);
   }

   @Override
   public void onResponse(Object response, Request request) {
      // The response is cast to JSONObject, so any other type throws ClassCastException here.
      GetRemoteConfigService.b(this.service, this.callback, this.key, this.defaultValue, (JSONObject)response, request);
   }

   /**
    * Fills the same fields as the first constructor with key and callback swapped in the parameter
    * list, so either argument order builds the listener.
    */
   public GenericConfigListener(GetRemoteConfigService service, String key, OnRemoteConfigReceivedGenericsData callback, Object defaultValue) {
      this.service = service;
      this.key = key;
      this.callback = callback;
      this.defaultValue = defaultValue;
   }
}
