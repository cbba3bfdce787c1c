/*
 * Maps numeric message codes to fixed English strings: 101 gives a missing-file text, 102 and 103
 * give the same open-failure text, and any other code gives an empty string.
 */
package com.lanrobex.office.powerpoint.android;

import android.content.Context;

import com.lanrobex.office.powerpoint.IMessageProvider;

public class AndroidMessageProvider implements IMessageProvider {
	private Context context;
	
	public AndroidMessageProvider(Context context) {
		this.context = context;
	}
	
	@Override
	public String getMessage(int messageCode) {
		switch (messageCode) {
		case 101:
			return "File not exist.";
		case 102:
			return "Fail to open file.";
		case 103:
			return "Fail to open file.";
		default:
			return "";
		}
	}

}
