/*
 * Maps numeric message ids 101, 102 and 103 to fixed Chinese texts for a missing file, a failed
 * read or write, and a wrong file extension. Any other id yields an empty string, and the stored
 * context is never read.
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
	public String getMessage(int id) {
		switch (id) {
		case 101:
			return "文件不存在";
		case 102:
			return "读写文件失败";
		case 103:
			return "文件扩展名不正确";
		}
		return "";
	}

}
