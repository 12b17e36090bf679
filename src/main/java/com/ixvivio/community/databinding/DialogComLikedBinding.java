/*
 * Wraps the dialog_com_liked layout, whose root is a CardView, in an object that holds its title,
 * content, cancel and confirm text views as final fields. Both inflate overloads end in bind, and
 * bind can also be called on a view that already exists. Bind looks up each view by ID and throws
 * if any is missing, so a binding it returns never holds a null view.
 */
package com.ixvivio.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ixvivio.community.R;

public final class DialogComLikedBinding implements ViewBinding {
    private final CardView rootView;

    public final TextView tvCancel;

    public final TextView tvConfirm;

    public final TextView tvContent;

    public final TextView tvTitle;

    private DialogComLikedBinding(final CardView rootView, final TextView tvCancel,
            final TextView tvConfirm, final TextView tvContent, final TextView tvTitle) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static DialogComLikedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogComLikedBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always given false for attaching, so the parent only supplies layout
        // params and the view is added to it on the next lines; passing true for attachToParent
        // therefore needs a non-null parent.
        final View root = inflater.inflate(R.layout.dialog_com_liked, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogComLikedBinding bind(View rootView) {
        int id;
        // All four lookups share one exit through this labeled block. id is set before each
        // lookup, so after a break it still holds the ID that was not found; if only tv_content is
        // absent, the exception names tv_content.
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

            // The cast holds only for a view inflated from this layout; a root of any other type
            // throws ClassCastException here.
            return new DialogComLikedBinding((CardView) rootView, tvCancel, tvConfirm, tvContent,
                    tvTitle);
        }
        // getResourceName turns the numeric ID into its resource name, so the message names the
        // view that is missing.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
