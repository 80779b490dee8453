package tasks;

/**
 * A named operation of the UCS credential code; the name tells the operation in its reports.
 */
public abstract class OperationTask {
    public abstract String getOperationName();
}
