/*
 * Feeds a RecyclerView of category buttons from the static Shapeblur.categoryIcons array, loading
 * each icon through Glide. The selected category's button gets its highlighted icon instead.
 * Positions map to category indices in reverse (index = 1 - position), matching
 * CategoryClickListener, so position 0 is category 1 and position 1 is category 0.
 */
package app.blur.shape;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.renvevik.photoeditorblur.R;
import com.renvevik.photoeditorblur.Shapeblur;

public class CategoryAdapter extends RecyclerView.Adapter {
    public Context context;

    public CategoryAdapter(Context context, RecyclerView recyclerView) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.blur_shape_category_item, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        RequestBuilder<Drawable> request = Glide.with(context).load(Integer.valueOf(Shapeblur.categoryIcons[position]));
        // dontAnimate shows the icon without Glide's crossfade when rows are rebound.
        request.dontAnimate();
        request.into(viewHolder.button);
        viewHolder.button.setOnClickListener(new CategoryClickListener(this, position));
        // Reverse mapping: with selectedCategory 0, only position 1 matches. The second Glide
        // request into the same button replaces the plain icon with the selected one.
        if (Shapeblur.imageView.selectedCategory == 1 - position) {
            RequestBuilder<Drawable> selectedRequest = Glide.with(context).load(Integer.valueOf(Shapeblur.selectedCategoryIcons[position]));
            selectedRequest.dontAnimate();
            selectedRequest.into(viewHolder.button);
        }
    }

    @Override
    public int getItemCount() {
        // The item count follows categoryIcons, so selectedCategoryIcons must be at least as long.
        return Shapeblur.categoryIcons.length;
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public ImageButton button;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            button = itemView.findViewById(R.id.categoryItem);
        }
    }
}
