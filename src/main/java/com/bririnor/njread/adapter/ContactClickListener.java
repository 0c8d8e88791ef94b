/*
 * Starts a contact action for an about-screen entry, chosen by the entry's type string. A
 * "telphone" entry places a call to its key, "qq_group" opens customer service for its key, and
 * "qq" opens a chat with its key. Every other type does nothing. The holder is kept only to get a
 * Context from its itemView.
 */
package com.bririnor.njread.adapter;

import android.content.Context;
import android.view.View;

import com.bririnor.njread.bean.AboutBean;
import com.bririnor.njread.prefs.IntentUtil;

final class ContactClickListener implements View.OnClickListener {
    final AboutBean item;
    final AboutServiceBinder.AboutServiceHolder holder;

    ContactClickListener(AboutBean aboutBean, AboutServiceBinder.AboutServiceHolder aboutServiceHolder) {
        this.item = aboutBean;
        this.holder = aboutServiceHolder;
    }

    @Override
    public final void onClick(View it) {
        String type = this.item.getType();
        // The switch picks a branch by the hash of the type, then equals confirms the exact text.
        // A different string with the same hash returns without acting. The type must be non-null,
        // since hashCode is called on it.
        switch (type.hashCode()) {
            case -1350281677:
                if (type.equals("telphone")) {
                    IntentUtil intentUtil = IntentUtil.INSTANCE;
                    // The Context comes from the row's view, so the action starts from whatever
                    // screen hosts the list.
                    Context context = this.holder.itemView.getContext();
                    intentUtil.callPhone(context, this.item.getKey());
                    return;
                }
                return;
            case -603828320:
                if (type.equals("qq_group")) {
                    IntentUtil intentUtil2 = IntentUtil.INSTANCE;
                    Context context2 = this.holder.itemView.getContext();
                    intentUtil2.openQqCustomerService(context2, this.item.getKey());
                    return;
                }
                return;
            case 3616:
                if (type.equals("qq")) {
                    IntentUtil intentUtil3 = IntentUtil.INSTANCE;
                    Context context3 = this.holder.itemView.getContext();
                    intentUtil3.chatWithQq(context3, this.item.getKey());
                    return;
                }
                return;
            default:
                return;
        }
    }
}
