/*
 * Holds the outcome of a save as a status string plus an optional entry id, with value semantics.
 * equals, hashCode and toString all use both fields, and copy builds a new instance from the
 * values it is given. getResultStatus and getMatchedEntry return the same fields as component1 and
 * component2, so callers can use either; the sheet tests read a saved entry's id through
 * getMatchedEntry.
 */
package autofill;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable status with an optional entry id; equals and hashCode cover both fields.
 */
public final class SaveResult {
    @cm.l_2()
    public final java.lang.String status;
    @cm.m_2()
    public final java.lang.String entryId;
    
    public SaveResult(@cm.l_2()
    java.lang.String status, @cm.m_2()
    java.lang.String entryId) {
        this.status = status;
        this.entryId = entryId;
    }
    
    /**
     * Mask bit 1 keeps this result's status and bit 2 keeps its entryId, so mask 3 returns an
     * equal copy.
     */
    public static SaveResult copy$default(SaveResult result, java.lang.String status,
            java.lang.String entryId, int mask, java.lang.Object marker) {
        // Example: copy$default(r, "x", null, 1, null) keeps r.status and sets entryId to null;
        // the marker argument is never read.
        return result.copy((mask & 1) != 0 ? result.status : status, (mask & 2) != 0 ? result.entryId : entryId);
    }
    
    @cm.l_2()
    public final java.lang.String component1() {
        return status;
    }
    
    @cm.m_2()
    public final java.lang.String component2() {
        return entryId;
    }
    
    @cm.l_2()
    public final SaveResult copy(@cm.l_2()
    java.lang.String status, @cm.m_2()
    java.lang.String entryId) {
        return new SaveResult(status, entryId);
    }
    
    @cm.m_2()
    public final java.lang.String getMatchedEntry() {
        return entryId;
    }
    
    @java.lang.Override()
    public boolean equals(@cm.m_2()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SaveResult)) {
            return false;
        }
        SaveResult result = (SaveResult) other;
        if (!Intrinsics.areEqual(status, result.status)) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal, so two results without an entry id still
        // compare equal here.
        if (!Intrinsics.areEqual(entryId, result.entryId)) {
            return false;
        }
        return true;
    }
    
    @cm.l_2()
    public final java.lang.String getResultStatus() {
        return status;
    }
    
    @java.lang.Override()
    public int hashCode() {
        // The status hash times 31, plus the entryId hash, or plus 0 when entryId is null.
        int result = status.hashCode() * 31;
        java.lang.String entryId = this.entryId;
        return result + (entryId == null ? 0 : entryId.hashCode());
    }
    
    @java.lang.Override()
    @cm.l_2()
    public java.lang.String toString() {
        return "SaveResult(status=" + status + ", entryId=" + entryId + ")";
    }
}
