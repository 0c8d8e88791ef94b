/*
 * Binds books into a ranked category list. Each row shows cover, title, author, summary, a
 * follower figure and a category tag, plus a rank badge worked out from the row's adapter
 * position. onBindViewHolder first lets the holder fill the book fields and attach the book click.
 * It then writes the rank text, makes both badge views visible, and picks badge backgrounds by
 * position, hiding the badge for rows past the fifth.
 */
package com.bririnor.njread.adapter;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bririnor.njread.R;
import com.bririnor.njread.bean.CollBookBean;
import com.bririnor.njread.dialog.ToastKt;
import com.bririnor.njread.prefs.ImageLoader;
import com.bririnor.njread.ui.base.BookViewHolder;

import me.drakeet.multitype.ItemViewBinder;

import static com.bririnor.njread.ViewIds.*;

public final class CategoryBookAdapter extends ItemViewBinder<CollBookBean, CategoryBookAdapter.CategoryBookHolder> {
    public CategoryBookAdapter() {
        super();
    }

    @Override
    protected  CategoryBookHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
            // attachToRoot is false so the list adds the row to parent itself.
            View view = inflater.inflate(R.layout.item_category_book, parent, false);
            return new CategoryBookHolder(view);
        }

        @Override
        protected void onBindViewHolder(CategoryBookHolder holder, CollBookBean item) {
            holder.bind(item);
            holder.bindBookClick(item, -1L);

            // The rank text is the adapter position plus one, so position 0 reads 第1名 and position
            // 9 reads 第10名. It is written even for rows whose badge is hidden below. Unlike the
            // holder's lookups there is no null check here, so the row layout must contain
            // category_book_ran and category_book_ran_img.
            TextView textView = (TextView) holder.itemView.findViewById(category_book_ran);
            textView.setText("第" + (holder.getAdapterPosition() + 1) + "名");

            // Both badge views are reset to VISIBLE before the switch because the default branch
            // hides them. Without this, a holder recycled from position 7 would stay hidden when
            // reused at position 2.
            ImageView imageView = (ImageView) holder.itemView.findViewById(category_book_ran_img);
            imageView.setVisibility(View.VISIBLE);
            TextView textView1 = (TextView) holder.itemView.findViewById(category_book_ran);
            textView1.setVisibility(View.VISIBLE);

            // the first five ranks get a label and a rank background, the rest hide both
            switch (holder.getAdapterPosition()) {
                // Each visible badge gets a fresh label drawable and rank shape, replacing
                // whatever a recycled row carried. Positions 0, 1 and 2 each have their own pair.
                case 0:
                    ImageView imageView1 = (ImageView) holder.itemView.findViewById(category_book_ran_img);
                    imageView1.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.home_book_label_1));

                    TextView textView2 = (TextView) holder.itemView.findViewById(category_book_ran);
                    textView2.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.shape_category_ran1));
                    break;
                case 1:
                    ImageView imageView2 = (ImageView) holder.itemView.findViewById(category_book_ran_img);
                    imageView2.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.home_book_label_2));

                    TextView textView3 = (TextView) holder.itemView.findViewById(category_book_ran);
                    textView3.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.shape_category_ran2));
                    break;
                case 2:
                    ImageView imageView3 = (ImageView) holder.itemView.findViewById(category_book_ran_img);
                    imageView3.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.home_book_label_3));

                    TextView textView4 = (TextView) holder.itemView.findViewById(category_book_ran);
                    textView4.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.shape_category_ran3));
                    break;
                case 3:
                // Positions 3 and 4 fall through to one shared pair of backgrounds.
                case 4:
                    ImageView imageView4 = (ImageView) holder.itemView.findViewById(category_book_ran_img);
                    imageView4.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.home_book_label_4));

                    TextView textView5 = (TextView) holder.itemView.findViewById(category_book_ran);
                    textView5.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.shape_category_ran4));
                    break;
                // From position 5 on, both views go INVISIBLE rather than GONE. They keep their
                // layout space, so unranked rows take the same room as ranked ones. Their old
                // backgrounds stay but are not drawn.
                default:
                    ImageView imageView5 = (ImageView) holder.itemView.findViewById(category_book_ran_img);
                    imageView5.setVisibility(View.INVISIBLE);
                    TextView textView6 = (TextView) holder.itemView.findViewById(category_book_ran);
                    textView6.setVisibility(View.INVISIBLE);
                    break;
            }
        }

            public static final class CategoryBookHolder extends BookViewHolder {
                public CategoryBookHolder(View itemView) {
                    super(itemView);
                }

                /**
                 * This holder fills the book_entirely_* views for author, follower figure and
                 * category tag, plus cover, title and summary. Each text view is skipped when
                 * absent.
                 */
                public final void bind(CollBookBean item) {
                    ImageLoader.INSTANCE.loadImage(item.getCover(), (ImageView) itemView.findViewById(book_cover));
                    TextView textView = (TextView) itemView.findViewById(book_title);
                    if (textView != null) {
                        textView.setText(item.getTitle());
                    }
                    TextView textView1 =  (TextView) itemView.findViewById(book_entirely_author);
                    if (textView1 != null) {
                        textView1.setText(item.getAuthor());
                    }

                    TextView textView2 = (TextView) itemView.findViewById(book_intro);
                    if (textView2 != null) {
                        String sum = item.getSummary();
                        // A null summary bypasses removeSpaces and leaves the view empty.
                        textView2.setText(sum != null ? ToastKt.removeSpaces(sum) : null);
                    }

                    TextView textView3 = (TextView) itemView.findViewById(book_entirely_number);
                    if (textView3 != null) {
                        textView3.setText(item.showFollowerMoods());
                    }

                    TextView textView4 = (TextView) itemView.findViewById(book_entirely_type);
                    if (textView4 != null) {
                        // TextUtils.isEmpty is true for both null and "", so the tag is GONE and
                        // takes no space when there is no category; otherwise it is shown.
                        textView4.setVisibility(TextUtils.isEmpty(item.getCategory())?View.GONE:View.VISIBLE);
                    }
                    // The same view is looked up again to set its text; for an empty category the
                    // text lands on the already hidden view.
                    TextView textView5 = (TextView) itemView.findViewById(book_entirely_type);
                    if (textView5 != null) {
                        textView5.setText(item.getCategory());
                    }
                }
            }
}
