/*
 * Builds the directory of the compound file being written. Entries fill 512-byte sectors four at a
 * time, each new directory sector is chained in through the FAT manager, and an entry's index in
 * entries is the ID stored in the tree links. Within each storage, the children form a binary
 * search tree under the parent's child link, ordered by DirEntry's length-then-text comparison. A
 * path stack of entry IDs tracks the current storage with the root at the bottom: createStorage
 * and createStream add under it, while openStorage and goBack move down and up. init must be
 * called first because it writes the root entry and sets up the first sector.
 */
package com.lanrobex.olewriter;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

public class DirManager {

    /**
     * Deepest nesting the path stack can hold, root included.
     */
    private static final int MAX_PATH = 50;
    private static final String ROOT_ENTRY = "Root Entry";
    private RandomAccessFile file;
    private List<DirEntry> entries;
    private int[] path;
    private int pathsize;
    private OleSector sector;
    private int sectorLocation;
    private int offset;

    public DirManager(RandomAccessFile file) {
        this.file = file;
        offset = 0;
        entries = new ArrayList<DirEntry>();
        path = new int[MAX_PATH];
        pathsize = 0;
    }

    /**
     * Returns the bytes to count as written: the 512-byte directory sector plus whatever addSector
     * reports. The FAT location count taken before adding becomes this sector's location and the
     * header's first directory sector, and -1 stands where createEntry passes the previous
     * directory sector.
     */
    public int init(long currentFilePos, FatManager fat, OleHeader header, byte[] tmpBuf) throws IOException {
        sector = new OleSector(file, currentFilePos, tmpBuf);
        sectorLocation = fat.getLocationCount();
        currentFilePos += 512;
        int bytesWritten = fat.addSector(header, currentFilePos, -1, tmpBuf) + 512;
        header.setFirstDirSector(sectorLocation);
        DirEntry root = new DirEntry(file, sector.pos, ROOT_ENTRY, DirEntry.TYPE_ROOT, tmpBuf, null);
        entries.add(root);
        offset += DirEntry.DIR_ENTRY_SIZE;
        path[0] = 0;
        pathsize = 1;
        return bytesWritten;
    }

    /**
     * Looks for an exact name match in the current storage's sibling tree, going left when the
     * visited name sorts after the wanted one and right otherwise.
     */
    private boolean dublicateNane(String name) {
        int index = path[pathsize - 1];
        DirEntry dir = entries.get(index);
        index = dir.childSID;
        if (index != DirEntry.DIR_NOSTREAM) {
            for (; index != DirEntry.DIR_NOSTREAM; ) {
                dir = entries.get(index);
                int result = dir.CompareStr(name);
                if (result == 0) {
                    break;
                } else if (result >= 0) {
                    index = dir.leftSID;
                } else {
                    index = dir.rightSID;
                }
            }
            if (index != DirEntry.DIR_NOSTREAM)
                return true;
            else
                return false;
        } else
            return false;
    }

    private int createEntry(OleHeader header, FatManager fat, long filePos, String name,
                            byte type, byte[] classId, byte[] tmpBuf) throws IOException {
        if (dublicateNane(name))
            throw new IllegalArgumentException();
        int bytesWritten = 0;
        // Once offset reaches 512, the next entry opens a new sector linked after the current one
        // through addSector; the root plus three entries fill the first sector, so the fifth entry
        // starts the second.
        if (512 - offset < DirEntry.DIR_ENTRY_SIZE) {
            sector = new OleSector(file, filePos, tmpBuf);
            bytesWritten += 512;
            filePos += 512;
            int newSectorLocation = fat.getLocationCount();
            bytesWritten += fat.addSector(header, filePos, sectorLocation, tmpBuf);
            sectorLocation = newSectorLocation;
            offset = 0;
        }
        // The entry's ID is its index in entries, which entries only grows by appending.
        DirEntry dir = new DirEntry(file, sector.pos + offset, name, type, tmpBuf, classId);
        entries.add(dir);
        offset += DirEntry.DIR_ENTRY_SIZE;
        updateParent(dir, entries.size() - 1);
        return bytesWritten;
    }

    /**
     * Attaches the new entry under the current storage: as its child if it has none, otherwise as
     * the left or right link of the last node the walk reaches. Equal comparisons go right, though
     * createEntry has already refused duplicates.
     */
    private void updateParent(DirEntry dir, int id) throws IOException {
        int index = path[pathsize - 1];
        DirEntry parent = entries.get(index);
        if (parent.childSID != DirEntry.DIR_NOSTREAM) {
            DirEntry entry = null;
            index = parent.childSID;
            int result = 0;
            for (; index != DirEntry.DIR_NOSTREAM; ) {
                entry = entries.get(index);
                result = entry.Compare(dir);
                if (result > 0) {
                    index = entry.leftSID;
                } else {
                    index = entry.rightSID;
                }
            }
            if (result > 0)
                entry.writeLeftSid(id);
            else
                entry.writeRightSid(id);
        } else {
            parent.writeChildSid(id);
        }
    }

    /**
     * Fails for a null name, when the current entry is neither a storage nor the root, when the
     * name is missing or belongs to a stream, and when the path is already MAX_PATH deep.
     */
    public boolean openStorage(String storeName) {
        if (storeName == null)
            return false;
        int index = path[pathsize - 1];
        DirEntry dir = entries.get(index);
        if (dir.type != DirEntry.TYPE_STORAGE && dir.type != DirEntry.TYPE_ROOT)
            return false;
        index = dir.childSID;
        if (index != DirEntry.DIR_NOSTREAM) {
            int result = 0;
            for (; index != DirEntry.DIR_NOSTREAM; ) {
                dir = entries.get(index);
                result = dir.CompareStr(storeName);
                if (result == 0)
                    break;
                else if (result >= 0) {
                    index = dir.leftSID;
                } else {
                    index = dir.rightSID;
                }
            }
            if (index != DirEntry.DIR_NOSTREAM && dir.type == DirEntry.TYPE_STORAGE) {
                if (pathsize == MAX_PATH)
                    return false;
                path[pathsize] = index;
                pathsize++;
                return true;
            } else
                return false;
        }
        return false;
    }

    /**
     * Never pops the root, so the path keeps at least one entry.
     */
    public void goBack() {
        if (pathsize > 1)
            pathsize--;
    }

    public int createStorage(OleHeader header, FatManager fat, long filePos, String name, byte[] classID, byte[] tmpBuf) throws IOException {
        return createEntry(header, fat, filePos, name, DirEntry.TYPE_STORAGE, classID, tmpBuf);
    }

    public int createStream(OleHeader header, FatManager fat, long filePos, String name, byte[] tmpBuf) throws IOException {
        return createEntry(header, fat, filePos, name, DirEntry.TYPE_STREAM, null, tmpBuf);
    }

    public int getLastEntryIndex() {
        return entries.size() - 1;
    }

    /**
     * Reads the start sector back from the file rather than from memory; an ID outside entries
     * raises an IOException.
     */
    public int getEntryStartLocation(int id) throws IOException {
        if (id >= 0 && id < entries.size()) {
            DirEntry entry = entries.get(id);
            return entry.readSectorStart();
        } else {
            throw new IOException();
        }
    }

    public void setEntryStartLocation(int id, int location) throws IOException {
        if (id >= 0 && id < entries.size()) {
            DirEntry entry = entries.get(id);
            entry.writeSectorStart(location);
        } else {
            throw new IOException();
        }
    }

    public void setEntryStreamSize(int id, long size) throws IOException {
        if (id >= 0 && id < entries.size()) {
            DirEntry entry = entries.get(id);
            entry.writeStreamSize(size);
        } else {
            throw new IOException();
        }
    }

    /**
     * The root entry's start sector and size describe the mini stream.
     */
    public void setMiniStreamStartLocation(int location) throws IOException {
        DirEntry entry = entries.get(0);
        entry.writeSectorStart(location);
    }

    public void setMiniStreamSize(int size) throws IOException {
        DirEntry entry = entries.get(0);
        entry.writeStreamSize(size);
    }
}
