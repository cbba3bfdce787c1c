/*
 * Reads back a file in the format CommandWriter produces: a version line, then for each command an
 * id line followed by a state line. The constructor checks the version; the caller then loops on
 * hasNext and readNext and finally calls close.
 */
package com.lanrobex.office.word.view.command;

import java.io.File;
import java.io.IOException;
import java.util.Scanner;

/**
 * A class used to read edit commands (and parameter) from a file.
 */
public class CommandReader extends CommandIO {

	/**
	 * Any parse failure or version mismatch closes the scanner before the exception leaves, so a
	 * failed constructor holds no open file.
	 */
	public CommandReader(final File dataFile) throws IOException {
		mReader = new Scanner(dataFile);
		final int version;
		try {
			final String firstLine = mReader.nextLine();
			version = Integer.parseInt(firstLine);
		} catch (final RuntimeException e) {
			close();
			throw e;
		}
		if (version != VERSION) {
			close();
			final IOException ioe = new IOException();
			ioe.initCause(new UnsupportedOperationException("unknown version: "
					+ version));
			throw ioe;
		}
	}

	public boolean hasNext() throws IOException {
		if (null == mReader) {
			return false;
		}
		return mReader.hasNextLine();
	}

	/**
	 * Only the first token of the id line is used; the class is built with its no-argument
	 * constructor and then given the state line, and any failure, including an id with no
	 * registered class, surfaces as an IOException carrying the cause.
	 */
	public EditCommand readNext() throws IOException {
		final EditCommand cmd;
		try {
			final String cmdMeta = mReader.nextLine();
			final Scanner metaScanner = new Scanner(cmdMeta);
			final String cmdId = metaScanner.next();
			final String cmdState = mReader.nextLine();
			final Class<? extends EditCommand> cmdClass = getEditCommandClassById(cmdId);
			cmd = cmdClass.newInstance();
			cmd.restoreState(cmdState);
		} catch (final Exception e) {
			final IOException ioe = new IOException();
			ioe.initCause(e);
			throw ioe;
		}
		return cmd;
	}

	public void close() {
		if (null == mReader) {
			return;
		}
		mReader.close();
		mReader = null;
	}

	private Scanner mReader;

}
