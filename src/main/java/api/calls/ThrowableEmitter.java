package api.calls;

import events.ResultEmitter;

import stream.EventSource;

public final class ThrowableEmitter implements EventSource {
    public final int kind;
    public final Throwable error;

    public ThrowableEmitter(Throwable error, int kind) {
        this.kind = kind;
        this.error = error;
    }

    @Override
    public final void subscribe(ResultEmitter emitter) {
        switch (this.kind) {
            case 0:
                emitter.fail(this.error);
                break;
            default:
                emitter.fail(this.error);
        }

    }
}
