/*
 * Dialog with two clickable texts that asks for a shelf choice. onCreate inflates the layout and
 * wires the cancel view to AddShelfCancelListener (choice 0) and the submit view to
 * AddShelfSubmitListener (choice 1). Both handlers read the constructor's listener through
 * getListener, then dismiss the dialog.
 */
package com.bririnor.njread.dialog2;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.widget.TextView;

import com.bririnor.njread.R;
import com.bririnor.njread.ViewIds;

public final class AddShelfHintDialog extends AppCompatDialog {
    /**
     * May be null; the click handlers then skip the callback and only dismiss.
     */
    private final OnShelfChoiceListener listener;

    public AddShelfHintDialog(Activity context, OnShelfChoiceListener listener) {
        super(context);
        this.listener = listener;
    }

    public final OnShelfChoiceListener getListener() {
        return listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_shelf_hint);
        TextView textView = findViewById(ViewIds.add_shelf_hint_cancel);
        if (textView != null) {
            textView.setOnClickListener(new AddShelfCancelListener(this));
        }
        TextView textView1 = findViewById(ViewIds.add_shelf_hint_submit);
        if (textView1 != null) {
            textView1.setOnClickListener(new AddShelfSubmitListener(this));
        }

    }

    public interface OnShelfChoiceListener {
         void onChoice(int choice);
    }

}
