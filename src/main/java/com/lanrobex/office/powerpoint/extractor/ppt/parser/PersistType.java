package com.lanrobex.office.powerpoint.extractor.ppt.parser;

/**
 * Kinds of persist objects that the parser stores as resources.
 */
public enum PersistType {
	DocumentContainer,
	MainMasterContainer,
	NotesContainer,
	SlideContainer,
	HandoutContainer,
	ExternalOleObjectStg,
}
