/*
 * Immutable pair of an enable switch and a timeout. It has value equality and a matching hash.
 */
package app.settings2;

import app.text.HashHelper;

public final class NodeConfig {

    public final boolean enable;

    public final long timeout;

    /**
     * The timeout comes first and the enable flag second, the reverse of the field order.
     */
    public NodeConfig(long j, boolean z2) {
        this.enable = z2;
        this.timeout = j;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof NodeConfig)) {
                return false;
            }
            NodeConfig nodeConfig = (NodeConfig) obj;
            // Two configs are equal only when both the enable flag and the timeout match.
            if (this.enable != nodeConfig.enable || this.timeout != nodeConfig.timeout) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        int i = this.enable ? 1 : 0;
        // For enable true and timeout 200, this gives Long.hashCode(200) + 1*31 = 200 + 31 = 231.
        return Long.hashCode(this.timeout) + (i * 31);
    }

    public String toString() {
        // The output begins with the prefix INodeConfig(enable=.
        StringBuilder sb = new StringBuilder("INodeConfig(enable=");
        sb.append(this.enable);
        sb.append(", timeout=");
        return HashHelper.appendAndBuild(this.timeout, ")", sb);
    }
}
