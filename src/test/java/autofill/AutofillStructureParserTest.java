/*
 * Builds Android views through Screens and feeds their assist structure to
 * AutofillStructureParser. The tests check which field it takes as username, password and new
 * password, and which button it takes as the login button. They also check the report it gives
 * when nothing matches. Fields are added in screen order, which the fallback case relies on.
 */
package autofill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;

import com.briridor.app.Screens;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AutofillStructureParserTest {
    private final Screens screen = new Screens();

    @Test
    public void findsEachLoginFieldAndLeavesSearchAndOtpOut() {
        EditText search = screen.field("Search", Screens.TEXT, "shoes");
        EditText otp = screen.field("Verification code", Screens.TEXT, "");
        EditText email = screen.field("Email", Screens.EMAIL, " alice@example.com ");
        EditText password = screen.field("Password", Screens.PASSWORD, "s3cret!");
        // With two password fields, the one labelled Password is taken as the current password and
        // New password as the new one, and the trimmed email is taken as username.
        EditText newPassword = screen.field("New password", Screens.PASSWORD, "");
        Button signIn = screen.button("Sign in");

        ParsedAutofillForm form = AutofillStructureParser.INSTANCE.parse(screen.structure("com.example.shop"));

        assertEquals("com.example.shop", form.getPackageName());
        assertEquals(email.getAutofillId(), form.getUsernameId());
        assertEquals("alice@example.com", form.getUsernameValue());
        assertEquals(password.getAutofillId(), form.getPasswordId());
        assertEquals("s3cret!", form.getPasswordValue());
        assertEquals(newPassword.getAutofillId(), form.getNewPasswordId());
        assertEquals(signIn.getAutofillId(), form.getLoginButtonId());
        // The Search and Verification code fields are plain text too, yet neither is picked as the
        // username.
        assertTrue(search.getAutofillId() != form.getUsernameId() && otp.getAutofillId() != form.getUsernameId());
    }

    @Test
    public void fallsBackToTheNearestPlainFieldBeforeThePassword() {
        // Without an email field the parser picks Member ID even though a Search field sits closer
        // to the password, because search fields are skipped.
        EditText memberId = screen.field("Member ID", Screens.TEXT, "m-1001");
        screen.field("Search", Screens.TEXT, "");
        EditText password = screen.field("Password", Screens.PASSWORD, "pw");

        ParsedAutofillForm form = AutofillStructureParser.INSTANCE.parse(screen.structure("com.example.bank"));

        assertEquals(memberId.getAutofillId(), form.getUsernameId());
        assertEquals(password.getAutofillId(), form.getPasswordId());
    }

    @Test
    public void aWebEmailFieldIsNoPasswordField() {
        // The web email variation shares bits with the password variations, and it must still be
        // read as an email field.
        EditText email = screen.field("Email", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS, "a@b.c");
        EditText password = screen.field("Password", Screens.PASSWORD, "pw");

        ParsedAutofillForm form = AutofillStructureParser.INSTANCE.parse(screen.structure("com.example.web"));

        assertEquals(email.getAutofillId(), form.getUsernameId());
        assertEquals(password.getAutofillId(), form.getPasswordId());
    }

    @Test
    public void aPersonNameFieldIsNoEmailField() {
        // The person-name variation overlaps the email variation's bits, and the name field must
        // not displace the real email field as username.
        screen.field("Full name", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME, "Alice");
        EditText email = screen.field("Your address", Screens.EMAIL, "a@b.c");
        screen.field("Password", Screens.PASSWORD, "pw");

        ParsedAutofillForm form = AutofillStructureParser.INSTANCE.parse(screen.structure("com.example.club"));

        assertEquals(email.getAutofillId(), form.getUsernameId());
    }

    @Test
    public void anEditIdIsNoSearchField() {
        EditText username = screen.field("Username", Screens.TEXT, "alice");
        // The android.R.id.edit id must not mark the field as a search field, so it stays the
        // username.
        username.setId(android.R.id.edit);
        screen.field("Password", Screens.PASSWORD, "pw");

        ParsedAutofillForm form = AutofillStructureParser.INSTANCE.parse(screen.structure("com.example.app"));

        assertEquals(username.getAutofillId(), form.getUsernameId());
    }

    @Test
    public void reportsWhyAScreenWithoutLoginFieldsFails() {
        screen.field("Search", Screens.TEXT, "");
        List<String> reports = new ArrayList<>();

        // This overload hands a one-line report to the callback when parsing fails.
        ParsedAutofillForm form = AutofillStructureParser.INSTANCE.parse(screen.structure("com.example.news"), report -> {
            reports.add(report);
            return Unit.INSTANCE;
        });

        assertNull(form);
        assertEquals(1, reports.size());
        // The report names the package, counts editable candidates, says which roles were found
        // and lists each field's hint and class.
        assertTrue(reports.get(0), reports.get(0).startsWith("parse failed package=com.example.news"));
        assertTrue(reports.get(0), reports.get(0).contains("editableCandidates=1 usernameFound=false passwordFound=false"));
        assertTrue(reports.get(0), reports.get(0).contains("hint=Search,class=android.widget.EditText"));

        // parseWithReason produces the same report text and marks the result invalid.
        PartialParsedFields fields = AutofillStructureParser.INSTANCE.parseWithReason(screen.structure("com.example.news"));
        assertFalse(fields.isValid());
        assertEquals(reports.get(0), fields.getReport());
    }
}
