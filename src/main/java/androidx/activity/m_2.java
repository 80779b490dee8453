package androidx.activity;

import java.io.Serializable;

import asset.loader.AssetFileLoader;

/**
 * The app's numbered tasks with a code and a value. Mode 2 hands an asset load's result code and
 * data to the loader's callback on the loader's executor.
 */
public final class m_2 implements Runnable {
    public final int mode;
    public final Object target;
    public final int code;
    public final Object value;

    public m_2(Object target, int code, int mode, Object value) {
        this.mode = mode;
        this.target = target;
        this.code = code;
        this.value = value;
    }

    @Override
    public void run() {
        switch (mode) {
            default: {
                AssetFileLoader loader = (AssetFileLoader) target;
                loader.callback.onResult(code, (Serializable) value);
                break;
            }
        }
    }
}
