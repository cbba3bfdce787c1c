/*
 * Keeps a two-way table between short string ids and edit command classes, filled once by the
 * static block when the class loads. CommandWriter looks up a command's id to write it, and
 * CommandReader maps the id read back to the class it instantiates.
 */
package com.lanrobex.office.word.view.command;

import java.util.HashMap;
import java.util.Map;

/**
 * The base of {@link CommandReader} and {@link CommandWriter}. Used to provide
 * a unified interface.
 */
abstract class CommandIO {

	protected static final boolean DEBUG = false;

	protected static final int VERSION = 1;

	private static final Map<Class<? extends EditCommand>, String> CMD_IDS = new HashMap<Class<? extends EditCommand>, String>();

	private static final Map<String, Class<? extends EditCommand>> CMD_CLASSES = new HashMap<String, Class<? extends EditCommand>>();

	/**
	 * Writes both maps together so they stay inverse of each other; registering an id or a class a
	 * second time replaces the earlier entry.
	 */
	private static void put(final String cmdId,
			final Class<? extends EditCommand> cmdClass) {
		CMD_IDS.put(cmdClass, cmdId);
		CMD_CLASSES.put(cmdId, cmdClass);
	}

	static {
		// command ids

		put("ispt", InsertPlainTextCommand.class);
		put("isim", InsertImageCommand.class);
		put("ishl", InsertHyperlinkCommand.class);
		put("edhl", EditHyperlinkCommand.class);
		put("d", DeleteCommand.class);
		put("isbm", InsertBookmarkCommand.class);
		put("db", DeleteBookmarkCommand.class);
		put("tli", ToggleListItemCommand.class);
		put("iid", IncreaseIndentCommand.class);
		put("p", PasteCommand.class);
		put("fmfs", FormatFontStyleCommand.class);
		put("fmps", FormatParagraphStyleCommand.class);
	}

	/**
	 * Returns null for an id that was never registered.
	 */
	protected static Class<? extends EditCommand> getEditCommandClassById(
			final String cmdId) {
		return CMD_CLASSES.get(cmdId);
	}

	protected static String getEditCommandIdByClass(
			final Class<? extends EditCommand> cmdClass) {
		return CMD_IDS.get(cmdClass);
	}

}
