/*
 * Robolectric tests that drive CredentialsAutofill.INSTANCE against a running MainActivity. The
 * vault is the DartVault the engine returns as its Dart program. Before each test the bridge's
 * cached key is cleared, a fresh activity is set up, and the vault's PIN is set to 246810. Each
 * test calls one channel method at a time and reads the reply from Outcome. Saved entries are
 * checked through AutofillMetadataStore. Together the tests cover saving, locked and unlocked
 * reads, PIN checks, biometric status and the loss of the engine.
 */
package com.briridor.app.autofill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import autofill.AutofillMetadataEntry;
import autofill.AutofillMetadataStore;
import autofill.AutofillRuntimeBridge;

import com.briridor.app.MainActivity;
import com.briridor.app.dart.DartVault;

import io.flutter.plugin.common.MethodChannel;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CredentialsAutofillTest {
    /**
     * A singleton shared by all tests, as is the runtime bridge cleared below.
     */
    private final CredentialsAutofill channel = CredentialsAutofill.INSTANCE;
    private final Outcome outcome = new Outcome();
    private ActivityController<MainActivity> app;
    private DartVault vault;

    @Before
    public void startApp() {
        // The bridge is a singleton, so a key cached in an earlier test is dropped before the new
        // activity starts.
        AutofillRuntimeBridge.INSTANCE.clearCachedKey();
        app = Robolectric.buildActivity(MainActivity.class).setup();
        vault = app.get().getFlutterEngine().getDartProgram();
        vault.setPin("246810");
    }

    /**
     * Every call saves the same username, name and package, so a second call reaches the entry the
     * first call created.
     */
    private String saveAlice(String password) {
        channel.saveCredentials("p1", "alice", password, "Shop", "com.example.shop", null, outcome);
        return outcome.seen;
    }

    /**
     * Takes the first indexed entry, which assumes the test has saved exactly one.
     */
    private String entryId() {
        return AutofillMetadataStore.INSTANCE.getSavedEntries(app.get()).get(0).getId();
    }

    @Test
    public void mainActivityCarriesTheRuntimeBridgeUntilItIsDestroyed() {
        // Talks to the bridge from the Dart side of the activity's engine, the way the Dart vault
        // would after unlocking.
        MethodChannel dartRuntime = new MethodChannel(app.get().getFlutterEngine().getDartExecutor().getDartSide(),
                AutofillRuntimeBridge.channelName);
        // UnlockChannelCallback serves only as a result sink here, and its report is not checked.
        dartRuntime.invokeMethod("setCachedDEK", ChannelCallbacksTest.map("bytes", new byte[]{4, 2}), new UnlockChannelCallback(outcome));
        assertTrue(AutofillRuntimeBridge.INSTANCE.getHasCachedKey());
        dartRuntime.invokeMethod("clearCachedDEK", null, new UnlockChannelCallback(outcome));
        assertFalse(AutofillRuntimeBridge.INSTANCE.getHasCachedKey());

        // With the activity destroyed, both calls fail with ENGINE_UNAVAILABLE. Reads stop at the
        // missing messenger, while saves stop at the missing engine.
        app.destroy();
        channel.getCredentials("e1", outcome);
        assertEquals("ENGINE_UNAVAILABLE: Main Flutter engine messenger unavailable", outcome.seen);
        assertEquals("ENGINE_UNAVAILABLE: Main Flutter engine unavailable", saveAlice("pw"));
    }

    @Test
    public void savedLoginsAreIndexedAndReadOnlyWhileUnlocked() {
        assertTrue(saveAlice("pw1").startsWith("SaveResult(status=created, entryId="));
        String id = entryId();
        // Saving the same login again reports updated with the same id instead of adding an entry.
        assertEquals("SaveResult(status=updated, entryId=" + id + ")", saveAlice("pw2"));
        AutofillMetadataEntry indexed = AutofillMetadataStore.INSTANCE.getSavedEntries(app.get()).get(0);
        // The index keeps the hash of the latest password, no domains and the one package from the
        // save.
        assertEquals(new AutofillMetadataEntry(id, "Shop", "alice", Collections.emptyList(),
                Collections.singletonList("com.example.shop"), AutofillMetadataStore.INSTANCE.hashPassword("pw2")), indexed);

        channel.getCredentials(id, outcome);
        // Saving does not unlock the vault, so a read is refused until the PIN unlock succeeds.
        assertEquals("LOCKED: vault is locked", outcome.seen);
        channel.verifyPinAndUnlock("246810", outcome);
        assertEquals("done", outcome.seen);
        channel.getCredentials(id, outcome);
        assertEquals("AutofillCredentialsResult(username=alice, password=pw2)", outcome.seen);
        channel.getCredentials("missing", outcome);
        assertEquals("NOT_FOUND: no such entry", outcome.seen);
    }

    @Test
    public void pinCallsCheckThePinThatTheUserSet() {
        saveAlice("pw");
        // Both PIN methods check the PIN against the one set in startApp, and a wrong PIN is
        // rejected before any read or save.
        channel.verifyPinAndGetCredentials("111111", entryId(), outcome);
        assertEquals("PIN_INVALID: wrong PIN", outcome.seen);
        channel.verifyPinAndGetCredentials("246810", entryId(), outcome);
        assertEquals("AutofillCredentialsResult(username=alice, password=pw)", outcome.seen);
        channel.verifyPinAndSaveCredentials("000000", "p2", "bob", "pw", "", "com.example.shop", null, outcome);
        assertEquals("PIN_INVALID: wrong PIN", outcome.seen);
        channel.verifyPinAndUnlock("000000", outcome);
        // A failed PIN unlock leaves no key cached on the bridge.
        assertFalse(AutofillRuntimeBridge.INSTANCE.getHasCachedKey());
    }

    @Test
    public void attachContextAndBiometricStatusReachTheVault() {
        saveAlice("pw");
        // Attaching context appends the new package after the existing one and adds the domain to
        // the entry.
        channel.attachContext(entryId(), "alice", "pw", "com.example.shop.lite", "shop.example.com", outcome);
        assertEquals("done", outcome.seen);
        AutofillMetadataEntry indexed = AutofillMetadataStore.INSTANCE.getSavedEntries(app.get()).get(0);
        assertEquals(Arrays.asList("com.example.shop", "com.example.shop.lite"), indexed.getPackageNames());
        assertEquals(Collections.singletonList("shop.example.com"), indexed.getDomainList());
        channel.attachContext("missing", "alice", "pw", "com.example.shop", null, outcome);
        assertEquals("NOT_FOUND: no such entry", outcome.seen);

        // Biometric unlock is off by default, so status reads false/false and unlocking reports
        // LOCKED.
        channel.isBiometricEnabled(outcome);
        assertEquals("false/false", outcome.seen);
        channel.unlockWithBiometric(outcome);
        assertEquals("LOCKED: biometric unlock is off", outcome.seen);
        vault.setBiometric(true, true);
        channel.isBiometricEnabled(outcome);
        assertEquals("true/true", outcome.seen);
        // Once biometrics are on, credentials come back without any PIN.
        channel.getBiometricCredentials(entryId(), outcome);
        assertEquals("AutofillCredentialsResult(username=alice, password=pw)", outcome.seen);
    }
}
