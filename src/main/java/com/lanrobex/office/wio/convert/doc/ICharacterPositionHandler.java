package com.lanrobex.office.wio.convert.doc;

import java.io.IOException;

/**
 * Follows the character positions while a text is read and acts where something starts (a
 * section, a note, a comment...).
 */
public interface ICharacterPositionHandler {

	void start(int characterPos);

	void moveTo(int characterPos);

	boolean isAtPosition(int characterPos);

	void handlePosition() throws IOException;
}
