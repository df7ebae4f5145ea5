/*
 * Holds one row of a settings list: its titles, a type code and a preference key, plus either a
 * checked flag or the labels, stored values and selected index for a choice dialog. The short
 * constructor serves on/off rows and reads the current flag from Settings; the long one serves
 * choice rows and works out the selected index from the stored value.
 */
package com.valnelin.newyork.model;

import android.util.Log;

import com.valnelin.newyork.Settings;

public class SettingDTO {
	/**
	 * Type codes that callers read through getType to decide how to show and handle the row.
	 */
	public static final int DIALOG = 0;
	public static final int CHECKBOX = 1;
	public static final int APPS = 2;
	public static final int KAKAO = 3;
	private String listTitle;
	private String listSummary;
	
	public boolean isChecked() {
		return isChecked;
	}


	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}


	private int which;
	private int type;
	private boolean isChecked;
	private String title;
	private String[] list;
	private String[] values;
	private String shared_key;

	private String shared_values;// 화면에 보여질 설정 값.

	//SNOW SETTING 부분
	public SettingDTO(String listTitle, String listSummary, int type,
			           String shared_key) {
		this.listTitle = listTitle;
		this.listSummary = listSummary;
		this.type = type;
		this.shared_key = shared_key;
		// shared_key must be non-null here; any key other than Settings.SNOW_ENABLED takes the
		// taxi flag.
		if(shared_key.equals(Settings.SNOW_ENABLED))
			this.isChecked = Settings.snow_enabled;
		else this.isChecked = Settings.taxi_enabled;
	}

	//LIST SETTING 부분
	public SettingDTO(String listTitle, String listSummary, int type,
			           String title, String[] list, String[] values, 
			           String shared_key , String shared_value) {
		Log.e("","DTO");
		this.listTitle = listTitle;
		this.listSummary = listSummary;
		this.type = type;
		this.isChecked = true;
		this.title = title;
		this.list = list;
		this.values = values;
		this.shared_key = shared_key;
		this.shared_values = shared_value;
		Log.e("shared_values",shared_values);
		// which ends as the last index whose value equals shared_value, or stays 0 when none
		// match; for example values {a, b, a} with shared_value a gives 2.
		for (int i = 0; i < values.length; i++) {
			if (values[i].equals(shared_values)) {
				which = i;
			}
		}
	}

	public void setWhich(int which) {
		this.which = which;
	}

	public int getWhich() {
		return which;
	}

	public String getShared_key() {
		return shared_key;
	}

	public static int getDialog() {
		return DIALOG;
	}

	public static int getCheckbox() {
		return CHECKBOX;
	}

	public String getTitle() {
		return title;
	}

	public String[] getList() {
		return list;
	}

	public int getType() {
		return type;
	}

	public String getListTitle() {
		return listTitle;
	}

	public String getListSummary() {
		return listSummary;
	}

	public String getValues(int num) {
		return values[num];
	}

}
