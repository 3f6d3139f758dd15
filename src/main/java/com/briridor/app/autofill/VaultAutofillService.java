/*
 * Answers the platform's fill and save requests for login forms, and both handlers start by
 * parsing the last fill context into a ParsedAutofillForm. A fill registers one request session in
 * SessionCache per dataset and passes that session id to AutofillAuthActivity in the dataset's
 * authentication intent. A save asks SaveDecisionEngine whether the login is new or changed.
 * Unless the decision is SKIP, it stores a save session and a pending credential under one shared
 * id.
 */
package com.briridor.app.autofill;

import android.app.PendingIntent;
import android.app.assist.AssistStructure;
import android.content.Intent;
import android.os.CancellationSignal;
import android.service.autofill.AutofillService;
import android.service.autofill.Dataset;
import android.service.autofill.FillCallback;
import android.service.autofill.FillContext;
import android.service.autofill.FillRequest;
import android.service.autofill.FillResponse;
import android.service.autofill.SaveCallback;
import android.service.autofill.SaveInfo;
import android.service.autofill.SaveRequest;
import android.util.Log;
import android.view.autofill.AutofillId;
import android.widget.RemoteViews;

import autofill.AutofillMetadataEntry;
import autofill.AutofillMetadataStore;
import autofill.AutofillRequestSession;
import autofill.AutofillSaveRequestSession;
import autofill.AutofillStructureParser;
import autofill.FillResponseFactory;
import autofill.ParsedAutofillForm;
import autofill.PendingCredential;
import autofill.PendingCredentialStore;
import autofill.SaveDecision;
import autofill.SaveDecisionEngine;
import autofill.SaveDecisionType;
import autofill.SaveInfoFactory;
import autofill.SessionCache;

import com.briridor.app.AutofillAuthActivity;
import com.briridor.app.R;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * The autofill service: offers one locked dataset per matching entry, plus browse-all and (for a
 * new-password field) generate-password, each opening AutofillAuthActivity; and keeps submitted
 * logins as pending credentials until the vault imports them.
 */
public final class VaultAutofillService extends AutofillService {
    @Override
    public void onFillRequest(FillRequest request, CancellationSignal cancellationSignal, FillCallback callback) {
        ParsedAutofillForm form = parse(request.getFillContexts());
        // When parsing finds no login form, onSuccess(null) gives the framework no response to
        // show.
        if (form == null) {
            callback.onSuccess(null);
            return;
        }
        FillResponse.Builder response = FillResponseFactory.newFillResponseBuilder();
        // Labels use the username as getMatchingEntries returns it, which the metadata store tests
        // show is masked, so alice appears as al****e.
        for (AutofillMetadataEntry entry : AutofillMetadataStore.INSTANCE.getMatchingEntries(this, form.getPackageName(), form.getWebDomain())) {
            response.addDataset(dataset(form, entry.getName() + " (" + entry.getUsername() + ")", entry.getId(), false, false));
        }
        response.addDataset(dataset(form, getString(R.string.autofill_browse_all), AutofillAuthActivity.BROWSE_ALL_ID, true, false));
        if (form.getNewPasswordId() != null) {
            response.addDataset(dataset(form, getString(R.string.autofill_generate_password), AutofillAuthActivity.GENERATE_PASSWORD_ID, false, true));
        }
        // SaveInfo needs at least one required id, so a form with only a username field gets none
        // and no save is offered for this response.
        AutofillId[] required = present(form.getPasswordId(), form.getNewPasswordId());
        if (required.length > 0) {
            response.setSaveInfo(SaveInfoFactory.newSaveInfoBuilder(SaveInfo.SAVE_DATA_TYPE_USERNAME | SaveInfo.SAVE_DATA_TYPE_PASSWORD, required).build());
        }
        callback.onSuccess(response.build());
    }

    @Override
    public void onSaveRequest(SaveRequest request, SaveCallback callback) {
        ParsedAutofillForm form = parse(request.getFillContexts());
        if (form != null) {
            String packageName = form.getPackageName();
            String username = form.getUsernameValue();
            String password = form.getPasswordValue();
            SaveDecision decision;
            try {
                decision = SaveDecisionEngine.INSTANCE.decide(this, packageName, form.getWebDomain(), username, password);
            } catch (NoSuchAlgorithmException e) {
                callback.onFailure(e.getMessage());
                return;
            }
            if (decision.getType() != SaveDecisionType.SKIP) {
                // The id SessionCache returns for the save session becomes the pending
                // credential's id, which ties the two records together.
                String id = SessionCache.INSTANCE.addSaveSession(new AutofillSaveRequestSession(null, packageName, form.getWebDomain(), username, password, 1, null));
                // A null username is stored as an empty string and the name is left empty. The
                // decision type is kept by its enum name with the matched entry id, so UPDATE or
                // ATTACH_CONTEXT names the entry it concerns.
                PendingCredential credential = new PendingCredential(id, username == null ? "" : username, password, "", packageName, form.getWebDomain(), decision.getType().name(), decision.getMatchedEntryId(), System.currentTimeMillis());
                PendingCredentialStore.INSTANCE.addCredential(this, credential);
                // Both stores receive the credential: one keeps it until the vault imports it, and
                // the other lets later fill requests offer it.
                AutofillMetadataStore.INSTANCE.addPendingCredential(this, credential);
            }
        }
        // Success is reported on every path except the hashing exception, including an unparsed
        // form and a skipped decision.
        callback.onSuccess();
    }

    private static ParsedAutofillForm parse(List<FillContext> contexts) {
        // Only the last fill context, the latest snapshot of the screen, is read, so a save sees
        // the values as they stood at submission.
        AssistStructure structure = contexts.get(contexts.size() - 1).getStructure();
        return AutofillStructureParser.INSTANCE.parse(structure, report -> {
            Log.i(AutofillAuthActivity.LOG_TAG, report);
            return Unit.INSTANCE;
        });
    }

    /** A locked dataset over the form's fields whose authentication opens the sheet on its own session. */
    private Dataset dataset(ParsedAutofillForm form, String label, String entryId, boolean browseAll, boolean generatePassword) {
        // Each dataset gets its own session holding the form's field ids, origin and browse-all
        // and generate-password flags for the sheet to look up.
        String sessionId = SessionCache.INSTANCE.addPendingSession(new AutofillRequestSession(null, form.getUsernameId(), form.getPasswordId(), form.getNewPasswordId(), form.getPackageName(), form.getWebDomain(), browseAll, generatePassword, 0L, 1 | 256, null));
        Intent intent = new Intent(this, AutofillAuthActivity.class)
                .putExtra(AutofillAuthActivity.EXTRA_SESSION_ID, sessionId)
                .putExtra(AutofillAuthActivity.EXTRA_ENTRY_ID, entryId);
        // The intents differ only in extras, which PendingIntent matching ignores. Keying the
        // request code on the session id keeps each dataset's PendingIntent separate, so
        // FLAG_CANCEL_CURRENT cannot cancel another dataset's. FLAG_MUTABLE lets the framework add
        // its extras when it launches the sheet.
        PendingIntent authentication = PendingIntent.getActivity(this, sessionId.hashCode(), intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);
        RemoteViews presentation = new RemoteViews(getPackageName(), 17367043);
        presentation.setTextViewText(android.R.id.text1, label);
        Dataset.Builder builder = new Dataset.Builder(presentation);
        for (AutofillId id : present(form.getUsernameId(), form.getPasswordId(), form.getNewPasswordId())) {
            builder.setValue(id, null);
        }
        return builder.setAuthentication(authentication.getIntentSender()).build();
    }

    private static AutofillId[] present(AutofillId... ids) {
        List<AutofillId> present = new ArrayList<>();
        for (AutofillId id : ids) {
            if (id != null) {
                present.add(id);
            }
        }
        return present.toArray(new AutofillId[0]);
    }
}
