/*
 * Fills the shape picker for the current Shapeblur.categoryIndex. Each row shows a blurred
 * thumbnail from blurImageIds; the selected shape shows that thumbnail with a hover overlay on
 * top. The row count comes from outlineIds, so for every category blurImageIds must hold at least
 * as many entries. A change of categoryIndex only shows after notifyDataSetChanged.
 */
package app.blur.shape;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.renvevik.photoeditorblur.R;
import com.renvevik.photoeditorblur.Shapeblur;

public class ShapeAdapter extends RecyclerView.Adapter {
    public Context context;

    public ShapeAdapter(Context context, RecyclerView recyclerView) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.blur_shape_item, parent, false);
        return new ShapeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ShapeViewHolder viewHolder = (ShapeViewHolder) holder;
        RequestBuilder<Drawable> request = Glide.with(context).load(Integer.valueOf(Shapeblur.blurImageIds[Shapeblur.categoryIndex][position]));
        request.dontAnimate();
        request.into(viewHolder.button);
        viewHolder.button.setOnClickListener(new ShapeItemClickListener(this, position));
        // The highlight needs both the shape-selected flag and a matching index.
        // CategoryClickListener sets selectedShape to -1, so no row matches right after a category
        // switch.
        if (Shapeblur.imageView.shapeSelected && Shapeblur.imageView.selectedShape == position) {
            Resources resources = context.getResources();
            // Layer 0 is the thumbnail and layer 1 is the hover image drawn over it.
            Drawable[] layers = new Drawable[2];
            layers[0] = ResourcesCompat.getDrawable(resources, Shapeblur.blurImageIds[Shapeblur.categoryIndex][position], null);
            layers[1] = ResourcesCompat.getDrawable(resources, R.drawable.hover, null);
            viewHolder.button.setImageDrawable(new LayerDrawable(layers));
        }
    }

    @Override
    public int getItemCount() {
        return Shapeblur.outlineIds[Shapeblur.categoryIndex].length;
    }

    public class ShapeViewHolder extends RecyclerView.ViewHolder {
        public ImageButton button;

        public ShapeViewHolder(View itemView) {
            super(itemView);
            button = itemView.findViewById(R.id.shapeItem);
        }
    }
}
