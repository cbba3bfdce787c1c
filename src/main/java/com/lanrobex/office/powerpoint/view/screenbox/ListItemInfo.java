/*
 * Holds one index per list level; toString prints one "listLevelN:value" line for each, or an
 * empty string when indexs is null.
 */
package com.lanrobex.office.powerpoint.view.screenbox;

public final class ListItemInfo {

	public int[] indexs;

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		if (indexs != null) {
			for (int i = 0; i < indexs.length; i++) {
				sb.append("listLevel");
				sb.append(i);
				sb.append(":");
				sb.append(indexs[i]);
				sb.append("\n");
			}
		}
		return sb.toString();
	}
}
