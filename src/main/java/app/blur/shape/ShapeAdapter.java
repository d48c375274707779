package app.blur.shape;

import a.b.k.v;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import b.c.a.f;
import b.c.a.j;

import com.renvevik.photoeditorblur.R;
import com.renvevik.photoeditorblur.Shapeblur;

public class ShapeAdapter extends RecyclerView.g {
    public Context context;

    public ShapeAdapter(Context context, RecyclerView recyclerView) {
        this.context = context;
    }

    @Override
    public RecyclerView.d0 b(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.blur_shape_item, parent, false);
        return new ShapeViewHolder(view);
    }

    /**
     * Rows show blurImageIds for the current category while the count comes from outlineIds, so
     * each blurImageIds row needs at least as many entries.
     */
    @Override
    public void b(RecyclerView.d0 holder, final int position) {
        final ShapeViewHolder viewHolder = (ShapeViewHolder) holder;
        f request = j.c(context).a(Integer.valueOf(Shapeblur.blurImageIds[Shapeblur.categoryIndex][position]));
        request.d();
        request.a(viewHolder.button);
        viewHolder.button.setOnClickListener(new ShapeItemClickListener(this, position));
        // Only selectedShape is compared, not the category; a category switch resets it to -1, so
        // no row keeps the highlight.
        if (Shapeblur.shapeImageView.shapeSelected && Shapeblur.shapeImageView.selectedShape == position) {
            Resources resources = context.getResources();
            // LayerDrawable draws in array order, so hover sits on top of the shape image and
            // replaces the image loaded above.
            Drawable[] layers = new Drawable[2];
            layers[0] = v.a(resources, Shapeblur.blurImageIds[Shapeblur.categoryIndex][position], null);
            layers[1] = v.a(resources, R.drawable.hover, null);
            viewHolder.button.setImageDrawable(new LayerDrawable(layers));
        }
    }

    @Override
    public int a() {
        return Shapeblur.outlineIds[Shapeblur.categoryIndex].length;
    }

    public class ShapeViewHolder extends RecyclerView.d0 {
        public ImageButton button;

        public ShapeViewHolder(View itemView) {
            super(itemView);
            button = itemView.findViewById(R.id.shapeItem);
        }
    }
}
