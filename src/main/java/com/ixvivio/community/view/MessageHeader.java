/*
 * Header of the message center: the likes, forwards, comments and follows entries and the newest
 * system message (messageItem), which is hidden while there is none.
 */
package com.ixvivio.community.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixvivio.community.databinding.MessageHeaderBinding;

public class MessageHeader extends RelativeLayout {
    public MessageHeaderBinding binding;

    public View messageItem;

    public MessageHeader(Context context) {
        super(context);
        init(context);
    }

    public MessageHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MessageHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        binding = MessageHeaderBinding.inflate(LayoutInflater.from(context), this, true);
        messageItem = binding.messitem;
    }
}
