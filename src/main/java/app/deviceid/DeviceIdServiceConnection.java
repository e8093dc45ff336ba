/*
 * Bridges an Android service binding to DeviceIdHolder. On connect it turns the binder into a
 * DeviceIdInterface and stores it in the holder; on disconnect it clears that field. Readers must
 * therefore treat a null service as not bound.
 */
package app.deviceid;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import deviceidservice.DeviceIdCodes;
import deviceidservice.DeviceIdInterface;
import deviceidservice.DeviceIdProxy;

public final class DeviceIdServiceConnection implements ServiceConnection {
    public final DeviceIdHolder holder;

    public DeviceIdServiceConnection(DeviceIdHolder deviceIdHolder) {
        this.holder = deviceIdHolder;
    }

    @Override
    public final synchronized void onServiceConnected(ComponentName name, IBinder service) {
        DeviceIdHolder deviceIdHolder = this.holder;
        int code = DeviceIdCodes.CODE;
        DeviceIdInterface deviceIdInterface;
        // A null binder leaves the holder with no service.
        if (service == null) {
            deviceIdInterface = null;
        } else {
            // queryLocalInterface returns an object only when the binder lives in this process
            // under this descriptor; otherwise the binder is remote and gets wrapped.
            IInterface queryLocalInterface = service.queryLocalInterface("rpk.quick.qt.com.zui.deviceidservice.IDeviceidInterface");
            if (queryLocalInterface != null && (queryLocalInterface instanceof DeviceIdInterface)) {
                deviceIdInterface = (DeviceIdInterface) queryLocalInterface;
            } else {
                // Remote binder: wrap it in a proxy.
                DeviceIdProxy proxy = new DeviceIdProxy();
                proxy.remote = service;
                deviceIdInterface = proxy;
            }
        }
        deviceIdHolder.service = deviceIdInterface;
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        DeviceIdHolder deviceIdHolder = this.holder;
        deviceIdHolder.service = null;
    }
}
