/*
 * Binds like and system notifications to rows with a title, a body line and a relative time,
 * branching on the message type string. getLine is a separate helper that estimates how many text
 * lines a string needs, at 22 units per line.
 */
package com.ixvivio.community.view.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvivio.community.R;
import com.ixvivio.community.model.api.entity.BaseData;
import com.ixvivio.community.model.api.entity.model.MessageModel;
import com.ixvivio.community.util.yyUtil.KeybordUtil;

public class SysMsgAdapter extends BaseQuickAdapter<BaseData<MessageModel>, BaseViewHolder>
        implements LoadMoreModule {

    public SysMsgAdapter() {
        super(R.layout.item_sys_message_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, BaseData<MessageModel> itemData) {

        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_title_2 = holder.getView(R.id.tv_title_2);
        TextView tv_time = holder.getView(R.id.tv_time);
        /*点赞信息*/
        if (itemData.getAttributes().getType().equals("liked")) {
            // The nickname is preferred, falling back to the username; either is followed by a
            // space and the com_likedyou text.
            if (itemData.getAttributes().getUsernickname() != null)
                tv_title.setText(itemData.getAttributes().getUsernickname() + " " + getContext().getString(R.string.com_likedyou));
            else
                tv_title.setText(itemData.getAttributes().getUserName() + " " + getContext().getString(R.string.com_likedyou));
            // trim() is called directly, so a null original thread title throws during binding.
            tv_title_2.setText(itemData.getAttributes().getThread_title_original().trim());
        }
        /*系统消息*/
        else if (itemData.getAttributes().getType().equals("system")) {
            tv_title.setText(itemData.getAttributes().getTitle());
            // Same rule for system messages: a null content throws on trim().
            tv_title_2.setText(itemData.getAttributes().getContent().trim());
        }
        try {
            // If the created-at value cannot be converted, the stack trace is printed and tv_time
            // is cleared.
            String s = KeybordUtil.switchCreateTimeMsg(itemData.getAttributes().getCreatedAt());
            tv_time.setText(s);
        } catch (Exception e) {
            tv_time.setText("");
            e.printStackTrace();
        }
    }

    public int getLine(String content) {
        // Sorts every character into digits, ASCII letters or spaces, and everything else.
        int num = 0, letterCount = 0, wordCount = 0, charCount = 0;
        for (int i = 0; i < content.length(); i++) {
            char c = content.charAt(i);// 返回字符串第i个字符
            if ((c >= '0') && (c <= '9')) {// 字符为数字
                num++;
            } else if (((c >= 'a') && (c <= 'z')) || ((c >= 'A') && (c <= 'Z')) || c == ' ') {// 字符为英文字母或空格
                letterCount++;
            } else {
                charCount++;
            }
        }
        int sum = num + letterCount;//数字 + 英文字母及空格的数量
        // Two digits or letters count as one other character. For example, "ab 1中文" has 4 such
        // characters, giving 2, plus 2 others, so charCount is 4.
        wordCount = sum / 2;//两个数字或英文字符按一个其余字符计算
        charCount += wordCount;// 其余字符 = 其余字符 + 折算后的字符
        // Integer division, then 2 extra lines: 4 units give 4/22+2 = 2 lines, and 44 Chinese
        // characters give 44/22+2 = 4.
        return charCount / 22 + 2 ;//每行按22个字符计算，再加2行

    }
}
