/*
 * Binds the activity's list of SettingDTO rows to list_item views, filling title and summary and
 * showing the dialog icon, the checkbox, or neither, according to the row type. It holds the same
 * list object as SettingActivity, so toggles made there show once notifyDataSetChanged is called.
 */
package com.valnelin.newyork;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnelin.newyork.model.SettingDTO;

import java.util.ArrayList;

public class SettingListAdapter extends BaseAdapter {
    private ArrayList<SettingDTO> arrSetting;
    private LayoutInflater inflater;

    public SettingListAdapter(Context ctx, ArrayList<SettingDTO> arr) {
        // Stores the caller's list itself, so later changes to it are seen here.
        arrSetting = arr;
        inflater = (LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return arrSetting.size();
    }

    @Override
    public Object getItem(int i) {
        return arrSetting.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the item id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final SettingDTO dto = arrSetting.get(i);
        // A recycled view keeps its old visibility and checked state, which is why every branch
        // below sets both the icon and the checkbox.
        if(view==null) {
            view = inflater.inflate(R.layout.list_item, viewGroup, false);
        }

        TextView title = (TextView) view.findViewById(R.id.txt_title);
        TextView summary = (TextView) view.findViewById(R.id.txt_summary);
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.chk_checkbox);
        ImageView img = (ImageView) view.findViewById(R.id.img_dialog);

        title.setText(dto.getListTitle());
        summary.setText(dto.getListSummary());

        // type 0: choice list shows the dialog icon, type 1: checkbox
        if(dto.getType()== SettingDTO.DIALOG) {
            img.setVisibility(View.VISIBLE);
            checkBox.setVisibility(View.GONE);
        } else if(SettingDTO.CHECKBOX==dto.getType()) {
            img.setVisibility(View.GONE);
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setChecked(dto.isChecked());
        } else {
            img.setVisibility(View.GONE);
            checkBox.setVisibility(View.GONE);
        }
        return view;
    }
}
