// Stands in for the QQ Open SDK's share-flow reporter (renamed report.ShareReporter); reports go nowhere.
package report;

public final class ShareReporter {
    private static final ShareReporter INSTANCE = new ShareReporter();

    public static ShareReporter getInstance() {
        return INSTANCE;
    }
}
