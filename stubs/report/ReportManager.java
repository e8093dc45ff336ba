// Stands in for the QQ Open SDK's usage reporter (renamed report.ReportManager, also report.EventReporter);
// reports go nowhere: the app fields each report would carry and the queues stay in memory.
package report;

import java.util.ArrayList;
import java.util.List;

public final class ReportManager {
    private static final ReportManager INSTANCE = new ReportManager();

    public String appId;
    public String appName;
    public String appVersion;
    public String packageName;
    public String qqInstalled;
    public String qqVersion;
    public String openId;
    /** Reports left from an earlier start (ReportItem), re-stamped into reportQueue at set-up. */
    public final List<Object> pendingItems = new ArrayList<>();
    public final List<Object> reportQueue = new ArrayList<>();

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    public void report(String name, String extra, Object value) {}
}
