/*
 * Checks PasswordGenerator's minimum and default lengths and that every password mixes all four
 * character classes.
 */
package autofill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PasswordGeneratorTest {
    private static boolean hasAny(String password, String chars) {
        for (char c : password.toCharArray()) {
            if (chars.indexOf(c) >= 0) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void isAtLeastEightLongAndHasEveryCharacterClass() {
        // A requested length of 3 is raised to 8.
        assertEquals(8, PasswordGenerator.INSTANCE.generate(3).length());
        // Mask bit 1 makes generate$default ignore the 0 passed and use the default length.
        assertEquals(PasswordGenerator.DEFAULT_LENGTH, PasswordGenerator.generate$default(PasswordGenerator.INSTANCE, 0, 1, null).length());
        // 50,000 runs at the minimum length check that the classes are guaranteed, not just
        // likely.
        for (int i = 0; i < 50000; i++) {
            String password = PasswordGenerator.INSTANCE.generate(8);
            assertTrue(password, hasAny(password, PasswordGenerator.UPPERCASE_CHARS)
                    && hasAny(password, PasswordGenerator.LOWERCASE_CHARS) && hasAny(password, PasswordGenerator.DIGITS)
                    && hasAny(password, PasswordGenerator.SPECIAL_CHARS));
        }
    }
}
