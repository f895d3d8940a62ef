/*
 * Holds a grid tile's root view and its icon ImageView, looked up once by id so that binding can
 * set the image and the click listener.
 */
package app.hangul.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.learning.R;

public class ImageViewHolder2 extends RecyclerView.ViewHolder {
    public View itemView;
    public ImageView imageView;

    public ImageViewHolder2(View view) {
        super(view);
        this.itemView = view;
        imageView = view.findViewById(R.id.icon);
    }
}
