/*
 * Immutable record of a recent fill: its timestamp, an optional selected entry id, a browse-all
 * flag and optional username and password hash values. Only timestamp is required; the mask
 * constructor defaults the other four to null or false. equals, hashCode and toString cover all
 * five fields, and copy and copy$default produce modified instances without changing this one.
 */
package autofill;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/** 最近一次自动填充记录。 */
public final class RecentFillRecord {
    /**
     * Has no default: the mask constructor never replaces it, whatever bit 1 of the mask holds.
     */
    public final long timestamp;

    @cm.m_2
    public final String selectedEntryId;

    public final boolean fromBrowseAll;

    @cm.m_2
    public final String username;

    @cm.m_2
    public final String passwordHash;

    public RecentFillRecord(long timestamp, @cm.m_2 String selectedEntryId, boolean fromBrowseAll, @cm.m_2 String username, @cm.m_2 String passwordHash) {
        this.timestamp = timestamp;
        this.selectedEntryId = selectedEntryId;
        this.fromBrowseAll = fromBrowseAll;
        this.username = username;
        this.passwordHash = passwordHash;
    }

    /** Fills the parameters whose bit is set in {@code mask} with their default values. */
    public RecentFillRecord(long timestamp, String selectedEntryId, boolean fromBrowseAll, String username, String passwordHash, int mask, DefaultConstructorMarker marker) {
        // Bit 2 nulls selectedEntryId, bit 4 sets fromBrowseAll false, bits 8 and 16 null username
        // and passwordHash. Example: mask 30 (2 + 4 + 8 + 16) yields a record with only the
        // timestamp set.
        this(timestamp, (mask & 2) != 0 ? null : selectedEntryId, (mask & 4) != 0 ? false : fromBrowseAll, (mask & 8) != 0 ? null : username, (mask & 16) != 0 ? null : passwordHash);
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    @cm.m_2
    public final String getSelectedEntryId() {
        return this.selectedEntryId;
    }

    /**
     * Returns fromBrowseAll, the same value as component3, under a different name.
     */
    public final boolean isBrowseAllRecorded() {
        return this.fromBrowseAll;
    }

    @cm.m_2
    public final String getUsername() {
        return this.username;
    }

    @cm.m_2
    public final String getPasswordHash() {
        return this.passwordHash;
    }

    /**
     * componentN return fields in constructor order, timestamp first and passwordHash fifth.
     */
    public final long component1() {
        return this.timestamp;
    }

    @cm.m_2
    public final String component2() {
        return this.selectedEntryId;
    }

    public final boolean component3() {
        return this.fromBrowseAll;
    }

    @cm.m_2
    public final String component4() {
        return this.username;
    }

    @cm.m_2
    public final String component5() {
        return this.passwordHash;
    }

    @cm.l_2
    public final RecentFillRecord copy(long timestamp, @cm.m_2 String selectedEntryId, boolean fromBrowseAll, @cm.m_2 String username, @cm.m_2 String passwordHash) {
        return new RecentFillRecord(timestamp, selectedEntryId, fromBrowseAll, username, passwordHash);
    }

    /**
     * Each set bit keeps the record's own field instead of the argument: 1 timestamp, 2
     * selectedEntryId, 4 fromBrowseAll, 8 username, 16 passwordHash. Example: mask 30 keeps every
     * field except timestamp, so only the time changes. marker is unused.
     */
    public static RecentFillRecord copy$default(RecentFillRecord record, long timestamp, String selectedEntryId, boolean fromBrowseAll, String username, String passwordHash, int mask, Object marker) {
        if ((mask & 1) != 0) {
            timestamp = record.timestamp;
        }
        if ((mask & 2) != 0) {
            selectedEntryId = record.selectedEntryId;
        }
        if ((mask & 4) != 0) {
            fromBrowseAll = record.fromBrowseAll;
        }
        if ((mask & 8) != 0) {
            username = record.username;
        }
        if ((mask & 16) != 0) {
            passwordHash = record.passwordHash;
        }
        return record.copy(timestamp, selectedEntryId, fromBrowseAll, username, passwordHash);
    }

    @Override
    public boolean equals(@cm.m_2 Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecentFillRecord)) {
            return false;
        }
        RecentFillRecord rhs = (RecentFillRecord) other;
        // The timestamp is compared first; the nullable string fields go through areEqual, where
        // two nulls match.
        if (this.timestamp != rhs.timestamp) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedEntryId, rhs.selectedEntryId)) {
            return false;
        }
        if (this.fromBrowseAll != rhs.fromBrowseAll) {
            return false;
        }
        if (!Intrinsics.areEqual(this.username, rhs.username)) {
            return false;
        }
        return Intrinsics.areEqual(this.passwordHash, rhs.passwordHash);
    }

    @Override
    public int hashCode() {
        // 31-multiplier fold in field order; null strings contribute 0 through Objects.hashCode.
        int result = Long.hashCode(this.timestamp);
        int withEntry = ((result * 31) + java.util.Objects.hashCode(this.selectedEntryId)) * 31;
        result = ((withEntry + Boolean.hashCode(this.fromBrowseAll)) * 31) + java.util.Objects.hashCode(this.username);
        return (result * 31) + java.util.Objects.hashCode(this.passwordHash);
    }

    @Override
    @cm.l_2
    public String toString() {
        return "RecentFillRecord(timestamp=" + this.timestamp + ", selectedEntryId=" + this.selectedEntryId + ", fromBrowseAll=" + this.fromBrowseAll + ", username=" + this.username + ", passwordHash=" + this.passwordHash + ")";
    }
}
