/*
 * Appends text to a file through a PrintWriter and flushes after every write; before init or after
 * close, write does nothing.
 */
package com.lanrobex.office.word.view.command;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

public class UserTextWriter {
	private PrintWriter mWriter;

	public void init(File dataFile) throws IOException {
		// The true argument opens the file in append mode, so existing content is kept.
		FileOutputStream out = new FileOutputStream(dataFile, true);
		mWriter = new PrintWriter(out);
		write("\n"); // start appended text on a new line
	}

	public void write(String text) {
		if (mWriter != null) {
			mWriter.write(text);
			mWriter.flush();
		}
	}

	public void close() {
		if (mWriter != null) {
			mWriter.close();
			mWriter = null;
		}
	}
}
