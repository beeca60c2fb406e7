// Stand-in for an outside confirmation-dialog library, kept under the obfuscated name that the
// app's code uses: a plain AlertDialog with a title, a message, a confirm button that calls its
// listener and an optional cancel button that only closes the dialog.
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class n extends AlertDialog {
    private String cancelText = "Cancel";
    private String confirmText = "OK";
    private boolean showCancel = false;
    private r confirmListener;

    /**
     * The type (3 is a warning) only chose the library's icon; this stand-in shows none.
     */
    public n(Context context, int type) {
        super(context);
    }

    public n a(String title) {
        setTitle(title);
        return this;
    }

    public n b(String message) {
        setMessage(message);
        return this;
    }

    public n c(String text) {
        cancelText = text;
        return this;
    }

    public n d(String text) {
        confirmText = text;
        return this;
    }

    public n a(boolean show) {
        showCancel = show;
        return this;
    }

    public n a(r listener) {
        confirmListener = listener;
        return this;
    }

    public void a() {
        dismiss();
    }

    @Override
    public void show() {
        setButton(BUTTON_POSITIVE, confirmText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (confirmListener != null) {
                    confirmListener.onClick(n.this);
                }
            }
        });
        if (showCancel) {
            setButton(BUTTON_NEGATIVE, cancelText, (DialogInterface.OnClickListener) null);
        }
        super.show();
    }
}
