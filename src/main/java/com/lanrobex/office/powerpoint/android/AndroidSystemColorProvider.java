/*
 * Answers every system-color request with opaque black (0xFF000000), whichever color is asked for.
 */
package com.lanrobex.office.powerpoint.android;

import com.lanrobex.office.powerpoint.ISystemColorProvider;

public class AndroidSystemColorProvider implements ISystemColorProvider {

	@Override
	public int getRGBColor(SystemColorEnum sysColor) {
		return 0xFF000000;
	}

}
