/*
 * Shows the wallpaper's settings as a list and saves choices to shared preferences. onCreate loads
 * Settings, builds SettingDTO rows and hands them to SettingListAdapter, which shares the same
 * list. A tap is handled by row type: checkbox rows flip and persist a boolean, the choice row
 * opens a single-choice dialog and stores the chosen value string, the apps row opens
 * AppsActivity, and any other row asks for confirmation before sending a share message.
 */
package com.valnelin.newyork;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.valnelin.newyork.model.SettingDTO;

import java.util.ArrayList;

public class SettingActivity extends KakaoTalkActivity implements AdapterView.OnItemClickListener {
    private ListView list_setting;
    private ArrayList<SettingDTO> arrSetting;
    private SettingListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setListItem, which reads Settings.mPreferences and the key strings that
        // only load sets.
        Settings.load(this);

        setContentView(R.layout.setting);

        getAd_type(true);

        arrSetting = new ArrayList<SettingDTO>();

        list_setting = (ListView)findViewById(R.id.list_setting);

        list_setting.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list_setting.setOnItemClickListener(this);

        setListItem();

        // lang_cd and KOR_LANG_CD come from the parent activity; only that language gets the
        // full-screen ad and the share row.
        if(lang_cd.equals(KOR_LANG_CD)) showFullTad();
        setAdControl();
    }

    // item types: 0 = choice list, 1 = checkbox, 2 = apps list, 3 = KakaoTalk share
    private void setListItem() {

        // The dialog shows labels from snow_speed but stores the matching entry of
        // snow_speed_value; the "-14" default matches the one in Settings, so both agree when
        // nothing has been saved yet.
        arrSetting.add(new SettingDTO(getString(R.string.setting1_title),getString(R.string.setting1_desc),SettingDTO.DIALOG,getString(R.string.setting1_title),getResources().getStringArray(R.array.snow_speed),getResources().getStringArray(R.array.snow_speed_value),Settings.SNOW_SPEED,Settings.mPreferences.getString(Settings.SNOW_SPEED,"-14")));
        arrSetting.add(new SettingDTO(getString(R.string.setting2_title),getString(R.string.setting2_desc),SettingDTO.CHECKBOX,Settings.SNOW_ENABLED));
        arrSetting.add(new SettingDTO(getString(R.string.setting3_title),getString(R.string.setting3_desc),SettingDTO.CHECKBOX,Settings.TAXI_ENABLED));
        arrSetting.add(new SettingDTO(getString(R.string.apps_list),"",SettingDTO.APPS,""));
        // The list therefore has four or five rows, and onItemClick treats any row that is not
        // checkbox, dialog or apps as the share row.
        if(lang_cd.equals(KOR_LANG_CD))
            arrSetting.add(new SettingDTO(getString(R.string.kakao_title),"",SettingDTO.KAKAO,""));

        adapter = new SettingListAdapter(this, arrSetting);
        list_setting.setAdapter(adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        final SettingDTO dto = arrSetting.get(i);

        if(dto.getType()==SettingDTO.CHECKBOX) {
            // Flips the row's state and writes it under the row's key; notifyDataSetChanged
            // redraws the checkbox, while the renderer only sees the new value after Settings.load
            // runs on its resume.
            dto.setChecked(dto.isChecked()?false:true);
            Settings.setSharedPreferences(Settings.mPreferences,dto.getShared_key(), dto.isChecked());
            adapter.notifyDataSetChanged();
        } else if(dto.getType()==SettingDTO.DIALOG) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle(dto.getTitle());
            // dto is final so the listener can capture it; getWhich preselects the current choice.
            dialog.setSingleChoiceItems(dto.getList(), dto.getWhich(), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Stores the value at index i, not its label, and updates which so the next
                    // dialog opens on this choice.
                    Settings.setSharedPreferences(Settings.mPreferences,dto.getShared_key(), dto.getValues(i));
                    dto.setWhich(i);
                    dialogInterface.dismiss();
                }
            });
            dialog.setNegativeButton(getString(R.string.cancle),null);
            dialog.show();
        } else if(dto.getType()==SettingDTO.APPS) {
            Intent intent = new Intent(this, AppsActivity.class);
            startActivity(intent);
        } else {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle(getString(R.string.kakao_title));
            dialog.setPositiveButton(getString(R.string.error_button),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            sendKakaotalkApp(getString(R.string.kakao_massage));
                        }
                    });
            dialog.setNegativeButton(getString(R.string.cancle),null);
            dialog.show();
        }
    }
}
