/*
 * Models one 128-byte directory entry of the compound file being written and keeps it in step with
 * its slot in a RandomAccessFile. The constructor writes the whole entry at once. Afterwards, the
 * tree links, start sector and stream size are patched in place by small writes at their fixed
 * offsets. Each file access saves the file pointer first and seeks back to it, so the writer's own
 * sequential position is left where it was. All encoding goes through a scratch buffer shared with
 * the caller, and each call overwrites its contents.
 */
package com.lanrobex.olewriter;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;

import com.google.common.base.Preconditions;

public class DirEntry {

    /**
     * Sibling and child links hold this value when there is no entry.
     */
    protected static final int DIR_NOSTREAM = -1;
    public static final int DIR_ENTRY_SIZE = 128;
    // directory name field size in characters, including the terminator
    protected static final int DIR_NAME_MAX_LENGTH = 32;
    // dir entry type
    protected static final byte TYPE_INVALID = 0;
    protected static final byte TYPE_STORAGE = 1;
    protected static final byte TYPE_STREAM = 2;
    @Deprecated
    protected static final byte TYPE_LOCKBYTES = 3;
    @Deprecated
    protected static final byte TYPE_PROPERTY = 4;
    protected static final byte TYPE_ROOT = 5;
    // node color
    protected static final byte COLOR_RED = 0;
    protected static final byte COLOR_BLACK = 1;
    // 属性值
    private RandomAccessFile file;
    private long posInFile;
    /**
     * Shared scratch buffer; write needs at least 128 bytes in it.
     */
    private byte[] tmpBuf;
    private String name;
    public final byte type;
    protected int leftSID;
    protected int rightSID;
    protected int childSID;
    private byte[] classID;

    protected DirEntry(RandomAccessFile file, long filepos, String name,
                       byte type, byte[] tmpBuf, byte[] clsid) throws IOException {
        Preconditions.checkNotNull(name);
        // A name must be shorter than 32 characters so the terminator still fits in the field.
        Preconditions.checkArgument(name.length() < DIR_NAME_MAX_LENGTH);
        classID = new byte[16];
        Arrays.fill(classID, (byte) 0);
        posInFile = filepos;
        this.file = file;
        this.name = name;
        this.type = type;
        this.leftSID = DirEntry.DIR_NOSTREAM;
        this.rightSID = DirEntry.DIR_NOSTREAM;
        this.childSID = DirEntry.DIR_NOSTREAM;
        this.tmpBuf = tmpBuf;
        int len = classID.length;
        // A given class ID needs at least 16 bytes; without one, the ID stays all zero.
        if (clsid != null)
            System.arraycopy(clsid, 0, classID, 0, len);
        write();
    }

    /**
     * Orders shorter names first and compares text only when the lengths match, so "B" sorts
     * before "AA"; DirManager keeps each sibling tree in this order.
     */
    protected int Compare(DirEntry right) {
        if (name.length() > right.name.length())
            return +1;
        else if (name.length() < right.name.length())
            return -1;
        else
            return name.compareTo(right.name);
    }

    /**
     * Same order as Compare, but against a bare name.
     */
    protected int CompareStr(String name) {
        if (this.name.length() > name.length())
            return +1;
        else if (this.name.length() < name.length())
            return -1;
        else
            return this.name.compareTo(name);
    }

    /**
     * Reads the four-byte start sector at offset 116 back from the file and assembles it low byte
     * first.
     */
    protected int readSectorStart() throws IOException {
        long pos = file.getFilePointer();
        file.seek(posInFile + 116);
        file.read(tmpBuf, 0, 4);
        int result = 0;
        result |= tmpBuf[3] & 0xFF;
        result <<= 8;
        result |= tmpBuf[2] & 0xFF;
        result <<= 8;
        result |= tmpBuf[1] & 0xFF;
        result <<= 8;
        result |= tmpBuf[0] & 0xFF;
        file.seek(pos);
        return result;
    }

    /**
     * The name is written as two-byte characters and zero-padded to 64 bytes; the length field
     * counts bytes including the terminator, so "Root Entry" gives (10 + 1) * 2 = 22.
     */
    protected void loadToBuf(byte[] buf) {
        int len = name.length();
        int index = 0;
        for (int i = 0; i < len; ++i) {
            BufferUtils.putChar(buf, index, name.charAt(i));
            index += 2;
        }
        for (int i = len; i < DIR_NAME_MAX_LENGTH; ++i) {
            BufferUtils.putShort(buf, index, (short) 0);
            index += 2;
        }
        // name length
        BufferUtils.putShort(buf, 64, (short) ((len + 1) * 2));
        // entry type
        buf[66] = type;
        // color
        buf[67] = COLOR_BLACK;
        // left sid
        BufferUtils.putInt(buf, 68, leftSID);
        // right sid
        BufferUtils.putInt(buf, 72, rightSID);
        // child sid
        BufferUtils.putInt(buf, 76, childSID);
        // class ID
        if (type == TYPE_STORAGE) {
            for (int i = 0; i < 16; ++i)
                buf[i + 80] = classID[i];
            for (int i = 96; i < 128; ++i)
                buf[i] = 0;
        } else {
            for (int i = 80; i < 128; ++i)
                buf[i] = 0;
        }
        // start sector
        BufferUtils.putInt(buf, 116, OleWriter.END_OF_CHAIN);
    }

    protected void write() throws IOException {
        long pos = file.getFilePointer();
        file.seek(posInFile);
        loadToBuf(tmpBuf);
        file.write(tmpBuf, 0, DIR_ENTRY_SIZE);
        file.seek(pos);
    }

    /**
     * Patches the link in the file and mirrors it in leftSID, which DirManager reads when walking
     * the tree; the two other link writers below work the same way.
     */
    protected void writeLeftSid(int sid) throws IOException {
        long pos = file.getFilePointer();
        file.seek(posInFile + 68);
        BufferUtils.putInt(tmpBuf, 0, sid);
        file.write(tmpBuf, 0, 4);
        file.seek(pos);
        leftSID = sid;
    }

    protected void writeRightSid(int sid) throws IOException {
        long pos = file.getFilePointer();
        file.seek(posInFile + 72);
        BufferUtils.putInt(tmpBuf, 0, sid);
        file.write(tmpBuf, 0, 4);
        file.seek(pos);
        rightSID = sid;
    }

    protected void writeChildSid(int sid) throws IOException {
        long pos = file.getFilePointer();
        file.seek(posInFile + 76);
        BufferUtils.putInt(tmpBuf, 0, sid);
        file.write(tmpBuf, 0, 4);
        file.seek(pos);
        childSID = sid;
    }

    protected void writeSectorStart(int startSec) throws IOException {
        long pos = file.getFilePointer();
        file.seek(posInFile + 116);
        BufferUtils.putInt(tmpBuf, 0, startSec);
        file.write(tmpBuf, 0, 4);
        file.seek(pos);
    }

    /**
     * Only the low 32 bits of size are stored at offset 120.
     */
    protected void writeStreamSize(long size) throws IOException {
        long pos = file.getFilePointer();
        file.seek(posInFile + 120);
        BufferUtils.putInt(tmpBuf, 0, (int) size);
        file.write(tmpBuf, 0, 4);
        file.seek(pos);
    }

}
