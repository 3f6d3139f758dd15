/*
 * Runs the screen that an autofill request opens when it needs the user to choose an account or
 * unlock before any fields are filled. onCreate uses the session id in the intent to find the
 * pending request in SessionCache. showBottomSheet then builds a full-window dialog and shows one
 * of three panels: a generated-password panel, a candidate list, or a six-digit PIN pad. When the
 * device and CredentialsAutofill allow it, a biometric prompt is offered before the PIN pad.
 * Before credentials are read, each PendingCredential that loadValid returns is saved in turn, and
 * its old id is mapped to the id it was saved under. Every path ends in submitDataset, which hands
 * a Dataset back to the framework, or in finishWithCancel.
 */
package com.briridor.app;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.service.autofill.Dataset;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillValue;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RemoteViews;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import autofill.AutofillCredentialsResult;
import autofill.AutofillMetadataEntry;
import autofill.AutofillMetadataStore;
import autofill.AutofillRequestSession;
import autofill.AutofillRuntimeBridge;
import autofill.LocaleManager;
import autofill.PasswordGenerator;
import autofill.PendingCredential;
import autofill.PendingCredentialStore;
import autofill.SaveResult;
import autofill.SessionCache;

import kotlin.text.StringsKt;

import cm.l_2;
import cm.m_2;

import com.briridor.app.autofill.CredentialsAutofill;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import androidx.annotation.RequiresApi;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * All request state lives in instance fields, so one activity instance serves one autofill
 * session. The view fields are set only by bindViews, which showBottomSheet calls. Any use of them
 * before that throws UninitializedPropertyAccessException through the Kotlin null checks that
 * guard every read.
 */
@RequiresApi(26)
@SourceDebugExtension("SMAP\nAutofillAuthActivity.kt\nKotlin\n*S Kotlin\n*F\n" +
        "+ 1 AutofillAuthActivity.kt\n" +
        "com/briridor/app/AutofillAuthActivity\n" +
        "+ 2 _Collections.kt\n" +
        "kotlin/collections/CollectionsKt___CollectionsKt\n" +
        "+ 3 fake.kt\n" +
        "kotlin/jvm/internal/FakeKt\n" +
        "*L\n" +
        "1#1,1046:1\n" +
        "1872#2,3:1047\n" +
        "1863#2,2:1051\n" +
        "1#3:1050\n" +
        "*S KotlinDebug\n" +
        "*F\n" +
        "+ 1 AutofillAuthActivity.kt\n" +
        "com/briridor/app/AutofillAuthActivity\n" +
        "*L\n" +
        "352#1:1047,3\n" +
        "1040#1:1051,2\n" +
        "*E\n")
public final class AutofillAuthActivity
extends FragmentActivity {

    @l_2
    public static final String LOG_TAG = "BririDorPassAutofill";

    /**
     * onCreate reads these intent extras. A missing or blank session id ends the request at once.
     * The entry id is optional.
     */
    @l_2
    public static final String EXTRA_SESSION_ID = "extra_autofill_session_id";
    @l_2
    public static final String EXTRA_ENTRY_ID = "extra_autofill_entry_id";
    /**
     * Sentinel values that EXTRA_ENTRY_ID may carry in place of a real entry id. showBottomSheet
     * treats each one the same as the matching mode flag on the session.
     */
    @l_2
    public static final String BROWSE_ALL_ID = "__browse_all__";
    @l_2
    public static final String GENERATE_PASSWORD_ID = "__generate_password__";

    /**
     * Taken from the intent. A null or blank value finishes the activity in onCreate, and
     * submitDataset checks it again before it builds a result.
     */
    @m_2
    public String sessionId;

    /**
     * The entry whose credentials are fetched. It starts as the intent extra and may hold a
     * sentinel. Outside browse-all, when it is blank, it defaults to the first matching candidate.
     * A tap on a row overwrites it. submitDataset records it only for browse-all sessions.
     */
    @m_2
    public String selectedEntryId;

    /**
     * The pending request fetched from SessionCache. It supplies the package, the web domain, the
     * mode flags, and the AutofillIds that the dataset fills.
     */
    @m_2
    public AutofillRequestSession session;

    /**
     * The full-window dialog built by showBottomSheet. onDestroy dismisses it and clears this
     * reference.
     */
    @m_2
    public Dialog dialog;

    /**
     * Bound in bindViews. Each later read checks for null first and throws with the view id name
     * if binding never happened.
     */
    public TextView subtitleView;
    public ProgressBar loadingView;
    public ScrollView candidateScroll;
    public LinearLayout candidatesLayout;
    public View pinLayout;
    public TextView pinErrorView;
    public View pinIndicatorsLayout;

    /**
     * Six dot views in on-screen order. updatePinDots fills the first pinBuffer.length() of them.
     */
    public List<? extends View> pinDots;
    /**
     * Twelve keys: digits 0 to 9, clear, and delete. This list is used only by setUiBusy, to
     * enable or disable all the keys together. Their listeners are set in bindKeypadButtons.
     */
    public List<? extends View> keypadButtons;

    /**
     * The digits typed so far, never more than six. appendPinDigit refuses a seventh digit and
     * passes the full string to onPinComplete.
     */
    @l_2
    public final StringBuilder pinBuffer = new StringBuilder();

    public View generatePasswordLayout;
    public TextView generatedPasswordView;
    public Button refreshButton;
    public Button useGeneratedButton;
    public TextView biometricButton;

    /**
     * Becomes true only in the locked browse-all branch of showBottomSheet. While it is set, a
     * completed PIN goes to requestBrowseAllUnlock, and a biometric success unlocks the whole
     * store instead of one entry. showCandidates and showGeneratePasswordLayout reset it.
     */
    public boolean pendingBrowseAll;
    /**
     * The value shown in the generate panel. The refresh key replaces it, and the use key submits
     * it as the new-password value.
     */
    @l_2
    public String generatedPassword = "";

    /**
     * True only when the device reports BIOMETRIC_SUCCESS for weak biometrics and
     * CredentialsAutofill reports both enabled and hasKEK. It decides whether the biometric button
     * shows, and whether tapping a locked row opens the prompt or the PIN pad.
     */
    public boolean biometricEnabled;

    /**
     * A single shared instance of an empty holder class with no members.
     */
    @l_2 public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

    @Override
    public void onCreate(@m_2 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity window draws nothing itself. All visible UI comes from the dialog that
        // showBottomSheet creates.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        sessionId = getIntent().getStringExtra(EXTRA_SESSION_ID);
        selectedEntryId = getIntent().getStringExtra(EXTRA_ENTRY_ID);
        String str = sessionId;
        // A request that cannot be identified is cancelled before any layout is inflated. Because
        // no views exist on this path, only finishWithCancel is used.
        if (str == null || StringsKt.isBlank(str)) {
            Log.w("BririDorPassAutofill", "AutofillAuthActivity: missing session id");
            finishWithCancel();
            return;
        }
        SessionCache sessionCache = SessionCache.INSTANCE;
        String str2 = sessionId;
        Intrinsics.checkNotNull(str2);
        // The lookup needs the exact id under which the request was cached. A null result cancels
        // the request, with a log line naming the id.
        session = sessionCache.getPendingSession(str2);
        if (session == null) {
            Log.w("BririDorPassAutofill", "AutofillAuthActivity: session not found sessionId=" + sessionId);
            finishWithCancel();
            return;
        }
        Log.i("BririDorPassAutofill", "AutofillAuthActivity: onCreate sessionId=" + sessionId + " entryId=" + selectedEntryId + " package=" + session.getPackageNameValue() + " domain=" + session.getWebDomainValue() + " isBrowseAll=" + session.isBrowseAllValue() + " isGeneratePassword=" + session.isGeneratePasswordValue());
        // This point is reached only with both sessionId and session set, which showBottomSheet
        // and submitDataset depend on.
        showBottomSheet();
    }

    @Override
    public void onDestroy() {
        // Dismissing here covers every exit, including finish after submitDataset or
        // finishWithCancel, so the dialog window does not outlive the activity.
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        this.dialog = null;
        super.onDestroy();
    }

    @Override
    public void attachBaseContext(@l_2 Context newBase) {
        Intrinsics.checkNotNullParameter(newBase, "newBase");
        // Resources are resolved through the context that LocaleManager returns, so getString and
        // every inflated layout in this activity use that wrapped configuration.
        super.attachBaseContext(LocaleManager.INSTANCE.wrap(newBase));
    }

    public final void showBottomSheet() {
        List<AutofillMetadataEntry> matchingEntries;
        LayoutInflater from = LayoutInflater.from(this);
        // Inflated with no parent because this view becomes the whole content of the dialog.
        // bindViews must run here, before any show method, because those methods read the bound
        // fields.
        View inflate = from.inflate(R.layout.autofill_auth_dialog, null, false);
        Intrinsics.checkNotNull(inflate);
        bindViews(inflate);
        AutofillAuthActivity autofillAuthActivity = this;
        // The translucent, title-less theme keeps the app behind visible around the dialog's own
        // layout.
        Dialog dialog2 = new Dialog(autofillAuthActivity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog2.setContentView(inflate);
        // The back key cancels the dialog, and the cancel listener then finishes with
        // RESULT_CANCELED. A tap outside the dialog does nothing, so a stray touch does not drop
        // the request.
        dialog2.setCancelable(true);
        dialog2.setCanceledOnTouchOutside(false);
        dialog2.setOnCancelListener(arg_0 -> AutofillAuthActivity.showBottomSheet$lambda$5(autofillAuthActivity, arg_0));
        // The explicit cancel button takes the same exit as the back key.
        inflate.findViewById(R.id.btnCancel).setOnClickListener(arg_0 -> AutofillAuthActivity.showBottomSheet$lambda$6(autofillAuthActivity, arg_0));
        Window window = dialog2.getWindow();
        if (window != null) {
            // The layout fills the window, with no dim behind it. The system keyboard stays
            // hidden, since PIN entry uses the on-screen keypad.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setWindowAnimations(android.R.style.Animation_InputMethod);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
        dialog2.show();
        // Stored before the branching below, so onDestroy can dismiss the dialog even if a branch
        // finishes the activity.
        this.dialog = dialog2;
        // onCreate already checked session. This guard only stops the method from running without
        // a session when it is called from elsewhere.
        AutofillRequestSession autofillRequestSession = this.session;
        if (autofillRequestSession == null) {
            this.finishWithCancel();
            return;
        }
        AutofillRequestSession autofillRequestSession2 = autofillRequestSession;
        // Either the session flag or a sentinel entry id turns a mode on. Generate is tested first
        // below, so it wins when both modes are set.
        boolean generatePassword = autofillRequestSession2.isGeneratePasswordValue() || Intrinsics.areEqual(this.selectedEntryId, GENERATE_PASSWORD_ID);
        boolean browseAll2 = autofillRequestSession2.isBrowseAllValue() || Intrinsics.areEqual(this.selectedEntryId, BROWSE_ALL_ID);
        // Browse-all lists every stored entry. Otherwise AutofillMetadataStore matches entries on
        // the request's package name and web domain.
        if (browseAll2) {
            matchingEntries = AutofillMetadataStore.INSTANCE.getStoredEntries(autofillAuthActivity);
        } else {
            AutofillMetadataStore autofillMetadataStore = AutofillMetadataStore.INSTANCE;
            AutofillAuthActivity autofillAuthActivity2 = autofillAuthActivity;
            String string = autofillRequestSession2.getPackageNameValue();
            String string2 = autofillRequestSession2.getWebDomainValue();
            matchingEntries = autofillMetadataStore.getMatchingEntries(autofillAuthActivity2, string, string2);
        }
        List<AutofillMetadataEntry> candidates = matchingEntries;
        // When no entry is chosen and the session is not in browse-all, the first match becomes
        // the default, which gives the single-candidate and PIN paths a target. An empty match
        // list leaves the selection null.
        if ((this.selectedEntryId == null || StringsKt.isBlank(this.selectedEntryId)) && !browseAll2) {
            AutofillMetadataEntry autofillMetadataEntry = CollectionsKt.firstOrNull(candidates);
            this.selectedEntryId = autofillMetadataEntry != null ? autofillMetadataEntry.getId() : null;
        }
        // Whether AutofillRuntimeBridge holds a cached key decides between fetching credentials
        // directly and asking for a PIN or biometric first.
        boolean unlocked = AutofillRuntimeBridge.INSTANCE.getHasCachedKey();
        StringBuilder stringBuilder = new StringBuilder().append("AutofillAuthActivity: showBottomSheet mode=");
        // This label is for the log only; it mirrors the branches below. For example, a locked
        // session that is not browse-all with 3 matches logs multi_candidate_locked. An unlocked
        // session with exactly 1 match logs single_candidate_auto.
        String string = generatePassword ? "generate_password" : (browseAll2 && !unlocked ? "browse_all_locked" : (browseAll2 && unlocked ? "browse_all_unlocked" : (unlocked && candidates.size() == 1 ? "single_candidate_auto" : (unlocked ? "multi_candidate_unlocked" : (candidates.size() == 1 ? "single_candidate_pin" : "multi_candidate_locked")))));
        Log.i("BririDorPassAutofill", stringBuilder.append(string).append(" unlocked=").append(unlocked).append(" candidates=").append(candidates.size()).append(" package=").append(autofillRequestSession.getPackageNameValue()).toString());
        if (generatePassword) {
            showGeneratePasswordLayout();
            return;
        }
        // In locked browse-all, no entries can be listed yet. showNormal prepares the PIN pad with
        // the browse-all message, and the biometric prompt opens over it when enabled.
        // pendingBrowseAll routes whichever unlock succeeds.
        if (browseAll2 && !unlocked) {
            this.pendingBrowseAll = true;
            this.checkBiometricAndShow(() -> AutofillAuthActivity.showBottomSheet$lambda$8(autofillAuthActivity));
            return;
        }
        // When unlocked, the list is shown with rows that fetch credentials as soon as they are
        // tapped.
        if (unlocked) {
            String string2 = getString(R.string.autofill_select_account);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            this.showCandidates(candidates, true, string2);
            // Outside browse-all, a lone match is filled without a tap. The list is rendered first
            // and stays visible while the request runs. In browse-all, the user always picks from
            // the list.
            if (!browseAll2 && candidates.size() == 1) {
                Log.i("BririDorPassAutofill", "AutofillAuthActivity: auto-fill single candidate entryId=" + CollectionsKt.first(candidates).getId());
                this.requestCredentials(CollectionsKt.first(candidates).getId());
            }
            return;
        }
        // When locked with exactly one match, the list is skipped. The screen shows the "continue
        // as" text above the PIN pad, with the biometric prompt first when it is enabled.
        if (candidates.size() == 1) {
            this.selectedEntryId = CollectionsKt.first(candidates).getId();
            this.checkBiometricAndShow(() -> AutofillAuthActivity.showBottomSheet$lambda$11(autofillAuthActivity, candidates));
            return;
        }
        // When locked with zero or several matches, the biometric state is requested in the
        // background so that biometricEnabled can be set before a row is tapped. Until the answer
        // arrives, the field keeps its previous value.
        this.queryBiometricStatus();
        String string3 = getString(R.string.autofill_select_account_locked);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        this.showCandidates(candidates, false, string3);
    }

    public final void bindViews(View dialogView) {
        this.subtitleView = (TextView)dialogView.findViewById(R.id.tvSubtitle);
        this.loadingView = (ProgressBar)dialogView.findViewById(R.id.pbLoading);
        this.candidateScroll = (ScrollView)dialogView.findViewById(R.id.scrollCandidates);
        this.candidatesLayout = (LinearLayout)dialogView.findViewById(R.id.layoutCandidates);
        this.pinLayout = dialogView.findViewById(R.id.layoutPin);
        this.pinErrorView = (TextView)dialogView.findViewById(R.id.tvPinError);
        this.pinIndicatorsLayout = dialogView.findViewById(R.id.layoutPinIndicators);
        // The dot order in this list matches their screen positions, which updatePinDots relies on
        // when it fills the dots from the left.
        this.pinDots = CollectionsKt.listOf(new View[]{dialogView.findViewById(R.id.pinDot1), dialogView.findViewById(R.id.pinDot2), dialogView.findViewById(R.id.pinDot3), dialogView.findViewById(R.id.pinDot4), dialogView.findViewById(R.id.pinDot5), dialogView.findViewById(R.id.pinDot6)});
        this.keypadButtons = CollectionsKt.listOf(new View[]{dialogView.findViewById(R.id.btnKey0), dialogView.findViewById(R.id.btnKey1), dialogView.findViewById(R.id.btnKey2), dialogView.findViewById(R.id.btnKey3), dialogView.findViewById(R.id.btnKey4), dialogView.findViewById(R.id.btnKey5), dialogView.findViewById(R.id.btnKey6), dialogView.findViewById(R.id.btnKey7), dialogView.findViewById(R.id.btnKey8), dialogView.findViewById(R.id.btnKey9), dialogView.findViewById(R.id.btnKeyClear), dialogView.findViewById(R.id.btnKeyDelete)});
        this.generatePasswordLayout = dialogView.findViewById(R.id.layoutGeneratePassword);
        this.generatedPasswordView = (TextView)dialogView.findViewById(R.id.tvGeneratedPassword);
        this.refreshButton = (Button)dialogView.findViewById(R.id.btnGenerateRefresh);
        this.useGeneratedButton = (Button)dialogView.findViewById(R.id.btnUseGeneratedPassword);
        this.biometricButton = (TextView)dialogView.findViewById(R.id.btnUseBiometric);
        TextView textView3 = this.biometricButton;
        if (textView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnUseBiometric");
            textView3 = null;
        }
        // The biometric button opens the prompt again, for example after the user dismissed it and
        // fell back to the PIN pad.
        textView3.setOnClickListener(arg_0 -> AutofillAuthActivity.bindViews$lambda$13(this, arg_0));
        this.bindKeypadButtons(dialogView);
        // The screen starts with six empty dots and no spinner, whatever defaults the layout
        // declares.
        this.updatePinDots();
        this.setLoadingIndicator(false);
    }

    public final void bindKeypadButtons(View dialogView) {
        int n = 0;
        // n runs from 0 to 9, binding one digit key per pass. After that, clear and delete are
        // bound and the method returns. digit is captured separately on each pass, so each
        // listener appends its own number.
        do {
            if (n >= 10) {
                // Clear goes through the default form, which also hides the error line. Delete
                // removes one digit.
                dialogView.findViewById(R.id.btnKeyClear).setOnClickListener(arg_0 -> AutofillAuthActivity.bindKeypadButtons$lambda$14(this, arg_0));
                dialogView.findViewById(R.id.btnKeyDelete).setOnClickListener(arg_0 -> AutofillAuthActivity.bindKeypadButtons$lambda$15(this, arg_0));
                return;
            }
            int digit = n++;
            // Digit keys are looked up by their resource name btnKey0..btnKey9
            int n2 = this.getResources().getIdentifier("btnKey" + digit, "id", this.getPackageName());
            dialogView.findViewById(n2).setOnClickListener(arg_0 -> AutofillAuthActivity.bindKeypadButtons$lambda$12(this, digit, arg_0));
        } while (true);
    }

    public final void showGeneratePasswordLayout() {
        // Turning browse-all off means no pending PIN or biometric routing is left active in this
        // mode.
        this.pendingBrowseAll = false;
        // A new value is generated each time the panel opens, using the generator's default
        // arguments.
        this.generatedPassword = PasswordGenerator.generate$default(PasswordGenerator.INSTANCE, 0, 1, null);
        TextView textView = this.subtitleView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvSubtitle");
            textView = null;
        }
        textView.setText(getString(R.string.autofill_generate_password_subtitle));
        TextView textView2 = this.generatedPasswordView;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvGeneratedPassword");
            textView2 = null;
        }
        textView2.setText(this.generatedPassword);
        ScrollView scrollView = this.candidateScroll;
        if (scrollView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scrollCandidates");
            scrollView = null;
        }
        scrollView.setVisibility(View.GONE);
        View view = this.pinLayout;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutPin");
            view = null;
        }
        view.setVisibility(View.GONE);
        View view2 = this.generatePasswordLayout;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutGeneratePassword");
            view2 = null;
        }
        view2.setVisibility(View.VISIBLE);
        Button button = this.refreshButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnGenerateRefresh");
            button = null;
        }
        // Refresh swaps in a new value. Use submits the value as a generated override, so only the
        // new-password field receives it, and the username and password fields receive empty text.
        button.setOnClickListener(arg_0 -> AutofillAuthActivity.showGeneratePasswordLayout$lambda$16(this, arg_0));
        Button button2 = this.useGeneratedButton;
        if (button2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnUseGeneratedPassword");
            button2 = null;
        }
        button2.setOnClickListener(arg_0 -> AutofillAuthActivity.showGeneratePasswordLayout$lambda$17(this, arg_0));
    }

    public final void showCandidates(List<AutofillMetadataEntry> candidates, boolean unlocked, String subtitle) {
        // Showing a list ends any pending browse-all unlock. After a browse-all unlock, the list
        // itself is the next step.
        this.pendingBrowseAll = false;
        TextView textView = this.subtitleView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvSubtitle");
            textView = null;
        }
        textView.setText(subtitle);
        // The rows are rebuilt before the list is sized. The panels are then switched so that the
        // list is the only one visible.
        this.renderCandidates(candidates, unlocked);
        this.sizeCandidateList();
        ScrollView scrollView = this.candidateScroll;
        if (scrollView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scrollCandidates");
            scrollView = null;
        }
        scrollView.setVisibility(View.VISIBLE);
        View view = this.pinLayout;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutPin");
            view = null;
        }
        view.setVisibility(View.GONE);
        View view2 = this.generatePasswordLayout;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutGeneratePassword");
            view2 = null;
        }
        view2.setVisibility(View.GONE);
    }

    public final void renderCandidates(List<AutofillMetadataEntry> candidates, boolean unlocked) {
        float f;
        LinearLayout linearLayout = this.candidatesLayout;
        if (linearLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutCandidates");
            linearLayout = null;
        }
        // Old rows and dividers are removed first, so a second call, such as the one after a
        // browse-all unlock, does not add to the earlier list.
        linearLayout.removeAllViews();
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        f = this.getResources().getDisplayMetrics().density;
        int index = 0;
        // index counts rows so the loop can tell whether a divider should follow the current row.
        for (Object object : candidates) {
            int n2 = index;
            index = n2 + 1;
            int n3 = n2;
            AutofillMetadataEntry autofillMetadataEntry = (AutofillMetadataEntry)object;
            LinearLayout parent = this.candidatesLayout;
            if (parent == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutCandidates");
                parent = null;
            }
            View row = layoutInflater.inflate(R.layout.item_autofill_candidate, parent, false);
            ((TextView)row.findViewById(R.id.tvCandidateName)).setText(autofillMetadataEntry.getName());
            ((TextView)row.findViewById(R.id.tvCandidateUsername)).setText(autofillMetadataEntry.getUsername());
            // The initial comes from the name, or from the username when the name yields none. It
            // is uppercased, and becomes '?' when neither yields one.
            Character c = StringsKt.firstOrNull(autofillMetadataEntry.getName());
            if (c == null) {
                c = StringsKt.firstOrNull(autofillMetadataEntry.getUsername());
            }
            Character character = c;
            char c2 = character != null ? Character.toUpperCase(character.charValue()) : '?';
            ((TextView)row.findViewById(R.id.tvCandidateInitial)).setText(String.valueOf(c2));
            // Each row captures the unlocked flag. True fetches credentials at once; false goes
            // through biometric or PIN first.
            row.setOnClickListener(arg_0 -> AutofillAuthActivity.renderCandidates$lambda$20$lambda$19(this, autofillMetadataEntry, unlocked, arg_0));
            LinearLayout linearLayout2 = this.candidatesLayout;
            if (linearLayout2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutCandidates");
                linearLayout2 = null;
            }
            linearLayout2.addView(row);
            // The last row gets no divider. With 3 entries the children are row, divider, row,
            // divider, row.
            if (n3 >= candidates.size() - 1) continue;
            // Thin divider between rows
            View view = new View(this);
            // Sizes are converted from dp and rounded. At density 2.0, the height is 0.5*2+0.5 =
            // 1.5, which becomes 1 px. The side margin is 24*2+0.5 = 48.5, which becomes 48 px.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)(0.5f * f + 0.5f));
            int margin = (int)(24.0f * f + 0.5f);
            params.setMargins(margin, 0, margin, 0);
            view.setLayoutParams(params);
            view.setBackgroundColor(Color.parseColor("#EBEBEB"));
            LinearLayout element$iv = this.candidatesLayout;
            if (element$iv == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutCandidates");
                element$iv = null;
            }
            element$iv.addView(view);
        }
    }

    public final void sizeCandidateList() {
        // The list gets a fixed height of 68% of the screen, however many rows it holds. For
        // example, a 2400 px tall screen gives (int)(2400*0.68) = 1632 px.
        int targetHeight = (int)((float)this.getResources().getDisplayMetrics().heightPixels * 0.68f);
        ScrollView scrollView = this.candidateScroll;
        if (scrollView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scrollCandidates");
            scrollView = null;
        }
        ScrollView candidateScrollView = scrollView;
        ViewGroup.LayoutParams layoutParams = candidateScrollView.getLayoutParams();
        // The layout params are set again only when the height actually changes, which avoids
        // requesting another layout pass for nothing.
        if (layoutParams.height != targetHeight) {
            layoutParams.height = targetHeight;
            candidateScrollView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Decides whether to show the biometric prompt. showNormal always runs first, so the PIN
     * layout is already in place behind the prompt. A failed device check skips the async query
     * and goes straight to PIN.
     */
    public final void checkBiometricAndShow(Function0<Unit> showNormal) {
        // The device check uses the weak biometric class. Any result other than BIOMETRIC_SUCCESS,
        // such as missing hardware or nothing enrolled, clears biometricEnabled before the PIN
        // view appears, and the asynchronous query is skipped.
        if (BiometricManager.from(this).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) != BiometricManager.BIOMETRIC_SUCCESS) {
            Log.i("BririDorPassAutofill", "checkBiometricAndShow: device biometric not available, fallback to PIN");
            this.biometricEnabled = false;
            showNormal.invoke();
            return;
        }
        CredentialsAutofill.INSTANCE.isBiometricEnabled(new CredentialsAutofill.BooleanPairCallback(){

            @Override
            public void onResult(boolean enabled, boolean hasKEK) {
                AutofillAuthActivity autofillAuthActivity = AutofillAuthActivity.this;
                // The callback thread is not fixed here, so the decision and all view changes are
                // posted to the UI thread.
                autofillAuthActivity.runOnUiThread(() -> autofillAuthActivity.handleBiometricResult(enabled, hasKEK, showNormal));
            }
        });
    }

    public final void queryBiometricStatus() {
        int canAuth = BiometricManager.from(this).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK);
        if (canAuth != BiometricManager.BIOMETRIC_SUCCESS) {
            Log.i("BririDorPassAutofill", "queryBiometricStatus: device biometric not available canAuth=" + canAuth);
            this.biometricEnabled = false;
            return;
        }
        CredentialsAutofill.INSTANCE.isBiometricEnabled(new CredentialsAutofill.BooleanPairCallback(){

            @Override
            public void onResult(boolean enabled, boolean hasKEK) {
                Log.i("BririDorPassAutofill", "queryBiometricStatus: enabled=" + enabled + " hasKEK=" + hasKEK);
                // This only sets the flag and redraws nothing. The button's visibility catches up
                // on the next updateBiometricButton call, for example when a locked row is tapped.
                AutofillAuthActivity.this.biometricEnabled = enabled && hasKEK;
            }
        });
    }

    public final void showPinPrompt() {
        TextView textView = this.pinErrorView;
        View view = null;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvPinError");
            textView = null;
        }
        TextView textView2 = textView;
        // Here the error line doubles as the PIN hint. The call to clearPinAndRefresh(false) below
        // keeps it visible. The subtitle is left as it was, which matters when this runs as a
        // fallback after biometric failure.
        textView2.setText(getString(R.string.autofill_pin_hint));
        textView2.setVisibility(View.VISIBLE);
        ScrollView scrollView = this.candidateScroll;
        if (scrollView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scrollCandidates");
            scrollView = null;
        }
        scrollView.setVisibility(View.GONE);
        View view2 = this.pinLayout;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutPin");
            view2 = null;
        }
        view2.setVisibility(View.VISIBLE);
        View view3 = this.generatePasswordLayout;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutGeneratePassword");
        } else {
            view = view3;
        }
        view.setVisibility(View.GONE);
        this.updateBiometricButton();
        this.clearPinAndRefresh(false);
    }

    public final void showMessageAndPin(String message) {
        TextView textView = this.subtitleView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvSubtitle");
            textView = null;
        }
        textView.setText(message);
        ScrollView scrollView = this.candidateScroll;
        if (scrollView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scrollCandidates");
            scrollView = null;
        }
        scrollView.setVisibility(View.GONE);
        View pinView = this.pinLayout;
        if (pinView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutPin");
            pinView = null;
        }
        pinView.setVisibility(View.VISIBLE);
        View generateView = this.generatePasswordLayout;
        if (generateView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutGeneratePassword");
            generateView = null;
        }
        generateView.setVisibility(View.GONE);
        // The spinner is hidden, and the default form of clear empties the buffer and hides any
        // earlier error.
        this.setLoadingIndicator(false);
        AutofillAuthActivity.clearPinAndRefresh$default(this, false, 1, null);
    }

    public final void attemptBiometricUnlock() {
        Log.i("BririDorPassAutofill", "attemptBiometricUnlock: start pendingBrowseAll=" + this.pendingBrowseAll + " entryId=" + this.selectedEntryId);
        // The prompt's callbacks run on the main executor, so the handlers below can touch views
        // without posting.
        Executor executor2 = ContextCompat.getMainExecutor(this);
        Intrinsics.checkNotNullExpressionValue(executor2, "getMainExecutor(...)");
        BiometricPrompt.AuthenticationCallback callback = new BiometricPrompt.AuthenticationCallback(){

            @Override
            public void onAuthenticationError(int errorCode, @l_2 CharSequence errString) {
                Intrinsics.checkNotNullParameter(errString, "errString");
                Log.w("BririDorPassAutofill", "attemptBiometricUnlock: BiometricPrompt error code=" + errorCode + " msg=" + errString);
                AutofillAuthActivity.this.resetPinAfterBiometric();
            }

            @Override
            public void onAuthenticationSucceeded(@l_2 BiometricPrompt.AuthenticationResult result) {
                Intrinsics.checkNotNullParameter(result, "result");
                Log.i("BririDorPassAutofill", "attemptBiometricUnlock: BiometricPrompt succeeded");
                AutofillAuthActivity.this.onBiometricSuccess();
            }

            // A single failed match leaves the prompt open for another try, so nothing changes on
            // screen.
            @Override
            public void onAuthenticationFailed() {
                Log.i("BririDorPassAutofill", "attemptBiometricUnlock: BiometricPrompt single attempt failed");
            }
        };
        // A negative button text is required when only biometrics are allowed. Tapping it arrives
        // as an authentication error and falls back to the PIN pad.
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder().setTitle(getString(R.string.app_name)).setSubtitle(getString(R.string.autofill_biometric_required)).setNegativeButtonText(getString(R.string.biometric_cancel)).build();
        Intrinsics.checkNotNullExpressionValue(promptInfo, "build(...)");
        BiometricPrompt prompt = new BiometricPrompt(this, executor2, callback);
        prompt.authenticate(promptInfo);
    }

    public final void onBiometricSuccess() {
        // In browse-all, pending credentials are saved first. Then the store is unlocked by
        // biometric and every stored entry is listed. If the import chain gives up, the PIN pad is
        // shown instead.
        if (this.pendingBrowseAll) {
            Log.i("BririDorPassAutofill", "onBiometricSuccess: browse_all mode, unlocking");
            this.setUiBusy(true);
            this.importPendingBiometric("", arg_0 -> AutofillAuthActivity.onBiometricSuccess$lambda$23(this, arg_0), () -> AutofillAuthActivity.onBiometricSuccess$lambda$24(this));
            return;
        }
        // Without a target entry there is nothing to fetch, so the PIN pad is shown. onPinComplete
        // rejects an empty selection in the same way.
        String entryId2 = this.selectedEntryId;
        if (entryId2 == null || StringsKt.isBlank(entryId2)) {
            Log.w("BririDorPassAutofill", "onBiometricSuccess: no entry selected");
            this.showPinPrompt();
            return;
        }
        Log.i("BririDorPassAutofill", "onBiometricSuccess: getting credentials for entryId=" + entryId2);
        this.setUiBusy(true);
        // After the import, the selected id is translated through the map of imported ids, because
        // a pending entry that was just saved now lives under the id returned by saveCredentials.
        this.importPendingBiometric(entryId2, arg_0 -> AutofillAuthActivity.onBiometricSuccess$lambda$21(entryId2, this, arg_0), () -> AutofillAuthActivity.onBiometricSuccess$lambda$22(this));
    }

    /**
     * Posted to the UI thread. The result shows only the PIN pad, with the biometric button
     * refreshed and the digits cleared.
     */
    public final void resetPinAfterBiometric() {
        this.runOnUiThread(() -> AutofillAuthActivity.resetPinAfterBiometric$lambda$25(this));
    }

    /**
     * Visibility follows whatever value the latest biometric check left in biometricEnabled.
     */
    public final void updateBiometricButton() {
        TextView textView = this.biometricButton;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnUseBiometric");
            textView = null;
        }
        textView.setVisibility(this.biometricEnabled ? View.VISIBLE : View.GONE);
    }

    public final void appendPinDigit(int digit) {
        ProgressBar progressBar = this.loadingView;
        if (progressBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pbLoading");
            progressBar = null;
        }
        // Input is ignored while the spinner shows that a request is running, and once six digits
        // are stored. A late tap therefore cannot change the PIN being checked.
        if (progressBar.getVisibility() == View.VISIBLE || this.pinBuffer.length() >= 6) {
            return;
        }
        this.pinBuffer.append(digit);
        TextView textView = this.pinErrorView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvPinError");
            textView = null;
        }
        textView.setVisibility(View.GONE);
        this.updatePinDots();
        // The sixth digit submits automatically; there is no confirm key. For example, 1, 2, 3, 4,
        // 5, 6 hands "123456" to onPinComplete.
        if (this.pinBuffer.length() == 6) {
            this.onPinComplete();
        }
    }

    public final void deletePinDigit() {
        ProgressBar progressBar = this.loadingView;
        if (progressBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pbLoading");
            progressBar = null;
        }
        if (progressBar.getVisibility() == View.VISIBLE) {
            return;
        }
        // An empty buffer is left as it is. Otherwise the last digit goes: "1234" becomes "123",
        // and the fourth dot turns empty.
        if (this.pinBuffer.length() == 0) {
            return;
        }
        this.pinBuffer.deleteCharAt(this.pinBuffer.length() - 1);
        TextView textView = this.pinErrorView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvPinError");
            textView = null;
        }
        TextView textView2 = textView;
        textView2.setVisibility(View.GONE);
        this.updatePinDots();
    }

    /**
     * With resetError false the current message stays, which lets callers show an error and clear
     * the digits in one step. With true, the message is hidden as well.
     */
    public final void clearPinAndRefresh(boolean resetError) {
        StringsKt.clear(this.pinBuffer);
        if (resetError) {
            TextView textView = this.pinErrorView;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvPinError");
                textView = null;
            }
            TextView textView2 = textView;
            textView2.setVisibility(View.GONE);
        }
        this.updatePinDots();
    }

    public final void updatePinDots() {
        Iterable $this$forEachIndexed$iv = this.pinDots;
        if ($this$forEachIndexed$iv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pinDots");
            $this$forEachIndexed$iv = null;
        }
        int index$iv = 0;
        for (Object object : $this$forEachIndexed$iv) {
            int n2 = index$iv;
            index$iv = n2 + 1;
            int index = n2;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            View dot = (View)object;
            // Dot i is filled when i is less than the digit count. With three digits, dots 0 to 2
            // are filled and dots 3 to 5 are empty.
            dot.setBackgroundResource(index < this.pinBuffer.length() ? R.drawable.bg_pin_dot_filled : R.drawable.bg_pin_dot_empty);
        }
    }

    public final void onPinComplete() {
        String pin = this.pinBuffer.toString();
        Intrinsics.checkNotNullExpressionValue(pin, "toString(...)");
        int n = 6;
        // The length is checked again because this method acts only on a full six-digit PIN,
        // whoever calls it.
        if (pin.length() != n) {
            TextView textView = this.pinErrorView;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvPinError");
                textView = null;
            }
            TextView textView2 = textView;
            textView2.setText(getString(R.string.autofill_pin_incomplete));
            textView2.setVisibility(View.VISIBLE);
            return;
        }
        // A browse-all unlock does not need an entry id, so it is routed before the selection is
        // checked.
        if (this.pendingBrowseAll) {
            this.requestBrowseAllUnlock(pin);
            return;
        }
        String selected = this.selectedEntryId;
        // A missing selection shows the same message as an incomplete PIN.
        if (selected == null || StringsKt.isBlank(selected)) {
            TextView textView = this.pinErrorView;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvPinError");
                textView = null;
            }
            TextView textView3 = textView;
            textView3.setText(getString(R.string.autofill_pin_incomplete));
            textView3.setVisibility(View.VISIBLE);
            return;
        }
        this.requestCredentialsWithPin(pin, selected);
    }

    public final void requestCredentials(String entryId) {
        Log.i("BririDorPassAutofill", "requestCredentials: start entryId=" + entryId);
        this.setUiBusy(true);
        // Used only while unlocked. Pending items are saved without a PIN, then the selected id is
        // looked up in the result map and fetched. If the selected entry itself fails to import,
        // the credentials error appears on the PIN layout.
        this.importPendingUnlocked(entryId, arg_0 -> AutofillAuthActivity.requestCredentials$lambda$26(entryId, this, arg_0), () -> AutofillAuthActivity.requestCredentials$lambda$27(this));
    }

    public final void requestCredentialsDirect(String entryId) {
        Log.i("BririDorPassAutofill", "requestCredentialsDirect: start entryId=" + entryId);
        // Expects the store to be unlocked already. On success, the returned username and password
        // are submitted with no generated override.
        CredentialsAutofill.INSTANCE.getCredentials(entryId, new CredentialsAutofill.CredentialsCallback(){

            @Override
            public void onSuccess(@l_2 AutofillCredentialsResult result) {
                Intrinsics.checkNotNullParameter(result, "result");
                Log.i("BririDorPassAutofill", "requestCredentialsDirect: success entryId=" + entryId + " username=" + result.getUser());
                AutofillAuthActivity activity = AutofillAuthActivity.this;
                activity.runOnUiThread(() -> {
                    activity.setUiBusy(false);
                    AutofillAuthActivity.submitDataset$default(activity, result.getUser(), result.getPassword(), null, 4, null);
                });
            }

            @Override
            public void onError(@l_2 String code, @m_2 String message) {
                Intrinsics.checkNotNullParameter(code, "code");
                Log.w("BririDorPassAutofill", "requestCredentialsDirect: failed entryId=" + entryId + " code=" + code + " message=" + message);
                AutofillAuthActivity activity = AutofillAuthActivity.this;
                // On failure the PIN layout is made visible so the error line has somewhere to
                // appear, even if the list was showing. The list is not hidden.
                activity.runOnUiThread(() -> {
                    activity.setUiBusy(false);
                    TextView textView = activity.pinErrorView;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvPinError");
                        textView = null;
                    }
                    textView.setText(activity.getString(R.string.autofill_credentials_error));
                    textView.setVisibility(View.VISIBLE);
                    View view = activity.pinLayout;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("layoutPin");
                        view = null;
                    }
                    view.setVisibility(View.VISIBLE);
                    activity.clearPinAndRefresh(false);
                });
            }
        });
    }

    public final void requestCredentialsWithPin(String pin, String entryId) {
        Log.i("BririDorPassAutofill", "requestCredentialsWithPin: start entryId=" + entryId);
        this.setUiBusy(true);
        TextView textView = this.pinErrorView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvPinError");
            textView = null;
        }
        textView.setVisibility(View.GONE);
        // The same PIN verifies each pending import. After import the id is translated, and
        // verifyPinAndGetCredentials checks the PIN again. If the chosen entry fails to import,
        // its error code is shown instead, and PIN_INVALID selects the wrong-PIN text.
        this.importPendingWithPin(pin, entryId, arg_0 -> AutofillAuthActivity.requestCredentialsWithPin$lambda$28(entryId, this, pin, arg_0), arg_0 -> AutofillAuthActivity.requestCredentialsWithPin$lambda$31(this, arg_0));
    }

    public final void requestCredentialsWithPinDirect(String pin, String entryId) {
        Log.i("BririDorPassAutofill", "requestCredentialsWithPinDirect: start entryId=" + entryId);
        CredentialsAutofill.INSTANCE.verifyPinAndGetCredentials(pin, entryId, new CredentialsAutofill.CredentialsCallback(){

            @Override
            public void onSuccess(@l_2 AutofillCredentialsResult result) {
                Intrinsics.checkNotNullParameter(result, "result");
                Log.i("BririDorPassAutofill", "requestCredentialsWithPinDirect: success entryId=" + entryId + " username=" + result.getUser());
                AutofillAuthActivity activity = AutofillAuthActivity.this;
                activity.runOnUiThread(() -> {
                    activity.setUiBusy(false);
                    AutofillAuthActivity.submitDataset$default(activity, result.getUser(), result.getPassword(), null, 4, null);
                });
            }

            @Override
            public void onError(@l_2 String code, @m_2 String message) {
                Intrinsics.checkNotNullParameter(code, "code");
                Log.w("BririDorPassAutofill", "requestCredentialsWithPinDirect: failed entryId=" + entryId + " code=" + code + " message=" + message);
                AutofillAuthActivity activity = AutofillAuthActivity.this;
                // Any failure here shows the generic check message rather than the wrong-PIN text,
                // and clears the digits for another try.
                activity.runOnUiThread(() -> {
                    activity.setUiBusy(false);
                    TextView textView = activity.pinErrorView;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvPinError");
                        textView = null;
                    }
                    textView.setText(activity.getString(R.string.autofill_pin_error_check));
                    textView.setVisibility(View.VISIBLE);
                    activity.clearPinAndRefresh(false);
                });
            }
        });
    }

    public final void requestBrowseAllUnlock(String pin) {
        Log.i("BririDorPassAutofill", "requestUnlockForBrowseAll: start");
        this.setUiBusy(true);
        TextView textView = this.pinErrorView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvPinError");
            textView = null;
        }
        textView.setVisibility(View.GONE);
        // The imports run with the PIN and no single target entry. Once the chain calls onDone,
        // verifyPinAndUnlock opens the store, and every stored entry is listed as an unlocked row.
        this.importPendingWithPin(pin, "", arg_0 -> AutofillAuthActivity.requestBrowseAllUnlock$lambda$32(pin, this, arg_0), arg_0 -> AutofillAuthActivity.requestBrowseAllUnlock$lambda$35(this, arg_0));
    }

    public final void importPendingUnlocked(String requestedEntryId, Function1<? super Map<String, String>, Unit> onDone, Function0<Unit> onNotFound) {
        List<PendingCredential> pending = PendingCredentialStore.INSTANCE.loadValid(this);
        Log.i("BririDorPassAutofill", "importAllPendingUnlocked: pendingCount=" + pending.size() + " requestedEntryId=" + requestedEntryId);
        // With nothing pending, onDone runs at once on the calling thread with an empty map, so
        // callers fall back to the original id.
        if (pending.isEmpty()) {
            onDone.invoke(MapsKt.emptyMap());
            return;
        }
        // The chain fills this map from pending id to saved id, starting at index 0.
        this.importPendingChainUnlocked(pending, (Map<String, String>)new LinkedHashMap(), onDone, requestedEntryId, onNotFound, 0);
    }

    public final void importPendingWithPin(String pin, String requestedEntryId, Function1<? super Map<String, String>, Unit> onDone, Function1<? super String, Unit> onPinError) {
        List<PendingCredential> pending = PendingCredentialStore.INSTANCE.loadValid(this);
        Log.i("BririDorPassAutofill", "importAllPendingWithPin: pendingCount=" + pending.size() + " requestedEntryId=" + requestedEntryId);
        if (pending.isEmpty()) {
            onDone.invoke(MapsKt.emptyMap());
            return;
        }
        // Same start as the unlocked import, but every save in this chain verifies the PIN.
        this.importPendingWithPinChain(pending, (Map<String, String>)new LinkedHashMap(), onDone, pin, requestedEntryId, onPinError, 0);
    }

    public final void importPendingBiometric(String requestedEntryId, Function1<? super Map<String, String>, Unit> onDone, Function0<Unit> onNotFound) {
        List<PendingCredential> pending = PendingCredentialStore.INSTANCE.loadValid(this);
        Log.i("BririDorPassAutofill", "importAllPendingBiometric: pendingCount=" + pending.size());
        if (pending.isEmpty()) {
            onDone.invoke(MapsKt.emptyMap());
            return;
        }
        // Uses the same saveCredentials call as the unlocked chain, without its per-item logging.
        // Note the argument order: onDone comes before results here.
        this.fetchPendingCredentialsChain(pending, onDone, (Map<String, String>)new LinkedHashMap(), requestedEntryId, onNotFound, 0);
    }

    // Imports pending credentials one after another; results maps pending id to the new entry id
    public final void importPendingChainUnlocked(List<PendingCredential> pending, Map<String, String> results, Function1<? super Map<String, String>, Unit> onDone, String requestedEntryId, Function0<Unit> onNotFound, int index) {
        // The recursion runs through the callbacks: each call handles pending[index], and its
        // callback starts index+1, so saves run one at a time in list order. For example, with 3
        // pending items where item 1 fails and is not the requested one, items 0 and 2 are saved
        // and onDone gets at most two mappings.
        if (index >= pending.size()) {
            Log.i("BririDorPassAutofill", "importAllPendingUnlocked: done importedCount=" + results.size());
            onDone.invoke(results);
            return;
        }
        PendingCredential credential = pending.get(index);
        Log.i("BririDorPassAutofill", "importAllPendingUnlocked: importing [" + index + "/" + pending.size() + "] pendingId=" + credential.getCredentialId() + " package=" + credential.getPackage());
        CredentialsAutofill.INSTANCE.saveCredentials(credential.getCredentialId(), credential.getUsernameValue(), credential.getPasswordValue(), credential.getDisplayName(), credential.getPackage(), credential.getWebDomainValue(), new CredentialsAutofill.SaveCredentialsCallback(){

            @Override
            public void onSuccess(@l_2 SaveResult result) {
                Intrinsics.checkNotNullParameter(result, "result");
                Log.i("BririDorPassAutofill", "importAllPendingUnlocked: imported pendingId=" + credential.getCredentialId() + " status=" + result.getResultStatus() + " newEntryId=" + result.getMatchedEntry());
                // A saved item is removed from both the pending store and the metadata store
                // whatever its status. Its new id is recorded only when it is non-blank.
                PendingCredentialStore.INSTANCE.removeById(AutofillAuthActivity.this, credential.getCredentialId());
                AutofillMetadataStore.INSTANCE.removePendingEntry(AutofillAuthActivity.this, credential.getCredentialId());
                String newId = result.getMatchedEntry();
                if (newId != null && !StringsKt.isBlank(newId)) {
                    results.put(credential.getCredentialId(), newId);
                }
                AutofillAuthActivity.this.importPendingChainUnlocked(pending, results, onDone, requestedEntryId, onNotFound, index + 1);
            }

            @Override
            public void onError(@l_2 String code, @m_2 String message) {
                Intrinsics.checkNotNullParameter(code, "code");
                Log.w("BririDorPassAutofill", "importAllPendingUnlocked: failed pendingId=" + credential.getCredentialId() + " requestedEntryId=" + requestedEntryId + " code=" + code + " message=" + message);
                // If the item the caller asked for fails, the chain stops: onNotFound runs and
                // onDone never does. A failed item that was not requested is skipped and stays in
                // the pending store.
                if (Intrinsics.areEqual(credential.getCredentialId(), requestedEntryId)) {
                    onNotFound.invoke();
                    return;
                }
                AutofillAuthActivity.this.importPendingChainUnlocked(pending, results, onDone, requestedEntryId, onNotFound, index + 1);
            }
        });
    }

    public final void importPendingWithPinChain(List<PendingCredential> pending, Map<String, String> results, Function1<? super Map<String, String>, Unit> onDone, String pin, String requestedEntryId, Function1<? super String, Unit> onPinError, int index) {
        // The same walk as importPendingChainUnlocked, except that each save also verifies the
        // PIN. A failure of the requested item passes its error code to onPinError.
        if (index >= pending.size()) {
            Log.i("BririDorPassAutofill", "importAllPendingWithPin: done importedCount=" + results.size());
            onDone.invoke(results);
            return;
        }
        PendingCredential credential = pending.get(index);
        Log.i("BririDorPassAutofill", "importAllPendingWithPin: importing [" + index + "/" + pending.size() + "] pendingId=" + credential.getCredentialId() + " package=" + credential.getPackage());
        CredentialsAutofill.INSTANCE.verifyPinAndSaveCredentials(pin, credential.getCredentialId(), credential.getUsernameValue(), credential.getPasswordValue(), credential.getDisplayName(), credential.getPackage(), credential.getWebDomainValue(), new CredentialsAutofill.SaveCredentialsCallback(){

            @Override
            public void onSuccess(@l_2 SaveResult result) {
                Intrinsics.checkNotNullParameter(result, "result");
                Log.i("BririDorPassAutofill", "importAllPendingWithPin: imported pendingId=" + credential.getCredentialId() + " status=" + result.getResultStatus() + " newEntryId=" + result.getMatchedEntry());
                PendingCredentialStore.INSTANCE.removeById(AutofillAuthActivity.this, credential.getCredentialId());
                AutofillMetadataStore.INSTANCE.removePendingEntry(AutofillAuthActivity.this, credential.getCredentialId());
                String newId = result.getMatchedEntry();
                if (newId != null && !StringsKt.isBlank(newId)) {
                    results.put(credential.getCredentialId(), newId);
                }
                AutofillAuthActivity.this.importPendingWithPinChain(pending, results, onDone, pin, requestedEntryId, onPinError, index + 1);
            }

            @Override
            public void onError(@l_2 String code, @m_2 String message) {
                Intrinsics.checkNotNullParameter(code, "code");
                Log.w("BririDorPassAutofill", "importAllPendingWithPin: failed pendingId=" + credential.getCredentialId() + " requestedEntryId=" + requestedEntryId + " code=" + code + " message=" + message);
                // A failure on any other item, including a PIN error, is skipped like other
                // errors, so the chain still reaches onDone.
                if (Intrinsics.areEqual(credential.getCredentialId(), requestedEntryId)) {
                    onPinError.invoke(code);
                    return;
                }
                AutofillAuthActivity.this.importPendingWithPinChain(pending, results, onDone, pin, requestedEntryId, onPinError, index + 1);
            }
        });
    }

    public final void fetchPendingCredentialsChain(List<PendingCredential> pending, Function1<? super Map<String, String>, Unit> onDone, Map<String, String> results, String requestedEntryId, Function0<Unit> onNotFound, int index) {
        // The same walk again, without logging. A failure of the requested item calls onNotFound
        // and stops the chain.
        if (index >= pending.size()) {
            onDone.invoke(results);
            return;
        }
        PendingCredential credential = pending.get(index);
        CredentialsAutofill.INSTANCE.saveCredentials(credential.getCredentialId(), credential.getUsernameValue(), credential.getPasswordValue(), credential.getDisplayName(), credential.getPackage(), credential.getWebDomainValue(), new CredentialsAutofill.SaveCredentialsCallback(){

            @Override
            public void onSuccess(@l_2 SaveResult result) {
                Intrinsics.checkNotNullParameter(result, "result");
                PendingCredentialStore.INSTANCE.removeById(AutofillAuthActivity.this, credential.getCredentialId());
                AutofillMetadataStore.INSTANCE.removePendingEntry(AutofillAuthActivity.this, credential.getCredentialId());
                String newId = result.getMatchedEntry();
                if (newId != null && !StringsKt.isBlank(newId)) {
                    results.put(credential.getCredentialId(), newId);
                }
                AutofillAuthActivity.this.fetchPendingCredentialsChain(pending, onDone, results, requestedEntryId, onNotFound, index + 1);
            }

            @Override
            public void onError(@l_2 String code, @m_2 String message) {
                Intrinsics.checkNotNullParameter(code, "code");
                if (Intrinsics.areEqual(credential.getCredentialId(), requestedEntryId)) {
                    onNotFound.invoke();
                    return;
                }
                AutofillAuthActivity.this.fetchPendingCredentialsChain(pending, onDone, results, requestedEntryId, onNotFound, index + 1);
            }
        });
    }

    /**
     * The progress bar only appears while the PIN layout is visible. The PIN dots become INVISIBLE
     * rather than GONE, so the pad keeps its height while the spinner shows.
     */
    public final void setLoadingIndicator(boolean isLoading) {
        View view = this.pinLayout;
        View view2 = null;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutPin");
            view = null;
        }
        View view3 = view;
        // The PIN layout's current visibility is read here, so callers that switch panels must do
        // that before calling this method.
        boolean pinShown = view3.getVisibility() == View.VISIBLE;
        View progressBar = this.loadingView;
        if (progressBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pbLoading");
            progressBar = null;
        }
        View view5 = progressBar;
        int n = isLoading && pinShown ? View.VISIBLE : View.GONE;
        view5.setVisibility(n);
        View view6 = this.pinIndicatorsLayout;
        if (view6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutPinIndicators");
        } else {
            view2 = view6;
        }
        boolean bl = isLoading && pinShown;
        view2.setVisibility(bl ? View.INVISIBLE : View.VISIBLE);
    }

    public final void setUiBusy(boolean isBusy) {
        // The spinner shows only if the PIN pad is visible. Then every control that can start a
        // request is enabled or disabled together.
        this.setLoadingIndicator(isBusy);
        LinearLayout linearLayout2 = this.candidatesLayout;
        if (linearLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutCandidates");
            linearLayout2 = null;
        }
        linearLayout2.setEnabled(!isBusy);
        List<? extends View> $this$forEach$iv = this.keypadButtons;
        if ($this$forEach$iv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("keypadButtons");
            $this$forEach$iv = null;
        }
        for (View view : $this$forEach$iv) {
            view.setEnabled(!isBusy);
        }
        Button button = this.refreshButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnGenerateRefresh");
            button = null;
        }
        button.setEnabled(!isBusy);
        Button button2 = this.useGeneratedButton;
        if (button2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnUseGeneratedPassword");
            button2 = null;
        }
        button2.setEnabled(!isBusy);
        TextView textView = this.biometricButton;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnUseBiometric");
            textView = null;
        }
        textView.setEnabled(!isBusy);
    }

    public final void handleBiometricResult(boolean enabled, boolean hasKEK, Function0<Unit> showNormal) {
        // Both the user setting and the presence of the key are required. For example, enabled
        // with no key counts as off.
        boolean bl = enabled;
        if (bl) {
            bl = hasKEK;
        }
        this.biometricEnabled = bl;
        // Both branches run showNormal; the only difference is whether the prompt opens
        // afterwards.
        if (this.biometricEnabled) {
            Log.i("BririDorPassAutofill", "checkBiometricAndShow: biometric available, showing prompt");
            showNormal.invoke();
            this.attemptBiometricUnlock();
        } else {
            Log.i("BririDorPassAutofill", "checkBiometricAndShow: biometric not enabled, fallback to PIN");
            showNormal.invoke();
        }
    }

    /**
     * RESULT_CANCELED tells the framework that no dataset is coming.
     */
    public final void finishWithCancel() {
        // Touches only the result and the activity, so it can run from onCreate before any view
        // has been bound.
        this.setResult(RESULT_CANCELED);
        this.finish();
    }

    public final void submitDataset(String username, String selectedPassword, String generatedPasswordOverride) {
        AutofillRequestSession cached = this.session;
        // If either value is missing, the result cannot be tied back to the session, so nothing is
        // filled.
        if (cached == null) {
            this.finishWithCancel();
            return;
        }
        String currentSessionId = this.sessionId;
        if (currentSessionId == null || StringsKt.isBlank(currentSessionId)) {
            this.finishWithCancel();
            return;
        }
        // Chooses which password to hash for the fill record: the generated override first, then
        // the selected password, otherwise empty. A blank choice gives no hash. For example, both
        // null gives "" and a null passwordHash.
        String hashedPassword = generatedPasswordOverride != null ? generatedPasswordOverride : (selectedPassword != null ? selectedPassword : "");
        String passwordHash = !StringsKt.isBlank(hashedPassword) ? AutofillMetadataStore.INSTANCE.hashPassword(hashedPassword) : null;
        String string7 = cached.getPackageNameValue();
        String string8 = cached.getWebDomainValue();
        AutofillId autofillId = cached.getUsernameId();
        AutofillId autofillId2 = cached.getPasswordId();
        AutofillId autofillId3 = cached.getNewPasswordId();
        boolean bl = generatedPasswordOverride != null;
        boolean bl2 = cached.isBrowseAllValue();
        String string9 = this.selectedEntryId;
        // Only the first 8 characters of the hash are written to the log.
        String string11 = passwordHash != null ? StringsKt.take(passwordHash, 8) : null;
        Log.i("BririDorPassAutofill", "submitDataset: sessionId=" + currentSessionId + " username=" + username + " package=" + string7 + " domain=" + string8 + " usernameId=" + autofillId + " passwordId=" + autofillId2 + " newPasswordId=" + autofillId3 + " isGenerated=" + bl + " isBrowseAll=" + bl2 + " selectedEntryId=" + string9 + " passwordHashPrefix=" + string11);
        RemoteViews presentation = new RemoteViews(this.getPackageName(), 17367043);
        // The same RemoteViews is passed for the dataset and for each field value below.
        Dataset.Builder builder = new Dataset.Builder(presentation);
        autofillId = cached.getUsernameId();
        if (autofillId != null) {
            // Each field is set only when the request found its id. A null username fills empty
            // text.
            builder.setValue(autofillId, AutofillValue.forText(username == null ? "" : username), presentation);
            Log.i("BririDorPassAutofill", "submitDataset: setValue username field username=" + (username != null ? username : ""));
        }
        if ((autofillId = cached.getPasswordId()) != null) {
            builder.setValue(autofillId, AutofillValue.forText(selectedPassword == null ? "" : selectedPassword), presentation);
            CharSequence filledPassword = selectedPassword != null ? selectedPassword : "";
            Log.i("BririDorPassAutofill", "submitDataset: setValue password field passwordPresent=" + (filledPassword.length() > 0));
        }
        if ((autofillId = cached.getNewPasswordId()) != null) {
            // The new-password field prefers the generated value and otherwise falls back to the
            // selected password. A normal fill therefore also puts the stored password into any
            // new-password field.
            builder.setValue(autofillId, AutofillValue.forText(generatedPasswordOverride == null ? (selectedPassword == null ? "" : selectedPassword) : generatedPasswordOverride), presentation);
            Log.i("BririDorPassAutofill", "submitDataset: setValue newPassword field isGenerated=" + (generatedPasswordOverride != null));
        }
        Dataset dataset = builder.build();
        Intrinsics.checkNotNullExpressionValue(dataset, "build(...)");
        Intent intent = new Intent();
        // The autofill framework reads the dataset from this standard extra when the activity
        // finishes with RESULT_OK.
        intent.putExtra("android.view.autofill.extra.AUTHENTICATION_RESULT", dataset);
        String markedEntryId = this.selectedEntryId;
        String string13;
        // A specific entry is recorded only for browse-all sessions, and never the browse-all
        // sentinel. Every other fill records null here.
        if (markedEntryId != null && !StringsKt.isBlank(markedEntryId) && cached.isBrowseAllValue() && !Intrinsics.areEqual(markedEntryId, BROWSE_ALL_ID)) {
            string13 = markedEntryId;
        } else {
            string13 = null;
        }
        String string14 = cached.getPackageNameValue();
        boolean bl3 = cached.isBrowseAllValue();
        Boolean bl4 = username != null ? StringsKt.trim(username).toString().length() > 0 : null;
        Log.i("BririDorPassAutofill", "submitDataset: markRecentFill package=" + string14 + " fromBrowseAll=" + bl3 + " markedSelectedEntryId=" + string13 + " usernameRecorded=" + bl4 + " hashRecorded=" + (passwordHash != null));
        String string15;
        // The username is trimmed, and a blank result becomes null. For example, "  ana " is
        // stored as "ana" and "   " as null. The hash is stored as computed above.
        SessionCache.INSTANCE.putCachedPackage(cached.getPackageNameValue(), string13, cached.isBrowseAllValue(), username != null && (string15 = StringsKt.trim(username).toString()) != null && string15.length() > 0 ? string15 : null, passwordHash);
        // RESULT_OK with the dataset. finish follows at once, and onDestroy then dismisses
        // the dialog.
        this.setResult(RESULT_OK, intent);
        this.finish();
    }

    public static final void showBottomSheet$lambda$5(AutofillAuthActivity this$0, DialogInterface it) {
        // Cancelling the dialog and pressing the cancel button both end the request without a
        // dataset.
        this$0.finishWithCancel();
    }

    public static final void showBottomSheet$lambda$6(AutofillAuthActivity this$0, View it) {
        this$0.finishWithCancel();
    }

    public static final Unit showBottomSheet$lambda$8(AutofillAuthActivity this$0) {
        // Passed as showNormal for locked browse-all. It shows the PIN pad with the browse-all
        // message, which stays under any biometric prompt.
        String string = this$0.getString(R.string.autofill_browse_all_locked);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        this$0.showMessageAndPin(string);
        return Unit.INSTANCE;
    }

    public static final Unit showBottomSheet$lambda$11(AutofillAuthActivity this$0, List $candidates) {
        // Puts the single candidate's name into the "continue as" text. The branch that builds
        // this lambda has already checked that the list holds exactly one entry.
        String string = this$0.getString(R.string.autofill_continue_as_account, ((AutofillMetadataEntry)CollectionsKt.first($candidates)).getName());
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        this$0.showMessageAndPin(string);
        return Unit.INSTANCE;
    }

    public static final void bindViews$lambda$13(AutofillAuthActivity this$0, View it) {
        // Opens the prompt again. Its result goes through onBiometricSuccess, the same as the
        // first attempt.
        this$0.attemptBiometricUnlock();
    }

    public static final void bindKeypadButtons$lambda$12(AutofillAuthActivity this$0, int $digit, View it) {
        // Appends the digit that was captured when the key was bound.
        this$0.appendPinDigit($digit);
    }

    public static final void bindKeypadButtons$lambda$14(AutofillAuthActivity this$0, View it) {
        AutofillAuthActivity.clearPinAndRefresh$default(this$0, false, 1, null);
    }

    public static final void bindKeypadButtons$lambda$15(AutofillAuthActivity this$0, View it) {
        this$0.deletePinDigit();
    }

    public static final void showGeneratePasswordLayout$lambda$16(AutofillAuthActivity this$0, View it) {
        // Only the shown value changes. Nothing is submitted until the use key is pressed.
        this$0.generatedPassword = PasswordGenerator.generate$default(PasswordGenerator.INSTANCE, 0, 1, null);
        TextView textView = this$0.generatedPasswordView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvGeneratedPassword");
            textView = null;
        }
        textView.setText(this$0.generatedPassword);
    }

    public static final void showGeneratePasswordLayout$lambda$17(AutofillAuthActivity this$0, View it) {
        // The username and selected password are null, so only the new-password field gets real
        // text.
        this$0.submitDataset(null, null, this$0.generatedPassword);
    }

    public static final void renderCandidates$lambda$20$lambda$19(AutofillAuthActivity this$0, AutofillMetadataEntry $entry, boolean $unlocked, View it) {
        // The tapped entry becomes the selection that the PIN and biometric success handlers read.
        this$0.selectedEntryId = $entry.getId();
        if ($unlocked) {
            this$0.requestCredentials($entry.getId());
        } else {
            ScrollView scrollView = this$0.candidateScroll;
            if (scrollView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("scrollCandidates");
                scrollView = null;
            }
            scrollView.setVisibility(View.GONE);
            TextView textView = this$0.subtitleView;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvSubtitle");
                textView = null;
            }
            textView.setText(this$0.getString(R.string.autofill_continue_as_account, $entry.getName()));
            View view = this$0.generatePasswordLayout;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutGeneratePassword");
                view = null;
            }
            view.setVisibility(View.GONE);
            // When biometric is known to be on, the prompt opens at once and the PIN pad appears
            // only if the prompt reports an error. Otherwise the PIN pad shows now, with the error
            // cleared by the default form.
            if (this$0.biometricEnabled) {
                this$0.attemptBiometricUnlock();
            } else {
                View view2 = this$0.pinLayout;
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutPin");
                    view2 = null;
                }
                view2.setVisibility(View.VISIBLE);
                this$0.updateBiometricButton();
                AutofillAuthActivity.clearPinAndRefresh$default(this$0, false, 1, null);
            }
        }
    }

    public static final void resetPinAfterBiometric$lambda$25(AutofillAuthActivity this$0) {
        ScrollView scrollView = this$0.candidateScroll;
        if (scrollView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scrollCandidates");
            scrollView = null;
        }
        scrollView.setVisibility(View.GONE);
        View view = this$0.pinLayout;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutPin");
            view = null;
        }
        view.setVisibility(View.VISIBLE);
        View view2 = this$0.generatePasswordLayout;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutGeneratePassword");
            view2 = null;
        }
        view2.setVisibility(View.GONE);
        this$0.updateBiometricButton();
        AutofillAuthActivity.clearPinAndRefresh$default(this$0, false, 1, null);
    }

    public static final Unit onBiometricSuccess$lambda$21(String $entryId, AutofillAuthActivity this$0, Map importedIdMap) {
        // An entry that was just imported is looked up under its old pending id. Any other id
        // stays as it is. For example, the map {p1 -> e9} turns p1 into e9, while e4 stays e4.
        String string = (String)importedIdMap.get($entryId);
        if (string == null) {
            string = $entryId;
        }
        String targetEntryId = string;
        Log.i("BririDorPassAutofill", "onBiometricSuccess: pending imported, targetEntryId=" + targetEntryId);
        // Runs on whichever thread delivered the import result. Its own callbacks post their view
        // work back to the UI thread.
        CredentialsAutofill.INSTANCE.getBiometricCredentials(targetEntryId, new CredentialsAutofill.CredentialsCallback(){

            @Override
            public void onSuccess(@l_2 AutofillCredentialsResult result) {
                Intrinsics.checkNotNullParameter(result, "result");
                Log.i("BririDorPassAutofill", "onBiometricSuccess: credentials retrieved entryId=" + targetEntryId);
                this$0.runOnUiThread(() -> {
                    this$0.setUiBusy(false);
                    AutofillAuthActivity.submitDataset$default(this$0, result.getUser(), result.getPassword(), null, 4, null);
                });
            }

            @Override
            public void onError(@l_2 String code, @m_2 String message) {
                Intrinsics.checkNotNullParameter(code, "code");
                Log.w("BririDorPassAutofill", "onBiometricSuccess: biometricGetCredentials failed code=" + code + " message=" + message);
                this$0.runOnUiThread(() -> {
                    this$0.setUiBusy(false);
                    // A failed biometric read falls back to the PIN pad, showing the hint text.
                    this$0.showPinPrompt();
                });
            }
        });
        return Unit.INSTANCE;
    }

    public static final Unit onBiometricSuccess$lambda$22(AutofillAuthActivity this$0) {
        // The requested entry failed to import, so the PIN pad is offered instead.
        this$0.runOnUiThread(() -> AutofillAuthActivity.onBiometricSuccess$lambda$22$lambda$21(this$0));
        return Unit.INSTANCE;
    }

    public static final void onBiometricSuccess$lambda$22$lambda$21(AutofillAuthActivity this$0) {
        this$0.setUiBusy(false);
        this$0.showPinPrompt();
    }

    public static final Unit onBiometricSuccess$lambda$23(AutofillAuthActivity this$0, Map it) {
        // The imported-id map is not used here, because browse-all has no single entry to
        // translate.
        CredentialsAutofill.INSTANCE.unlockWithBiometric(new CredentialsAutofill.VoidCallback(){

            @Override
            public void onSuccess() {
                this$0.runOnUiThread(() -> {
                    this$0.setUiBusy(false);
                    // The entries are read from the store after the unlock and shown as unlocked
                    // rows, so a tap fetches credentials without a PIN.
                    List<AutofillMetadataEntry> candidates = AutofillMetadataStore.INSTANCE.getStoredEntries(this$0);
                    Log.i("BririDorPassAutofill", "onBiometricSuccess: browse_all unlock success, candidates=" + candidates.size());
                    String string = this$0.getString(R.string.autofill_select_account);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    this$0.showCandidates(candidates, true, string);
                });
            }

            @Override
            public void onError(@l_2 String code, @m_2 String message) {
                Intrinsics.checkNotNullParameter(code, "code");
                Log.w("BririDorPassAutofill", "onBiometricSuccess: biometricUnlock failed code=" + code + " message=" + message);
                this$0.runOnUiThread(() -> {
                    this$0.setUiBusy(false);
                    this$0.showPinPrompt();
                });
            }
        });
        return Unit.INSTANCE;
    }

    public static final Unit onBiometricSuccess$lambda$24(AutofillAuthActivity this$0) {
        this$0.runOnUiThread(() -> AutofillAuthActivity.onBiometricSuccess$lambda$24$lambda$33(this$0));
        return Unit.INSTANCE;
    }

    public static final void onBiometricSuccess$lambda$24$lambda$33(AutofillAuthActivity this$0) {
        this$0.setUiBusy(false);
        this$0.showPinPrompt();
    }

    public static final Unit requestCredentials$lambda$26(String $entryId, AutofillAuthActivity this$0, Map importedIdMap) {
        // The same id translation as the biometric path, followed by a direct fetch because the
        // store is already unlocked.
        String string = (String)importedIdMap.get($entryId);
        if (string == null) {
            string = $entryId;
        }
        String targetEntryId = string;
        Log.i("BririDorPassAutofill", "requestCredentials: pending imported, targetEntryId=" + targetEntryId + " (original=" + $entryId + ")");
        this$0.requestCredentialsDirect(targetEntryId);
        return Unit.INSTANCE;
    }

    public static final Unit requestCredentials$lambda$27(AutofillAuthActivity this$0) {
        // Posted to the UI thread because the chain may report from a callback thread.
        this$0.runOnUiThread(() -> AutofillAuthActivity.requestCredentials$lambda$27$lambda$42(this$0));
        return Unit.INSTANCE;
    }

    public static final void requestCredentials$lambda$27$lambda$42(AutofillAuthActivity this$0) {
        this$0.setUiBusy(false);
        TextView textView = this$0.pinErrorView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvPinError");
            textView = null;
        }
        // The error is written to the PIN layout's error line even from the unlocked list view, so
        // the layout is made visible as well.
        textView.setText(this$0.getString(R.string.autofill_credentials_error));
        textView.setVisibility(View.VISIBLE);
        View view = this$0.pinLayout;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutPin");
            view = null;
        }
        view.setVisibility(View.VISIBLE);
        this$0.clearPinAndRefresh(false);
    }

    public static final Unit requestCredentialsWithPin$lambda$28(String $requestedEntryId, AutofillAuthActivity this$0, String $pin, Map importedIdMap) {
        // The same PIN is passed on to the direct call, which verifies it again.
        String string = (String)importedIdMap.get($requestedEntryId);
        if (string == null) {
            string = $requestedEntryId;
        }
        String targetEntryId = string;
        Log.i("BririDorPassAutofill", "requestCredentialsWithPin: pending imported targetEntryId=" + targetEntryId + " (original=" + $requestedEntryId + ")");
        this$0.requestCredentialsWithPinDirect($pin, targetEntryId);
        return Unit.INSTANCE;
    }

    public static final Unit requestCredentialsWithPin$lambda$31(AutofillAuthActivity this$0, String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        this$0.runOnUiThread(() -> AutofillAuthActivity.requestCredentialsWithPin$lambda$31$lambda$46(this$0, code));
        return Unit.INSTANCE;
    }

    public static final void requestCredentialsWithPin$lambda$31$lambda$46(AutofillAuthActivity this$0, String $code) {
        this$0.setUiBusy(false);
        TextView textView = this$0.pinErrorView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvPinError");
            textView = null;
        }
        // PIN_INVALID gets the wrong-PIN text; any other code gets the generic message.
        textView.setText(Intrinsics.areEqual($code, "PIN_INVALID") ? this$0.getString(R.string.autofill_wrong_pin) : this$0.getString(R.string.autofill_pin_error_check));
        textView.setVisibility(View.VISIBLE);
        this$0.clearPinAndRefresh(false);
    }

    public static final Unit requestBrowseAllUnlock$lambda$32(String $pin, AutofillAuthActivity this$0, Map it) {
        // Runs once the import chain has called onDone. The map of imported ids is not used.
        CredentialsAutofill.INSTANCE.verifyPinAndUnlock($pin, new CredentialsAutofill.VoidCallback(){

            @Override
            public void onSuccess() {
                this$0.runOnUiThread(() -> {
                    this$0.setUiBusy(false);
                    List<AutofillMetadataEntry> candidates = AutofillMetadataStore.INSTANCE.getStoredEntries(this$0);
                    Log.i("BririDorPassAutofill", "requestUnlockForBrowseAll: unlock success, candidates=" + candidates.size());
                    String string = this$0.getString(R.string.autofill_select_account);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    this$0.showCandidates(candidates, true, string);
                });
            }

            @Override
            public void onError(@l_2 String code, @m_2 String message) {
                Intrinsics.checkNotNullParameter(code, "code");
                Log.w("BririDorPassAutofill", "verifyPinAndUnlock failed code=" + code + " message=" + message);
                this$0.runOnUiThread(() -> {
                    this$0.setUiBusy(false);
                    TextView textView = this$0.pinErrorView;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvPinError");
                        textView = null;
                    }
                    TextView textView2 = textView;
                    // The same message rule as the import error path: PIN_INVALID gets the
                    // wrong-PIN text and any other code the generic text.
                    textView2.setText(Intrinsics.areEqual(code, "PIN_INVALID") ? this$0.getString(R.string.autofill_wrong_pin) : this$0.getString(R.string.autofill_pin_error_check));
                    textView2.setVisibility(View.VISIBLE);
                    this$0.clearPinAndRefresh(false);
                });
            }
        });
        return Unit.INSTANCE;
    }

    public static final Unit requestBrowseAllUnlock$lambda$35(AutofillAuthActivity this$0, String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        this$0.runOnUiThread(() -> AutofillAuthActivity.requestBrowseAllUnlock$lambda$35$lambda$49(this$0, code));
        return Unit.INSTANCE;
    }

    public static final void requestBrowseAllUnlock$lambda$35$lambda$49(AutofillAuthActivity this$0, String $code) {
        this$0.setUiBusy(false);
        TextView textView = this$0.pinErrorView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvPinError");
            textView = null;
        }
        textView.setText(Intrinsics.areEqual($code, "PIN_INVALID") ? this$0.getString(R.string.autofill_wrong_pin) : this$0.getString(R.string.autofill_pin_error_check));
        textView.setVisibility(View.VISIBLE);
        this$0.clearPinAndRefresh(false);
    }

    public static void submitDataset$default(AutofillAuthActivity autofillAuthActivity, String string, String string2, String string3, int n, Object object) {
        // Bit 4 in the mask marks the third argument as omitted, which makes it null. Callers pass
        // 4 to submit without a generated override.
        if ((n & 4) != 0) {
            string3 = null;
        }
        autofillAuthActivity.submitDataset(string, string2, string3);
    }

    public static void clearPinAndRefresh$default(AutofillAuthActivity autofillAuthActivity, boolean bl, int n, Object object) {
        // Bit 1 in the mask marks resetError as omitted, which defaults it to true, so the default
        // form also hides the error line.
        if ((n & 1) != 0) {
            bl = true;
        }
        autofillAuthActivity.clearPinAndRefresh(bl);
    }
}
