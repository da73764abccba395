/*
 * Shows a confirmation dialog built from the disconnect_dialog layout, with a transparent window
 * background. Its two buttons share one listener class that tells them apart by an action number.
 * The disconnect button reports back to the target fragment through onActivityResult and then
 * dismisses, while cancel only dismisses. The buttons are wired in onStart, after onCreateDialog
 * has set the inflated view on the dialog.
 */
package app.home.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fast.vpn.free.secure.luckyvpn.R;

import kotlin.jvm.internal.Intrinsics;

public final class DisconnectDialog extends DialogFragment {

    /**
     * Passed to the target fragment as the result code when disconnect is chosen.
     */
    public final int requestCode;

    /**
     * One instance per button, where action decides which branch onClick takes.
     */
    public static final class DisconnectClickListener implements View.OnClickListener {

        // 0 = disconnect, 1 = cancel
        public final int action;
        public final DisconnectDialog owner;

        public DisconnectClickListener(int action, DisconnectDialog owner) {
            super();
            this.action = action;
            this.owner = owner;
        }

        /**
         * Only actions 0 and 1 are handled. Any other value reaches throw null, which raises a
         * NullPointerException.
         */
        @Override
        public final void onClick(View view) {
            int i = this.action;
            Intent intent = null;
            if (i != 0) {
                if (i != 1) {
                    throw null;
                }
                this.owner.dismiss();
                return;
            }
            // With no target fragment set, disconnect just dismisses and reports nothing.
            Fragment targetFragment = this.owner.getTargetFragment();
            if (targetFragment != null) {
                DisconnectDialog dialog = this.owner;
                int targetRequestCode = dialog.getTargetRequestCode();
                int requestCode = dialog.requestCode;
                FragmentActivity activity = dialog.getActivity();
                if (activity != null) {
                    intent = activity.getIntent();
                }
                // The arguments are the target request code, this dialog's requestCode as the
                // result code, and the activity's intent, or null if the dialog has no activity.
                targetFragment.onActivityResult(targetRequestCode, requestCode, intent);
            }
            this.owner.dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog and its inflated views exist only after onCreateDialog, so the button lookups
        // happen here and not there.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Intrinsics.checkNotNullExpressionValue(dialog, "dialog");
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            ((Button) dialog.findViewById(R.id.b_disconnect)).setOnClickListener(new DisconnectClickListener(0, this));
            ((Button) dialog.findViewById(R.id.b_cancel)).setOnClickListener(new DisconnectClickListener(1, this));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // An attached activity is needed both for the builder and for requireActivity. Without
        // one, this ends in the IllegalStateException below.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            Activity requiredActivity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(requiredActivity, "requireActivity()");
            LayoutInflater layoutInflater = requiredActivity.getLayoutInflater();
            Intrinsics.checkNotNullExpressionValue(layoutInflater, "requireActivity().layoutInflater");
            Dialog dialog = getDialog();
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
            }
            builder.setView(layoutInflater.inflate(R.layout.disconnect_dialog, null));
            AlertDialog create = builder.create();
            if (create != null) {
                return create;
            }
        }
        throw new IllegalStateException("Activity cannot be null");
    }

    public DisconnectDialog(int requestCode) {
        this.requestCode = requestCode;
    }
}
