/*
 * Robolectric tests that send fill and save requests built with Screens to VaultAutofillService.
 * Fill tests check the datasets offered, their labels and the authentication intents that open
 * AutofillAuthActivity. Each intent carries a session id that must resolve in SessionCache and an
 * entry id naming what was picked. Save tests check that a submitted login becomes one pending
 * credential. The credential id is shared by the pending store, the save session and the metadata
 * index, and a later fill on the same app offers it.
 */
package com.briridor.app.autofill;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.service.autofill.Dataset;
import android.service.autofill.FillResponse;
import android.service.autofill.SaveInfo;
import android.view.autofill.AutofillId;
import android.widget.EditText;

import autofill.AutofillMetadataEntry;
import autofill.AutofillMetadataStore;
import autofill.AutofillRequestSession;
import autofill.PendingCredential;
import autofill.PendingCredentialStore;
import autofill.SessionCache;

import com.briridor.app.AutofillAuthActivity;
import com.briridor.app.Screens;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VaultAutofillServiceTest {
    /**
     * Every screen claims this package and every saved entry lists it, so entries match the
     * screen.
     */
    private static final String SHOP = "com.example.shop";
    /**
     * Each test instance creates its own service.
     */
    private final VaultAutofillService service = Robolectric.buildService(VaultAutofillService.class).create().get();

    /**
     * An entry with no domains and no password hash, matched by package only.
     */
    private static AutofillMetadataEntry saved(String id, String name, String username) {
        return new AutofillMetadataEntry(id, name, username, Collections.emptyList(), Collections.singletonList(SHOP), null);
    }

    /** The session and entry id that a dataset's authentication opens the sheet with. */
    private static String[] opens(Dataset dataset) {
        Intent intent = Screens.authentication(dataset);
        assertEquals(AutofillAuthActivity.class.getName(), intent.getComponent().getClassName());
        AutofillRequestSession session = SessionCache.INSTANCE.getPendingSession(intent.getStringExtra(AutofillAuthActivity.EXTRA_SESSION_ID));
        assertNotNull(session);
        return new String[]{session.getPackageNameValue() + " browseAll=" + session.isBrowseAllValue()
                + " generate=" + session.isGeneratePasswordValue(), intent.getStringExtra(AutofillAuthActivity.EXTRA_ENTRY_ID)};
    }

    @Test
    public void offersEachMatchingEntryBrowseAllAndSaveOnThePasswordField() {
        // Entries are written straight into the metadata index, without going through the vault.
        AutofillMetadataStore.INSTANCE.writeEntries(service, AutofillMetadataStore.AUTOFILL_METADATA_INDEX_KEY, Arrays.asList(
                saved("e1", "Shop", "alice@example.com"), saved("e2", "Shop work", "bob.smith")));
        Screens screen = new Screens();
        EditText email = screen.field("Email", Screens.EMAIL, "");
        EditText password = screen.field("Password", Screens.PASSWORD, "");

        FillResponse response = Screens.fill(service, screen.structure(SHOP));

        List<Dataset> datasets = response.getDatasets();
        // One dataset per matching entry in index order, then browse-all, which gives three.
        assertEquals(3, datasets.size());
        assertEquals("Shop (al****e@example.com)", Screens.label(service, datasets.get(0)));
        assertEquals("Shop work (bo****th)", Screens.label(service, datasets.get(1)));
        assertEquals(service.getString(com.briridor.app.R.string.autofill_browse_all), Screens.label(service, datasets.get(2)));
        assertArrayEquals(new String[]{SHOP + " browseAll=false generate=false", "e1"}, opens(datasets.get(0)));
        assertArrayEquals(new String[]{SHOP + " browseAll=false generate=false", "e2"}, opens(datasets.get(1)));
        assertArrayEquals(new String[]{SHOP + " browseAll=true generate=false", AutofillAuthActivity.BROWSE_ALL_ID}, opens(datasets.get(2)));
        // A picked entry fills both the email and the password field, in screen order.
        assertEquals(Arrays.asList(email.getAutofillId(), password.getAutofillId()), datasets.get(0).getFieldIds());

        SaveInfo saveInfo = response.getSaveInfo();
        assertEquals(SaveInfo.SAVE_DATA_TYPE_USERNAME | SaveInfo.SAVE_DATA_TYPE_PASSWORD, saveInfo.getType());
        // Only the password field is required before the save prompt appears.
        assertArrayEquals(new AutofillId[]{password.getAutofillId()}, saveInfo.getRequiredIds());
    }

    @Test
    public void offersAGeneratedPasswordForANewPasswordFieldAndNothingWithoutLoginFields() {
        Screens change = new Screens();
        change.field("Email", Screens.EMAIL, "");
        change.field("Current password", Screens.PASSWORD, "");
        // The second password field on the screen is the one expected to get the
        // generated-password offer.
        EditText newPassword = change.field("New password", Screens.PASSWORD, "");

        List<Dataset> datasets = Screens.fill(service, change.structure(SHOP)).getDatasets();

        // Two datasets; the second is the generate-password offer, opened with its own marker id.
        assertEquals(2, datasets.size());
        assertEquals(service.getString(com.briridor.app.R.string.autofill_generate_password), Screens.label(service, datasets.get(1)));
        assertArrayEquals(new String[]{SHOP + " browseAll=false generate=true", AutofillAuthActivity.GENERATE_PASSWORD_ID}, opens(datasets.get(1)));
        assertTrue(datasets.get(1).getFieldIds().contains(newPassword.getAutofillId()));

        Screens news = new Screens();
        news.field("Search", Screens.TEXT, "");
        // A screen with no login fields gets no response at all.
        assertNull(Screens.fill(service, news.structure("com.example.news")));
    }

    /**
     * Builds a filled-in login screen and sends it as a save request.
     */
    private void submit(String username, String password) throws Exception {
        Screens screen = new Screens();
        screen.field("Email", Screens.EMAIL, username);
        screen.field("Password", Screens.PASSWORD, password);
        Screens.save(service, screen.structure(SHOP));
    }

    @Test
    public void keepsANewLoginAsPendingAndOffersItAtTheNextFill() throws Exception {
        // An empty password saves nothing pending, and submitting the same login twice keeps a
        // single pending credential.
        submit("carol@example.com", "");
        submit("carol@example.com", "hunter22");
        submit("carol@example.com", "hunter22");

        List<PendingCredential> pending = PendingCredentialStore.INSTANCE.loadValid(service);
        assertEquals(1, pending.size());
        PendingCredential credential = pending.get(0);
        // The pending credential is a CREATE decision that matches no saved entry.
        assertEquals("carol@example.com hunter22 " + SHOP + " CREATE null", credential.getUsernameValue() + " "
                + credential.getPasswordValue() + " " + credential.getPackage() + " " + credential.getDecisionKind()
                + " " + credential.getMatchedId());
        assertNotNull(SessionCache.INSTANCE.getSaveSession(credential.getCredentialId()));
        assertEquals(credential.getCredentialId(), AutofillMetadataStore.INSTANCE.getPendingEntries(service).get(0).getId());

        Screens screen = new Screens();
        screen.field("Email", Screens.EMAIL, "");
        screen.field("Password", Screens.PASSWORD, "");
        Dataset offered = Screens.fill(service, screen.structure(SHOP)).getDatasets().get(0);
        // A pending login has no entry name, so its label uses the package name with the masked
        // username.
        assertEquals(SHOP + " (ca****l@example.com)", Screens.label(service, offered));
        assertEquals(credential.getCredentialId(), opens(offered)[1]);
    }
}
