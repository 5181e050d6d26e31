// Stand-in for com.instabug.library.encryption.iv.StaticIVProvider (Instabug SDK; not served): the
// fixed IV used when no device-specific IV can be had. The stand-in's IV is twelve zero bytes.
package com.instabug.library.encryption.iv;

public final class StaticIVProvider {
    private static final int IV_LENGTH = 12;

    private StaticIVProvider() {
    }

    public static byte[] getStaticIv() {
        return new byte[IV_LENGTH];
    }
}
