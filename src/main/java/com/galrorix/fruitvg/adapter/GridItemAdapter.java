/*
 * Binds a list of VegEntity entries to a grid, one cell per entry, showing each entry's full name
 * in upper case above an image read from the app's assets. getView inflates the cell layout only
 * when no recycled view is offered, caching its three child views in a ViewHolder stored as the
 * view's tag. The adapter keeps the caller's list reference, so getCount follows later changes to
 * that list.
 */
package com.galrorix.fruitvg.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrorix.fruitvg.R;
import com.galrorix.fruitvg.entity.VegEntity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class GridItemAdapter extends BaseAdapter {
    private Activity activity;
    private ArrayList<VegEntity> alphaentities;
    InputStream imageStream;

    private LayoutInflater mLayoutInflater = null;
    private ViewHolder holder;
    Dialog dialog;
    boolean get=true;
    int start,total,i=0;
    private String cat_id,name;

    public GridItemAdapter(Activity activity, ArrayList<VegEntity> alpha) {
        this.activity = activity;
        // The list is held by reference, not copied.
        alphaentities = alpha;
        mLayoutInflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return alphaentities.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids only stay tied to an entry while the list order
        // is unchanged.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with no parent, so the layout's root layout parameters are not applied.
            convertView = mLayoutInflater.inflate(R.layout.grid_item_layout,null);
            holder = new ViewHolder();
            holder.txt_item_add = convertView.findViewById(R.id.txt_griditemlayout);
            holder.imageView = convertView.findViewById(R.id.img_griditemlayout);
            holder.coverLayout = convertView.findViewById(R.id.layout_cover_griditemlayout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // getFullName must not return null, or toUpperCase throws; the case change uses the
        // default locale.
        holder.txt_item_add.setText(alphaentities.get(position).getFullName().toUpperCase());
        Drawable drawable = null;
        try {
            Log.d("alphaentities.get(i).getImage()", "k"+alphaentities.get(position).getImage()+"   l");
            // The asset path is the image name plus ".png", so an image of "apple" opens
            // "apple.png" at the assets root.
            imageStream = activity.getAssets().open(alphaentities.get(position).getImage() + ".png");
            drawable = Drawable.createFromStream(imageStream, null);
            imageStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // When the asset cannot be opened, drawable stays null and the image is cleared rather
        // than keeping one from a recycled cell.
        holder.imageView.setImageDrawable(drawable);

        holder.coverLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return convertView;
    }

    private class ViewHolder {
        public TextView txt_item_add;
        public ImageView imageView;
        public LinearLayout coverLayout;
    }

    protected void ShowAddItemDialog() {

    }

}
