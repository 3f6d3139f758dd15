/*
 * Immutable record of one autofill save request: a session id and package name, plus an optional
 * web domain, username and password. SessionCache keeps these records in its saveSessions map
 * under getSessionId, so each pending save needs its own id. equals, hashCode and toString cover
 * all five fields. copy builds a new record instead of changing this one, so a record already
 * stored in the map stays as it was.
 */
package autofill;

import java.util.UUID;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AutofillSaveRequestSession {
    @cm.l_2()
    public final java.lang.String sessionId;
    @cm.l_2()
    public final java.lang.String packageName;
    @cm.m_2()
    public final java.lang.String webDomain;
    @cm.m_2()
    public final java.lang.String username;
    @cm.m_2()
    public final java.lang.String password;
    
    /**
     * Stores the five values exactly as given, with no trimming or validation; the mask
     * constructor at the end delegates here.
     */
    public AutofillSaveRequestSession(@cm.l_2()
    java.lang.String sessionId, @cm.l_2()
    java.lang.String packageName, @cm.m_2()
    java.lang.String webDomain, @cm.m_2()
    java.lang.String username, @cm.m_2()
    java.lang.String password) {
        this.sessionId = sessionId;
        this.packageName = packageName;
        this.webDomain = webDomain;
        this.username = username;
        this.password = password;
    }
    
    /**
     * Each set mask bit keeps this record's field instead of the argument: 1 sessionId, 2
     * packageName, 4 webDomain, 8 username, 0x10 password. For example mask 0x19 keeps sessionId,
     * username and password and takes packageName and webDomain from the arguments; the marker is
     * ignored.
     */
    public static AutofillSaveRequestSession copy$default(AutofillSaveRequestSession session, java.lang.String sessionId,
            java.lang.String packageName, java.lang.String webDomain, java.lang.String username,
            java.lang.String password, int mask, java.lang.Object marker) {
        return session.copy((mask & 1) != 0 ? session.sessionId : sessionId,
                (mask & 2) != 0 ? session.packageName : packageName, (mask & 4) != 0 ? session.webDomain : webDomain,
                (mask & 8) != 0 ? session.username : username, (mask & 0x10) != 0 ? session.password : password);
    }
    
    /**
     * component1 to component5 return the fields in constructor order so the record can be
     * destructured positionally.
     */
    @cm.l_2()
    public final java.lang.String component1() {
        return sessionId;
    }
    
    @cm.l_2()
    public final java.lang.String component2() {
        return packageName;
    }
    
    @cm.m_2()
    public final java.lang.String component3() {
        return webDomain;
    }
    
    @cm.m_2()
    public final java.lang.String component4() {
        return username;
    }
    
    @cm.m_2()
    public final java.lang.String component5() {
        return password;
    }
    
    @java.lang.Override()
    public boolean equals(@cm.m_2()
    java.lang.Object other) {
        // Identity short-circuits first; each field is then compared with Intrinsics.areEqual,
        // which treats two nulls as equal, so two records that both lack a domain still match.
        if (this == other) {
            return true;
        }
        if (!(other instanceof AutofillSaveRequestSession)) {
            return false;
        }
        AutofillSaveRequestSession session = (AutofillSaveRequestSession) other;
        if (!Intrinsics.areEqual(sessionId, session.sessionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(packageName, session.packageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(webDomain, session.webDomain)) {
            return false;
        }
        if (!Intrinsics.areEqual(username, session.username)) {
            return false;
        }
        if (!Intrinsics.areEqual(password, session.password)) {
            return false;
        }
        return true;
    }
    
    @cm.l_2()
    public final AutofillSaveRequestSession copy(@cm.l_2()
    java.lang.String sessionId, @cm.l_2()
    java.lang.String packageName, @cm.m_2()
    java.lang.String webDomain, @cm.m_2()
    java.lang.String username, @cm.m_2()
    java.lang.String password) {
        return new AutofillSaveRequestSession(sessionId, packageName, webDomain, username, password);
    }
    
    @cm.l_2()
    public final java.lang.String getPackageName() {
        return packageName;
    }
    
    @java.lang.Override()
    public int hashCode() {
        // Folds the fields with multiplier 31, as ((((id*31+pkg)*31+domain)*31+user)*31+password),
        // using 0 for any null optional field; sessionId and packageName are dereferenced directly
        // and must be non-null here.
        int result = (sessionId.hashCode() * 31 + packageName.hashCode()) * 31;
        java.lang.String webDomain = this.webDomain;
        int result1 = (result + (webDomain == null ? 0 : webDomain.hashCode())) * 31;
        java.lang.String username = this.username;
        int result2 = (result1 + (username == null ? 0 : username.hashCode())) * 31;
        java.lang.String password = this.password;
        return result2 + (password != null ? password.hashCode() : 0);
    }
    
    @cm.m_2()
    public final java.lang.String getPassword() {
        return password;
    }
    
    @cm.l_2()
    public final java.lang.String getSessionId() {
        return sessionId;
    }
    
    @cm.m_2()
    public final java.lang.String getUsername() {
        return username;
    }
    
    @cm.m_2()
    public final java.lang.String getWebDomain() {
        return webDomain;
    }
    
    @java.lang.Override()
    @cm.l_2()
    public java.lang.String toString() {
        return "AutofillSaveRequestSession(sessionId=" + sessionId + ", packageName=" + packageName + ", webDomain="
                + webDomain + ", username=" + username + ", password=" + password + ")";
    }
    
    // Constructor used for Kotlin default arguments; bit 1 of the mask generates a random session id.
    public AutofillSaveRequestSession(java.lang.String sessionId, java.lang.String packageName,
            java.lang.String webDomain, java.lang.String username, java.lang.String password, int mask,
            DefaultConstructorMarker marker) {
        // With bit 1 set the sessionId argument is discarded entirely, so every instance built
        // this way gets a fresh UUID string; the other four arguments pass through unchanged.
        this((mask & 1) != 0 ? UUID.randomUUID().toString() : sessionId, packageName, webDomain, username, password);
    }
}
