/*
 * Checks that PendingCredentialStore keeps credentials encrypted in the app's shared preferences,
 * drops them after seven days, and replaces or removes them by id.
 */
package autofill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PendingCredentialStoreTest {
    private static final long DAY = 24L * 60 * 60 * 1000;
    private final Context context = RuntimeEnvironment.getApplication();
    private final PendingCredentialStore store = PendingCredentialStore.INSTANCE;

    /**
     * The credential's creation time is set age milliseconds in the past, to probe the expiry
     * boundary.
     */
    private static PendingCredential credential(String id, String password, long age) {
        return new PendingCredential(id, "alice", password, "Shop", "com.example.shop", null, "CREATE", null,
                System.currentTimeMillis() - age);
    }

    @Test
    public void keepsCredentialsEncryptedAndReadsThemBack() {
        PendingCredential saved = new PendingCredential("p1", "alice", "s3cret-pw", "Shop", "com.example.shop",
                "shop.example.com", "UPDATE", "e7", System.currentTimeMillis());
        store.addCredential(context, saved);

        assertEquals(Collections.singletonList(saved), store.loadValid(context));
        assertEquals(saved, store.findById(context, "p1"));
        // Neither the password nor the word entries may appear in the raw preferences, so nothing
        // is stored as plain text.
        String raw = context.getSharedPreferences(PendingCredentialStore.prefsName, Context.MODE_PRIVATE).getAll().toString();
        assertFalse(raw, raw.contains("s3cret-pw") || raw.contains("entries"));
    }

    @Test
    public void dropsCredentialsOlderThanSevenDaysAndReplacesOrRemovesById() {
        // One minute past seven days is dropped and one minute short is kept.
        PendingCredential old = credential("old", "pw", 7 * DAY + 60_000L);
        PendingCredential recent = credential("recent", "pw", 7 * DAY - 60_000L);
        store.writeAll(context, Arrays.asList(old, recent));
        assertEquals(Collections.singletonList(recent), store.loadValid(context));
        assertEquals(Collections.singletonList(recent), store.readStored(context));

        PendingCredential replaced = credential("recent", "pw2", 0L);
        // Adding under an existing id replaces that credential, so findById returns the one with
        // pw2.
        store.addCredential(context, replaced);
        store.addCredential(context, credential("other", "pw", 0L));
        assertEquals(replaced, store.findById(context, "recent"));

        store.removeById(context, "recent");
        assertNull(store.findById(context, "recent"));
        assertEquals(1, store.loadValid(context).size());
    }
}
