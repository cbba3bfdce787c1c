package com.lanrobex.office;

/**
 * Told when the user taps a page once.
 */
public interface PageClickListener {

	void onSingleClick();
}
