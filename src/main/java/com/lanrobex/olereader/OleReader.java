/*
 * Reads a compound file (OLE/CFB) through four abstract I/O primitives that subclasses supply:
 * length, getting and setting the position, and reading into a ByteBuffer. initWithHeader must run
 * once before anything else. It checks the 512-byte header and gathers the DIFAT entries from the
 * header and any DIFAT sector chain into one buffer. From that it builds the FAT, directory, mini
 * FAT and mini stream managers in that order, and the mini stream takes its start and size from
 * the directory. Afterwards, storage navigation and stream opening go through the directory
 * manager, and data is read back through readSector and readMiniSector. Those readers and the
 * public navigation methods are synchronized because they all move the one shared read position.
 */
package com.lanrobex.olereader;

import com.lanrobex.office.io.PositionInputStream;

import java.io.Closeable;
import java.io.EOFException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Map;

import javax.annotation.Nonnegative;

/**
 * Ole/CFB文件格式读取API。
 */
public abstract class OleReader implements Closeable {

    /**
     * {@link InputStream}是不是OLE文件的内容？
     */
    public static boolean isOleHeader(InputStream input) throws IOException {
        // Consumes up to eight bytes from the input, so a caller that goes on reading the same
        // stream must reset or reopen it.
        byte[] buf = new byte[OleReader.HEADER_SIGNATURE.length];
        input.read(buf);
        return Arrays.equals(buf, OleReader.HEADER_SIGNATURE);
    }

    /**
     * 打开一个OLE文件进行读取，第{@link #initWithHeader()}会读取OLE的文件头信息。
     */
    public static OleReader open(String filename) throws IOException {
        return new OleFileReader(filename);
    }

    public static OleReader open(File file) throws IOException {
        return new OleFileReader(file);
    }

    public static OleReader open(PositionInputStream input) throws IOException {
        return new OleStreamReader(input);

    }

    public static final byte[] HEADER_SIGNATURE = {
            (byte) 0xD0, (byte) 0xCF, (byte) 0x11, (byte) 0xE0,
            (byte) 0xA1, (byte) 0xB1, (byte) 0x1A, (byte) 0xE1};
    /**
     * Holds the same eight bytes as HEADER_SIGNATURE read as one little-endian long, so
     * initWithHeader can compare them with a single getLong.
     */
    private static final long HEADER_SIGNATURE_L = 0xe11ab1a1e011cfd0L;

    private static final int HEADER_SIZE = 512;
    /**
     * Number of four-byte FAT sector locations kept in the header itself; 109 * 4 = 436 bytes,
     * which fill the header from offset 76 to its end at 512.
     */
    private static final int HEADER_DIFAT = 109;

    public static final int MAX_SECTOR = Integer.MAX_VALUE;
    /**
     * Ends a sector chain; initWithHeader also stores it as the start location of any chain that
     * is empty.
     */
    public static final int SECTOR_END_OF_CHAIN = 0xfffffffe;
    int maxSectorLocation;
    public int sectorSize;
    int miniSectorSize;
    int cutoffSize;
    OleFatManager fat;
    OleDirManager dir;
    OleMiniFatManager miniFat;
    OleMiniStreamManager miniStream;

    /**
     * Rejects negative locations and MAX_SECTOR itself; negative values include markers such as
     * SECTOR_END_OF_CHAIN (-2 as an int), so callers validate only real sector indices.
     */
    public static void validateSectorLocation(int sectorLocation) throws IOException {
        if (sectorLocation < 0 || sectorLocation >= MAX_SECTOR) {
            throw new OleCorruptedException("Invalidate sector index : " + sectorLocation);
        }
    }

    /**
     * 读取OLE的文件头，并验证一致性。
     *
     * @throws IOException 当OLE数据有问题时，会抛出{@link com.lanrobex.olereader.OleCorruptedException}
     */
    @SuppressWarnings("unused")
    protected void initWithHeader() throws IOException {
        ByteBuffer header = ByteBuffer.allocate(HEADER_SIZE);
        header.order(ByteOrder.LITTLE_ENDIAN);
        // All 512 header bytes must arrive in one read; anything shorter is treated as a corrupt
        // file.
        if (read(header) != HEADER_SIZE) {
            throw new OleCorruptedException("Read header fail");
        }
        header.flip();
        // Check file magic word
        long headerSig = header.getLong();
        if (headerSig != HEADER_SIGNATURE_L) {
            throw new OleCorruptedException("Invalidate header signature : 0x" + Long.toHexString(headerSig));
        }
        // Skips the eight signature bytes and the 16-byte class ID to reach offset 24; the short
        // read there is the minor version, which is not checked.
        header.position(16 + HEADER_SIGNATURE.length);
        header.getShort();
        short version = header.getShort();
        short byteOrder = header.getShort();
        short sectorShift = header.getShort();
        short miniSectorShift = header.getShort();
        // Skip unused field
        header.position(header.position() + 10);
        int totalFatSectors = header.getInt();
        int firstDirSectorLocation = header.getInt();
        header.getInt();
        int miniSectorCutoffSize = header.getInt();
        int firstMiniFatSectorLocation = header.getInt();
        int totalMiniFatSectors = header.getInt();
        int firstDifatSectorLocation = header.getInt();
        int totalDifatSectors = header.getInt();
        // Verify
        if (byteOrder != (short) 0xfffe)
            throw new OleCorruptedException("Invalidate byte order.");
        // Version 3 needs 512-byte sectors (shift 9) and version 4 needs 4096-byte sectors (shift
        // 12); any other version is refused with a plain IOException rather than
        // OleCorruptedException.
        if (version == 3) {
            if (sectorShift != 9)
                throw new OleCorruptedException("Invalidate sector shift : " + sectorShift);
        } else if (version == 4) {
            if (sectorShift != 12)
                throw new OleCorruptedException("Invalidate sector shift : " + sectorShift);
        } else
            throw new IOException("Unsupported file version : " + version);
        if (miniSectorShift != 6)
            throw new OleCorruptedException("Invalidate mini sector shift : " + miniSectorShift);
        if (totalDifatSectors < 0)
            throw new OleCorruptedException();
        // An empty DIFAT chain may carry any start value, so it is replaced with the end marker
        // instead of being validated.
        if (totalDifatSectors == 0)
            firstDifatSectorLocation = SECTOR_END_OF_CHAIN;
        else
            validateSectorLocation(firstDifatSectorLocation);
        if (totalFatSectors <= 0)
            throw new OleCorruptedException();
        validateSectorLocation(firstDirSectorLocation);
        if (totalMiniFatSectors < 0)
            throw new OleCorruptedException();
        if (totalMiniFatSectors == 0)
            firstMiniFatSectorLocation = SECTOR_END_OF_CHAIN;
        else
            validateSectorLocation(firstMiniFatSectorLocation);
        // Highest sector index that begins inside the file, counting from the first sector after
        // the header: a 2560-byte file with 512-byte sectors gives (2559 >> 9) - 1 = 3, and sector
        // 3 spans bytes 2048 to 2559.
        maxSectorLocation = (int) ((length() - 1) >> sectorShift) - 1;
        sectorSize = 1 << sectorShift;
        miniSectorSize = 1 << miniSectorShift;
        cutoffSize = miniSectorCutoffSize;
        // Bounds the DIFAT count by the sectors the file can hold and keeps the buffer size
        // computed below within an int.
        if (totalDifatSectors > (long) maxSectorLocation + 1
                || (long) totalDifatSectors * sectorSize > Integer.MAX_VALUE - HEADER_DIFAT * 4)
            throw new OleCorruptedException("Invalidate DIFAT sector count : " + totalDifatSectors);
        // Parse DIFAT
        int lastDifatLocation = firstDifatSectorLocation;
        // Holds the 436 header entries followed by every DIFAT sector, so the FAT manager sees one
        // contiguous list of FAT sector locations.
        ByteBuffer fatBuffer = ByteBuffer.allocate(HEADER_DIFAT * 4 + totalDifatSectors * sectorSize);
        fatBuffer.order(ByteOrder.LITTLE_ENDIAN);
        // 将头文件DIF放到FAT-buffer中。
        fatBuffer.put(header);
        header = null;
        for (int i = 0; i < totalDifatSectors; ++i) {
            validateSectorLocation(lastDifatLocation);
            positionSector(lastDifatLocation);
            // Each DIFAT sector starts four bytes early, overwriting the previous sector's
            // trailing next-sector pointer after it has been read; with 512-byte sectors, sector 0
            // fills 436 to 948 and sector 1 starts at 944.
            fatBuffer.position(HEADER_DIFAT * 4 + i * sectorSize - i * 4);
            // 由于FAT的扇区槽位也会存储在这个里，所以要少4个字节。
            fatBuffer.limit(HEADER_DIFAT * 4 + (i + 1) * sectorSize - i * 4);
            if (read(fatBuffer) != sectorSize)
                throw new EOFException();
            // Steps back over the last four bytes just read, which hold the location of the next
            // DIFAT sector.
            fatBuffer.position(fatBuffer.position() - 4);
            lastDifatLocation = fatBuffer.getInt();
        }
        // Parse FAT
        fatBuffer.flip();
        fat = new OleFatManager(this, fatBuffer, totalFatSectors);
        dir = new OleDirManager(this, firstDirSectorLocation);
        miniFat = new OleMiniFatManager(this, firstMiniFatSectorLocation, totalMiniFatSectors);
        // The root directory entry records where the mini stream starts and how long it is; the
        // size is narrowed to int here.
        int miniStorageStartSector = dir.getMiniStreamStartSector();
        int miniStorageSize = (int) dir.getMiniStreamSize();
        // miniStream验证。
        if (miniStorageSize < 0)
            throw new OleCorruptedException();
        if (miniStorageSize == 0) {
            // 并没有小文件，但不知道为什么指向的位置，因为这个获得，可能会间接读一些没用的数据哟
            miniStorageStartSector = SECTOR_END_OF_CHAIN;
        } else {
            validateSectorLocation(miniStorageStartSector);
        }
        miniStream = new OleMiniStreamManager(this, miniStorageStartSector, miniStorageSize);
    }

    /**
     * Sector n begins at (n + 1) * sectorSize because the header occupies the first sector slot;
     * with 512-byte sectors, sector 0 begins at byte 512.
     */
    private void positionSector(int sectorLocation) throws IOException {
        position(((sectorLocation + 1) * sectorSize));
    }

    void readSector(@Nonnegative int sectorLocation, ByteBuffer buf) throws IOException {
        readSector(sectorLocation, buf, true);
    }

    /**
     * Reads into whatever space buf has left; when fullSector is false, a short read only prints a
     * warning and keeps the partly filled buffer.
     */
    synchronized void readSector(@Nonnegative int sectorLocation, ByteBuffer buf, boolean fullSector) throws IOException {
        positionSector(sectorLocation);
        if (read(buf) != sectorSize) {
            if (fullSector) {
                throw new EOFException();
            } else {
                System.out.println("OLE warn : bad sector!");
            }
        }
    }

    /**
     * Maps the mini sector to the regular sector holding it and its offset inside that sector,
     * then requires exactly miniSectorSize bytes from there.
     */
    synchronized void readMiniSector(@Nonnegative int miniSectorLocation, ByteBuffer buf) throws IOException {
        int sectorLocation = miniStream.getStreamSectorLocation(miniSectorLocation);
        validateSectorLocation(sectorLocation);
        positionSector(sectorLocation);
        position(position() + miniStream.getOffsetInMiniSector(miniSectorLocation));
        if (read(buf) != miniSectorSize)
            throw new EOFException();
    }

    public synchronized boolean openStorage(String dirName) {
        return dir.openStorage(dirName);
    }

    /**
     * Streams of at least cutoffSize bytes are read through the FAT and smaller ones through the
     * mini FAT; with a cutoff of 4096, a 4096-byte stream uses the FAT and a 4095-byte one the
     * mini stream.
     */
    public synchronized OleInputStream openStream(String fileName) throws IOException {
        OleDirManager.DirEntry entry = dir.findStream(fileName);
        if (entry != null) {
            if (entry.streamSize >= cutoffSize) {
                return new OleFatInputStream(OleReader.this, entry);
            } else {
                return new OleMiniFatInputStream(OleReader.this, entry);
            }
        } else {
            throw new FileNotFoundException(fileName);
        }
    }

    public synchronized Map<String, Boolean> listFiles() {
        return dir.listFiles();
    }

    public synchronized boolean goBackStorage() {
        return dir.goBackStorage();
    }

    /**
     * @return CFB文件的字节大小
     */
    protected abstract long length() throws IOException;

    protected abstract long position() throws IOException;

    protected abstract void position(long position) throws IOException;

    protected abstract int read(ByteBuffer buf) throws IOException;

    /**
     * Releases nothing at this level.
     */
    @Override
    public void close() throws IOException {

    }


}
