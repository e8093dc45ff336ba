/*
 * Mutable bundle whose service field DeviceIdServiceConnection sets on bind and clears on
 * disconnect.
 */
package app.deviceid;

import android.content.Context;

import deviceidservice.DeviceIdInterface;

public final class DeviceIdHolder {
    public Context context;
    public DeviceIdInterface service;
    public DeviceIdServiceConnection connection;
}
