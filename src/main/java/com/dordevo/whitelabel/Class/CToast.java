/*
 * Builds and shows a coloured custom toast through chained calls: makeToast sets the text and
 * duration, showIcon and type are optional, and show must come last because it reads the fields
 * only then. Without makeToast the text is null and the duration 0, which is Toast.LENGTH_SHORT.
 */
package com.dordevo.whitelabel.Class;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;
import android.widget.Toast;

public class CToast {
    public static int SUCCESS = 1;
    public static int ERROR = 2;
    private Context context;
    private String message;
    private int duration;
    private boolean showIcon;
    private int type = SUCCESS;

    public CToast(Context context) {
        this.context = context;
    }

    public CToast makeToast(String message, int duration) {
        this.message = message;
        this.duration = duration;
        return this;
    }

    public CToast showIcon(boolean showIcon) {
        this.showIcon = showIcon;
        return this;
    }

    public CToast type(int type) {
        this.type = type;
        return this;
    }

    public void show() {
        TextView view = new TextView(context);
        view.setText(message);
        view.setTextColor(Color.WHITE);
        view.setPadding(32, 24, 32, 24);
        // Any type but ERROR, whether SUCCESS or an unknown value, gets green; only ERROR gets
        // red.
        view.setBackgroundColor(type == ERROR ? Color.parseColor("#C62828") : Color.parseColor("#2E7D32"));
        if (showIcon) {
            view.setCompoundDrawablePadding(16);
            // The icon follows the same split and sits left of the text.
            view.setCompoundDrawablesWithIntrinsicBounds(type == ERROR
                    ? android.R.drawable.ic_dialog_alert : android.R.drawable.ic_dialog_info, 0, 0, 0);
        }
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(duration);
        toast.show();
    }
}
