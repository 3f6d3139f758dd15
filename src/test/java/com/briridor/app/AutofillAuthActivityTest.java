/*
 * Runs the whole autofill flow under Robolectric. MainActivity starts the Flutter engine, whose
 * DartVault gets a PIN, and VaultAutofillService answers fill and save requests for screens built
 * with Screens. Each offered dataset's authentication intent opens AutofillAuthActivity. Tests tap
 * the sheet's keypad, candidate rows and buttons, idling the main looper after each step, then
 * read the Dataset the sheet returns to see what would be filled.
 */
package com.briridor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
import android.service.autofill.Dataset;
import android.view.View;
import android.view.ViewGroup;
import android.view.autofill.AutofillId;
import android.widget.EditText;
import android.widget.TextView;

import autofill.AutofillMetadataStore;
import autofill.AutofillRuntimeBridge;
import autofill.LocaleManager;
import autofill.PendingCredentialStore;
import autofill.RecentFillRecord;
import autofill.SaveResult;
import autofill.SessionCache;

import com.briridor.app.autofill.CredentialsAutofill;
import com.briridor.app.autofill.VaultAutofillService;
import com.briridor.app.dart.DartVault;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;

@RunWith(RobolectricTestRunner.class)
public class AutofillAuthActivityTest {
    private static final String SHOP = "com.example.shop";
    private static final String PIN = "246810";
    private DartVault vault;
    private VaultAutofillService service;
    private EditText username;
    private EditText password;
    private EditText newPassword;

    @Before
    public void startApp() {
        // The key cache is a singleton shared by all tests, so clearing it keeps one test's unlock
        // from leaking into the next.
        AutofillRuntimeBridge.INSTANCE.clearCachedKey();
        vault = Robolectric.buildActivity(MainActivity.class).setup().get().getFlutterEngine().getDartProgram();
        vault.setPin(PIN);
        service = Robolectric.buildService(VaultAutofillService.class).create().get();
    }

    /**
     * The array lets the callback hand out the entry id. It is read right after the call, which
     * needs the callback to have run by then.
     */
    private String saveInVault(String user, String pass, String packageName) {
        String[] id = new String[1];
        CredentialsAutofill.INSTANCE.saveCredentials("s", user, pass, "Shop " + user, packageName, null,
                new CredentialsAutofill.SaveCredentialsCallback() {
                    @Override
                    public void onSuccess(SaveResult result) {
                        id[0] = result.getMatchedEntry();
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        throw new AssertionError(errorCode);
                    }
                });
        return id[0];
    }

    private Screens screen(String user, String pass) {
        Screens screen = new Screens();
        username = screen.field("Email", Screens.EMAIL, user);
        password = screen.field("Password", Screens.PASSWORD, pass);
        return screen;
    }

    /**
     * Offers a fill for an empty login screen of SHOP, optionally with a New password field.
     * Datasets come in the service's order: matching entries, then browse-all, then
     * generate-password.
     */
    private List<Dataset> offer(boolean withNewPassword) {
        Screens screen = screen("", "");
        if (withNewPassword) {
            newPassword = screen.field("New password", Screens.PASSWORD, "");
        }
        return Screens.fill(service, screen.structure(SHOP)).getDatasets();
    }

    private static Dataset withEntry(List<Dataset> datasets, String entryId) {
        for (Dataset dataset : datasets) {
            if (entryId.equals(Screens.authentication(dataset).getStringExtra(AutofillAuthActivity.EXTRA_ENTRY_ID))) {
                return dataset;
            }
        }
        throw new AssertionError("no dataset for " + entryId);
    }

    private static AutofillAuthActivity open(Intent intent) {
        AutofillAuthActivity sheet = Robolectric.buildActivity(AutofillAuthActivity.class, intent).setup().get();
        // Runs work the sheet posted during setup before the test inspects it.
        shadowOf(Looper.getMainLooper()).idle();
        return sheet;
    }

    private static AutofillAuthActivity open(Dataset dataset) {
        return open(Screens.authentication(dataset));
    }

    private static View view(AutofillAuthActivity sheet, int id) {
        return sheet.dialog.findViewById(id);
    }

    private static String text(AutofillAuthActivity sheet, int id) {
        return ((TextView) view(sheet, id)).getText().toString();
    }

    private static void tap(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(AutofillAuthActivity sheet, String digits) {
        for (char digit : digits.toCharArray()) {
            // Keypad buttons are looked up by the resource name btnKey plus the digit.
            tap(view(sheet, sheet.getResources().getIdentifier("btnKey" + digit, "id", sheet.getPackageName())));
        }
    }

    private static void tapCandidate(AutofillAuthActivity sheet, String name) {
        ViewGroup rows = (ViewGroup) view(sheet, R.id.layoutCandidates);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView rowName = rows.getChildAt(i).findViewById(R.id.tvCandidateName);
            if (rowName != null && rowName.getText().toString().equals(name)) {
                tap(rows.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no candidate " + name);
    }

    /**
     * Counts PIN dots whose background came from the filled-dot drawable, giving the number of
     * digits typed so far.
     */
    private static int filledDots(AutofillAuthActivity sheet) {
        int filled = 0;
        for (int id : new int[]{R.id.pinDot1, R.id.pinDot2, R.id.pinDot3, R.id.pinDot4, R.id.pinDot5, R.id.pinDot6}) {
            if (shadowOf(view(sheet, id).getBackground()).getCreatedFromResId() == R.drawable.bg_pin_dot_filled) {
                filled++;
            }
        }
        return filled;
    }

    /**
     * A successful sheet finishes with RESULT_OK and puts the filled Dataset under the framework's
     * authentication-result extra.
     */
    private static Dataset filled(AutofillAuthActivity sheet) {
        assertEquals(Activity.RESULT_OK, shadowOf(sheet).getResultCode());
        assertTrue(sheet.isFinishing());
        return shadowOf(sheet).getResultIntent().getParcelableExtra("android.view.autofill.extra.AUTHENTICATION_RESULT", Dataset.class);
    }

    /**
     * Finds the field's position in the dataset's id list and reads the text value at the same
     * position.
     */
    private static String value(Dataset dataset, AutofillId id) {
        return dataset.getFieldValues().get(dataset.getFieldIds().indexOf(id)).getTextValue().toString();
    }

    @Test
    public void pinUnlockFillsTheChosenEntryAndImportsPendingLogins() throws Exception {
        // Alice is saved in the vault while carol's submitted login becomes a pending credential,
        // so unlocking should import carol and leave two entries.
        String saved = saveInVault("alice@example.com", "alice-pw", SHOP);
        Screens submitted = screen("carol@example.com", "carol-pw");
        Screens.save(service, submitted.structure(SHOP));

        // While the vault is locked, the sheet lists candidates and asks for an account, and
        // tapping one shows the PIN pad.
        AutofillAuthActivity sheet = open(withEntry(offer(false), saved));
        assertEquals(sheet.getString(R.string.autofill_select_account_locked), text(sheet, R.id.tvSubtitle));
        tapCandidate(sheet, "Shop alice@example.com");
        assertEquals(View.VISIBLE, view(sheet, R.id.layoutPin).getVisibility());
        type(sheet, PIN);

        Dataset dataset = filled(sheet);
        assertEquals("alice@example.com", value(dataset, username.getAutofillId()));
        assertEquals("alice-pw", value(dataset, password.getAutofillId()));
        // A correct PIN fills alice's values and imports the pending login, emptying both pending
        // stores.
        assertTrue(PendingCredentialStore.INSTANCE.loadValid(sheet).isEmpty());
        assertTrue(AutofillMetadataStore.INSTANCE.getPendingEntries(sheet).isEmpty());
        assertEquals(2, AutofillMetadataStore.INSTANCE.getSavedEntries(sheet).size());
    }

    @Test
    public void wrongPinShowsTheWrongPinTextAndClearAndDeleteEditThePin() throws Exception {
        Screens.save(service, screen("carol@example.com", "carol-pw").structure(SHOP));
        // With only carol's pending login, the first dataset is hers, and the subtitle offers to
        // continue with the package name.
        AutofillAuthActivity sheet = open(offer(false).get(0));
        assertEquals(sheet.getString(R.string.autofill_continue_as_account, SHOP), text(sheet, R.id.tvSubtitle));

        // Six wrong digits submit the PIN, show the wrong-PIN text and empty the dots.
        type(sheet, "111111");
        assertEquals(sheet.getString(R.string.autofill_wrong_pin), text(sheet, R.id.tvPinError));
        assertEquals(View.VISIBLE, view(sheet, R.id.tvPinError).getVisibility());
        assertEquals(0, filledDots(sheet));

        type(sheet, "123");
        assertEquals(3, filledDots(sheet));
        // Delete removes one digit and Clear removes all.
        tap(view(sheet, R.id.btnKeyDelete));
        assertEquals(2, filledDots(sheet));
        tap(view(sheet, R.id.btnKeyClear));
        assertEquals(0, filledDots(sheet));
        type(sheet, PIN);
        assertEquals("carol-pw", value(filled(sheet), password.getAutofillId()));
    }

    @Test
    public void unlockedVaultFillsASingleCandidateAtOnceAndOneTappedFromSeveral() {
        saveInVault("alice@example.com", "alice-pw", SHOP);
        // Once CredentialsAutofill has unlocked the vault, a single candidate fills as soon as the
        // sheet opens, with no PIN.
        CredentialsAutofill.INSTANCE.verifyPinAndUnlock(PIN, new CredentialsAutofill.VoidCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                throw new AssertionError(errorCode);
            }
        });
        assertEquals("alice-pw", value(filled(open(offer(false).get(0))), password.getAutofillId()));

        // A second entry for the package makes the sheet ask which account, still without a PIN.
        saveInVault("bob", "bob-pw", SHOP);
        AutofillAuthActivity sheet = open(offer(false).get(0));
        assertEquals(sheet.getString(R.string.autofill_select_account), text(sheet, R.id.tvSubtitle));
        tapCandidate(sheet, "Shop bob");
        assertEquals("bob-pw", value(filled(sheet), password.getAutofillId()));
    }

    @Test
    public void browseAllUnlocksWithThePinListsEveryEntryAndRecordsTheFill() {
        saveInVault("alice@example.com", "alice-pw", SHOP);
        saveInVault("dave", "dave-pw", "com.example.bank");
        List<Dataset> datasets = offer(false);
        // Browse-all is the last dataset when there is no new-password field.
        AutofillAuthActivity sheet = open(datasets.get(datasets.size() - 1));
        assertEquals(sheet.getString(R.string.autofill_browse_all_locked), text(sheet, R.id.tvSubtitle));

        type(sheet, PIN);
        // After the PIN, the list also holds dave's entry from another package.
        assertEquals(3, ((ViewGroup) view(sheet, R.id.layoutCandidates)).getChildCount());
        tapCandidate(sheet, "Shop dave");

        assertEquals("dave-pw", value(filled(sheet), password.getAutofillId()));
        // The fill is recorded for SHOP with the browse-all flag, dave's entry id (the second
        // saved entry) and his username.
        RecentFillRecord record = SessionCache.INSTANCE.getCachedPackage(SHOP);
        assertTrue(record.isBrowseAllRecorded());
        assertEquals(AutofillMetadataStore.INSTANCE.getSavedEntries(sheet).get(1).getId(), record.getSelectedEntryId());
        assertEquals("dave", record.getUsername());
    }

    @Test
    public void generatedPasswordGoesToTheNewPasswordField() {
        List<Dataset> datasets = offer(true);
        AutofillAuthActivity sheet = open(datasets.get(datasets.size() - 1));
        String first = text(sheet, R.id.tvGeneratedPassword);
        // The sheet shows a 16-character password, and refresh replaces it with another.
        assertEquals(16, first.length());

        tap(view(sheet, R.id.btnGenerateRefresh));
        String second = text(sheet, R.id.tvGeneratedPassword);
        assertNotEquals(first, second);
        tap(view(sheet, R.id.btnUseGeneratedPassword));

        Dataset dataset = filled(sheet);
        assertEquals(second, value(dataset, newPassword.getAutofillId()));
        // Only the new-password field gets the generated password; the current password field is
        // set to an empty string.
        assertEquals("", value(dataset, password.getAutofillId()));
    }

    @Test
    public void biometricPromptFillsAndFallsBackToThePinPad() {
        saveInVault("alice@example.com", "alice-pw", SHOP);
        // With biometrics enabled in the vault, opening the sheet starts a prompt that the shadow
        // then resolves.
        vault.setBiometric(true, true);
        AutofillAuthActivity sheet = open(offer(false).get(0));
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("alice-pw", value(filled(sheet), password.getAutofillId()));

        sheet = open(offer(false).get(0));
        // A cancelled prompt falls back to the PIN pad and keeps a button for trying biometrics
        // again.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(android.hardware.biometrics.BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "cancelled");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, view(sheet, R.id.layoutPin).getVisibility());
        assertEquals(View.VISIBLE, view(sheet, R.id.btnUseBiometric).getVisibility());

        ShadowBiometricManager biometrics = Shadow.extract(sheet.getSystemService(BiometricManager.class));
        // When the device cannot authenticate, the sheet opens on the PIN pad with no biometric
        // button.
        biometrics.setCanAuthenticate(false);
        sheet = open(offer(false).get(0));
        assertEquals(View.VISIBLE, view(sheet, R.id.layoutPin).getVisibility());
        assertEquals(View.GONE, view(sheet, R.id.btnUseBiometric).getVisibility());
        type(sheet, PIN);
        assertEquals("alice-pw", value(filled(sheet), password.getAutofillId()));
    }

    @Test
    public void missingOrUnknownSessionCancels() {
        Intent unknown = new Intent(service, AutofillAuthActivity.class).putExtra(AutofillAuthActivity.EXTRA_SESSION_ID, "gone");
        // An intent with no session id and one with an unknown id both make the sheet cancel and
        // finish.
        for (Intent intent : new Intent[]{new Intent(service, AutofillAuthActivity.class), unknown}) {
            AutofillAuthActivity sheet = open(intent);
            assertEquals(Activity.RESULT_CANCELED, shadowOf(sheet).getResultCode());
            assertTrue(sheet.isFinishing());
        }
    }

    @Test
    public void showsItsTextsInTheLanguageTheAppChose() {
        // The sheet takes its language from LocaleManager's tag, so its texts come out in Chinese.
        LocaleManager.INSTANCE.setLanguageTag("zh-CN");
        saveInVault("alice@example.com", "alice-pw", SHOP);
        saveInVault("bob", "bob-pw", SHOP);
        AutofillAuthActivity sheet = open(offer(false).get(0));
        assertEquals("选择要解锁的账号", text(sheet, R.id.tvSubtitle));
        assertEquals("清空", text(sheet, R.id.btnKeyClear));
    }
}
