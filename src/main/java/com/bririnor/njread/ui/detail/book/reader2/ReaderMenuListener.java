/*
 * Acts on the add-to-shelf hint dialog's answer for a ReadFragment: choice 1 adds the book to the
 * shelf and then goes back, while choice 0 only goes back.
 */
package com.bririnor.njread.ui.detail.book.reader2;

import com.bririnor.njread.dialog2.AddShelfHintDialog;

public final class ReaderMenuListener implements AddShelfHintDialog.OnShelfChoiceListener {
    final ReadFragment owner;

    ReaderMenuListener(ReadFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onChoice(int choice) {
        switch (choice) {
            case 1:
                ReadFragment.addToBookShelfOf(owner); //添加到书架
                break;

            case 0:
                break;

            // Any other choice returns before goBack, so the reader stays open.
            default:
                return;
        }
        owner.goBack();
    }
}
