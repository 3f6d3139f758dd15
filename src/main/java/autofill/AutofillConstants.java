/*
 * Holds the log tag that SaveDecisionEngine passes to every Log.i call.
 */
package autofill;

public final class AutofillConstants {
    @cm.l_2()
    public static final java.lang.String TAG = "SampleVaultAutofill";
}
