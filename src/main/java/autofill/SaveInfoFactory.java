/*
 * Wraps the Android SaveInfo.Builder constructor, passing the save type and required autofill ids
 * through unchanged.
 */
package autofill;

import android.service.autofill.SaveInfo;
import android.view.autofill.AutofillId;

public final class SaveInfoFactory {
    
    public static SaveInfo.Builder newSaveInfoBuilder(int type, AutofillId[] requiredIds) {
        return new SaveInfo.Builder(type, requiredIds);
    }
}
