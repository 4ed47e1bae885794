package b.a.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for the AppCompat AlertDialog: the platform AlertDialog, built by {@link a_2} from the
 * title, message and up to three buttons set on its fields.
 */
public class n extends AlertDialog {

    n(Context context) {
        super(context);
    }

    /** Stand-in for AlertDialog.Builder. */
    public static class a_2 {
        /** What the dialog shows. */
        public static class Params {
            public CharSequence f;  // title
            public CharSequence h;  // message
            public CharSequence i;  // positive button text
            public DialogInterface.OnClickListener k;
            public CharSequence l;  // negative button text
            public DialogInterface.OnClickListener n;
            public CharSequence o;  // neutral button text
            public DialogInterface.OnClickListener q;
        }

        public final Params a = new Params();
        private final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        /** Creates the dialog. */
        public n a() {
            n dialog = new n(context);
            dialog.setTitle(a.f);
            dialog.setMessage(a.h);
            if (a.i != null) {
                dialog.setButton(BUTTON_POSITIVE, a.i, a.k);
            }
            if (a.l != null) {
                dialog.setButton(BUTTON_NEGATIVE, a.l, a.n);
            }
            if (a.o != null) {
                dialog.setButton(BUTTON_NEUTRAL, a.o, a.q);
            }
            return dialog;
        }
    }
}
