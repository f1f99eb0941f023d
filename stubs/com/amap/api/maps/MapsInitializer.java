/* STAND-IN for the AMap map SDK's MapsInitializer: keeps the privacy consent the app reports; there is no map engine to start. */
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {
    private static boolean privacyAgreed;
    private static boolean privacyShown;

    private MapsInitializer() {}

    public static void updatePrivacyAgree(Context context, boolean agreed) {
        privacyAgreed = agreed;
    }

    public static void updatePrivacyShow(Context context, boolean shown, boolean contained) {
        privacyShown = shown && contained;
    }
}
