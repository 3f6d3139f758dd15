/*
 * Immutable record of one captured login awaiting a decision: id, username, password, display
 * name, source package, optional web domain, decision type, optional matched entry id and creation
 * time. PendingCredentialStore writes these fields to JSON and reads them back, uses id to
 * replace, remove and find entries, and drops records whose timestamp is older than its expiry
 * window. Only webDomain and matchedEntryId may be null; the constructor and copy reject null for
 * the other strings. The get* accessors mirror the componentN methods under other names and are
 * what the store reads when it serializes.
 */
package autofill;

import kotlin.jvm.internal.Intrinsics;

/** 待处理凭据 DTO。 */
public final class PendingCredential {
    /**
     * Key for replace, remove and lookup in PendingCredentialStore; an entry whose stored id is
     * blank is discarded when read back.
     */
    @cm.l_2
    public final String id;

    @cm.l_2
    public final String username;

    @cm.l_2
    public final String password;

    @cm.l_2
    public final String name;

    @cm.l_2
    public final String packageName;

    /**
     * Null when absent; the store writes null as a missing key and turns a blank value read back
     * into null.
     */
    @cm.m_2
    public final String webDomain;

    /**
     * Never null but may be empty, since the store reads it with optString and does not reject
     * blank values.
     */
    @cm.l_2
    public final String decisionType;

    /**
     * Null when absent, round-tripping through the store the same way as webDomain.
     */
    @cm.m_2
    public final String matchedEntryId;

    /**
     * Epoch milliseconds; the store keeps the record only while the current time minus this value
     * is at most seven days, and a missing stored value reads as 0 and is pruned as expired.
     */
    public final long timestamp;

    public PendingCredential(@cm.l_2 String id, @cm.l_2 String username, @cm.l_2 String password, @cm.l_2 String name, @cm.l_2 String packageName, @cm.m_2 String webDomain, @cm.l_2 String decisionType, @cm.m_2 String matchedEntryId, long timestamp) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(decisionType, "decisionType");
        this.id = id;
        this.username = username;
        this.password = password;
        this.name = name;
        this.packageName = packageName;
        this.webDomain = webDomain;
        this.decisionType = decisionType;
        this.matchedEntryId = matchedEntryId;
        this.timestamp = timestamp;
    }

    /**
     * componentN return fields in constructor order, id first and timestamp ninth.
     */
    @cm.l_2
    public final String component1() {
        return this.id;
    }

    @cm.l_2
    public final String component2() {
        return this.username;
    }

    @cm.l_2
    public final String component3() {
        return this.password;
    }

    @cm.l_2
    public final String component4() {
        return this.name;
    }

    @cm.l_2
    public final String component5() {
        return this.packageName;
    }

    @cm.m_2
    public final String component6() {
        return this.webDomain;
    }

    @cm.l_2
    public final String component7() {
        return this.decisionType;
    }

    @cm.m_2
    public final String component8() {
        return this.matchedEntryId;
    }

    public final long component9() {
        return this.timestamp;
    }

    @cm.l_2
    public final PendingCredential copy(@cm.l_2 String id, @cm.l_2 String username, @cm.l_2 String password, @cm.l_2 String name, @cm.l_2 String packageName, @cm.m_2 String webDomain, @cm.l_2 String decisionType, @cm.m_2 String matchedEntryId, long timestamp) {
        // Repeats the constructor's null checks so a copy obeys the same non-null rules.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(decisionType, "decisionType");
        return new PendingCredential(id, username, password, name, packageName, webDomain, decisionType, matchedEntryId, timestamp);
    }

    /** Copies with the fields whose bit is set in {@code mask} taken from {@code credential}. */
    public static PendingCredential copy$default(PendingCredential credential, String id, String username, String password, String name, String packageName, String webDomain, String decisionType, String matchedEntryId, long timestamp, int mask, Object marker) {
        // Example: mask 256 keeps the original timestamp while every other field comes from the
        // arguments; mask 511 (all nine bits) returns a copy equal to credential.
        return credential.copy((mask & 1) != 0 ? credential.id : id, (mask & 2) != 0 ? credential.username : username, (mask & 4) != 0 ? credential.password : password, (mask & 8) != 0 ? credential.name : name, (mask & 16) != 0 ? credential.packageName : packageName, (mask & 32) != 0 ? credential.webDomain : webDomain, (mask & 64) != 0 ? credential.decisionType : decisionType, (mask & 128) != 0 ? credential.matchedEntryId : matchedEntryId, (mask & 256) != 0 ? credential.timestamp : timestamp);
    }

    @Override
    public boolean equals(@cm.m_2 Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PendingCredential)) {
            return false;
        }
        PendingCredential rhs = (PendingCredential) other;
        // All nine fields take part in equality, so two captures with the same id but different
        // timestamps are distinct objects here even though the store treats them as one entry.
        if (!Intrinsics.areEqual(this.id, rhs.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.username, rhs.username)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.password, rhs.password)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, rhs.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.packageName, rhs.packageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.webDomain, rhs.webDomain)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.decisionType, rhs.decisionType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.matchedEntryId, rhs.matchedEntryId)) {
            return false;
        }
        return this.timestamp == rhs.timestamp;
    }

    @Override
    public int hashCode() {
        // 31-multiplier fold in declaration order; only webDomain and matchedEntryId go through
        // Objects.hashCode because the other references are non-null.
        int result = this.id.hashCode();
        result = (result * 31) + this.username.hashCode();
        result = (result * 31) + this.password.hashCode();
        result = (result * 31) + this.name.hashCode();
        result = ((result * 31) + this.packageName.hashCode()) * 31;
        int withDomain = (result + java.util.Objects.hashCode(this.webDomain)) * 31;
        result = ((withDomain + this.decisionType.hashCode()) * 31) + java.util.Objects.hashCode(this.matchedEntryId);
        return (result * 31) + Long.hashCode(this.timestamp);
    }

    @Override
    @cm.l_2
    public String toString() {
        return "PendingCredential(id=" + this.id + ", username=" + this.username + ", password=" + this.password + ", name=" + this.name + ", packageName=" + this.packageName + ", webDomain=" + this.webDomain + ", decisionType=" + this.decisionType + ", matchedEntryId=" + this.matchedEntryId + ", timestamp=" + this.timestamp + ")";
    }

    /**
     * Read by PendingCredentialStore both to match ids and to write the id key; getCreatedAt below
     * returns timestamp.
     */
    @cm.l_2
    public final String getCredentialId() {
        return this.id;
    }

    @cm.l_2
    public final String getDisplayName() {
        return this.name;
    }

    @cm.l_2
    public final String getPackage() {
        return this.packageName;
    }

    @cm.m_2
    public final String getWebDomainValue() {
        return this.webDomain;
    }

    @cm.l_2
    public final String getDecisionKind() {
        return this.decisionType;
    }

    @cm.m_2
    public final String getMatchedId() {
        return this.matchedEntryId;
    }

    public final long getCreatedAt() {
        return this.timestamp;
    }

    @cm.l_2
    public final String getUsernameValue() {
        return this.username;
    }

    @cm.l_2
    public final String getPasswordValue() {
        return this.password;
    }
}
