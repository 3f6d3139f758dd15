/*
 * Sorts a credential seen by the autofill service into a SaveDecision by comparing it with the
 * stored entries that AutofillMetadataStore.findMatchingEntries returns for the package and
 * domain. decide checks cases in a fixed order: empty password, no stored entries, no entry with
 * the same normalized username, a stored hash equal to the incoming password's SHA-256, an entry
 * without a hash, and finally a changed password. Passwords are compared only as hex SHA-256
 * digests produced by sha256Hex. The engine holds no state of its own and logs each outcome under
 * AutofillConstants.TAG.
 */
package autofill;

import android.content.Context;
import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class SaveDecisionEngine {
    @cm.l_2()
    public static final SaveDecisionEngine INSTANCE = new SaveDecisionEngine();
    
    /**
     * Formats one byte as exactly two lowercase hex digits; %x on a Byte uses its unsigned value,
     * so -1 becomes ff and 10 becomes 0a.
     */
    public static final java.lang.CharSequence byteToHex(byte value) {
        return String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(value)}, 1));
    }
    
    /**
     * Decides whether an observed credential should be skipped, created,
     * updated, or attached to an existing entry whose password hash is unknown.
     */
    @cm.l_2()
    public final SaveDecision decide(@cm.l_2()
    android.content.Context context, @cm.l_2()
    java.lang.String packageName, @cm.m_2()
    java.lang.String domain, @cm.m_2()
    java.lang.String username, @cm.m_2()
    java.lang.String password) throws NoSuchAlgorithmException {
        // Null and empty passwords skip the store lookup and fall through to the password_empty
        // SKIP at the end; a password made only of spaces is non-empty and goes on.
        if (password != null && password.length() != 0) {
            // The store has already filtered these entries by package and domain; every later step
            // only narrows this list.
            List entries = AutofillMetadataStore.INSTANCE.findMatchingEntries(context, packageName, domain);
            Log.i(AutofillConstants.TAG,
                    "SaveDecisionEngine: package=" + packageName + " domain=" + domain + " username=" + username
                    + " matchedEntries=" + entries.size());
            if (entries.isEmpty()) {
                // Mask 4 makes the SaveDecision mask constructor drop the id, so this result has
                // no matched entry.
                SaveDecision decision = new SaveDecision(SaveDecisionType.CREATE, "no_entry", null, 4, null);
                SaveDecisionType type = decision.getType();
                String reason = decision.getReasonCode();
                Log.i(AutofillConstants.TAG,
                        "SaveDecisionEngine: decision=" + type + " reason=" + reason + " package=" + packageName);
                return decision;
            }
            String trimmedUsername;
            String normalizedUsername;
            // Trimming and lowercasing with Locale.ROOT make ' Alice@Mail ' and 'alice@mail' equal
            // on any device locale; a null username becomes the empty string, which matches only
            // entries whose stored username is blank after trimming.
            if (username != null && (trimmedUsername = StringsKt.trim(username).toString()) != null) {
                normalizedUsername = trimmedUsername.toLowerCase(Locale.ROOT);
            } else {
                normalizedUsername = null;
            }
            if (normalizedUsername == null) {
                normalizedUsername = "";
            }
            ArrayList sameUsername = new ArrayList<>();
            Iterator iterator = entries.iterator();
            while (iterator.hasNext()) {
                Object entry = iterator.next();
                // Stored usernames get the same trim and Locale.ROOT lowercasing so both sides are
                // compared in one form.
                String entryUsername = StringsKt.trim(((AutofillMetadataEntry) entry).getUsername()).toString();
                String normalizedEntryUsername = entryUsername.toLowerCase(Locale.ROOT);
                if (Intrinsics.areEqual(normalizedEntryUsername, normalizedUsername)) {
                    sameUsername.add(entry);
                }
            }
            Log.i(AutofillConstants.TAG,
                    "SaveDecisionEngine: byUsername=" + sameUsername.size() + " package=" + packageName + " username="
                    + username);
            // Other accounts exist for this app and domain, but none uses this username, so a new
            // entry is created.
            if (sameUsername.isEmpty()) {
                SaveDecision decision = new SaveDecision(SaveDecisionType.CREATE, "new_account_known_app", null, 4,
                        null);
                SaveDecisionType type = decision.getType();
                String reason = decision.getReasonCode();
                Log.i(AutofillConstants.TAG,
                        "SaveDecisionEngine: decision=" + type + " reason=" + reason + " package=" + packageName);
                return decision;
            }
            // The digest is computed once, and only after the cheaper username filter has left at
            // least one candidate.
            String incomingHash = sha256Hex(password);
            Log.i(AutofillConstants.TAG, "SaveDecisionEngine: incomingHashComputed package=" + packageName);
            Iterator candidates = sameUsername.iterator();
            AutofillMetadataEntry firstWithoutHash = null;
            while (candidates.hasNext()) {
                AutofillMetadataEntry candidate = (AutofillMetadataEntry) candidates.next();
                String existingHash = candidate.getPasswordHash();
                // Non-blank stored hashes are compared ignoring case, so an uppercase stored
                // digest still matches; the first match returns at once and later candidates are
                // not checked.
                if (existingHash != null && !StringsKt.isBlank(existingHash)) {
                    boolean hashMatch = StringsKt.equals(existingHash, incomingHash, true);
                    Log.i(AutofillConstants.TAG,
                            "SaveDecisionEngine: entry=" + candidate.getId() + " hashMatch=" + hashMatch
                            + " package=" + packageName);
                    if (hashMatch) {
                        SaveDecision decision = new SaveDecision(SaveDecisionType.SKIP, "same_credentials",
                                candidate.getId());
                        SaveDecisionType type = decision.getType();
                        String reason = decision.getReasonCode();
                        String matchedEntryId = decision.getMatchedEntryId();
                        Log.i(AutofillConstants.TAG,
                                "SaveDecisionEngine: decision=" + type + " reason=" + reason + " matchedEntryId="
                                + matchedEntryId + " package=" + packageName);
                        return decision;
                    }
                    // A mismatch does not end the loop, because another entry with the same
                    // username may still match.
                    continue;
                }
                // Only the first entry without a hash is kept, but the loop continues so that a
                // later hash match can still return SKIP.
                if (firstWithoutHash == null) {
                    firstWithoutHash = candidate;
                }
                Log.i(AutofillConstants.TAG,
                        "SaveDecisionEngine: entry=" + candidate.getId() + " hashMissing=true package=" + packageName);
            }
            // Reached only when no stored hash matched; an entry without a hash takes priority
            // over UPDATE because its password cannot be compared.
            if (firstWithoutHash != null) {
                SaveDecision decision = new SaveDecision(SaveDecisionType.ATTACH_CONTEXT, "hash_unavailable",
                        firstWithoutHash.getId());
                SaveDecisionType type = decision.getType();
                String reason = decision.getReasonCode();
                String matchedEntryId = decision.getMatchedEntryId();
                Log.i(AutofillConstants.TAG,
                        "SaveDecisionEngine: decision=" + type + " reason=" + reason + " matchedEntryId="
                        + matchedEntryId + " package=" + packageName);
                return decision;
            }
            // Every candidate had a hash and none matched. For example, two alice entries with
            // hashes H1 and H2 and an incoming H3 give UPDATE with the id of the first entry in
            // store order.
            SaveDecision decision = new SaveDecision(SaveDecisionType.UPDATE, "password_changed",
                    ((AutofillMetadataEntry) CollectionsKt.first(sameUsername)).getId());
            SaveDecisionType type = decision.getType();
            String reason = decision.getReasonCode();
            String matchedEntryId = decision.getMatchedEntryId();
            Log.i(AutofillConstants.TAG,
                    "SaveDecisionEngine: decision=" + type + " reason=" + reason + " matchedEntryId=" + matchedEntryId
                    + " package=" + packageName);
            return decision;
        }
        SaveDecision decision = new SaveDecision(SaveDecisionType.SKIP, "password_empty", null, 4, null);
        SaveDecisionType type = decision.getType();
        String reason = decision.getReasonCode();
        Log.i(AutofillConstants.TAG,
                "SaveDecisionEngine: decision=" + type + " reason=" + reason + " package=" + packageName);
        return decision;
    }
    
    public final java.lang.String sha256Hex(java.lang.String value) throws NoSuchAlgorithmException {
        // getInstance throws NoSuchAlgorithmException if SHA-256 is unavailable, and decide passes
        // it on to its caller.
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        // UTF-8 keeps the digest independent of the platform default charset; the 32-byte digest
        // becomes 64 hex characters, and limit -1 means the ... marker never appears.
        byte[] bytes = value.getBytes(Charsets.UTF_8);
        byte[] hash = digest.digest(bytes);
        return ArraysKt.joinToString(hash, "", "", "", -1, "...", (Function1<Byte, CharSequence>) b -> byteToHex((byte) b));
    }
}
