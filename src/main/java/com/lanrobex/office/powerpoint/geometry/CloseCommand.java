package com.lanrobex.office.powerpoint.geometry;

/**
 * Closes the current subpath with a line back to its start.
 */
public class CloseCommand extends Command {

	@Override
	public String toString() {
		return "CloseCommand";
	}

}
