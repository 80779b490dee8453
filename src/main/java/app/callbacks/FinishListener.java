package app.callbacks;

/**
 * Takes no arguments and returns nothing, so no result or error passes through it.
 */
public interface FinishListener
{
    void onFinish();
}
