/*
 * Reports the fixed platform identifier "fabric" to any caller asking which loader target is
 * running.
 */
package architectury_inject_Wallet_common_fb76f204876946398d9204324848fe64_bc5e720064de6d6b81a2749e60e3fa41124dd61a13a5bb93c4439efb48aaf0d8Walletcommon300262devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "fabric";
    }
}
