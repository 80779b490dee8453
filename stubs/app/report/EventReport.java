/*
 * Stand-in for the event report of HUAWEI UCS's analytics hook (HACapability.onEvent), which the
 * app's UcsCredential names app.report.EventReport; UCS is not served by any registry.
 */
package app.report;

public interface EventReport {
}
