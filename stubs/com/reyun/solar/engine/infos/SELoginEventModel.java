// Stands in for the SolarEngine SDK's login event (com.reyun.solar.engine.infos.SELoginEventModel).
package com.reyun.solar.engine.infos;

public class SELoginEventModel {
    public String loginType;
    public String status;

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
