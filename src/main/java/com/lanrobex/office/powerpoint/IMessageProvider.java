package com.lanrobex.office.powerpoint;

/**
 * ExceptionTexts.<br>
 */
public interface IMessageProvider {
	/**
	 * Message key: the file doesn't exist.
	 */
	int FILE_NOT_EXISTS = 101;
	/**
	 * File access fail.
	 */
	int FILE_ACCESS_FAIL = 102;
	/**
	 * File extension not correct.
	 */
	int FILE_EXTENSION_NOT_CORRECT = 103;

	/**
	 * Returns the text for one of the keys above. DocumentSession uses it for its IOException
	 * message.
	 */
	String getMessage(int key);
}
