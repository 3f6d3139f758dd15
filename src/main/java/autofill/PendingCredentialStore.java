/*
 * Persists pending credentials as one JSON array string under the entries key of an encrypted
 * SharedPreferences file, with AES-256-SIV for keys and AES-256-GCM for values under an
 * AES-256-GCM master key. findById, addCredential and removeById all read through loadValid, which
 * parses the array with readStored, drops records older than seven days and rewrites the array
 * when it removed any. addCredential and removeById change the loaded list in memory and then
 * replace the whole array through writeAll. Read errors yield an empty list, while errors from
 * opening the preferences or writing are rethrown unchecked.
 */
package autofill;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.SourceDebugExtension;

import org.json.JSONArray;
import org.json.JSONObject;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/** 待处理凭据加密持久化存储。 */
@SourceDebugExtension("SMAP\nPendingCredentialStore.kt\nKotlin\n*S Kotlin\n*F\n+ 1 PendingCredentialStore.kt\ncom/briridor/app/autofill/PendingCredentialStore\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,129:1\n774#2:130\n865#2,2:131\n827#2:133\n855#2,2:134\n295#2,2:136\n1863#2,2:139\n1#3:138\n*S KotlinDebug\n*F\n+ 1 PendingCredentialStore.kt\ncom/briridor/app/autofill/PendingCredentialStore\n*L\n40#1:130\n40#1:131,2\n50#1:133\n50#1:134,2\n56#1:136,2\n99#1:139,2\n*E\n")
public final class PendingCredentialStore {

    @cm.l_2
    public static final String logTag = "BririDorPassAutofill";

    @cm.l_2
    public static final String prefsName = "autofill_pending_credentials";

    @cm.l_2
    public static final String entriesKey = "entries";

    /**
     * Seven days in milliseconds (7 × 24 × 3600 × 1000); loadValid compares against the same
     * literal value.
     */
    public static final long expiryMillis = 604800000L;

    @cm.l_2
    public static final PendingCredentialStore INSTANCE = new PendingCredentialStore();

    /**
     * Opens the encrypted preferences on every call and builds the master key each time; checked
     * exceptions from creation escape unchecked through sneakyThrow.
     */
    public final SharedPreferences getPrefs(Context context) {
        try {
            return EncryptedSharedPreferences.create(context, prefsName, new MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(), EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void addCredential(@cm.l_2 Context context, @cm.l_2 PendingCredential credential) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(credential, "credential");
        // Loading through loadValid prunes expired entries, and the write below then persists that
        // pruning too.
        List<PendingCredential> items = CollectionsKt.toMutableList(loadValid(context));
        // Drops any entry with the same id so adding acts as a replace, and the new credential
        // goes to the end. Example: stored [a, b] plus a new b gives [a, b'] with a single b.
        CollectionsKt.removeAll(items, (it) -> matchesId(credential, it));
        items.add(credential);
        writeAll(context, items);
    }

    public static final boolean matchesId(PendingCredential credential, PendingCredential it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Intrinsics.areEqual(it.getCredentialId(), credential.getCredentialId());
    }

    public final void removeById(@cm.l_2 Context context, @cm.l_2 String id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(id, "id");
        // When the id is blank, storage is neither read nor written.
        if (StringsKt.isBlank(id)) {
            return;
        }
        // Storage is rewritten even when no entry matches, which still persists any expiry pruning
        // loadValid did.
        List<PendingCredential> remaining = new ArrayList<>();
        for (PendingCredential item : loadValid(context)) {
            if (!Intrinsics.areEqual(item.getCredentialId(), id)) {
                remaining.add(item);
            }
        }
        writeAll(context, remaining);
    }

    @cm.l_2
    public final List<PendingCredential> loadValid(@cm.l_2 Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        long now = System.currentTimeMillis();
        List<PendingCredential> items = readStored(context);
        if (items.isEmpty()) {
            return CollectionsKt.emptyList();
        }
        List<PendingCredential> valid = new ArrayList<>();
        for (PendingCredential item : items) {
            // An entry exactly seven days old is kept and one a millisecond older is dropped; a
            // future timestamp gives a negative age and is kept, while a missing timestamp read as
            // 0 is dropped.
            if (now - item.getCreatedAt() <= 604800000L) {
                valid.add(item);
            }
        }
        // Writes back only when something was pruned, so reads with nothing expired leave storage
        // untouched; the log reports how many entries were removed.
        if (valid.size() != items.size()) {
            writeAll(context, valid);
            Log.i(logTag, "PendingCredentialStore: expired entries removed=" + (items.size() - valid.size()));
        }
        return valid;
    }

    @cm.m_2
    public final PendingCredential findById(@cm.l_2 Context context, @cm.l_2 String id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(id, "id");
        if (StringsKt.isBlank(id)) {
            return null;
        }
        PendingCredential found = null;
        // Returns the first match in stored order; since addCredential removes duplicates before
        // appending, ids it writes are unique.
        Iterator<PendingCredential> iterator = loadValid(context).iterator();
        while (iterator.hasNext()) {
            PendingCredential item = iterator.next();
            if (Intrinsics.areEqual(item.getCredentialId(), id)) {
                found = item;
                break;
            }
        }
        return found;
    }

    public final void clear(@cm.l_2 Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Removes the same key as entriesKey; afterwards readStored finds no value and returns an
        // empty list.
        getPrefs(context).edit().remove("entries").apply();
    }

    public final List<PendingCredential> readStored(Context context) {
        String raw = getPrefs(context).getString(entriesKey, null);
        if (raw == null) {
            return CollectionsKt.emptyList();
        }
        Object result;
        try {
            JSONArray arr = new JSONArray(raw);
            List items = CollectionsKt.createListBuilder();
            int length = arr.length();
            for (int index = 0; index < length; index++) {
                // Array elements that are not objects are skipped rather than failing the whole
                // read.
                JSONObject obj = arr.optJSONObject(index);
                if (obj != null) {
                    String id = obj.optString("id");
                    String username = obj.optString("username");
                    String password = obj.optString("password");
                    String packageName = obj.optString("packageName");
                    // Entries missing any required field are skipped.
                    if (!StringsKt.isBlank(id) && !StringsKt.isBlank(username) && !StringsKt.isBlank(password) && !StringsKt.isBlank(packageName)) {
                        String name = obj.optString("name");
                        Intrinsics.checkNotNullExpressionValue(name, "optString(...)");
                        String webDomain = obj.optString("webDomain");
                        Intrinsics.checkNotNull(webDomain);
                        // writeAll puts a null webDomain, which org.json stores as a missing key;
                        // optString reads that as an empty string, so blank maps back to null
                        // here, and matchedEntryId below round-trips the same way.
                        String webDomainOrNull = StringsKt.isBlank(webDomain) ? null : webDomain;
                        String decisionType = obj.optString("decisionType");
                        Intrinsics.checkNotNullExpressionValue(decisionType, "optString(...)");
                        String matchedEntryId = obj.optString("matchedEntryId");
                        Intrinsics.checkNotNull(matchedEntryId);
                        String matchedEntryIdOrNull = StringsKt.isBlank(matchedEntryId) ? null : matchedEntryId;
                        // A missing timestamp becomes 0, which loadValid then treats as expired.
                        items.add(new PendingCredential(id, username, password, name, packageName, webDomainOrNull, decisionType, matchedEntryIdOrNull, obj.optLong("timestamp", 0L)));
                    }
                }
            }
            result = CollectionsKt.build(items);
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        // Any parse failure is logged and turns into an empty list, so a corrupt array reads as no
        // entries until a later writeAll replaces it.
        Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (error != null) {
            Log.w(logTag, "PendingCredentialStore: read failed, return empty", error);
        }
        List emptyList = CollectionsKt.emptyList();
        return (List) (result instanceof Result.Failure ? emptyList : result);
    }

    public final void writeAll(Context context, List<PendingCredential> items) {
        try {
            JSONArray arr = new JSONArray();
            for (PendingCredential item : items) {
                JSONObject obj = new JSONObject();
                obj.put("id", item.getCredentialId());
                obj.put("username", item.getUsernameValue());
                obj.put("password", item.getPasswordValue());
                obj.put("name", item.getDisplayName());
                obj.put("packageName", item.getPackage());
                obj.put("webDomain", item.getWebDomainValue());
                obj.put("decisionType", item.getDecisionKind());
                obj.put("matchedEntryId", item.getMatchedId());
                obj.put("timestamp", item.getCreatedAt());
                arr.put(obj);
            }
            // apply commits in the background; the whole array is replaced, so the list passed in
            // must hold every entry that should remain.
            getPrefs(context).edit().putString("entries", arr.toString()).apply();
        } catch (Throwable thrown) {
            // JSON and preference errors reach the caller as the original throwable, undeclared.
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows any throwable, checked ones included, without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
