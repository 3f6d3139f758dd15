// Stand-in for an obfuscated Kotlin name: org.jetbrains.annotations.NotNull.
package cm;

public @interface l_2 {
}
