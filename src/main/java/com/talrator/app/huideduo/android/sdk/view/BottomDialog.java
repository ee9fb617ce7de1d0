/*
 * Shows a caller-supplied view as a full-width dialog pinned to the bottom of the window, with a
 * transparent background and no dim. The constructor stores the view and the outside-tap rule, and
 * onCreateDialog detaches the view from any earlier parent before installing it. onDismiss
 * forwards to whatever listener setOnDismissListener stored. When the system rebuilds the fragment
 * through the no-argument constructor the view is null, so onCreate turns dialog showing off and
 * dismisses before onCreateDialog could touch it.
 */
package com.talrator.app.huideduo.android.sdk.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Dialog fragment that shows the given view along the bottom of the screen, full width. The
 * screen dims its own window (UIUtil), so this dialog adds no dim of its own.
 */
public class BottomDialog extends DialogFragment {

    /**
     * Held only in this field and never saved to the bundle, so a fragment the system rebuilds has
     * it null.
     */
    private final View mContentView;
    private final boolean mCancelOutside;
    /**
     * Not saved across recreation either; a rebuilt fragment has no listener until one is set
     * again.
     */
    private DialogInterface.OnDismissListener mOnDismissListener;

    /**
     * @param cancelOutside 点击弹窗外部是否关闭
     */
    public BottomDialog(View contentView, boolean cancelOutside) {
        mContentView = contentView;
        mCancelOutside = cancelOutside;
    }

    /**
     * 旋转或进程恢复时系统用它重建弹窗；内容视图已不在，弹窗随即关闭。
     */
    public BottomDialog() {
        this(null, true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With showsDialog false the fragment never calls onCreateDialog, which would throw on the
        // null view; dismiss then removes the empty fragment.
        if (mContentView == null) {
            setShowsDialog(false);
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A view may have only one parent, and setContentView throws if the view still sits in an
        // earlier dialog's frame, as it does when the same instance is shown twice.
        if (mContentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mContentView.getParent()).removeView(mContentView);
        }
        dialog.setContentView(mContentView);
        dialog.setCanceledOnTouchOutside(mCancelOutside);

        Window window = dialog.getWindow();
        if (window != null) {
            // The transparent background lets the content view's own shape show at the edges.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Super runs first, so the fragment's own teardown is done before the caller's listener
        // runs.
        super.onDismiss(dialog);
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }
    }
}
