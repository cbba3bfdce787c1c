package com.lanrobex.office.wio.docmodel.color;

/**
 * Gives the colours of the system colour slots.
 */
public interface ISystemColorProvider {

	/**
	 * System colour slots; Stub stands for any of them.
	 */
	public enum SystemColorEnum {
		Stub
	}

	int getSystemColor(SystemColorEnum index);
}
