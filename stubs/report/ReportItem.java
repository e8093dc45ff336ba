// Stands in for the QQ Open SDK's queued report (renamed report.ReportItem): its parameters.
package report;

import java.util.HashMap;
import java.util.Map;

public final class ReportItem {
    public final Map<String, Object> params = new HashMap<>();

    @Override
    public String toString() {
        return params.toString();
    }
}
