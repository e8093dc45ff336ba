/*
 * Holds shared static defaults for node configuration, timeout, retry handling and the remote
 * config URL.
 */
package app.settings2;

import crypto.NetworkMonitor;

public abstract class ConfigDefaults {

    public static volatile long enabledAt = -1;
    /**
     * The constructor takes the timeout first, so this is timeout 200 with enable false.
     */
    public static NodeConfig DEFAULT_NODE_CONFIG = new NodeConfig(200L, false);
    /**
     * 60000 ms is one minute. The field is not final, so it can be reassigned at runtime.
     */
    public static long DEFAULT_TIMEOUT_MS = 60000;
    public static final NetworkMonitor DEFAULT_RETRY_POLICY = new NetworkMonitor(6);
    public static final String DEFAULT_CONFIG_URL = "https://analytics.oceanengine.com/sdk/app/config";
}
