/*
 * Keeps autofill credential metadata as JSON arrays in a SharedPreferences file, under two keys: a
 * pending list and a saved list. It answers lookups against both lists. readEntries parses one key
 * into entries; it drops any entry with a blank id or username and yields an empty list when data
 * is missing or unparseable. writeEntries serializes a whole list back over the key, and
 * addPendingCredential and removePendingEntry each read, change and fully rewrite the pending
 * list, storing passwords only as SHA-256 hex. Lookups put pending entries before saved ones,
 * match by package name first and by domain variants second, and the public getters mask usernames
 * before returning.
 */
package autofill;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

@SourceDebugExtension("SMAP\nAutofillMetadataStore.kt\nKotlin\n*S Kotlin\n*F\n+ 1 AutofillMetadataStore.kt\ncom/example/app/autofill/AutofillMetadataStore\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 4 _Strings.kt\nkotlin/text/StringsKt___StringsKt\n*L\n1#1,236:1\n774#2:237\n865#2:238\n1755#2,3:239\n866#2:242\n774#2:243\n865#2:244\n1368#2:245\n1454#2,5:246\n1755#2,3:251\n866#2:254\n827#2:256\n855#2,2:257\n774#2:259\n865#2,2:260\n1863#2,2:262\n1557#2:264\n1628#2,3:265\n774#2:270\n865#2,2:271\n1#3:255\n1069#4,2:268\n*S KotlinDebug\n*F\n+ 1 AutofillMetadataStore.kt\ncom/example/app/autofill/AutofillMetadataStore\n*L\n51#1:237\n51#1:238\n52#1:239,3\n51#1:242\n62#1:243\n62#1:244\n64#1:245\n64#1:246,5\n65#1:251,3\n62#1:254\n88#1:256\n88#1:257,2\n127#1:259\n127#1:260,2\n137#1:262,2\n157#1:264\n157#1:265,3\n204#1:270\n204#1:271,2\n173#1:268,2\n*E\n")
public final class AutofillMetadataStore {
   /**
    * Preference key of the saved entry list; getSavedEntries reads it through the same literal,
    * and no method in this class writes to it.
    */
   @NotNull
   public static final String AUTOFILL_METADATA_INDEX_KEY = "flutter.autofill_metadata_index_v1";
   /**
    * Shared instance; applyMaskedUsernames and findMatchingEntries call helpers through it rather
    * than through this.
    */
   @NotNull
   public static final AutofillMetadataStore INSTANCE = new AutofillMetadataStore();
   /**
    * Preference key of the pending entry list, the only key that addPendingCredential,
    * removePendingEntry and clearPendingCredentials change.
    */
   @NotNull
   public static final String PENDING_METADATA_INDEX_KEY = "autofill_pending_metadata_index";
   /**
    * Name of the SharedPreferences file holding both lists; the methods below pass the same
    * literal with mode 0 (MODE_PRIVATE).
    */
   @NotNull
   public static final String PREFS_NAME = "FlutterSharedPreferences";

   /**
    * Predicate for addPendingCredential: true when a stored entry has the same id as the incoming
    * credential, so that entry is dropped before the new one is appended.
    */
   public static final boolean isSameEntry(PendingCredential pendingCredential, AutofillMetadataEntry it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return Intrinsics.areEqual(it.getId(), pendingCredential.getCredentialId());
   }

   /**
    * Returns a new list in the input order, where each entry is a copy whose username has gone
    * through maskIdentifier; the input list is only read.
    */
   public final List<AutofillMetadataEntry> applyMaskedUsernames(Context context, List<AutofillMetadataEntry> entries) {
      // collectionSizeOrDefault presizes to the list size, falling back to 10 only for iterables
      // that are not collections.
      ArrayList<AutofillMetadataEntry> masked = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
      for (AutofillMetadataEntry entry : entries) {
         masked.add(AutofillMetadataEntry.copy$default(entry, null, null, INSTANCE.maskIdentifier(entry.getUsername()), null, null, null, 59, null));
      }

      return masked;
   }

   /**
    * Formats one digest byte as two lowercase hex digits; a negative byte is widened as unsigned
    * 8-bit, so 10 gives "0a" and -1 gives "ff".
    */
   public static final CharSequence byteToHex(byte value) {
      String hex = String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(value)}, 1));
      Intrinsics.checkNotNullExpressionValue(hex, "format(...)");
      return hex;
   }

   public final String maskIdentifier(String value) {
      String trimmed = StringsKt.trim(value).toString();
      // Empty or whitespace-only input never reaches the masking paths; it yields the same "**" as
      // very short values.
      if (trimmed.length() == 0) {
         return "**";
      } else {
         if (StringsKt.contains(trimmed, "@", false)) {
            // Splits at the first "@" only (limit 2), so "a@b@c" has local part "a" and domain
            // "b@c".
            List<String> parts = StringsKt.split(trimmed, new String[]{"@"}, false, 2);
            String localPart = CollectionsKt.firstOrNull(parts);
            String domain = "";
            if (localPart == null) {
               localPart = "";
            }

            String domainPart = CollectionsKt.getOrNull(parts, 1);
            if (domainPart != null) {
               domain = domainPart;
            }

            // Both halves must be non-empty; "@example.com" or "alice@" fall through to the digit
            // and general checks, where "alice@" becomes "al****e@".
            if (localPart.length() > 0 && domain.length() > 0) {
               return maskString(localPart, 2, 1) + "@" + domain;
            }
         }

         // Scans until a non-digit is found; allDigits ends true only when the index runs past the
         // end. Character.isDigit also accepts non-ASCII digits. trimmed is non-empty here, so an
         // empty string cannot count as all digits.
         boolean allDigits = false;
         int index = 0;

         while(true) {
            if (index < trimmed.length()) {
               if (Character.isDigit(trimmed.charAt(index))) {
                  ++index;
                  continue;
               }

               allDigits = false;
            } else {
               allDigits = true;
            }

            // Long all-digit identifiers (e.g. phone numbers) keep three leading and four trailing digits
            if (allDigits && trimmed.length() >= 7) {
               return StringsKt.take(trimmed, 3) + "****" + StringsKt.takeLast(trimmed, 4);
            }

            // Short digit strings also land here, so "123456" gives "12****56".
            return maskString(trimmed, 2, 2);
         }
      }
   }

   /**
    * Keeps prefixLength leading and suffixLength trailing characters around a fixed "****", so the
    * mask does not reveal the hidden length. Values of two characters or fewer become "**". Values
    * no longer than prefix plus suffix keep only the first and last character, with one star per
    * hidden character, so "abcd" with 2 and 2 gives "a**d" and "abc" gives "a*c".
    */
   public final String maskString(String value, int prefixLength, int suffixLength) {
      if (value.length() <= 2) {
         return "**";
      }

      if (value.length() <= prefixLength + suffixLength) {
         // Length is at least 3 here, so length minus 2 is already at least 1 and the lower bound
         // only guards the repeat count.
         String masked = StringsKt.first(value) + StringsKt.repeat("*", RangesKt.coerceAtLeast(value.length() - 2, 1));
         return masked + StringsKt.last(value);
      }

      return StringsKt.take(value, prefixLength) + "****" + StringsKt.takeLast(value, suffixLength);
   }

   /**
    * Turns an optional JSON array into strings, using optString's string form for each item and
    * skipping blank ones. A null array gives an empty list, so a missing array key in the entry
    * object is tolerated.
    */
   public final List<String> parseStringArray(JSONArray array) {
      if (array == null) {
         return CollectionsKt.emptyList();
      } else {
         List<String> values = new ArrayList<>();
         int length = array.length();

         for(int index = 0; index < length; ++index) {
            String value = array.optString(index);
            Intrinsics.checkNotNull(value);
            if (!StringsKt.isBlank(value)) {
               values.add(value);
            }
         }

         return values;
      }
   }

   /**
    * Loads one list from preferences. A missing key gives an empty list, and so does text that
    * fails to parse as a JSON array or any exception while building entries, rather than a partial
    * list. Non-object items are skipped, and missing string fields read as empty strings. Entries
    * left with a blank id or username are dropped after parsing.
    */
   public final List<AutofillMetadataEntry> readEntries(Context context, String key) {
      String json = context.getSharedPreferences("FlutterSharedPreferences", 0).getString(key, null);
      if (json == null) {
         return CollectionsKt.emptyList();
      }

      Object result;
      try {
         JSONArray array = new JSONArray(json);
         List<AutofillMetadataEntry> entries = CollectionsKt.createListBuilder();
         int length = array.length();

         for(int index = 0; index < length; ++index) {
            JSONObject object = array.optJSONObject(index);
            if (object != null) {
               String entryId = object.optString("entryId");
               Intrinsics.checkNotNullExpressionValue(entryId, "optString(...)");
               String itemName = object.optString("itemName");
               Intrinsics.checkNotNullExpressionValue(itemName, "optString(...)");
               String usernameDisplay = object.optString("usernameDisplay");
               Intrinsics.checkNotNullExpressionValue(usernameDisplay, "optString(...)");
               List<String> domains = parseStringArray(object.optJSONArray("domains"));
               List<String> packageNames = parseStringArray(object.optJSONArray("androidPackageNames"));
               String passwordHash = object.optString("passwordHash");
               Intrinsics.checkNotNull(passwordHash);
               // A blank or missing hash becomes null, matching writeEntries, which drops the key
               // when the hash is null.
               String hash = !StringsKt.isBlank(passwordHash) ? passwordHash : null;
               entries.add(new AutofillMetadataEntry(entryId, itemName, usernameDisplay, domains, packageNames, hash));
            }
         }

         Iterable<AutofillMetadataEntry> built = CollectionsKt.build(entries);
         Collection<AutofillMetadataEntry> valid = new ArrayList<>();
         Iterator<AutofillMetadataEntry> iterator = built.iterator();

         while(iterator.hasNext()) {
            AutofillMetadataEntry entry = iterator.next();
            // The filter runs on the finished list, so an object with a blank entryId or
            // usernameDisplay is parsed and then discarded.
            if (!StringsKt.isBlank(entry.getId()) && !StringsKt.isBlank(entry.getUsername())) {
               valid.add(entry);
            }
         }

         result = valid;
      } catch (Throwable error) {
         // Any Throwable, not only a JSON error, becomes a failure value, which the return below
         // replaces with the empty fallback.
         result = ResultKt.createFailure(error);
      }

      List<AutofillMetadataEntry> fallback = CollectionsKt.emptyList();
      return (List<AutofillMetadataEntry>)(result instanceof Result.Failure ? fallback : result);
   }

   /**
    * Hashes the UTF-8 bytes with SHA-256 and renders them as 64 lowercase hex characters via
    * byteToHex; a limit of -1 means joinToString truncates nothing. Blank input returns an empty
    * string without hashing, which readEntries later turns into a null hash. Any exception is
    * rethrown unchanged.
    */
   public final String sha256Hex(String value) {
      try {
         if (StringsKt.isBlank(value)) {
            return "";
         }

         MessageDigest digest = MessageDigest.getInstance("SHA-256");
         byte[] bytes = value.getBytes(Charsets.UTF_8);
         Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
         byte[] hash = digest.digest(bytes);
         Intrinsics.checkNotNull(hash);
         return ArraysKt.joinToString(hash, "", "", "", -1, "...", (Function1<Byte, CharSequence>) b -> byteToHex((byte) b));
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Serializes entries with the same keys readEntries reads and replaces the whole value under
    * key. JSONObject.put with a null hash removes that key, so it reads back as null. apply()
    * updates the in-memory preferences at once and writes to disk in the background, so an
    * immediate readEntries sees the new list.
    */
   public final void writeEntries(Context context, String key, List<AutofillMetadataEntry> entries) {
      try {
         JSONArray array = new JSONArray();

         for (AutofillMetadataEntry entry : entries) {
            JSONObject object = new JSONObject();
            object.put("entryId", entry.getId());
            object.put("itemName", entry.getName());
            object.put("usernameDisplay", entry.getUsername());
            object.put("domains", new JSONArray(entry.getDomainList()));
            object.put("androidPackageNames", new JSONArray(entry.getPackageNames()));
            object.put("passwordHash", entry.getPasswordHash());
            array.put(object);
         }

         context.getSharedPreferences("FlutterSharedPreferences", 0).edit().putString(key, array.toString()).apply();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Records a credential in the pending list by reading, modifying and fully rewriting it. The
    * name falls back to the package when the display name is blank, and the domain list holds the
    * web domain only when it is non-null and non-blank. The package list always holds exactly the
    * credential's package, and the password is kept only as sha256Hex of its value.
    */
   public final void addPendingCredential(@NotNull Context context, @NotNull PendingCredential pendingCredential) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(pendingCredential, "pendingCredential");
      List<AutofillMetadataEntry> entries = CollectionsKt.toMutableList(getPendingEntries(context));
      // Removing any entry with the same id first means re-adding a credential replaces it and
      // moves it to the end, instead of duplicating it.
      CollectionsKt.removeAll(entries, entry -> isSameEntry(pendingCredential, entry));
      String credentialId = pendingCredential.getCredentialId();
      String displayName = pendingCredential.getDisplayName();
      String name = StringsKt.isBlank(displayName) ? pendingCredential.getPackage() : displayName;
      String username = pendingCredential.getUsernameValue();
      String webDomain = pendingCredential.getWebDomainValue();
      List<String> domains = CollectionsKt.listOfNotNull(webDomain == null || StringsKt.isBlank(webDomain) ? null : webDomain);
      List<String> packageNames = CollectionsKt.listOf(pendingCredential.getPackage());
      String passwordHash = sha256Hex(pendingCredential.getPasswordValue());
      entries.add(new AutofillMetadataEntry(credentialId, name, username, domains, packageNames, passwordHash));
      writeEntries(context, "autofill_pending_metadata_index", entries);
   }

   /**
    * Drops the whole pending key; getPendingEntries then returns an empty list.
    */
   public final void clearPendingCredentials(@NotNull Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      context.getSharedPreferences("FlutterSharedPreferences", 0).edit().remove("autofill_pending_metadata_index").apply();
   }

   // Reduces a host to its last two labels, or three when it ends in a known second level plus a two-letter country code
   public final String getBaseDomain(String domain) {
      Iterable<String> parts = StringsKt.split(domain, new char[]{'.'}, false, 0);
      ArrayList<String> labels = new ArrayList<>();
      for (String part : parts) {
         if (!StringsKt.isBlank(part)) {
            labels.add(part);
         }
      }

      // With fewer than two labels the original string is returned unchanged, dots included.
      if (labels.size() < 2) {
         return domain;
      } else {
         Set<String> secondLevelLabels = SetsKt.setOf(new String[]{"co", "com", "net", "org", "gov", "edu", "ac"});
         String topLevel = labels.get(labels.size() - 1);
         String secondLevel = labels.get(labels.size() - 2);
         // Needs at least three labels, so "example.co" itself falls to the two-label branch and
         // comes back unchanged.
         if (topLevel.length() == 2 && secondLevelLabels.contains(secondLevel) && labels.size() >= 3) {
            return CollectionsKt.joinToString(CollectionsKt.takeLast(labels, 3), ".", "", "", -1, "...", null);
         } else {
            return CollectionsKt.joinToString(CollectionsKt.takeLast(labels, 2), ".", "", "", -1, "...", null);
         }
      }
   }

   public final Set<String> getDomainVariants(String domain) {
      String trimmed = StringsKt.trim(domain).toString();
      Locale locale = Locale.ROOT;
      Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
      // Locale.ROOT keeps lowercasing independent of the device language.
      String normalized = trimmed.toLowerCase(locale);
      Intrinsics.checkNotNullExpressionValue(normalized, "toLowerCase(...)");
      if (normalized.length() == 0) {
         return SetsKt.emptySet();
      } else {
         String baseDomain = this.getBaseDomain(normalized);
         Set<String> variants = SetsKt.createSetBuilder();
         variants.add(normalized);
         if (baseDomain != null && !StringsKt.isBlank(baseDomain)) {
            variants.add(baseDomain);
         }

         return SetsKt.build(variants);
      }
   }

   /**
    * Returns the same matches as findMatchingEntries, but with usernames masked for display.
    */
   @NotNull
   public final List<AutofillMetadataEntry> getMatchingEntries(@NotNull Context context, @NotNull String packageName, @Nullable String webDomain) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(packageName, "packageName");
      List<AutofillMetadataEntry> entries = this.findMatchingEntries(context, packageName, webDomain);
      if (entries.isEmpty()) {
         return CollectionsKt.emptyList();
      } else {
         return this.applyMaskedUsernames(context, entries);
      }
   }

   public final List<AutofillMetadataEntry> getPendingEntries(Context context) {
      return readEntries(context, "autofill_pending_metadata_index");
   }

   public final List<AutofillMetadataEntry> getSavedEntries(Context context) {
      return readEntries(context, "flutter.autofill_metadata_index_v1");
   }

   /**
    * Returns every pending entry followed by every saved entry, with masked usernames; an entry
    * present in both lists appears twice.
    */
   @NotNull
   public final List<AutofillMetadataEntry> getStoredEntries(@NotNull Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      List<AutofillMetadataEntry> entries = CollectionsKt.plus(this.getPendingEntries(context), this.getSavedEntries(context));
      if (entries.isEmpty()) {
         return CollectionsKt.emptyList();
      } else {
         return this.applyMaskedUsernames(context, entries);
      }
   }

   // Package name matches win; web domains are only compared when no package matched
   @NotNull
   public final List<AutofillMetadataEntry> findMatchingEntries(@NotNull Context context, @NotNull String packageName, @Nullable String webDomain) {
      // Returns entries with their stored, unmasked usernames; getMatchingEntries adds the
      // masking.
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(packageName, "packageName");
      // Pending entries come before saved ones, and that order carries into both result lists.
      List<AutofillMetadataEntry> entries = CollectionsKt.plus(this.getPendingEntries(context), this.getSavedEntries(context));
      if (entries.isEmpty()) {
         return CollectionsKt.emptyList();
      } else {
         Locale locale = Locale.ROOT;
         Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
         String normalizedPackage = packageName.toLowerCase(locale);
         Intrinsics.checkNotNullExpressionValue(normalizedPackage, "toLowerCase(...)");
         String normalizedDomain;
         if (webDomain != null) {
            Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
            // The domain is lowercased but not trimmed here; getDomainVariants trims it later.
            normalizedDomain = webDomain.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(normalizedDomain, "toLowerCase(...)");
         } else {
            normalizedDomain = null;
         }

         List<AutofillMetadataEntry> packageMatches = new ArrayList<>();
         Iterator<AutofillMetadataEntry> iterator = entries.iterator();

         while(iterator.hasNext()) {
            AutofillMetadataEntry entry = iterator.next();
            List<String> packageNames = entry.getPackageNames();
            if (!packageNames.isEmpty()) {
               Iterator<String> nameIterator = packageNames.iterator();

               while(nameIterator.hasNext()) {
                  String name = nameIterator.next();
                  Locale nameLocale = Locale.ROOT;
                  Intrinsics.checkNotNullExpressionValue(nameLocale, "ROOT");
                  String normalizedName = name.toLowerCase(nameLocale);
                  Intrinsics.checkNotNullExpressionValue(normalizedName, "toLowerCase(...)");
                  // Package names must be equal after lowercasing, with no prefix or wildcard
                  // matching; the break adds each entry once even if it lists the package twice.
                  if (Intrinsics.areEqual(normalizedName, normalizedPackage)) {
                     packageMatches.add(entry);
                     break;
                  }
               }
            }
         }

         // Once any entry matches by package, entries that would only match by domain are left
         // out.
         if (!packageMatches.isEmpty()) {
            return packageMatches;
         } else if (normalizedDomain != null && !StringsKt.isBlank(normalizedDomain)) {
            // A match needs one shared variant. Request "accounts.example.co.uk" gives
            // {"accounts.example.co.uk", "example.co.uk"}, and a stored "login.example.co.uk" also
            // yields "example.co.uk", so sibling subdomains match through their base domain.
            Set<String> domainVariants = this.getDomainVariants(normalizedDomain);
            List<AutofillMetadataEntry> domainMatches = new ArrayList<>();
            Iterator<AutofillMetadataEntry> entryIterator = entries.iterator();

            while(entryIterator.hasNext()) {
               AutofillMetadataEntry entry = entryIterator.next();
               ArrayList<String> entryVariants = new ArrayList<>();
               for (String domain : entry.getDomainList()) {
                  CollectionsKt.addAll(entryVariants, INSTANCE.getDomainVariants(domain));
               }

               // Entries with no domains, or only blank ones, cannot match by domain.
               if (entryVariants.isEmpty()) {
                  continue;
               }

               Iterator<String> variantIterator = entryVariants.iterator();
               while(variantIterator.hasNext()) {
                  if (domainVariants.contains(variantIterator.next())) {
                     domainMatches.add(entry);
                     break;
                  }
               }
            }

            return domainMatches;
         } else {
            return CollectionsKt.emptyList();
         }
      }
   }

   /**
    * Produces the same hash that addPendingCredential stores, so a caller can compare a value with
    * a stored passwordHash; blank input gives an empty string.
    */
   @NotNull
   public final String hashPassword(@NotNull String value) {
      Intrinsics.checkNotNullParameter(value, "value");
      return sha256Hex(value);
   }

   /**
    * Removes every pending entry with the given id and rewrites the list, even when nothing
    * matched; a blank id returns without touching preferences.
    */
   public final void removePendingEntry(@NotNull Context context, @NotNull String entryId) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(entryId, "entryId");
      if (!StringsKt.isBlank(entryId)) {
         Iterable<AutofillMetadataEntry> pending = this.getPendingEntries(context);
         List<AutofillMetadataEntry> remaining = new ArrayList<>();
         Iterator<AutofillMetadataEntry> iterator = pending.iterator();

         while(iterator.hasNext()) {
            AutofillMetadataEntry entry = iterator.next();
            if (!Intrinsics.areEqual(entry.getId(), entryId)) {
               remaining.add(entry);
            }
         }

         this.writeEntries(context, "autofill_pending_metadata_index", remaining);
      }
   }

   // Rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Type erasure makes the cast unchecked, so the original Throwable is thrown as is. The
      // RuntimeException return type lets callers write throw sneakyThrow(...), although the
      // method never returns.
      throw (T) thrown;
   }
}
