/*
 * Bundles the state of one autofill form as a value: the package name, an optional web domain,
 * AutofillIds for the username, password, new-password, focused and login-button fields, username
 * and password values, and an int type for the login button. Every field is final, so a changed
 * form is built with copy or copy$default rather than by assignment. equals and hashCode cover all
 * ten fields in declaration order. The second constructor lets callers omit the login button id
 * and type, which then become null and -1.
 */
package autofill;

import android.view.autofill.AutofillId;

import cm.l_2;
import cm.m_2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ParsedAutofillForm {
    /**
     * Unlike the other fields, hashCode reads this one without a null check, so every instance
     * needs a package name.
     */
    @l_2
    public final java.lang.String packageName;
    @m_2
    public final java.lang.String webDomain;
    /**
     * Each AutofillId field may be null. equals treats two nulls as equal and hashCode counts a
     * null as 0, so an absent id still compares and hashes.
     */
    @m_2
    public final android.view.autofill.AutofillId usernameId;
    @m_2
    public final android.view.autofill.AutofillId passwordId;
    @m_2
    public final android.view.autofill.AutofillId newPasswordId;
    /**
     * Stored apart from the other ids, so it may equal one of them or none of them; nothing in
     * this class compares them.
     */
    @m_2
    public final android.view.autofill.AutofillId focusedAutofillId;
    /**
     * Both value strings may be null and are independent of the ids, so a form can carry a field's
     * AutofillId with no value for it, or the reverse.
     */
    @m_2
    public final java.lang.String usernameValue;
    @m_2
    public final java.lang.String passwordValue;
    @m_2
    public final android.view.autofill.AutofillId loginButtonId;
    /**
     * An int has no null state, so the defaulting constructor puts -1 here when the caller leaves
     * the type out.
     */
    public final int loginButtonAutofillType;
    
    public ParsedAutofillForm(@l_2
    java.lang.String packageName, @m_2
    java.lang.String webDomain, @m_2
    android.view.autofill.AutofillId usernameId, @m_2
    android.view.autofill.AutofillId passwordId, @m_2
    android.view.autofill.AutofillId newPasswordId, @m_2
    android.view.autofill.AutofillId focusedAutofillId, @m_2
    java.lang.String usernameValue, @m_2
    java.lang.String passwordValue, @m_2
    android.view.autofill.AutofillId loginButtonId,
    int loginButtonAutofillType) {
        super();
        this.packageName = packageName;
        this.webDomain = webDomain;
        this.usernameId = usernameId;
        this.passwordId = passwordId;
        this.newPasswordId = newPasswordId;
        this.focusedAutofillId = focusedAutofillId;
        this.usernameValue = usernameValue;
        this.passwordValue = passwordValue;
        this.loginButtonId = loginButtonId;
        this.loginButtonAutofillType = loginButtonAutofillType;
    }
    
    /**
     * Default-argument constructor: bits in [mask] replace loginButtonId with null
     * and loginButtonAutofillType with -1.
     */
    public ParsedAutofillForm(java.lang.String packageName, java.lang.String webDomain,
    AutofillId usernameId, AutofillId passwordId, AutofillId newPasswordId, AutofillId focusedAutofillId,
    java.lang.String usernameValue, java.lang.String passwordValue, AutofillId loginButtonId,
    int loginButtonAutofillType, int mask, DefaultConstructorMarker marker) {
        // Only bits 0x100 and 0x200 are read, so only the last two parameters get defaults. For
        // example, mask 0x300 builds a form with a null button id and type -1, whatever was passed
        // for them, while every other argument is used as given.
        this(packageName, webDomain, usernameId, passwordId, newPasswordId, focusedAutofillId, usernameValue,
                passwordValue, (mask & 0x100) != 0 ? null : loginButtonId,
                (mask & 0x200) != 0 ? -1 : loginButtonAutofillType);
    }
    
    /**
     * Default-argument bridge for copy; bits in [mask] select fields taken from [form].
     */
    public static autofill.ParsedAutofillForm copy$default(autofill.ParsedAutofillForm form,
    java.lang.String packageName, java.lang.String webDomain, AutofillId usernameId, AutofillId passwordId,
    AutofillId newPasswordId, AutofillId focusedAutofillId, java.lang.String usernameValue,
    java.lang.String passwordValue, AutofillId loginButtonId, int loginButtonAutofillType, int mask,
    java.lang.Object unused) {
        // Bits 1 through 0x200 map in order to the ten fields, and a set bit keeps the value from
        // [form]. For example, mask 0x37F keeps every field except passwordValue, whose bit 0x80
        // is clear, so it takes the argument.
        return form.copy((mask & 1) != 0 ? form.packageName : packageName,
                (mask & 2) != 0 ? form.webDomain : webDomain, (mask & 4) != 0 ? form.usernameId : usernameId,
                (mask & 8) != 0 ? form.passwordId : passwordId,
                (mask & 0x10) != 0 ? form.newPasswordId : newPasswordId,
                (mask & 0x20) != 0 ? form.focusedAutofillId : focusedAutofillId,
                (mask & 0x40) != 0 ? form.usernameValue : usernameValue,
                (mask & 0x80) != 0 ? form.passwordValue : passwordValue,
                (mask & 0x100) != 0 ? form.loginButtonId : loginButtonId,
                (mask & 0x200) != 0 ? form.loginButtonAutofillType : loginButtonAutofillType);
    }
    
    @l_2
    public final java.lang.String getPackageName() {
        return packageName;
    }
    
    @m_2
    public final java.lang.String getWebDomain() {
        return webDomain;
    }
    
    @m_2
    public final android.view.autofill.AutofillId getUsernameId() {
        return usernameId;
    }
    
    @m_2
    public final android.view.autofill.AutofillId getPasswordId() {
        return passwordId;
    }
    
    @m_2
    public final android.view.autofill.AutofillId getNewPasswordId() {
        return newPasswordId;
    }
    
    @m_2
    public final android.view.autofill.AutofillId getFocusedAutofillId() {
        return focusedAutofillId;
    }
    
    @m_2
    public final java.lang.String getUsernameValue() {
        return usernameValue;
    }
    
    @m_2
    public final java.lang.String getPasswordValue() {
        return passwordValue;
    }
    
    @m_2
    public final android.view.autofill.AutofillId getLoginButtonId() {
        return loginButtonId;
    }
    
    public final int getLoginButtonAutofillType() {
        return loginButtonAutofillType;
    }
    
    @l_2
    public final java.lang.String component1() {
        return packageName;
    }
    
    @m_2
    public final java.lang.String component2() {
        return webDomain;
    }
    
    @m_2
    public final android.view.autofill.AutofillId component3() {
        return usernameId;
    }
    
    @m_2
    public final android.view.autofill.AutofillId component4() {
        return passwordId;
    }
    
    @m_2
    public final android.view.autofill.AutofillId component5() {
        return newPasswordId;
    }
    
    @m_2
    public final android.view.autofill.AutofillId component6() {
        return focusedAutofillId;
    }
    
    @m_2
    public final java.lang.String component7() {
        return usernameValue;
    }
    
    @m_2
    public final java.lang.String component8() {
        return passwordValue;
    }
    
    @m_2
    public final android.view.autofill.AutofillId component9() {
        return loginButtonId;
    }
    
    public final int component10() {
        return loginButtonAutofillType;
    }
    
    @l_2
    public final autofill.ParsedAutofillForm copy(@l_2
    java.lang.String packageName, @m_2
    java.lang.String webDomain, @m_2
    android.view.autofill.AutofillId usernameId, @m_2
    android.view.autofill.AutofillId passwordId, @m_2
    android.view.autofill.AutofillId newPasswordId, @m_2
    android.view.autofill.AutofillId focusedAutofillId, @m_2
    java.lang.String usernameValue, @m_2
    java.lang.String passwordValue, @m_2
    android.view.autofill.AutofillId loginButtonId,
    int loginButtonAutofillType) {
        // Goes through the full constructor, so copy never applies the null or -1 defaults; those
        // come only from the mask constructor.
        return new autofill.ParsedAutofillForm(packageName, webDomain, usernameId, passwordId, newPasswordId,
                focusedAutofillId, usernameValue, passwordValue, loginButtonId, loginButtonAutofillType);
    }
    
    @l_2
    @java.lang.Override
    public java.lang.String toString() {
        return "ParsedAutofillForm(packageName=" + packageName + ", webDomain=" + webDomain + ", usernameId="
                + usernameId + ", passwordId=" + passwordId + ", newPasswordId=" + newPasswordId
                + ", focusedAutofillId=" + focusedAutofillId + ", usernameValue=" + usernameValue
                + ", passwordValue=" + passwordValue + ", loginButtonId=" + loginButtonId
                + ", loginButtonAutofillType=" + loginButtonAutofillType + ")";
    }
    
    @java.lang.Override
    public int hashCode() {
        // Starts from packageName, then for each later field in declaration order adds its hash (0
        // when null) and multiplies by 31. This matches the order equals compares in, so equal
        // forms always hash alike.
        int result = packageName.hashCode() * 31;
        result = (result + (webDomain == null ? 0 : webDomain.hashCode())) * 31;
        result = (result + (usernameId == null ? 0 : usernameId.hashCode())) * 31;
        result = (result + (passwordId == null ? 0 : passwordId.hashCode())) * 31;
        result = (result + (newPasswordId == null ? 0 : newPasswordId.hashCode())) * 31;
        result = (result + (focusedAutofillId == null ? 0 : focusedAutofillId.hashCode())) * 31;
        result = (result + (usernameValue == null ? 0 : usernameValue.hashCode())) * 31;
        result = (result + (passwordValue == null ? 0 : passwordValue.hashCode())) * 31;
        // Integer.hashCode returns the int itself, so a type of -1 lowers the final product by
        // one.
        return (result + (loginButtonId == null ? 0 : loginButtonId.hashCode())) * 31
                + Integer.hashCode(loginButtonAutofillType);
    }
    
    @java.lang.Override
    public boolean equals(@m_2
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof autofill.ParsedAutofillForm)) {
            return false;
        }
        autofill.ParsedAutofillForm form = (autofill.ParsedAutofillForm) other;
        // Fields are compared in declaration order, and the first mismatch returns false at once.
        if (!Intrinsics.areEqual(packageName, form.packageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(webDomain, form.webDomain)) {
            return false;
        }
        if (!Intrinsics.areEqual(usernameId, form.usernameId)) {
            return false;
        }
        if (!Intrinsics.areEqual(passwordId, form.passwordId)) {
            return false;
        }
        if (!Intrinsics.areEqual(newPasswordId, form.newPasswordId)) {
            return false;
        }
        if (!Intrinsics.areEqual(focusedAutofillId, form.focusedAutofillId)) {
            return false;
        }
        if (!Intrinsics.areEqual(usernameValue, form.usernameValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(passwordValue, form.passwordValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(loginButtonId, form.loginButtonId)) {
            return false;
        }
        // The int type is compared last with ==, since it cannot be null.
        return loginButtonAutofillType == form.loginButtonAutofillType;
    }
}
