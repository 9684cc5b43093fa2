package handler;

import android.os.Handler;
import android.os.Message;

/**
 * The callback of the ui handlers of BaseActivity (kind 0) and BaseFragment (kind 1). They only run
 * posted runnables, so every message is left to the handler's own dispatch.
 */
public final class MessageCallback implements Handler.Callback {
    public final Object owner;
    public final int kind;

    public MessageCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
