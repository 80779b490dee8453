package app.consumers;

import app.errors.ErrorHandler;

import io.reactivex.functions.Consumer;

/**
 * Error end of a member-site request: shows the standard error for the request whose error source
 * number it was built with.
 */
public final class DefaultConsumer implements Consumer<Throwable> {
    public final int errorSource;

    public DefaultConsumer(int errorSource) {
        this.errorSource = errorSource;
    }

    @Override
    public void accept(Throwable error) {
        ErrorHandler.showError(error, 4, errorSource, false);
    }
}
