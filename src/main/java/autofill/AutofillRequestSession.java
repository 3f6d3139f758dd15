/*
 * Holds the immutable context of one fill request: a session id, up to three AutofillId handles
 * for the username, password and new-password fields, the requesting package, an optional web
 * domain, two mode flags and a creation time. Only sessionId and packageName are checked for null,
 * both at construction and in copy; the other references may be null. The mask constructor
 * supplies a random UUID id and the current time when those bits are set, so callers can leave
 * them out. equals, hashCode and toString cover all nine fields, and copy and copy$default build
 * changed instances without mutating this one.
 */
package autofill;

import android.view.autofill.AutofillId;

import java.util.UUID;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/** 一次填充请求的上下文。 */
public final class AutofillRequestSession {
    /**
     * Identifies the request; the mask constructor generates it with UUID.randomUUID when bit 1 is
     * set, and it is the first field equals compares.
     */
    @cm.l_2
    public final String sessionId;

    @cm.m_2
    public final AutofillId usernameAutofillId;

    @cm.m_2
    public final AutofillId passwordAutofillId;

    /**
     * Stays null when bit 8 is set in the mask constructor; the username and password ids have no
     * such default and always come from the arguments.
     */
    @cm.m_2
    public final AutofillId newPasswordAutofillId;

    @cm.l_2
    public final String packageName;

    @cm.m_2
    public final String webDomain;

    /**
     * Defaults to false when mask bit 64 is set; isGeneratePassword below does the same for bit
     * 128.
     */
    public final boolean isBrowseAll;

    public final boolean isGeneratePassword;

    /**
     * Epoch milliseconds from System.currentTimeMillis when mask bit 256 is set; because equals
     * compares it, two sessions with otherwise identical fields but different creation times are
     * unequal.
     */
    public final long createdAt;

    public AutofillRequestSession(@cm.l_2 String sessionId, @cm.m_2 AutofillId usernameAutofillId, @cm.m_2 AutofillId passwordAutofillId, @cm.m_2 AutofillId newPasswordAutofillId, @cm.l_2 String packageName, @cm.m_2 String webDomain, boolean isBrowseAll, boolean isGeneratePassword, long createdAt) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        this.sessionId = sessionId;
        this.usernameAutofillId = usernameAutofillId;
        this.passwordAutofillId = passwordAutofillId;
        this.newPasswordAutofillId = newPasswordAutofillId;
        this.packageName = packageName;
        this.webDomain = webDomain;
        this.isBrowseAll = isBrowseAll;
        this.isGeneratePassword = isGeneratePassword;
        this.createdAt = createdAt;
    }

    /** Fills the parameters whose bit is set in {@code mask} with their default values. */
    public AutofillRequestSession(String sessionId, AutofillId usernameAutofillId, AutofillId passwordAutofillId, AutofillId newPasswordAutofillId, String packageName, String webDomain, boolean isBrowseAll, boolean isGeneratePassword, long createdAt, int mask, DefaultConstructorMarker marker) {
        // Only bits 1, 8, 64, 128 and 256 have defaults; bits 2, 4, 16 and 32 are never checked,
        // so username id, password id, package name and web domain always pass through. Example:
        // mask 257 (1 + 256) gives a fresh UUID and the current time with every other argument
        // unchanged. The delegated constructor then still rejects a null packageName, or a null
        // sessionId when bit 1 is clear.
        this((mask & 1) != 0 ? UUID.randomUUID().toString() : sessionId, usernameAutofillId, passwordAutofillId, (mask & 8) != 0 ? null : newPasswordAutofillId, packageName, webDomain, (mask & 64) != 0 ? false : isBrowseAll, (mask & 128) != 0 ? false : isGeneratePassword, (mask & 256) != 0 ? System.currentTimeMillis() : createdAt);
    }

    /**
     * The get* accessors return the same fields as component1 to component9 under different names;
     * either set may be used.
     */
    @cm.l_2
    public final String getSessionId() {
        return this.sessionId;
    }

    @cm.m_2
    public final AutofillId getUsernameId() {
        return this.usernameAutofillId;
    }

    @cm.m_2
    public final AutofillId getPasswordId() {
        return this.passwordAutofillId;
    }

    @cm.m_2
    public final AutofillId getNewPasswordId() {
        return this.newPasswordAutofillId;
    }

    @cm.l_2
    public final String getPackageNameValue() {
        return this.packageName;
    }

    @cm.m_2
    public final String getWebDomainValue() {
        return this.webDomain;
    }

    public final boolean isBrowseAllValue() {
        return this.isBrowseAll;
    }

    public final boolean isGeneratePasswordValue() {
        return this.isGeneratePassword;
    }

    public final long getCreatedAt() {
        return this.createdAt;
    }

    /**
     * componentN return the fields in constructor order, sessionId first and createdAt ninth,
     * which is what Kotlin destructuring relies on.
     */
    @cm.l_2
    public final String component1() {
        return this.sessionId;
    }

    @cm.m_2
    public final AutofillId component2() {
        return this.usernameAutofillId;
    }

    @cm.m_2
    public final AutofillId component3() {
        return this.passwordAutofillId;
    }

    @cm.m_2
    public final AutofillId component4() {
        return this.newPasswordAutofillId;
    }

    @cm.l_2
    public final String component5() {
        return this.packageName;
    }

    @cm.m_2
    public final String component6() {
        return this.webDomain;
    }

    public final boolean component7() {
        return this.isBrowseAll;
    }

    public final boolean component8() {
        return this.isGeneratePassword;
    }

    public final long component9() {
        return this.createdAt;
    }

    @cm.l_2
    public final AutofillRequestSession copy(@cm.l_2 String sessionId, @cm.m_2 AutofillId usernameAutofillId, @cm.m_2 AutofillId passwordAutofillId, @cm.m_2 AutofillId newPasswordAutofillId, @cm.l_2 String packageName, @cm.m_2 String webDomain, boolean isBrowseAll, boolean isGeneratePassword, long createdAt) {
        // Repeats the constructor's null checks so a copy can never hold a null sessionId or
        // packageName.
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        return new AutofillRequestSession(sessionId, usernameAutofillId, passwordAutofillId, newPasswordAutofillId, packageName, webDomain, isBrowseAll, isGeneratePassword, createdAt);
    }

    /**
     * Each set bit in mask keeps this session's own field instead of the argument, in constructor
     * order from bit 1 for sessionId to bit 256 for createdAt. Example: mask 319 (1 + 2 + 4 + 8 +
     * 16 + 32 + 256) keeps everything except the two flags, so only isBrowseAll and
     * isGeneratePassword change. marker is ignored.
     */
    public static AutofillRequestSession copy$default(AutofillRequestSession session, String sessionId, AutofillId usernameAutofillId, AutofillId passwordAutofillId, AutofillId newPasswordAutofillId, String packageName, String webDomain, boolean isBrowseAll, boolean isGeneratePassword, long createdAt, int mask, Object marker) {
        return session.copy((mask & 1) != 0 ? session.sessionId : sessionId, (mask & 2) != 0 ? session.usernameAutofillId : usernameAutofillId, (mask & 4) != 0 ? session.passwordAutofillId : passwordAutofillId, (mask & 8) != 0 ? session.newPasswordAutofillId : newPasswordAutofillId, (mask & 16) != 0 ? session.packageName : packageName, (mask & 32) != 0 ? session.webDomain : webDomain, (mask & 64) != 0 ? session.isBrowseAll : isBrowseAll, (mask & 128) != 0 ? session.isGeneratePassword : isGeneratePassword, (mask & 256) != 0 ? session.createdAt : createdAt);
    }

    @Override
    public boolean equals(@cm.m_2 Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AutofillRequestSession)) {
            return false;
        }
        AutofillRequestSession rhs = (AutofillRequestSession) other;
        // Intrinsics.areEqual treats two nulls as equal, which matters for the nullable AutofillId
        // and webDomain fields.
        if (!Intrinsics.areEqual(this.sessionId, rhs.sessionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.usernameAutofillId, rhs.usernameAutofillId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.passwordAutofillId, rhs.passwordAutofillId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.newPasswordAutofillId, rhs.newPasswordAutofillId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.packageName, rhs.packageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.webDomain, rhs.webDomain)) {
            return false;
        }
        if (this.isBrowseAll != rhs.isBrowseAll) {
            return false;
        }
        if (this.isGeneratePassword != rhs.isGeneratePassword) {
            return false;
        }
        return this.createdAt == rhs.createdAt;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier fold over all fields in declaration order; Objects.hashCode maps
        // null ids and domain to 0, while sessionId and packageName are dereferenced directly
        // because the constructor keeps them non-null.
        int result = this.sessionId.hashCode();
        int withUsername = ((result * 31) + java.util.Objects.hashCode(this.usernameAutofillId)) * 31;
        int withPassword = (withUsername + java.util.Objects.hashCode(this.passwordAutofillId)) * 31;
        result = (((withPassword + java.util.Objects.hashCode(this.newPasswordAutofillId)) * 31) + this.packageName.hashCode()) * 31;
        int withFlags = ((java.util.Objects.hashCode(this.webDomain) + result) * 31) + Boolean.hashCode(this.isBrowseAll);
        return (((withFlags * 31) + Boolean.hashCode(this.isGeneratePassword)) * 31) + Long.hashCode(this.createdAt);
    }

    @Override
    @cm.l_2
    public String toString() {
        return "AutofillRequestSession(sessionId=" + this.sessionId + ", usernameAutofillId=" + this.usernameAutofillId + ", passwordAutofillId=" + this.passwordAutofillId + ", newPasswordAutofillId=" + this.newPasswordAutofillId + ", packageName=" + this.packageName + ", webDomain=" + this.webDomain + ", isBrowseAll=" + this.isBrowseAll + ", isGeneratePassword=" + this.isGeneratePassword + ", createdAt=" + this.createdAt + ")";
    }
}
