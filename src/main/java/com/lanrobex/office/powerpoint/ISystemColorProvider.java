package com.lanrobex.office.powerpoint;

/**
 * Gives the colours of the system colours that shapes may name.
 */
public interface ISystemColorProvider {

	/**
	 * The system colours; every one is read as Stub (see ColorConvertor).
	 */
	enum SystemColorEnum {
		Stub
	}

	int getRGBColor(SystemColorEnum sysColor);
}
