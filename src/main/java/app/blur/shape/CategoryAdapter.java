package app.blur.shape;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import b.c.a.f;
import b.c.a.j;

import com.renvevik.photoeditorblur.R;
import com.renvevik.photoeditorblur.Shapeblur;

public class CategoryAdapter extends RecyclerView.g {
    public Context context;

    public CategoryAdapter(Context context, RecyclerView recyclerView) {
        this.context = context;
    }

    @Override
    public RecyclerView.d0 b(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.blur_shape_category_item, parent, false);
        return new CategoryViewHolder(view);
    }

    /**
     * The icon comes from categoryIcons[position], but selection is tested against 1 - position,
     * matching the reversed mapping in CategoryClickListener.
     */
    @Override
    public void b(RecyclerView.d0 holder, final int position) {
        final CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        f request = j.c(context).a(Integer.valueOf(Shapeblur.categoryIcons[position]));
        request.d();
        request.a(viewHolder.button);
        viewHolder.button.setOnClickListener(new CategoryClickListener(this, position));
        // The selected row issues a second request into the same button, taken from
        // selectedCategoryIcons[position].
        if (Shapeblur.shapeImageView.selectedCategory == 1 - position) {
            f selectedRequest = j.c(context).a(Integer.valueOf(Shapeblur.selectedCategoryIcons[position]));
            selectedRequest.d();
            selectedRequest.a(viewHolder.button);
        }
    }

    @Override
    public int a() {
        // The row count follows categoryIcons, so selectedCategoryIcons needs at least as many
        // entries.
        return Shapeblur.categoryIcons.length;
    }

    public class CategoryViewHolder extends RecyclerView.d0 {
        public ImageButton button;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            button = itemView.findViewById(R.id.categoryItem);
        }
    }
}
