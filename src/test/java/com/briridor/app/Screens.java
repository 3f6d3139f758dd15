/*
 * Builds real login screens inside a Robolectric activity and plays the framework's side of
 * autofill against them. Each Screens owns one activity whose content is a single layout. Views
 * are added to that layout in call order. structure() then snapshots the screen as an
 * AssistStructure that appears to come from a chosen package, so views must be added before that
 * call. fill() and save() pass the snapshot to an AutofillService and capture its reply through
 * in-process callbacks. authentication() and label() read back what a returned dataset would
 * launch and show.
 */
package com.briridor.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.app.assist.AssistStructure;
import android.content.ComponentName;
import android.content.Intent;
import android.os.CancellationSignal;
import android.os.ICancellationSignal;
import android.os.IBinder;
import android.os.Looper;
import android.service.autofill.AutofillService;
import android.service.autofill.Dataset;
import android.service.autofill.FillCallback;
import android.service.autofill.FillContext;
import android.service.autofill.FillRequest;
import android.service.autofill.FillResponse;
import android.service.autofill.IFillCallback;
import android.service.autofill.ISaveCallback;
import android.service.autofill.SaveCallback;
import android.service.autofill.SaveRequest;
import android.content.IntentSender;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboIntentSender;

/** Login screens made of real views, and the framework's side of autofill requests on them. */
public final class Screens {
    /**
     * Each constant is an input class plus an optional variation bit. EMAIL and PASSWORD differ
     * only in the variation, which is how a service can tell the two field kinds apart.
     */
    public static final int TEXT = InputType.TYPE_CLASS_TEXT;
    public static final int EMAIL = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
    public static final int PASSWORD = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;

    /**
     * Every Screens instance builds and sets up a fresh activity of its own, so screens in one
     * test never share views.
     */
    public final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * The only container on the screen, so the structure lists fields in the order they were
     * added.
     */
    private final LinearLayout root = new LinearLayout(activity);

    public Screens() {
        // Attaching the layout as content puts later-added views into the activity window that
        // structure() captures.
        activity.setContentView(root);
    }

    /**
     * The initial text is what a save request later sees as typed input. The field is returned so
     * a test can compare its autofill id with what a service answered.
     */
    public EditText field(String hint, int inputType, String text) {
        EditText field = new EditText(activity);
        field.setHint(hint);
        field.setInputType(inputType);
        field.setText(text);
        root.addView(field);
        return field;
    }

    /**
     * A button has no input type, so it gives a screen a non-field view.
     */
    public Button button(String text) {
        Button button = new Button(activity);
        button.setText(text);
        root.addView(button);
        return button;
    }

    /** The structure Android hands a service for this screen, as shown by the app packageName. */
    public AssistStructure structure(String packageName) {
        // Runs pending main-looper work so layout and posted view updates are finished before the
        // snapshot.
        shadowOf(Looper.getMainLooper()).idle();
        AssistStructure structure = new AssistStructure(activity, true, 0);
        // Overrides the component so the service sees the requested app. For example,
        // "com.example.shop" becomes "com.example.shop.LoginActivity" instead of the test's own
        // activity.
        structure.setActivityComponent(new ComponentName(packageName, packageName + ".LoginActivity"));
        return structure;
    }

    /**
     * Sends one fill request with id 1 and returns the first response given to onSuccess. The
     * service must answer before onFillRequest returns, or get(0) throws
     * IndexOutOfBoundsException. A null success passes through as null, and a failure becomes an
     * AssertionError.
     */
    public static FillResponse fill(AutofillService service, AssistStructure structure) {
        List<FillResponse> answers = new ArrayList<>();
        IFillCallback callback = new IFillCallback() {
            @Override
            public void onCancellable(ICancellationSignal signal) {
            }

            @Override
            public void onSuccess(FillResponse response) {
                answers.add(response);
            }

            @Override
            public void onFailure(int requestId, CharSequence message) {
                throw new AssertionError(message);
            }

            @Override
            public IBinder asBinder() {
                // The callback is called in-process only, so there is no binder to return.
                return null;
            }
        };
        List<FillContext> contexts = new ArrayList<>();
        // One context, request id 1, with the root view of the first window as the focused id.
        contexts.add(new FillContext(1, structure, structure.getWindowNodeAt(0).getRootViewNode().getAutofillId()));
        service.onFillRequest(new FillRequest(1, contexts, new ArrayList<>(), null, 0, null, null), new CancellationSignal(),
                new FillCallback(callback, 1));
        return answers.get(0);
    }

    /**
     * Like fill, but for saving. SaveCallback's constructor is not public, so it is reached
     * through reflection. The method fails unless onSuccess has run by the time onSaveRequest
     * returns.
     */
    public static void save(AutofillService service, AssistStructure structure) throws Exception {
        List<Boolean> answers = new ArrayList<>();
        ISaveCallback callback = new ISaveCallback() {
            @Override
            public void onSuccess(IntentSender intentSender) {
                answers.add(true);
            }

            @Override
            public void onFailure(CharSequence message) {
                throw new AssertionError(message);
            }

            @Override
            public IBinder asBinder() {
                return null;
            }
        };
        Constructor<SaveCallback> constructor = SaveCallback.class.getDeclaredConstructor(ISaveCallback.class);
        constructor.setAccessible(true);
        ArrayList<FillContext> contexts = new ArrayList<>();
        contexts.add(new FillContext(1, structure, structure.getWindowNodeAt(0).getRootViewNode().getAutofillId()));
        service.onSaveRequest(new SaveRequest(contexts, null, null), constructor.newInstance(callback));
        // A service that returns without calling either callback fails here, not silently.
        if (answers.isEmpty()) {
            throw new AssertionError("no answer to the save request");
        }
    }

    /** The intent that a dataset's authentication starts. */
    public static Intent authentication(Dataset dataset) {
        // Under Robolectric a dataset's authentication sender is a RoboIntentSender wrapping a
        // PendingIntent whose shadow keeps the intent it was created with. Any other sender type
        // throws ClassCastException.
        return shadowOf(((RoboIntentSender) dataset.getAuthentication()).getPendingIntent()).getSavedIntent();
    }

    /** The text that a dataset shows in the fill list. */
    public static String label(Service service, Dataset dataset) {
        // Inflates the presentation of field 0 against the service. The label is read from
        // android.R.id.text1, so the presentation must contain a TextView with that id.
        View view = dataset.getFieldPresentation(0).apply(service, null);
        return ((TextView) view.findViewById(android.R.id.text1)).getText().toString();
    }
}
