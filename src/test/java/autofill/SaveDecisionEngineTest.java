/*
 * Checks SaveDecisionEngine's type, reason and matched entry for logins to one package. Saved
 * entries are written straight into AutofillMetadataStore with hashes from its hashPassword.
 */
package autofill;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SaveDecisionEngineTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AutofillMetadataStore store = AutofillMetadataStore.INSTANCE;

    private SaveDecision decide(String username, String password) throws Exception {
        return SaveDecisionEngine.INSTANCE.decide(context, "com.example.shop", null, username, password);
    }

    private void saved(AutofillMetadataEntry... entries) {
        store.writeEntries(context, AutofillMetadataStore.AUTOFILL_METADATA_INDEX_KEY, Arrays.asList(entries));
    }

    private static AutofillMetadataEntry entry(String id, String username, String passwordHash) {
        return new AutofillMetadataEntry(id, "Shop", username, Collections.emptyList(),
                Collections.singletonList("com.example.shop"), passwordHash);
    }

    private static void assertDecision(SaveDecisionType type, String reason, String matched, SaveDecision decision) {
        assertEquals(new SaveDecision(type, reason, matched), decision);
    }

    @Test
    public void skipsAnEmptyPasswordAndCreatesWhatNoEntryKnows() throws Exception {
        // An empty password is skipped before any entry is consulted, and with no entry at all the
        // login is new.
        assertDecision(SaveDecisionType.SKIP, "password_empty", null, decide("alice", ""));
        assertDecision(SaveDecisionType.CREATE, "no_entry", null, decide("alice", "pw"));

        saved(entry("e1", "bob", store.hashPassword("pw")));
        // An entry for the package under another username still yields CREATE, with its own
        // reason.
        assertDecision(SaveDecisionType.CREATE, "new_account_known_app", null, decide("alice", "pw"));
    }

    @Test
    public void comparesTheSameAccountByPasswordHash() throws Exception {
        // The saved username has padding spaces and the observed ones differ in case, yet both
        // match, so usernames compare trimmed and case-insensitively.
        saved(entry("e1", " Alice ", store.hashPassword("old")));
        assertDecision(SaveDecisionType.SKIP, "same_credentials", "e1", decide("alice", "old"));
        assertDecision(SaveDecisionType.UPDATE, "password_changed", "e1", decide("ALICE", "new"));

        saved(entry("e1", "alice", store.hashPassword("old")), entry("e2", "alice", null));
        // A new password cannot be compared with e2, which has no hash, so the context attaches to
        // e2; the old password still matches e1 by hash.
        assertDecision(SaveDecisionType.ATTACH_CONTEXT, "hash_unavailable", "e2", decide("alice", "new"));
        assertDecision(SaveDecisionType.SKIP, "same_credentials", "e1", decide("alice", "old"));
    }
}
