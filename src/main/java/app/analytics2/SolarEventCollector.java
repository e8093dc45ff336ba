/*
 * Collects app events and forwards each login to the analytics SDK, adding a registration report
 * when the login is also a registration. Other event types are ignored, and emit always returns
 * Unit without suspending.
 */
package app.analytics2;

import android.util.Log;

import com.reyun.solar.engine.SolarEngineManager;
import com.reyun.solar.engine.infos.SELoginEventModel;
import com.reyun.solar.engine.infos.SERegisterEventModel;

import app.event.Event;
import app.event.LoginEvent;
import app.event.LoginMethod;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class SolarEventCollector implements FlowCollector {
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Event event = (Event) obj;
        if (event instanceof LoginEvent) {
            LoginEvent loginEvent = (LoginEvent) event;
            LoginMethod loginMethod = loginEvent.method;
            boolean isRegistration = loginEvent.isRegistration;
            String loginType;
            // Maps the method by ordinal: 0 gives "one-click" and 1 gives "phone". Any other
            // ordinal throws before anything is reported or logged.
            switch (loginMethod.ordinal()) {
                case 0:
                    loginType = "one-click";
                    break;
                case 1:
                    loginType = "phone";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            if (!SolarAnalytics.isInitialized) {
                Log.w("SolarEngineManager", "[SolarEngine] SDK 尚未初始化，跳过登录事件上报");
            } else {
                try {
                    SELoginEventModel sELoginEventModel = new SELoginEventModel();
                    sELoginEventModel.setLoginType(loginType);
                    sELoginEventModel.setStatus("success");
                    SolarEngineManager.getInstance().trackAppLogin(sELoginEventModel);
                } catch (Throwable e) {
                    // Catching Throwable keeps an SDK failure from ending the flow collection; the
                    // failure is only logged.
                    Log.e("SolarEngineManager", "[SolarEngine] 登录事件上报失败", e);
                }
            }
            // A registration produces two reports, login and then register, both using the same
            // type string.
            if (isRegistration) {
                // The flag is read again here. If initialization completes between the two checks,
                // the login can be skipped while the registration is sent.
                if (!SolarAnalytics.isInitialized) {
                    Log.w("SolarEngineManager", "[SolarEngine] SDK 尚未初始化，跳过注册事件上报");
                } else {
                    try {
                        SERegisterEventModel sERegisterEventModel = new SERegisterEventModel();
                        sERegisterEventModel.setRegType(loginType);
                        sERegisterEventModel.setStatus("success");
                        SolarEngineManager.getInstance().trackAppRegister(sERegisterEventModel);
                    } catch (Throwable e) {
                        Log.e("SolarEngineManager", "[SolarEngine] 注册事件上报失败", e);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
