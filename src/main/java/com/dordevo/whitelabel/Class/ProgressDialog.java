/*
 * Subclass of Android's ProgressDialog that adds nothing beyond the context constructor.
 */
package com.dordevo.whitelabel.Class;

import android.content.Context;

public class ProgressDialog extends android.app.ProgressDialog {
    public ProgressDialog(Context context) {
        super(context);
    }
}
