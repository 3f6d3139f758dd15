/*
 * Immutable holder of autofill field data. It carries a package and an optional web domain, the
 * AutofillIds for username, password, new password, focused view and login button, the captured
 * username and password text, a login button type and a debug message. It follows the Kotlin data
 * class shape: componentN getters in constructor order, copy and copy$default, and equals,
 * hashCode and toString over all eleven fields. Only packageName and debugMessage must be
 * non-null, and isValid reports whether at least one credential field id is present.
 */
package autofill;

import android.view.autofill.AutofillId;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PartialParsedFields {
   /**
    * Nullable like the other ids; isValid does not look at it.
    */
   @Nullable
   public final AutofillId focusedAutofillId;
   /**
    * Nullable; the defaulting constructor sets it to null when bit 256 is set.
    */
   @Nullable
   public final AutofillId loginButtonId;
   /**
    * Required; the constructors and copy reject null through checkNotNullParameter.
    */
   @NotNull
   public final String packageName;
   @Nullable
   public final String passwordValue;
   @Nullable
   public final String usernameValue;
   /**
    * Exposed through getReport and component11; the defaulting constructor fills it with an empty
    * string.
    */
   @NotNull
   public final String debugMessage;
   @Nullable
   public final AutofillId passwordId;
   @Nullable
   public final AutofillId newPasswordId;
   /**
    * Plain int with no null state; the defaulting constructor sets it to -1 when bit 512 is set.
    */
   public final int loginButtonAutofillType;
   @Nullable
   public final String webDomain;
   @Nullable
   public final AutofillId usernameId;

   /**
    * Primary constructor; assigns fields as given with no checks beyond the two null checks, so
    * every id and captured value may be null.
    */
   public PartialParsedFields(@NotNull String packageName, @Nullable String webDomain, @Nullable AutofillId usernameId, @Nullable AutofillId passwordId, @Nullable AutofillId newPasswordId, @Nullable AutofillId focusedAutofillId, @Nullable String usernameValue, @Nullable String passwordValue, @Nullable AutofillId loginButtonId, int loginButtonAutofillType, @NotNull String debugMessage) {
      Intrinsics.checkNotNullParameter(packageName, "packageName");
      Intrinsics.checkNotNullParameter(debugMessage, "debugMessage");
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
      this.debugMessage = debugMessage;
   }

   // Bits in mask select defaults for loginButtonId, loginButtonAutofillType and debugMessage
   public PartialParsedFields(String packageName, String webDomain, AutofillId usernameId, AutofillId passwordId, AutofillId newPasswordId, AutofillId focusedAutofillId, String usernameValue, String passwordValue, AutofillId loginButtonId, int loginButtonAutofillType, String debugMessage, int mask, DefaultConstructorMarker marker) {
      // Only bits 256, 512 and 1024 matter here, for the ninth to eleventh arguments. Mask 1792
      // (256+512+1024) gives null, -1 and "" whatever was passed, and any other bits are ignored.
      this(packageName, webDomain, usernameId, passwordId, newPasswordId, focusedAutofillId, usernameValue, passwordValue,
            (mask & 256) != 0 ? null : loginButtonId,
            (mask & 512) != 0 ? -1 : loginButtonAutofillType,
            (mask & 1024) != 0 ? "" : debugMessage);
   }

   @Nullable
   public final AutofillId getFocusedAutofillId() {
      return this.focusedAutofillId;
   }

   /**
    * True when at least one of the username, password or new password ids is present. Focused and
    * login button ids and the captured values do not count, so an object with only values and none
    * of those three ids is invalid.
    */
   public final boolean isValid() {
      return this.usernameId != null || this.passwordId != null || this.newPasswordId != null;
   }

   public final int getLoginButtonAutofillType() {
      return this.loginButtonAutofillType;
   }

   /**
    * Getter name differs from the field it returns, loginButtonId.
    */
   @Nullable
   public final AutofillId getLoginButtonAutofillId() {
      return this.loginButtonId;
   }

   @Nullable
   public final AutofillId getNewPasswordAutofillId() {
      return this.newPasswordId;
   }

   @NotNull
   public final String getPackageName() {
      return this.packageName;
   }

   @Nullable
   public final AutofillId getPasswordAutofillId() {
      return this.passwordId;
   }

   @Nullable
   public final String getPasswordValue() {
      return this.passwordValue;
   }

   @Nullable
   public final AutofillId getUsernameAutofillId() {
      return this.usernameId;
   }

   @Nullable
   public final String getUsernameValue() {
      return this.usernameValue;
   }

   @Nullable
   public final String getWebDomain() {
      return this.webDomain;
   }

   /**
    * Returns debugMessage under a different name; the same value as component11.
    */
   @NotNull
   public final String getReport() {
      return this.debugMessage;
   }

   /**
    * componentN returns the field in constructor position N, so destructuring follows constructor
    * order, not the field declaration order above.
    */
   @NotNull
   public final String component1() {
      return this.packageName;
   }

   /**
    * The tenth position is the int loginButtonAutofillType, the only primitive component.
    */
   public final int component10() {
      return this.loginButtonAutofillType;
   }

   @NotNull
   public final String component11() {
      return this.debugMessage;
   }

   @Nullable
   public final String component2() {
      return this.webDomain;
   }

   @Nullable
   public final AutofillId component3() {
      return this.usernameId;
   }

   @Nullable
   public final AutofillId component4() {
      return this.passwordId;
   }

   @Nullable
   public final AutofillId component5() {
      return this.newPasswordId;
   }

   @Nullable
   public final AutofillId component6() {
      return this.focusedAutofillId;
   }

   @Nullable
   public final String component7() {
      return this.usernameValue;
   }

   @Nullable
   public final String component8() {
      return this.passwordValue;
   }

   @Nullable
   public final AutofillId component9() {
      return this.loginButtonId;
   }

   /**
    * Always builds a new instance through the primary constructor, with the same two null checks.
    */
   @NotNull
   public final PartialParsedFields copy(@NotNull String packageName, @Nullable String webDomain, @Nullable AutofillId usernameId, @Nullable AutofillId passwordId, @Nullable AutofillId newPasswordId, @Nullable AutofillId focusedAutofillId, @Nullable String usernameValue, @Nullable String passwordValue, @Nullable AutofillId loginButtonId, int loginButtonAutofillType, @NotNull String debugMessage) {
      Intrinsics.checkNotNullParameter(packageName, "packageName");
      Intrinsics.checkNotNullParameter(debugMessage, "debugMessage");
      return new PartialParsedFields(packageName, webDomain, usernameId, passwordId, newPasswordId, focusedAutofillId, usernameValue, passwordValue, loginButtonId, loginButtonAutofillType, debugMessage);
   }

   /**
    * Bit 1 << (i-1) set means position i keeps the value from fields and the passed argument is
    * ignored; mask 65 (1 + 64) keeps packageName and usernameValue and takes the rest from the
    * arguments. Unlike the defaulting constructor, set bits copy existing values rather than fixed
    * defaults, and marker is not read.
    */
   public static PartialParsedFields copy$default(PartialParsedFields fields, String packageName, String webDomain, AutofillId usernameId, AutofillId passwordId, AutofillId newPasswordId, AutofillId focusedAutofillId, String usernameValue, String passwordValue, AutofillId loginButtonId, int loginButtonAutofillType, String debugMessage, int mask, Object marker) {
      if ((mask & 1) != 0) {
         packageName = fields.packageName;
      }

      if ((mask & 2) != 0) {
         webDomain = fields.webDomain;
      }

      if ((mask & 4) != 0) {
         usernameId = fields.usernameId;
      }

      if ((mask & 8) != 0) {
         passwordId = fields.passwordId;
      }

      if ((mask & 16) != 0) {
         newPasswordId = fields.newPasswordId;
      }

      if ((mask & 32) != 0) {
         focusedAutofillId = fields.focusedAutofillId;
      }

      if ((mask & 64) != 0) {
         usernameValue = fields.usernameValue;
      }

      if ((mask & 128) != 0) {
         passwordValue = fields.passwordValue;
      }

      if ((mask & 256) != 0) {
         loginButtonId = fields.loginButtonId;
      }

      if ((mask & 512) != 0) {
         loginButtonAutofillType = fields.loginButtonAutofillType;
      }

      if ((mask & 1024) != 0) {
         debugMessage = fields.debugMessage;
      }

      return fields.copy(packageName, webDomain, usernameId, passwordId, newPasswordId, focusedAutofillId, usernameValue, passwordValue, loginButtonId, loginButtonAutofillType, debugMessage);
   }

   /**
    * Lists every field in constructor order, printing null for absent values and the AutofillId
    * string forms.
    */
   @Override
   @NotNull
   public String toString() {
      return "PartialParsedFields(packageName=" + this.packageName + ", webDomain=" + this.webDomain + ", usernameId=" + this.usernameId + ", passwordId=" + this.passwordId + ", newPasswordId=" + this.newPasswordId + ", focusedAutofillId=" + this.focusedAutofillId + ", usernameValue=" + this.usernameValue + ", passwordValue=" + this.passwordValue + ", loginButtonId=" + this.loginButtonId + ", loginButtonAutofillType=" + this.loginButtonAutofillType + ", debugMessage=" + this.debugMessage + ")";
   }

   /**
    * Folds fields in constructor order with multiplier 31, counting null as 0; int overflow wraps
    * silently. It covers the same eleven fields as equals, so equal objects hash alike.
    */
   @Override
   public int hashCode() {
      int hash = this.packageName.hashCode() * 31;
      hash = (hash + (this.webDomain == null ? 0 : this.webDomain.hashCode())) * 31;
      hash = (hash + (this.usernameId == null ? 0 : this.usernameId.hashCode())) * 31;
      hash = (hash + (this.passwordId == null ? 0 : this.passwordId.hashCode())) * 31;
      hash = (hash + (this.newPasswordId == null ? 0 : this.newPasswordId.hashCode())) * 31;
      hash = (hash + (this.focusedAutofillId == null ? 0 : this.focusedAutofillId.hashCode())) * 31;
      hash = (hash + (this.usernameValue == null ? 0 : this.usernameValue.hashCode())) * 31;
      hash = (hash + (this.passwordValue == null ? 0 : this.passwordValue.hashCode())) * 31;
      hash = (hash + (this.loginButtonId == null ? 0 : this.loginButtonId.hashCode())) * 31;
      hash = (hash + Integer.hashCode(this.loginButtonAutofillType)) * 31;
      return hash + this.debugMessage.hashCode();
   }

   /**
    * Checks identity, then type, then each field in constructor order, stopping at the first
    * difference. AutofillIds and strings compare with their own equals, and the int field with ==.
    */
   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PartialParsedFields)) {
         return false;
      } else {
         PartialParsedFields fields = (PartialParsedFields)other;
         if (!Intrinsics.areEqual(this.packageName, fields.packageName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.webDomain, fields.webDomain)) {
            return false;
         } else if (!Intrinsics.areEqual(this.usernameId, fields.usernameId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.passwordId, fields.passwordId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.newPasswordId, fields.newPasswordId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.focusedAutofillId, fields.focusedAutofillId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.usernameValue, fields.usernameValue)) {
            return false;
         } else if (!Intrinsics.areEqual(this.passwordValue, fields.passwordValue)) {
            return false;
         } else if (!Intrinsics.areEqual(this.loginButtonId, fields.loginButtonId)) {
            return false;
         } else if (this.loginButtonAutofillType != fields.loginButtonAutofillType) {
            return false;
         } else {
            return Intrinsics.areEqual(this.debugMessage, fields.debugMessage);
         }
      }
   }
}
