/*
 * Builds a platform AlertDialog from the params P.
 */
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for the AppCompat AlertDialog: the platform AlertDialog, built by {@link Builder} from the
 * title, message and up to three buttons set on its params.
 */
public class AlertDialog extends android.app.AlertDialog {

    AlertDialog(Context context) {
        super(context);
    }

    /** Stand-in for AlertDialog.Builder. */
    public static class Builder {
        /** What the dialog shows. */
        public static class AlertParams {
            public CharSequence mTitle;
            public CharSequence mMessage;
            public CharSequence mPositiveButtonText;
            public DialogInterface.OnClickListener mPositiveButtonListener;
            public CharSequence mNegativeButtonText;
            public DialogInterface.OnClickListener mNegativeButtonListener;
            public CharSequence mNeutralButtonText;
            public DialogInterface.OnClickListener mNeutralButtonListener;
        }

        /**
         * The Builder has no setTitle or setButton methods as AppCompat's does; callers fill P
         * directly.
         */
        public final AlertParams P = new AlertParams();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /** Creates the dialog. */
        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context);
            dialog.setTitle(P.mTitle);
            dialog.setMessage(P.mMessage);
            if (P.mPositiveButtonText != null) {
                dialog.setButton(BUTTON_POSITIVE, P.mPositiveButtonText, P.mPositiveButtonListener);
            }
            if (P.mNegativeButtonText != null) {
                dialog.setButton(BUTTON_NEGATIVE, P.mNegativeButtonText, P.mNegativeButtonListener);
            }
            if (P.mNeutralButtonText != null) {
                dialog.setButton(BUTTON_NEUTRAL, P.mNeutralButtonText, P.mNeutralButtonListener);
            }
            return dialog;
        }
    }
}
