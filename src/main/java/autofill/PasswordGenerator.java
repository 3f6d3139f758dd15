package autofill;

import cm.l_2;

import java.security.SecureRandom;

import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public final class PasswordGenerator {
    @l_2
    public static final java.lang.String UPPERCASE_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    @l_2
    public static final java.lang.String LOWERCASE_CHARS = "abcdefghijklmnopqrstuvwxyz";
    @l_2
    public static final java.lang.String DIGITS = "0123456789";
    @l_2
    public static final java.lang.String SPECIAL_CHARS = "!@#$%^&*()_+-=[]{}|;:,.<>?";
    public static final int DEFAULT_LENGTH = 16;
    @l_2
    public static final SecureRandom RANDOM = new SecureRandom();
    @l_2
    public static final autofill.PasswordGenerator INSTANCE = new autofill.PasswordGenerator();
    
    /**
     * Default-argument bridge for generate; bit 1 of [mask] selects DEFAULT_LENGTH.
     */
    public static java.lang.String generate$default(autofill.PasswordGenerator generator, int length, int mask,
    java.lang.Object unused) {
        // Example: mask 1 ignores [length] and calls generate(16).
        return generator.generate((mask & 1) != 0 ? DEFAULT_LENGTH : length);
    }
    
    /**
     * If [chars] has no character from [allowed],
     * replace a random position with one from [allowed].
     */
    public final void ensureContains(char[] chars, java.lang.String allowed) {
        for (char c : chars) {
            if (StringsKt.contains(allowed, c, false)) {
                return;
            }
        }
        // An empty [chars] or [allowed] makes nextInt(0) throw IllegalArgumentException.
        chars[RANDOM.nextInt(chars.length)] = allowed.charAt(RANDOM.nextInt(allowed.length()));
    }
    
    /**
     * Builds a random password of at least 8 characters, then enforces each
     * character class in turn until all four are present.
     */
    @l_2
    public final java.lang.String generate(int length) {
        int size = RangesKt.coerceAtLeast(length, 8);
        // The pool has 26 + 26 + 10 + 26 = 88 characters.
        java.lang.String alphabet = UPPERCASE_CHARS + LOWERCASE_CHARS + DIGITS + SPECIAL_CHARS;
        char[] chars = new char[size];
        for (int i = 0; i < size; i++) {
            // SecureRandom picks each position uniformly from the full pool. Class coverage is
            // only enforced afterwards.
            chars[i] = alphabet.charAt(RANDOM.nextInt(alphabet.length()));
        }
        // A replacement may remove the only character of a class enforced before it, so the
        // passes repeat until none of them replaces anything. Each call is checked on its own:
        // a later call may put back the very character that an earlier one replaced.
        boolean replaced;
        do {
            replaced = false;
            for (java.lang.String allowed : new java.lang.String[]{UPPERCASE_CHARS, LOWERCASE_CHARS, DIGITS, SPECIAL_CHARS}) {
                java.lang.String before = new java.lang.String(chars);
                ensureContains(chars, allowed);
                replaced |= !before.equals(new java.lang.String(chars));
            }
        } while (replaced);
        return new java.lang.String(chars);
    }
}
