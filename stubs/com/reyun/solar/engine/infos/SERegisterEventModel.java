// Stands in for the SolarEngine SDK's registration event
// (com.reyun.solar.engine.infos.SERegisterEventModel).
package com.reyun.solar.engine.infos;

public class SERegisterEventModel {
    public String regType;
    public String status;

    public void setRegType(String regType) {
        this.regType = regType;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
