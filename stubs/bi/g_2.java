// Stand-in for an obfuscated Kotlin name: kotlin.text.Charsets.
package bi;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class g_2 {
    /** UTF_8 */
    public static final Charset b = Charsets.UTF_8;

    private g_2() {
    }
}
