/*
 * Failure notice dialog for account binding. showHint shows the dialog, then fills the content and
 * title views, falling back to fixed texts when no content or title is given. Its single button
 * closes it through BindingHintCloseListener.
 */
package com.bririnor.njread.dialog2;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.widget.TextView;

import com.bririnor.njread.R;
import com.bririnor.njread.ViewIds;

public final class BindingHintDialog extends AppCompatDialog {

    public BindingHintDialog(Activity context) {
        super(context);
    }

    /**
     * Default-argument helper: mask bit 2 drops the title and bit 4 drops the content, so mask 6
     * shows both fallbacks; marker is not read.
     */
    public static void showHint(BindingHintDialog dialog, String type, String title, String content, int mask, Object marker) {
        if ((mask & 2) != 0) {
            title = null;
        }

        if ((mask & 4) != 0) {
            content = null;
        }

        dialog.showHint(type, title, content);
    }

    public final void showHint(String type, String title, String content) {
        // show comes first because on first use it runs onCreate, which inflates the layout that
        // the lookups below need.
        super.show();
        if (!TextUtils.isEmpty(content)) {
            TextView textView = findViewById(ViewIds.binding_hint_content);
            if (textView != null) {
                textView.setText(content);
            }
        } else {
            // With empty or null content, type telphone or weixin picks a fixed message; any other
            // type leaves the content view as it was.
            TextView textView;
            if ("telphone".equals(type)) {
                textView = findViewById(ViewIds.binding_hint_content);
                if (textView != null) {
                    textView.setText("绑定手机号失败！");
                }
            } else if ("weixin".equals(type)) {
                textView = findViewById(ViewIds.binding_hint_content);
                if (textView != null) {
                    textView.setText("绑定微信号失败！");
                }
            }
        }

        TextView textViewTitle = findViewById(ViewIds.binding_hint_title);
        if (textViewTitle != null) {
            textViewTitle.setText(title == null ? "绑定失败" : title);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_binding_hint);
        TextView textView = findViewById(ViewIds.binding_hint_button);
        if (textView != null) {
            textView.setOnClickListener(new BindingHintCloseListener(this));
        }

    }
}
