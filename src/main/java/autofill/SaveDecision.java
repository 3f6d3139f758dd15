/*
 * Immutable result of SaveDecisionEngine.decide: a decision type, a short reason code, and the id
 * of the stored entry the decision refers to. decide leaves matchedEntryId null for both CREATE
 * outcomes and the password_empty SKIP, and sets it for the same_credentials SKIP, ATTACH_CONTEXT
 * and UPDATE. equals, hashCode and toString cover all three fields, and copy returns a new
 * instance rather than changing this one.
 */
package autofill;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SaveDecision {
    @cm.l_2()
    public final SaveDecisionType type;
    @cm.l_2()
    public final java.lang.String reasonCode;
    @cm.m_2()
    public final java.lang.String matchedEntryId;
    
    public SaveDecision(@cm.l_2()
    SaveDecisionType type, @cm.l_2()
    java.lang.String reasonCode, @cm.m_2()
    java.lang.String matchedEntryId) {
        this.type = type;
        this.reasonCode = reasonCode;
        this.matchedEntryId = matchedEntryId;
    }
    
    /**
     * Set mask bits keep this decision's field instead of the argument: 1 type, 2 reasonCode, 4
     * matchedEntryId. Mask 3 with a new id, for example, keeps the type and reason and replaces
     * only the matched entry.
     */
    public static SaveDecision copy$default(SaveDecision decision, SaveDecisionType type, java.lang.String reasonCode,
            java.lang.String matchedEntryId, int mask, java.lang.Object marker) {
        return decision.copy((mask & 1) != 0 ? decision.type : type, (mask & 2) != 0 ? decision.reasonCode : reasonCode,
                (mask & 4) != 0 ? decision.matchedEntryId : matchedEntryId);
    }
    
    @cm.l_2()
    public final SaveDecisionType component1() {
        return type;
    }
    
    @cm.l_2()
    public final java.lang.String component2() {
        return reasonCode;
    }
    
    @cm.m_2()
    public final java.lang.String component3() {
        return matchedEntryId;
    }
    
    @cm.l_2()
    public final SaveDecision copy(@cm.l_2()
    SaveDecisionType type, @cm.l_2()
    java.lang.String reasonCode, @cm.m_2()
    java.lang.String matchedEntryId) {
        return new SaveDecision(type, reasonCode, matchedEntryId);
    }
    
    @java.lang.Override()
    public boolean equals(@cm.m_2()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SaveDecision)) {
            return false;
        }
        SaveDecision decision = (SaveDecision) other;
        // type is compared by identity rather than with equals, so two decisions are equal only
        // when they hold the same SaveDecisionType instance.
        if (type != decision.type) {
            return false;
        }
        if (!Intrinsics.areEqual(reasonCode, decision.reasonCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(matchedEntryId, decision.matchedEntryId)) {
            return false;
        }
        return true;
    }
    
    @cm.m_2()
    public final java.lang.String getMatchedEntryId() {
        return matchedEntryId;
    }
    
    @cm.l_2()
    public final java.lang.String getReasonCode() {
        return reasonCode;
    }
    
    @cm.l_2()
    public final SaveDecisionType getType() {
        return type;
    }
    
    @java.lang.Override()
    public int hashCode() {
        // Computes (type*31 + reasonCode)*31 + matchedEntryId, adding 0 when no entry id is set.
        int result = (type.hashCode() * 31 + reasonCode.hashCode()) * 31;
        java.lang.String matchedEntryId = this.matchedEntryId;
        return result + (matchedEntryId == null ? 0 : matchedEntryId.hashCode());
    }
    
    @java.lang.Override()
    @cm.l_2()
    public java.lang.String toString() {
        SaveDecisionType type = this.type;
        java.lang.String reasonCode = this.reasonCode;
        java.lang.String matchedEntryId = this.matchedEntryId;
        return "SaveDecision(type=" + type + ", reasonCode=" + reasonCode + ", matchedEntryId=" + matchedEntryId + ")";
    }
    
    // Constructor used for Kotlin default arguments; bit 4 of the mask leaves matchedEntryId null.
    public SaveDecision(SaveDecisionType type, java.lang.String reasonCode, java.lang.String matchedEntryId, int mask,
            DefaultConstructorMarker marker) {
        // decide passes mask 4 for outcomes without a matched entry, so the third argument is
        // dropped here even when it is non-null.
        this(type, reasonCode, (mask & 4) != 0 ? null : matchedEntryId);
    }
}
