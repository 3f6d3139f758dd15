/*
 * Checks AutofillMetadataStore's origin matching, username masking and pending-credential entries
 * against the Robolectric application. Each test writes its own entries through writeEntries under
 * the index key before querying.
 */
package autofill;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AutofillMetadataStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AutofillMetadataStore store = AutofillMetadataStore.INSTANCE;

    private static AutofillMetadataEntry entry(String id, String username, List<String> domains, List<String> packages) {
        return new AutofillMetadataEntry(id, "Item " + id, username, domains, packages, null);
    }

    private static List<String> ids(List<AutofillMetadataEntry> entries) {
        String[] ids = new String[entries.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = entries.get(i).getId();
        }
        return Arrays.asList(ids);
    }

    @Test
    public void packageMatchWinsOverDomainMatchAndDomainsMatchByBaseDomain() {
        store.writeEntries(context, AutofillMetadataStore.AUTOFILL_METADATA_INDEX_KEY, Arrays.asList(
                entry("web", "alice", Collections.singletonList("shop.example.co.uk"), Collections.emptyList()),
                entry("app", "alice", Collections.emptyList(), Collections.singletonList("com.Example.Shop")),
                entry("other", "carol", Collections.singletonList("example.com"), Collections.emptyList())));

        // The app entry wins even though the web entry's domain equals the form's exactly, and
        // package comparison ignores case (com.Example.Shop matches).
        assertEquals(Collections.singletonList("app"), ids(store.findMatchingEntries(context, "com.example.shop", "shop.example.co.uk")));
        // login.Example.co.uk shares the base domain example.co.uk with the web entry, so
        // subdomains and case do not matter; the example.com entry does not match.
        assertEquals(Collections.singletonList("web"), ids(store.findMatchingEntries(context, "com.android.chrome", "login.Example.co.uk")));
        // bank.co.uk has another base domain, so the shared co.uk suffix alone matches nothing.
        assertEquals(Collections.emptyList(), ids(store.findMatchingEntries(context, "com.android.chrome", "bank.co.uk")));
        assertEquals(Collections.singletonList("other"), ids(store.findMatchingEntries(context, "com.android.chrome", "www.example.com")));
        assertEquals(Collections.emptyList(), ids(store.findMatchingEntries(context, "com.android.chrome", null)));
    }

    @Test
    public void masksUsernamesOfOfferedEntries() {
        // Masking keeps the first two and last characters of the part before @, with four stars
        // between, then appends the rest: alice becomes al****e.
        assertEquals("al****e@example.com", store.maskIdentifier("alice@example.com"));
        assertEquals("138****5678", store.maskIdentifier("13812345678"));
        assertEquals("bo****by", store.maskIdentifier("bobbyby"));
        // A four-character value keeps one character at each end, and the padded three-character
        // input comes out as just two stars.
        assertEquals("a**e", store.maskIdentifier("anne"));
        assertEquals("**", store.maskIdentifier(" ab "));

        store.writeEntries(context, AutofillMetadataStore.AUTOFILL_METADATA_INDEX_KEY, Collections.singletonList(
                entry("e1", "alice@example.com", Collections.emptyList(), Collections.singletonList("com.example.shop"))));
        // getMatchingEntries returns masked usernames, while findMatchingEntries returns them
        // unchanged.
        assertEquals("al****e@example.com", store.getMatchingEntries(context, "com.example.shop", null).get(0).getUsername());
        assertEquals("alice@example.com", store.findMatchingEntries(context, "com.example.shop", null).get(0).getUsername());
    }

    @Test
    public void pendingCredentialsAreOfferedUntilRemoved() {
        PendingCredential first = new PendingCredential("p1", "alice", "pw", "", "com.example.shop", "shop.example.com", "CREATE", null, 1L);
        store.addPendingCredential(context, first);
        // A second credential with id p1 replaces the first. One entry remains with the later
        // name, the hash of pw2, and no domains because this credential has no web domain.
        store.addPendingCredential(context, new PendingCredential("p1", "alice", "pw2", "Shop", "com.example.shop", null, "CREATE", null, 2L));

        List<AutofillMetadataEntry> pending = store.getPendingEntries(context);
        assertEquals(1, pending.size());
        assertEquals(new AutofillMetadataEntry("p1", "Shop", "alice", Collections.emptyList(),
                Collections.singletonList("com.example.shop"), store.hashPassword("pw2")), pending.get(0));
        // Pending entries count among stored entries until removePendingEntry drops them.
        assertEquals(Collections.singletonList("p1"), ids(store.getStoredEntries(context)));

        store.removePendingEntry(context, "p1");
        assertEquals(Collections.emptyList(), store.getStoredEntries(context));
    }
}
