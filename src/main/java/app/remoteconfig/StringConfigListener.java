/*
 * Listens for both outcomes of a remote config request that has no default value. Errors go to
 * GetRemoteConfigService.f and JSON responses go to GetRemoteConfigService.e, each with the
 * captured service, key and callback.
 */
package app.remoteconfig;

import com.reyun.solar.engine.network.Request;
import com.reyun.solar.engine.network.Response;
import com.reyun.solar.engine.network.VolleyError;
import com.reyun.solar.engine.remoteconfig.OnRemoteConfigReceivedData;
import com.reyun.solar.engine.remoteconfig.api.GetRemoteConfigService;

import org.json.JSONObject;

public final class StringConfigListener implements Response.ErrorListener, Response.Listener {
   public final GetRemoteConfigService service;
   public final OnRemoteConfigReceivedData callback;
   public final String key;

   public StringConfigListener(GetRemoteConfigService service, OnRemoteConfigReceivedData callback, String key) {
      this.service = service;
      this.callback = callback;
      this.key = key;
   }

   @Override
   public void onErrorResponse(VolleyError error, Request request) {
      GetRemoteConfigService.f(this.service, this.key, this.callback, error, request);
   }

   @Override
   public void onResponse(Object response, Request request) {
      // A response that is not a JSONObject fails the cast with ClassCastException.
      GetRemoteConfigService.e(this.service, this.callback, this.key, (JSONObject)response, request);
   }

   /**
    * Alternate parameter order for the same three fields.
    */
   public StringConfigListener(GetRemoteConfigService service, String key, OnRemoteConfigReceivedData callback) {
      this.service = service;
      this.key = key;
      this.callback = callback;
   }
}
