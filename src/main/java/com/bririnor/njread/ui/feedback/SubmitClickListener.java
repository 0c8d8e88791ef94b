/*
 * Handles a tap on the submit button. After a login check it reads the content field and shows a
 * prompt toast if the field is empty. Otherwise it gathers the stored token, the content and the
 * optional phone, then calls the presenter's submit. Nothing is sent while no presenter is
 * attached.
 */
package com.bririnor.njread.ui.feedback;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.bririnor.njread.ViewIds;
import com.bririnor.njread.dialog.ToastKt;
import com.bririnor.njread.prefs.AppPrefs;
import com.bririnor.njread.ui.base.BaseFragment;

final class SubmitClickListener implements View.OnClickListener {
    final FeedbackFragment fragment;

    SubmitClickListener(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The whole handler runs only when checkLogin(true) returns true; otherwise nothing is
        // read or shown.
        if (this.fragment.checkLogin(true)) {
            EditText content = (EditText) this.fragment.getCachedView(ViewIds.me_help_content);
            Editable text;
            String char_content;
            if (content != null && (text = content.getText()) != null) {
                char_content = text.toString();
            } else {
                char_content = null;
            }
            // TextUtils.isEmpty treats a missing field (null) and empty text alike, so either case
            // shows the prompt and sends nothing.
            if (TextUtils.isEmpty(char_content)) {
                ToastKt.showToast$default("请先填写内容", this.fragment.getActivity(), 0, 2, null);
            } else {
                FeedbackPresenter current = FeedbackFragment.getPresenter(fragment);
                if (current != null) {
                    FeedbackPresenter presenter = current;
                    String savedToken = AppPrefs.getToken();
                    // With no stored token, a NullPointerException is thrown out of the click
                    // handler instead of submitting.
                    if (savedToken == null) {
                        throw new NullPointerException();
                    } else {
                        String token = savedToken;
                        // The content is read a second time for the submission; the null branch
                        // below throws rather than sending.
                        EditText contentView = (EditText) this.fragment.getCachedView(ViewIds.me_help_content);
                        String content1;
                        Editable content_char;
                        if (contentView != null && (content_char = contentView.getText()) != null) {
                            content1 = content_char.toString();
                        } else {
                            content1 = null;
                        }

                        if (content1 == null) {
                            throw new NullPointerException();
                        } else {
                            String content2 = content1;
                            EditText phoneView = (EditText) this.fragment.getCachedView(ViewIds.me_help_phone);
                            String phone;
                            // Phone is optional: a missing view or missing text leaves it null,
                            // and it goes to submit as null.
                            if (phoneView != null) {
                                Editable phone_char;
                                if ((phone_char = phoneView.getText()) != null) {
                                    phone = phone_char.toString();
                                } else {
                                    phone = null;
                                }
                            } else {
                                phone = null;
                            }
                            presenter.submit(token, content2, phone);
                        }
                    }
                }
            }
        }
    }
}
