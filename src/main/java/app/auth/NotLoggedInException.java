/*
 * Checked exception whose default message is "Not logged in".
 */
package app.auth;

public class NotLoggedInException extends Exception {
    public NotLoggedInException() {
        super("Not logged in");
    }

    public NotLoggedInException(String message) {
        super(message);
    }
}
