package com.lanrobex.office.powerpoint.loader;

/**
 * Callback for events of the loading procedure.
 */
public interface LoadCallback {

	void onStart2();

	void onComplete();

	void onError2(Exception exception);

	void onEnd();
	
}
