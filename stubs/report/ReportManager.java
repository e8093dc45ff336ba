// Stands in for the QQ Open SDK's usage reporter (renamed report.ReportManager); reports go nowhere.
package report;

public final class ReportManager {
    private static final ReportManager INSTANCE = new ReportManager();

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    public void report(String name, String extra, Object value) {}
}
