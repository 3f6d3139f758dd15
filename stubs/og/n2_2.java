// Stand-in for an obfuscated Kotlin name: kotlin.Unit, the one value a function with no result returns.
package og;

public final class n2_2 {
    public static final n2_2 a = new n2_2();

    private n2_2() {
    }
}
