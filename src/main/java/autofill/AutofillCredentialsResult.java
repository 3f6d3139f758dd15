/*
 * Holds one username and password pair as a value object whose equals, hashCode and toString are
 * all built from both fields. New pairs come from copy, or from copy$default, which keeps the
 * current value of each field whose mask bit is set, so a caller changes only the fields it names.
 */
package autofill;

import cm.l_2;
import cm.m_2;

import kotlin.jvm.internal.Intrinsics;

public final class AutofillCredentialsResult {
    @l_2
    public final java.lang.String username;
    @l_2
    public final java.lang.String password;
    
    public AutofillCredentialsResult(@l_2
    java.lang.String username, @l_2
    java.lang.String password) {
        super();
        this.username = username;
        this.password = password;
    }
    
    /**
     * Default-argument bridge for copy; bits in [mask] select fields taken from [result].
     */
    public static autofill.AutofillCredentialsResult copy$default(autofill.AutofillCredentialsResult result,
    java.lang.String username, java.lang.String password, int mask, java.lang.Object unused) {
        // Bit 1 keeps the current username and bit 2 the current password. For example, mask 2
        // with username "bob" yields a pair with username "bob" and the old password, and mask 3
        // yields an equal copy.
        return result.copy((mask & 1) != 0 ? result.username : username, (mask & 2) != 0 ? result.password : password);
    }
    
    @l_2
    public final java.lang.String component1() {
        return username;
    }
    
    @l_2
    public final java.lang.String component2() {
        return password;
    }
    
    @l_2
    public final autofill.AutofillCredentialsResult copy(@l_2
    java.lang.String username, @l_2
    java.lang.String password) {
        return new autofill.AutofillCredentialsResult(username, password);
    }
    
    @l_2
    public final java.lang.String getPassword() {
        return password;
    }
    
    @java.lang.Override
    public boolean equals(@m_2
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof autofill.AutofillCredentialsResult)) {
            return false;
        }
        autofill.AutofillCredentialsResult result = (autofill.AutofillCredentialsResult) other;
        if (!Intrinsics.areEqual(username, result.username)) {
            return false;
        }
        if (!Intrinsics.areEqual(password, result.password)) {
            return false;
        }
        return true;
    }
    
    @l_2
    public final java.lang.String getUser() {
        return username;
    }
    
    @java.lang.Override
    public int hashCode() {
        // Uses the same two fields as equals, computed as username hash times 31 plus password
        // hash, so equal pairs always hash alike.
        return username.hashCode() * 31 + password.hashCode();
    }
    
    @l_2
    @java.lang.Override
    public java.lang.String toString() {
        return "AutofillCredentialsResult(username=" + username + ", password=" + password + ")";
    }
}
