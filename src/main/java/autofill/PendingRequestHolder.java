package autofill;

import cm.l_2;
import cm.m_2;

import io.flutter.plugin.common.BinaryMessenger;

/**
 * Holds the running Flutter engine's messenger, over which CredentialsAutofill calls the vault.
 */
public final class PendingRequestHolder {
    /**
     * Volatile, so a messenger set on one thread is seen by readers on other threads.
     */
    @m_2
    public static volatile BinaryMessenger current;
    @l_2
    public static final PendingRequestHolder INSTANCE = new PendingRequestHolder();

    @m_2
    public final BinaryMessenger getCurrent() {
        return current;
    }

    public final void setCurrent(@m_2 BinaryMessenger messenger) {
        current = messenger;
    }
}
