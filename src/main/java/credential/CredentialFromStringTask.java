/*
 * Operation task whose only override reports the name credentialFromString.
 */
package credential;

import tasks.OperationTask;

public final class CredentialFromStringTask extends OperationTask {
    @Override
    public final String getOperationName() {
        return "credentialFromString";
    }
}
