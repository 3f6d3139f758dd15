// Stand-in for an obfuscated Kotlin name: kotlin.jvm.internal.SourceDebugExtension.
package nh;

public @interface r1_2 {
    String[] value();
}
