/*
 * Encodes text into a charset through one 8192-byte buffer and writes it to a RandomAccessFile.
 * The constructor sets the encoder to replace unmappable characters and drop malformed input, and
 * seeds the buffer with a byte order mark for UTF-16LE, UTF-16BE or UTF-8. writeString encodes
 * into the buffer, writing it to the file each time it fills, and flushOutBuffer writes what
 * remains, so it must follow the last writeString or the tail, and for short text even the mark,
 * never reaches the file.
 */
package com.lanrobex.office.util;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;
import java.nio.charset.CodingErrorAction;

public class TextSaveHelper {
	
	RandomAccessFile _file;
	CharsetEncoder _encoder;
	Charset _encodeCharset;
	ByteBuffer _tmpByteBuffer;

	public TextSaveHelper(RandomAccessFile outFile, String encoding) {
		_file = outFile;
		_encodeCharset = Charset.forName(encoding);
		_encoder = _encodeCharset.newEncoder();
		_encoder.onUnmappableCharacter(CodingErrorAction.REPLACE);
		_encoder.onMalformedInput(CodingErrorAction.IGNORE);
		_tmpByteBuffer = ByteBuffer.allocate(8192);
		// Byte order mark for Unicode encodings
		if (encoding.equals("UTF-16LE")) {
			_tmpByteBuffer.put((byte) 0xFF);
			_tmpByteBuffer.put((byte) 0xFE);
		} else if (encoding.equals("UTF-16BE")) {
			_tmpByteBuffer.put((byte) 0xFE);
			_tmpByteBuffer.put((byte) 0xFF);
		} else if (encoding.equals("UTF-8")) {
			_tmpByteBuffer.put((byte) 0xEF);
			_tmpByteBuffer.put((byte) 0xBB);
			_tmpByteBuffer.put((byte) 0xBF);
		}
	}

	public void flushOutBuffer() throws IOException {
		int offset = _tmpByteBuffer.arrayOffset();
		_file.write(_tmpByteBuffer.array(), offset, _tmpByteBuffer.position() - offset);
	}

	public void writeString(CharSequence sb) throws IOException {
		CharBuffer tmpCharBuffer;
		tmpCharBuffer = CharBuffer.wrap(sb);
		for (;;) {
			CoderResult result = _encoder.encode(tmpCharBuffer, _tmpByteBuffer, false);
			if (result == CoderResult.OVERFLOW) {
				int offset = _tmpByteBuffer.arrayOffset();
				_file.write(_tmpByteBuffer.array(), offset, _tmpByteBuffer.position() - offset);
				// Rewinding sets the position back to 0 so encoding refills the buffer from its
				// start.
				_tmpByteBuffer.rewind();
			}
			// A CharBuffer's length() is its remaining chars, so the loop ends once the input is
			// consumed, or on underflow when only an incomplete trailing char is left.
			if (result.isUnderflow() || tmpCharBuffer.length() <= 0) {
				break;
			}
		}
	}

}
