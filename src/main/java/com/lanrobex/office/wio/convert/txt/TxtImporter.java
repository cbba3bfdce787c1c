/*
 * Loads a text file into the document model through the loader. It chooses a charset, skips a
 * byte-order mark that matches that charset, reads the file through an 8192-byte buffer and feeds
 * each decoded character to consumeChar. A CR, an LF or a CR LF pair each close a paragraph styled
 * "Plain Text"; other characters gather in _cBuffer and reach the main text loader when the buffer
 * fills or a paragraph ends. doImport sets up the loader defaults before reading, and cleanup
 * closes the file opened there.
 */
package com.lanrobex.office.wio.convert.txt;

import com.lanrobex.office.util.CharsetRecognizer;
import com.lanrobex.office.wio.convert.ImporterBase;
import com.lanrobex.office.wio.docmodel.IDocumentLoaderListener;
import com.lanrobex.office.wio.docmodel.ITextLoader;
import com.lanrobex.office.wio.docmodel.properties.IntProperty;
import com.lanrobex.office.wio.docmodel.properties.ParagraphProperties;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;

public class TxtImporter extends ImporterBase {

	private transient boolean _paragraphFinished;
	/**
	 * Holds the last character after consumeChar's mapping, so an LF that directly follows a CR is
	 * treated as the second half of one line break.
	 */
	private transient char _prevChar;
	private transient ITextLoader _mainTextLoader;
	private transient IntProperty _plainTextStyleID;
	private static final int BUFFER_SIZE = 8192;

	private transient CharBuffer _cBuffer = CharBuffer.allocate(BUFFER_SIZE);
	private String _charset;
	protected transient RandomAccessFile _inf;

	public TxtImporter(String initialCharset) {
		_charset = initialCharset;
	}

	@Override
	protected void doImport() throws Exception {
		_inf = new RandomAccessFile(_in, "r");
		_loader.addDefaultFonts();
		_loader.setDefaultParagraphProperties(new ParagraphProperties());
		_loader.addDefaultTheme();

		int styleID = _loader.getOrCreateStyle("Plain Text");
		// When getOrCreateStyle returns -1, nothing is read and neither loader is told that
		// loading finished.
		if (styleID != -1) {
			_plainTextStyleID = IntProperty.create(styleID);
			_mainTextLoader = _loader.getMainTextLoader();
			importFile();
			// Closes a last line that has no trailing break. For an empty file this still yields
			// one empty paragraph, because _paragraphFinished starts out false.
			if (!_paragraphFinished)
				endParagraph();
			_mainTextLoader.endSection();
			_mainTextLoader.loadFinished();
			_loader.loadFinished();
		}
	}

	private void consumeBuffer(CharBuffer cb) throws Exception {
		int nChars = cb.limit();
		for (int i = 0; i < nChars; i++) {
			char c = cb.get();
			consumeChar(c);
		}
	}

	protected void consumeChar(char c) throws Exception {
		// Only NUL, tab, CR, LF and the ranges 0x20-0xD7FF and 0xE000-0xFFFD pass; every other
		// char becomes NUL. An emoji decodes to the surrogate pair 0xD83D 0xDE00 and both halves
		// become 0, as does a bell, 0x07.
		boolean isEmoji = !isNotEmojiCharacter(c);
		if (isEmoji) {
			c = 0;
		}

		// "a\r\nb" gives paragraphs a and b, while "a\n\nb" gives a, then an empty paragraph, then
		// b.
		if (c == '\r') {
			endParagraph();
		} else if (c == '\n') {
			if (_prevChar != '\r')
				endParagraph();
		} else {
			appendChar(c);
		}

		_prevChar = c;
	}

	protected void appendChar(char c) throws Exception {
		_cBuffer.put(c);
		_paragraphFinished = false;
		if (_cBuffer.position() == _cBuffer.limit()) {
			flushBuffer();
		}
	}

	private boolean isNotEmojiCharacter(char codePoint) {
		return (codePoint == 0x0)
				|| (codePoint == '\t')
				|| (codePoint == '\n')
				|| (codePoint == '\r')
				|| (codePoint >= 0x00020 && codePoint <= 0x0D7FF)
				|| (codePoint >= 0x0E000 && codePoint <= 0x0FFFD)
				|| (codePoint >= 0x10000 && codePoint <= 0x10FFFF);
	}

	protected void flushBuffer() throws Exception {
		// flip turns the written characters into the readable range. An empty buffer makes no text
		// call, and clear readies the buffer for writing again.
		_cBuffer.flip();
		if (_cBuffer.limit() > 0)
			_mainTextLoader.text(_cBuffer);
		_cBuffer.clear();
	}

	private void endParagraph() throws Exception {
		flushBuffer();

		_mainTextLoader.text("\n");

		_mainTextLoader.endSpan();
		ParagraphProperties pp = new ParagraphProperties();
		// 0: paragraph style
		pp.setProperty(0, _plainTextStyleID);
		_mainTextLoader.setParagraphProperties(pp);
		_mainTextLoader.endParagraph();
		_paragraphFinished = true;
	}

	private void importFile() throws Exception {
		// 检查是否为UTF-8文件
		boolean isUTF8;
		try (BufferedInputStream utf8In = new BufferedInputStream(new FileInputStream(_in))) {
			isUTF8 = CharsetRecognizer.isUTF8(utf8In);
		}
		if (isUTF8) {
			_charset = "UTF-8";
		}
		CharsetRecognizer.CharsetInfo autoCharsetInfo = new CharsetRecognizer.CharsetInfo();
		CharsetRecognizer.recognize(_inf, autoCharsetInfo, true);
		// Is the charset explicitly set?
		if (_charset == null || _charset.length() == 0)
			_charset = autoCharsetInfo.canonicalName;
		else
			_charset = CharsetRecognizer.getFallbackCharsetFor(_charset);

		Charset charset = Charset.forName(_charset);

		CharsetDecoder decoder = charset.newDecoder();
		decoder = charset.newDecoder();

		// Bad or unmappable bytes become the decoder's replacement character instead of stopping
		// the import; that character, 0xFFFD, passes consumeChar's filter.
		decoder.onUnmappableCharacter(CodingErrorAction.REPLACE);
		decoder.onMalformedInput(CodingErrorAction.REPLACE);

		CharBuffer cb = CharBuffer.allocate(BUFFER_SIZE);
		ByteBuffer bb = ByteBuffer.allocateDirect(BUFFER_SIZE);

		// We need to see how many bytes to skip if there's a BOM or if the auto
		// detected and final selected encodings are the same
		int skipMarkLen = 0;
		if (autoCharsetInfo.canonicalName != null) {
			// Any detected UTF-16 variant counts as a match for a plain UTF-16 choice. For
			// example, a detected UTF-16LE with a 2-byte mark and a chosen UTF-16 skip 2 bytes,
			// while a chosen charset that differs from the detected one skips nothing.
			if ("UTF-16".equalsIgnoreCase(_charset)) {
				if (autoCharsetInfo.canonicalName.startsWith("UTF-16"))
					skipMarkLen = autoCharsetInfo.markLenBytes;
			} else if (autoCharsetInfo.canonicalName.equalsIgnoreCase(_charset)) {
				skipMarkLen = autoCharsetInfo.markLenBytes;
			}
		}

		// Skip this many bytes if the BOM and final selected charset are the
		// same.
		// See above.
		_inf.seek(skipMarkLen);

		ReadableByteChannel rbc = _inf.getChannel();
		try {
			decoder.reset();
			while (rbc.read(bb) != -1) {
				bb.flip();

				// With endOfInput false, an incomplete multi-byte sequence at the end of a chunk
				// stays in bb, and compact moves it to the front so that the next read completes
				// it.
				decoder.decode(bb, cb, false);
				cb.flip();
				consumeBuffer(cb);
				cb.clear();

				bb.compact();

				long pos = _inf.getFilePointer();
				long len = _inf.length();
				progress((int) (1000 * pos / len));
			}
			// flush the last bits out.
			bb.flip();
			decoder.decode(bb, cb, true /* eof */);
			decoder.flush(cb);
			cb.flip();
			consumeBuffer(cb);

			flushBuffer();
		} finally {
			rbc.close();
		}
	}

	/**
	 * Casts each byte straight to char with no charset decoding, so 0x41 becomes 'A'. It also
	 * bypasses consumeChar, so line breaks here do not end paragraphs.
	 */
	protected void appendBytes(byte[] bs) throws Exception {
		for (int i = 0; i < bs.length; i++) {
			char c = (char) bs[i];
			appendChar(c);
		}
	}

	@Override
	protected boolean checkEncryptionImpl() throws Exception {
		return false;
	}

	@Override
	public void cleanup() throws Exception {
		_inf.close();
		_inf = null;
		_cBuffer = null;
		_mainTextLoader = null;
		super.cleanup();
	}

	public String getCharset() {
		return _charset;
	}

	@Override
	public int getFileType() {
		return 2;
	}

	@Override
	public void updateFile(File in,IDocumentLoaderListener listener) throws Exception {}

}
