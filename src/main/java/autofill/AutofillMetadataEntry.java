/*
 * Holds one stored entry as a value: an id, an item name, a display username, lists of domains and
 * Android package names, and a password hash that may be null. All six fields are final and set
 * once by the constructor. equals, hashCode and toString cover all of them, and copy or
 * copy$default build altered instances. The get accessors and the componentN accessors return the
 * same fields under two sets of names; for example, getDomainList and component4 both return
 * domains.
 */
package autofill;

import cm.l_2;
import cm.m_2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AutofillMetadataEntry {
    @l_2
    public final java.lang.String entryId;
    @l_2
    public final java.lang.String itemName;
    @l_2
    public final java.lang.String usernameDisplay;
    @l_2
    public final java.util.List<java.lang.String> domains;
    /**
     * The constructor stores both lists as the references passed in. A list changed by its owner
     * afterwards therefore also changes this entry's equality and hash.
     */
    @l_2
    public final java.util.List<java.lang.String> androidPackageNames;
    /**
     * May be null: equals treats two null hashes as equal, and hashCode counts a null as 0.
     */
    @m_2
    public final java.lang.String passwordHash;
    
    public AutofillMetadataEntry(@l_2
    java.lang.String entryId, @l_2
    java.lang.String itemName, @l_2
    java.lang.String usernameDisplay, @l_2
    java.util.List<java.lang.String> domains, @l_2
    java.util.List<java.lang.String> androidPackageNames, @m_2
    java.lang.String passwordHash) {
        super();
        this.entryId = entryId;
        this.itemName = itemName;
        this.usernameDisplay = usernameDisplay;
        this.domains = domains;
        this.androidPackageNames = androidPackageNames;
        this.passwordHash = passwordHash;
    }
    
    /**
     * Default-argument bridge for copy; bits in [mask] select fields taken from [entry].
     */
    public static autofill.AutofillMetadataEntry copy$default(autofill.AutofillMetadataEntry entry,
    java.lang.String entryId, java.lang.String itemName, java.lang.String usernameDisplay, List domains,
    List androidPackageNames, java.lang.String passwordHash, int mask, java.lang.Object unused) {
        // Each mask bit, from 1 for entryId up to 0x20 for passwordHash, keeps that field from
        // [entry] instead of the argument. For example, mask 0x1F keeps the first five fields and
        // takes only passwordHash from the call, so passing null there clears the hash.
        return entry.copy((mask & 1) != 0 ? entry.entryId : entryId, (mask & 2) != 0 ? entry.itemName : itemName,
                (mask & 4) != 0 ? entry.usernameDisplay : usernameDisplay, (mask & 8) != 0 ? entry.domains : domains,
                (mask & 0x10) != 0 ? entry.androidPackageNames : androidPackageNames,
                (mask & 0x20) != 0 ? entry.passwordHash : passwordHash);
    }
    
    @l_2
    public final java.lang.String component1() {
        return entryId;
    }
    
    @l_2
    public final java.lang.String component2() {
        return itemName;
    }
    
    @l_2
    public final java.lang.String component3() {
        return usernameDisplay;
    }
    
    @l_2
    public final java.util.List<java.lang.String> component4() {
        return domains;
    }
    
    @l_2
    public final java.util.List<java.lang.String> component5() {
        return androidPackageNames;
    }
    
    @java.lang.Override
    public boolean equals(@m_2
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof autofill.AutofillMetadataEntry)) {
            return false;
        }
        autofill.AutofillMetadataEntry entry = (autofill.AutofillMetadataEntry) other;
        if (!Intrinsics.areEqual(entryId, entry.entryId)) {
            return false;
        }
        if (!Intrinsics.areEqual(itemName, entry.itemName)) {
            return false;
        }
        if (!Intrinsics.areEqual(usernameDisplay, entry.usernameDisplay)) {
            return false;
        }
        // List equality compares elements in order, so the same domains listed in another order
        // make two entries unequal. The package list below is compared the same way.
        if (!Intrinsics.areEqual(domains, entry.domains)) {
            return false;
        }
        if (!Intrinsics.areEqual(androidPackageNames, entry.androidPackageNames)) {
            return false;
        }
        if (!Intrinsics.areEqual(passwordHash, entry.passwordHash)) {
            return false;
        }
        return true;
    }
    
    @m_2
    public final java.lang.String component6() {
        return passwordHash;
    }
    
    @l_2
    public final autofill.AutofillMetadataEntry copy(@l_2
    java.lang.String entryId, @l_2
    java.lang.String itemName, @l_2
    java.lang.String usernameDisplay, @l_2
    java.util.List<java.lang.String> domains, @l_2
    java.util.List<java.lang.String> androidPackageNames, @m_2
    java.lang.String passwordHash) {
        return new autofill.AutofillMetadataEntry(entryId, itemName, usernameDisplay, domains, androidPackageNames,
                passwordHash);
    }
    
    @java.lang.Override
    public int hashCode() {
        // Folds the five fields that are used without a null check through the multiply-by-31
        // chain, in the order equals uses. It then multiplies once more and adds the password
        // hash, or 0 when that is null.
        int result = ((((entryId.hashCode() * 31 + itemName.hashCode()) * 31 + usernameDisplay.hashCode()) * 31
                + domains.hashCode()) * 31 + androidPackageNames.hashCode()) * 31;
        return result + (passwordHash == null ? 0 : passwordHash.hashCode());
    }
    
    @l_2
    public final java.util.List<java.lang.String> getPackageNames() {
        return androidPackageNames;
    }
    
    @l_2
    public final java.util.List<java.lang.String> getDomainList() {
        return domains;
    }
    
    @l_2
    public final java.lang.String getId() {
        return entryId;
    }
    
    @l_2
    public final java.lang.String getName() {
        return itemName;
    }
    
    @m_2
    public final java.lang.String getPasswordHash() {
        return passwordHash;
    }
    
    @l_2
    public final java.lang.String getUsername() {
        return usernameDisplay;
    }
    
    @l_2
    @java.lang.Override
    public java.lang.String toString() {
        return "AutofillMetadataEntry(entryId=" + entryId + ", itemName=" + itemName + ", usernameDisplay="
                + usernameDisplay + ", domains=" + domains + ", androidPackageNames=" + androidPackageNames
                + ", passwordHash=" + passwordHash + ")";
    }
}
