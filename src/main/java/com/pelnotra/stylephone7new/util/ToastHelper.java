/*
 * Shows short toasts through one shared static Toast, cancelling the previous one first so a new
 * message replaces it instead of queuing behind it.
 */
package com.pelnotra.stylephone7new.util;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {

    private static Toast toast;

    public static void showToast(Context context, String message) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.show();
    }
}
