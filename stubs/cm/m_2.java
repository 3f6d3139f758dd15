// Stand-in for an obfuscated Kotlin name: org.jetbrains.annotations.Nullable.
package cm;

public @interface m_2 {
}
