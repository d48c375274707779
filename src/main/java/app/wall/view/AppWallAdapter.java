/*
 * Binds a list of AppEntry items to RecyclerView cells, each a vertical LinearLayout built in code
 * with a square icon above a single-line, centred name. onCreateViewHolder builds a cell's views
 * once and keeps them in a Cell. onBindViewHolder then only loads the entry's icon through the
 * adapter's own Picasso instance and sets the name. getItemCount reads the list's size on each
 * call.
 */
package app.wall.view;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.wall.model.AppEntry;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * One grid cell per app: its icon above its name, built in code.
 */
public class AppWallAdapter extends RecyclerView.Adapter<AppWallAdapter.Cell> {

    public Context context;
    public List<AppEntry> apps;
    public Picasso picasso;

    public AppWallAdapter(Context context, List<AppEntry> apps) {
        this.context = context;
        this.apps = apps;
        // Picasso.Builder.build() makes a new instance for this adapter rather than using the
        // shared singleton.
        picasso = new Picasso.Builder(context).build();
    }

    @Override
    public Cell onCreateViewHolder(ViewGroup parent, int viewType) {
        // Converts 64 dp to pixels: at density 2.0 this gives 128 px, at 1.5 it gives 96 px, and
        // the cast drops any fraction.
        int size = (int) (64 * context.getResources().getDisplayMetrics().density);
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER);
        // This padding is in raw pixels and is not scaled by density.
        cell.setPadding(8, 8, 8, 8);
        ImageView icon = new ImageView(context);
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        cell.addView(icon, new LinearLayout.LayoutParams(size, size));
        TextView name = new TextView(context);
        name.setGravity(Gravity.CENTER);
        name.setSingleLine(true);
        cell.addView(name);
        return new Cell(cell, icon, name);
    }

    @Override
    public void onBindViewHolder(Cell holder, int position) {
        AppEntry app = apps.get(position);
        // A recycled cell gets a new load into the same ImageView, and Picasso replaces the
        // earlier request for that view.
        picasso.load(app.appIcon).into(holder.icon);
        holder.name.setText(app.appName);
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    /**
     * Holds the icon and name views so binding needs no view lookups.
     */
    public static class Cell extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;

        public Cell(LinearLayout cell, ImageView icon, TextView name) {
            super(cell);
            this.icon = icon;
            this.name = name;
        }
    }
}
