/*
 * Callbacks a DocumentSession sends on start, ready, failure and end.
 */
package com.lanrobex.office.powerpoint;

public interface DocumentSessionStatusListener
{
	void onSessionStarted();
	
	void onDocumentReady();
	
	void onDocumentException(Exception ex);
	
	void onSessionEnded();
}
