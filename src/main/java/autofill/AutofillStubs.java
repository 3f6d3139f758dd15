/*
 * Offers one static method that takes nothing and does nothing.
 */
package autofill;

public final class AutofillStubs {
    
    public static void noop() {
    }
}
