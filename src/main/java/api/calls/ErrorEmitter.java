package api.calls;

import android.util.Pair;

import events.ResultEmitter;

import stream.EventSource;

public final class ErrorEmitter implements EventSource {
    public final int kind;
    public final Pair pair;

    public ErrorEmitter(Pair pair, int kind) {
        this.kind = kind;
        this.pair = pair;
    }

    @Override
    public final void subscribe(ResultEmitter emitter) {
        switch (this.kind) {
            case 0:
                emitter.fail((Throwable) this.pair.first);
                break;
            case 1:
                emitter.fail((Throwable) this.pair.first);
                break;
            case 2:
                emitter.fail((Throwable) this.pair.first);
                break;
            case 3:
                emitter.fail((Throwable) this.pair.first);
                break;
            default:
                emitter.fail((Throwable) this.pair.first);
        }

    }
}
