/*
 * Reads little-endian values from a window of a byte array, from start up to end, through a single
 * cursor that every getter and read advances. Out-of-range reads behave in two ways: getByte,
 * getChar, getShort and getInt return 0 without moving the cursor, while getUByte, getUShort and
 * getString throw EOFStreamException. The put methods do nothing, so the stream only reads. wrap
 * re-targets the same instance at another array and resets the cursor.
 */
package com.lanrobex.office.wio.convert.doc;

import com.lanrobex.olewriter.OLEOutputStream2;

import java.io.IOException;

import com.google.common.base.Preconditions;

public class OLEBufferStream implements IOLEDataStream {

    /**
     * Backing array; the stream reads it in place and never copies it.
     */
    private byte[] buffer;
    private int start;
    private int end;
    /**
     * Absolute index into buffer, kept between start and end; position() and seek use this same
     * coordinate, not an offset from start.
     */
    private int position;

    /**
     * Leaves buffer null, so wrap must run before any read.
     */
    public OLEBufferStream() {

    }

    public OLEBufferStream(byte[] buffer) {
        this(buffer, 0, buffer.length);
    }

    public OLEBufferStream(byte[] buffer, int start, int length) {
        // Requires the window to fit in the array; a length of 0 gives an empty stream that is at
        // eof at once.
        Preconditions.checkArgument(buffer.length >= start + length);

        this.start = start;
        this.buffer = buffer;
        end = start + length;
        position = start;
    }

    public int available() {
        return end - position;
    }

    @Override
    public boolean eof() {
        if (position == end) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public byte getByte() throws IOException {
        if (position == end) {
            return 0;
        }

        byte result = buffer[position++];

        return result;
    }

    @Override
    public byte[] getByteArray(int length) throws IOException {
        // A bad length, negative or past the bytes left, yields a one-element array holding 0
        // rather than an exception, and the cursor does not move.
        if (length < 0 || length > available()) {
            return new byte[] { 0 };
        }
        byte[] result = new byte[length];
        if (read(result) == length) {
            return result;
        } else {
            return new byte[] { 0 };
        }
    }

    @Override
    public char getChar() throws IOException {
        if (position + 2 <= end) {
            // Low byte first: the bytes 0x41, 0x00 give the char 'A' (0x0041).
            char result = (char) (((buffer[position + 0] & 0xff) << 0) | ((buffer[position + 1] & 0xff) << 8));
            position += 2;
            return result;
        } else {
            return 0;
        }
    }

    @Override
    public int getInt() throws IOException {
        if (position + 4 <= end) {
        int result = ((buffer[position + 0] & 0xff) << 0) | ((buffer[position + 1] & 0xff) << 8)
                | ((buffer[position + 2] & 0xff) << 16) | ((buffer[position + 3] & 0xff) << 24);
        position += 4;
        return result;
    } else {
        return 0;
    }	}

    @Override
    public short getShort() throws IOException {
        if (position + 2 <= end) {
        short result = (short) (((buffer[position + 0] & 0xff) << 0) | ((buffer[position + 1] & 0xff) << 8));

        position += 2;

        return result;
    } else {
        return 0;
    }	}

    @Override
    public long getSize() {
        return end - start;
    }

    @Override
    public String getString(int byteLength, String encoding) throws IOException {
        // Unlike getByteArray, a short window throws here, so the one-element sentinel array never
        // reaches the String constructor.
        if (byteLength > available()) {
            throw new EOFStreamException();
        }
        byte[] tmp = getByteArray(byteLength);

        String result = new String(tmp, 0, byteLength, encoding);
        // After the text, two more bytes are skipped; seek throws if they run past end.
        seek(OLEOutputStream2.SeekType.current, 2);

        return result;
    }

    @Override
    public short getUByte() throws IOException {
        if (position == end) {
            throw new EOFStreamException();
        }

        // Masking widens the byte as unsigned, so 0xFF reads as 255, not -1.
        short result = (short) (buffer[position++] & 0xff);
        return result;
    }

    @Override
    public int getUShort() throws IOException {
        if (position + 2 <= end) {
            int result = (((buffer[position + 0] & 0xff) << 0) | ((buffer[position + 1] & 0xff) << 8));
            position += 2;
            return result;
        } else {
            throw new EOFStreamException();
        }
    }

    @Override
    public long position() {
        return position;
    }

    @Override
    public void putByte(byte value) throws IOException {

    }

    @Override
    public void putByteArray(byte[] array) {

    }

    @Override
    public void putInt(int value) throws IOException {

    }

    @Override
    public void putShort(short value) throws IOException {

    }

    @Override
    public void putUByte(short value) throws IOException {
    }

    @Override
    public int read(byte[] buf) throws IOException {
        return read(buf, 0, buf.length);
    }

    @Override
    public int read(byte[] buf, int length) throws IOException {
        return read(buf, 0, length);
    }

    @Override
    public int read(byte[] buffer, int start, int length) throws IOException {
        Preconditions.checkArgument(start + length <= buffer.length);
        Preconditions.checkArgument(start >= 0 && length >= 0);

        // Copies only what is left: with 3 bytes available and a length of 10, 3 bytes are copied
        // and 3 is returned.
        int result = Math.min(length, available());

        System.arraycopy(this.buffer, position, buffer, start, result);
        position += result;
        return result;
    }

    @Override
    public void read(char[] buffer) throws IOException {
        // Each char takes two bytes; once fewer than two remain, the rest of the array is filled
        // with 0.
        for (int i = 0; i < buffer.length; i++) {
            buffer[i] = getChar();
        }
    }

    @Override
    public String readString(int numberTextLength) throws IOException {
        // numberTextLength counts UTF-16 units, so 2 * numberTextLength bytes are consumed.
        char[] tmp = new char[numberTextLength];
        for (int i = 0; i < numberTextLength; i++) {
            tmp[i] = getChar();
        }
        return new String(tmp);
    }

    @Override
    public long seek(OLEOutputStream2.SeekType type, long pos) {
        // begin sets an absolute array index, current moves relative to the cursor, and any other
        // type counts from end; pos is truncated to int.
        if (type == OLEOutputStream2.SeekType.begin) {
            position = (int) pos;
        } else if (type == OLEOutputStream2.SeekType.current) {
            position = (int) (position + pos);
        } else {
            position = (int) (end + pos);
        }

        // A target below 0 or past end throws IllegalArgumentException, after position has already
        // been assigned.
        Preconditions.checkArgument(position >= 0 && position <= end);

        if (position < 0) {
            position = 0;
        }

        if (position > end) {
            position = end;
        }

        return position;
    }

    /**
     * Same check and resets as the three-argument constructor, so one instance can be reused
     * across buffers.
     */
    public void wrap(byte[] buffer, int start, int length) {
        Preconditions.checkArgument(buffer.length >= start + length);

        this.start = start;
        this.buffer = buffer;
        end = start + length;
        position = start;
    }

    @Override
    public boolean ensureAvailiable(int count) throws IOException {
        // Answers without reading or moving the cursor.
        if(position + count <= end){
            return true;
        } else {
            return false;
        }
    }
}
