package app.util;

import android.widget.Toast;

/**
 * Holds the last toast shown, so that the next one can cancel it first.
 */
public final class ToastHolder {

    public static Toast currentToast;

    private ToastHolder() {
    }
}
