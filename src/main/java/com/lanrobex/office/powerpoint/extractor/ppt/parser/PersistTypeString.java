/*
 * String constants naming the persist record kinds of the binary presentation format: the edit and
 * directory atoms, the document, master, notes, slide and handout containers, embedded OLE
 * objects, pictures and sounds. Each constant's value is exactly its own name, so code can compare
 * or key on these names without repeating literals.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.parser;

public interface PersistTypeString {
	public static final String CurrentUserAtom = "CurrentUserAtom";
	public static final String UserEditAtom = "UserEditAtom";
	public static final String PersistDirectoryAtom = "PersistDirectoryAtom";

	public static final String DocumentContainer = "DocumentContainer";
	public static final String MainMasterContainer = "MainMasterContainer";
	public static final String NotesContainer = "NotesContainer";
	public static final String SlideContainer = "SlideContainer";
	public static final String HandoutContainer = "HandoutContainer";

	public static final String ExternalOleObjectStg = "ExternalOleObjectStg";
	public static final String ExternalOleObject = "ExternalOleObject";

	public static final String OliveArtPicture = "OliveArtPicture";
	public static final String Sound = "Sound";
}
