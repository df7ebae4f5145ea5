/*
 * Binds a list of AppsDTO items to rows of one layout resource. It inflates a row only when the
 * list has no view to reuse, then fills the row's icon, title and content from the item at that
 * position.
 */
package com.valnelin.newyork;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnelin.newyork.model.AppsDTO;

import java.util.ArrayList;

/**
 * Draws each recommended app with its icon, title and content.
 */
public class AppsListAdapter extends ArrayAdapter<AppsDTO> {
    private final int layout;
    private final LayoutInflater inflater;

    public AppsListAdapter(Context ctx, int layout, ArrayList<AppsDTO> arr) {
        super(ctx, layout, arr);
        this.layout = layout;
        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        AppsDTO dto = getItem(i);
        if (view == null) {
            // A recycled view already has this layout, so only new rows are inflated. Passing
            // false for attachToRoot leaves it to the ListView to add the row.
            view = inflater.inflate(layout, viewGroup, false);
        }

        ((ImageView) view.findViewById(R.id.img_icon)).setImageBitmap(dto.getBitIcon());
        ((TextView) view.findViewById(R.id.txt_title)).setText(dto.getTitle());
        ((TextView) view.findViewById(R.id.txt_content)).setText(dto.getContent());
        return view;
    }
}
