package autofill;

import cm.l_2;
import cm.m_2;

import io.flutter.plugin.common.BinaryMessenger;

/**
 * Holds the current pending request.
 */
public final class PendingRequestHolder {
    /**
     * Volatile, so a request set on one thread is seen by readers on other threads.
     */
    @m_2
    public static volatile BinaryMessenger current;
    @l_2
    public static final PendingRequestHolder INSTANCE = new PendingRequestHolder();

    @m_2
    public final BinaryMessenger getCurrent() {
        return current;
    }

    public final void setCurrent(@m_2 BinaryMessenger request) {
        current = request;
    }
}
