package app.sms.ui;

/**
 * The screen that can host AuditLockedFragment: the SMS authentication activity, whose presenter
 * checks the state again when the user comes back.
 */
public interface AuditLockedListener {
}
