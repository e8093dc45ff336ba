/*
 * Success case of ReportState with no fields. All instances are equal, share one constant hash,
 * and print a Chinese message meaning the report succeeded.
 */
package app.report;

public final class ReportSuccess extends ReportState {
    @Override // java.lang.Object
    public final boolean equals(Object other) {
        return this == other || (other instanceof ReportSuccess);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return 621781238;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Success(message=举报成功)";
    }
}
