/*
 * Holds one grid item's root view and the image view found inside it by id, so binding code can
 * set the picture without looking it up again.
 */
package app.hangul.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrolia.learning.R;

// item项的图片ViewHolder
public class ImageViewHolder extends RecyclerView.ViewHolder{

    public ImageView imageView;
    public View itemView;

    public ImageViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        imageView = itemView.findViewById(R.id.iv_section_item_image);
    }
}
