/*
 * Stores text in a random-access file as two big-endian bytes per char, so char i lives at byte
 * 2i, and serves reads from per-thread windows of 4096 chars keyed by thread id. charAt and
 * getChars get the calling thread's window through getBufferForCurrentThread and reload it with
 * readCacheAt when the wanted position lies in another window. Appends write through a shared
 * scratch byte buffer, then copy the new chars into each cached window covering the old end of the
 * text, so windows stay current without rereading. _textLength counts chars, not bytes.
 */
package com.lanrobex.office.wio.docmodel.tree;

import com.lanrobex.office.wio.docmodel.ITextContent;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import junit.framework.Assert;

import javax.annotation.Nonnull;

public class TextContentBufferedFileImpl implements ITextContent {

	/**
	 * Chars per cached window; the scratch byte buffer holds exactly one window's worth of encoded
	 * chars.
	 */
	private static final int CACHE_BUFFER_SIZE = 4096;
	private static final int TMP_BUFFER_SIZE = CACHE_BUFFER_SIZE * 2;
	private transient Map<Long, CacheBuffer> _cacheBuffers; // one cache buffer per thread. Otherwise, our position gets screwed up.
	private transient RandomAccessFile _file;
	private transient byte[] _tmpBuffer;
	private int _textLength;

	/**
	 * Remembers the last thread and its window as one pair, so repeated calls from the same thread
	 * skip the map lookup.
	 */
	private volatile ThreadCacheBuffer mLastCacheBuffer;

	public TextContentBufferedFileImpl(@Nonnull RandomAccessFile raf) {
		init(raf);
	}

	/**
	 * Resets the text length to zero and drops all cached windows, so the file given here is
	 * treated as empty.
	 */
	private synchronized void init(RandomAccessFile raf){
		Assert.assertNotNull(raf);
		this._file = raf;
		this._tmpBuffer = new byte[TMP_BUFFER_SIZE];
		this._cacheBuffers = new HashMap<Long,CacheBuffer>();
		this.mLastCacheBuffer = null;
		this._textLength = 0;
	}

	/**
	 * Same encoding and cache update as appendText, but the cache pass locks the map and each
	 * window, and a write failure is thrown as a RuntimeException instead of printed.
	 */
	public synchronized void appendText1(CharSequence text, int start) {
		synchronized (this) {
			try {
				_file.seek(_textLength << 1);
				int byteOffset = 0;
				for (int i = start; i < text.length(); i++) {
					char c = text.charAt(i);
					_tmpBuffer[byteOffset++] = (byte)(c >> 8);
					_tmpBuffer[byteOffset++] = (byte)(c);
					if (byteOffset == (TMP_BUFFER_SIZE)) {
						_file.write(_tmpBuffer);
						byteOffset = 0;
					}
				}
				if (byteOffset > 0) {
					_file.write(_tmpBuffer, 0, byteOffset);
				}
			}catch (IOException e) {
				throw new RuntimeException(e);
			}
		}

		synchronized (_cacheBuffers) {
			int cacheBufferIndex = _textLength / CACHE_BUFFER_SIZE;
			for (CacheBuffer cacheBuffer : _cacheBuffers.values()) {
				synchronized (cacheBuffer) {
					if (cacheBuffer._cacheWindowPos == cacheBufferIndex) {
						for (int i = start; cacheBuffer._cacheBufferSize < CACHE_BUFFER_SIZE && i < text.length(); i++) {
							cacheBuffer._cacheBuffer[cacheBuffer._cacheBufferSize++] = text.charAt(i);
						}
					}
				}
			}
		}

		synchronized (this) {
			_textLength = _textLength + text.length() - start;
		}
	}

	@Override
	public synchronized void appendText(CharSequence text) {
		appendText(text, 0);
	}

	@Override
	public synchronized void appendText(CharSequence text, int start) {
		try {
			_file.seek(_textLength << 1);
			// Chars go into the scratch buffer high byte first; the buffer is written each time it
			// fills with 4096 chars, and once more for the remainder.
			int count = 0;
			for (int i = start; i < text.length(); i++) {
				char c = text.charAt(i);
				_tmpBuffer[count++] = (byte)(c >> 8);
				_tmpBuffer[count++] = (byte)(c);
				if (count == (TMP_BUFFER_SIZE)) {
					_file.write(_tmpBuffer);
					count = 0;
				}
			}
			if (count > 0) {
				_file.write(_tmpBuffer, 0, count);
			}
			// Only the window holding the old end can gain chars: with length 5000, window 1
			// covers chars 4096 to 8191, and a cached copy is topped up to at most 4096 chars,
			// leaving later chars to be read from the file.
			int cacheBufferIndex = _textLength/CACHE_BUFFER_SIZE;
			for (Iterator<CacheBuffer> iterator = _cacheBuffers.values().iterator(); iterator.hasNext();) {
				CacheBuffer cacheBuffer = iterator.next();
				if (cacheBuffer._cacheWindowPos==cacheBufferIndex){
					for (int charindex = start; charindex < text.length() && cacheBuffer._cacheBufferSize<CACHE_BUFFER_SIZE; charindex++) {
						cacheBuffer._cacheBuffer[cacheBuffer._cacheBufferSize]=text.charAt(charindex);
						cacheBuffer._cacheBufferSize++;
					}
				}
			}
			// An exception in the writes skips this update, so the length counts only chars
			// appended without error.
			_textLength += text.length() - start;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public char charAt(int i) {
		synchronized (this) {
			// Positions at or past the end yield char 0 instead of an exception, as does any
			// position the loaded window does not hold, through the bufferPos check.
			if (i >= _textLength) {
				return 0;
			}else {
				int windowPos = i / CACHE_BUFFER_SIZE;
				CacheBuffer cacheBuffer = getBufferForCurrentThread();
				if (cacheBuffer._cacheWindowPos != windowPos) {
					readCacheAt(cacheBuffer, windowPos);
				}
				int bufferPos = i - cacheBuffer._cacheWindowPos * CACHE_BUFFER_SIZE;
				char result = 0;
				if(bufferPos < cacheBuffer._cacheBufferSize && bufferPos >= 0) {
					result = cacheBuffer._cacheBuffer[bufferPos];
				}
				return result;
			}
		}
	}

	public synchronized void flush() throws IOException{
		Assert.assertNotNull(_file);
		_file.getFD().sync();
	}

	private static class ThreadCacheBuffer implements Serializable {
		final long mThreadId;
		final CacheBuffer mCacheBuffer;
		ThreadCacheBuffer(long threadId, CacheBuffer cacheBuffer) {
			mThreadId = threadId;
			mCacheBuffer = cacheBuffer;
		}

	}
	/**
	 * Falls back to the thread-id map, creating a window for a thread seen for the first time,
	 * then stores the pair for the next call.
	 */
	protected synchronized CacheBuffer getBufferForCurrentThread() {
		long threadId = Thread.currentThread().getId();
		if (mLastCacheBuffer != null && mLastCacheBuffer.mThreadId == threadId) {
			return mLastCacheBuffer.mCacheBuffer;
		}
		CacheBuffer cacheBuffer = _cacheBuffers.get(threadId);
		if(cacheBuffer==null){
			cacheBuffer = new CacheBuffer();
			_cacheBuffers.put(threadId, cacheBuffer);
		}
		mLastCacheBuffer = new ThreadCacheBuffer(threadId, cacheBuffer);
		return cacheBuffer;
	}

	@Override
	public synchronized void getChars(int start, int end, char[] dest, int destOffset) {
		// An invalid range, or a destination too small, returns without touching dest.
		if (start < 0 || start > end || end > _textLength) {
			return;
		}
		if (destOffset < 0 || destOffset > dest.length) {
			return;
		}
		if (dest.length - destOffset < end - start)
			return;

		// Copies one window at a time: with start 4000 and end 4200, 96 chars come from window 0,
		// then 104 from window 1.
		while (start < end) {
			int windowPos = start / CACHE_BUFFER_SIZE;
			CacheBuffer cacheBuffer = getBufferForCurrentThread();
			if (cacheBuffer._cacheWindowPos != windowPos) {
				readCacheAt(cacheBuffer, windowPos);
			}
			int bufferPos = start - cacheBuffer._cacheWindowPos * CACHE_BUFFER_SIZE;
			int copyLen = Math.min(CACHE_BUFFER_SIZE - bufferPos, end - start);
			System.arraycopy(cacheBuffer._cacheBuffer, bufferPos, dest, destOffset, copyLen);
			start += copyLen;
			destOffset += copyLen;
		}
	}

	@Override
	public synchronized String getString(int start, int length) {
		// If getChars rejects the range, the result is length chars of value 0.
		char[] chars = new char[length];
		getChars(start, start + length, chars, 0);
		return new String(chars);
	}

	@Override
	public synchronized int getTextLength() {
		return _textLength;
	}

	/**
	 * Seeks to byte pos * 4096 * 2 and decodes min(4096, _textLength - pos * 4096) chars, so with
	 * a text length of 5000, window 1 gets 904 chars from 1808 bytes.
	 */
	private synchronized void readCacheAt(CacheBuffer cacheBuffer, int pos){
		try {
			int length = pos * CACHE_BUFFER_SIZE;
			_file.seek(length << 1);
			length = Math.min(CACHE_BUFFER_SIZE, _textLength - length);
			_file.read(_tmpBuffer, 0, (length << 1));
			cacheBuffer._cacheBufferSize = 0;
			// decode big-endian UTF-16 chars from the byte buffer
			while(cacheBuffer._cacheBufferSize<length){
				// Masking with 0xff keeps a negative byte from spreading its sign into the high
				// bits of the char.
				cacheBuffer._cacheBuffer[cacheBuffer._cacheBufferSize]=(char)(((0xff&_tmpBuffer[cacheBuffer._cacheBufferSize<<1])<<8)+(0xff&_tmpBuffer[1+(cacheBuffer._cacheBufferSize<<1)]));

				cacheBuffer._cacheBufferSize ++;
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		cacheBuffer._cacheWindowPos = pos;
	}

	public synchronized void setFile(RandomAccessFile raf){
		init(raf);
	}

}
