/*
 * Holds the dialog_common_two_btn layout, a LinearLayout root with title, content, cancel and
 * confirm text views, as one object with final view fields. Inflating or binding an existing view
 * both go through bind. Bind finds the four views in a fixed order and throws NullPointerException
 * on the first one it does not find, so a binding is only ever built with all four views present.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ixvivio.community.R;

public final class DialogCommonTwoBtnBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tvCancel;

    public final TextView tvConfirm;

    public final TextView tvContent;

    public final TextView tvTitle;

    private DialogCommonTwoBtnBinding(final LinearLayout rootView, final TextView tvCancel,
            final TextView tvConfirm, final TextView tvContent, final TextView tvTitle) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogCommonTwoBtnBinding inflate(LayoutInflater inflater) {
        // With no parent, the view gets no layout params from a container, and attachToParent must
        // stay false because parent is null.
        return inflate(inflater, null, false);
    }

    public static DialogCommonTwoBtnBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated unattached and only added to parent when asked, which keeps the
        // return value the layout root rather than the parent.
        final View root = inflater.inflate(R.layout.dialog_common_two_btn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogCommonTwoBtnBinding bind(View rootView) {
        int id;
        // id is overwritten before each findViewById, so a break leaves it at the ID that failed;
        // if tv_title is the only one missing, the first three lookups succeed and the message
        // names tv_title.
        missingId: {
            id = R.id.tv_cancel;
            final TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            final TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_content;
            final TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            final TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new DialogCommonTwoBtnBinding((LinearLayout) rootView, tvCancel, tvConfirm, tvContent, tvTitle);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
