/*
 * Stand-in for HUAWEI UCS's event report implementation, which the app's UcsCredential names
 * app.report.EventReportImpl: the report's fields, by name, in the order they were put.
 */
package app.report;

import java.util.LinkedHashMap;

public class EventReportImpl implements EventReport {
    public final LinkedHashMap<String, String> fields = new LinkedHashMap<>();
}
