/*
 * Records each callback's report as text in one field, overwriting the previous report. Results
 * are stored through their toString(), and errors as "code: message".
 */
package com.briridor.app.autofill;

import autofill.AutofillCredentialsResult;
import autofill.SaveResult;

/** Records what a CredentialsAutofill callback reports, as text. */
final class Outcome implements CredentialsAutofill.CredentialsCallback,
        CredentialsAutofill.SaveCredentialsCallback, CredentialsAutofill.VoidCallback,
        CredentialsAutofill.BooleanPairCallback {
    /**
     * Holds the latest report, or null before any callback.
     */
    String seen;

    @Override
    public void onSuccess(AutofillCredentialsResult credentials) {
        seen = credentials.toString();
    }

    @Override
    public void onSuccess(SaveResult result) {
        seen = result.toString();
    }

    @Override
    public void onSuccess() {
        seen = "done";
    }

    @Override
    public void onResult(boolean enabled, boolean hasKEK) {
        seen = enabled + "/" + hasKEK;
    }

    @Override
    public void onError(String errorCode, String errorMessage) {
        seen = errorCode + ": " + errorMessage;
    }
}
