/*
 * Writes edit commands in the format CommandReader expects: init writes the version line, and each
 * command then becomes an id line followed by its saveState line.
 */
package com.lanrobex.office.word.view.command;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.List;

/**
 * A class used to save edit commands (and parameter) to a file.
 */
public class CommandWriter extends CommandIO {

	public void init(final File dataFile) throws IOException {
		mDataFile = dataFile;
		mWriter = new PrintWriter(dataFile);
		mWriter.println(VERSION);
	}

	/**
	 * Reopens the same file to truncate it; if that fails the writer stays null and later writes
	 * do nothing.
	 */
	public void clearAll() {
		close();
		try {
			init(mDataFile);
		} catch (final Exception ignored) {
			mWriter = null;
		}
	}

	public void write(final EditCommand cmd) {
		if (null == mWriter) {
			return;
		}
		final String cmdId = getEditCommandIdByClass(cmd.getClass());
		mWriter.println(cmdId);
		final String cmdState = cmd.saveState();
		mWriter.println(cmdState);
		// Flushing after each command keeps the file current even if close is never reached.
		mWriter.flush();
	}

	public void writeAll(final List<EditCommand> cmds) {
		if (null == mWriter) {
			return;
		}
		for (final EditCommand cmd : cmds) {
			write(cmd);
		}
	}

	public void close() {
		if (null == mWriter) {
			return;
		}
		mWriter.close();
		mWriter = null;
	}

	private File mDataFile;

	private PrintWriter mWriter;

}
