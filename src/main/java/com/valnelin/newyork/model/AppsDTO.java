/*
 * Holds one recommended app as strings, plus the decoded icon Bitmap that is set later with
 * setBitIcon. AppsListAdapter shows its icon, title and content. Only title, content, store link
 * and icon have getters; the other strings have setters only.
 */
package com.valnelin.newyork.model;

import android.graphics.Bitmap;

/**
 * One recommended app from the apps server, with its icon once loaded.
 */
public class AppsDTO {
	private String app_id;
	private String app_icon;
	private String title;
	private String content;
	private String store_link;
	private String dp_order;
	/**
	 * Stays null until setBitIcon is called.
	 */
	private Bitmap bitIcon;

	public void setApp_id(String app_id) {
		this.app_id = app_id;
	}

	public void setApp_icon(String app_icon) {
		this.app_icon = app_icon;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getStore_link() {
		return store_link;
	}

	public void setStore_link(String store_link) {
		this.store_link = store_link;
	}

	public void setDp_order(String dp_order) {
		this.dp_order = dp_order;
	}

	public Bitmap getBitIcon() {
		return bitIcon;
	}

	public void setBitIcon(Bitmap bitIcon) {
		this.bitIcon = bitIcon;
	}
}
