/*
 * Switches the shape list to the tapped category. It stores the reversed index (1 - position),
 * clears the selected shape, refreshes both lists and scrolls the shape list to its last item.
 */
package app.blur.shape;

import android.view.View;

import com.renvevik.photoeditorblur.Shapeblur;

public class CategoryClickListener implements View.OnClickListener {

    public final CategoryAdapter adapter;
    public final int position;

    public CategoryClickListener(CategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Shapeblur.categoryIndex = 1 - position;
        Shapeblur.imageView.selectedCategory = Shapeblur.categoryIndex;
        Shapeblur.shapeAdapter.notifyDataSetChanged();
        Shapeblur.shapesRecycler.scrollToPosition(Shapeblur.outlineIds[Shapeblur.categoryIndex].length - 1);
        Shapeblur.imageView.selectedShape = -1;
        adapter.notifyDataSetChanged();
    }
}
