/*
 * Returns a new, empty Android FillResponse.Builder on each call.
 */
package autofill;

import android.service.autofill.FillResponse;

public final class FillResponseFactory {
    
    public static FillResponse.Builder newFillResponseBuilder() {
        return new FillResponse.Builder();
    }
}
