/*
 * Presents a chain of fixed-size sectors scattered through a source stream as one contiguous
 * stream. The logical position picks an entry in the sector array and an offset within that
 * sector. Each sector number then maps to a physical offset in the source after a fixed header.
 * Callers seek, then read, and both read methods share the position field.
 */
package com.lanrobex.office.powerpoint.cfb;

import com.lanrobex.office.powerpoint.cfb.io.Stream;
import com.lanrobex.office.powerpoint.cfb.io.StreamException;

/**
 * Reads a stream whose data is spread over the given chain of sectors
 * of an underlying stream.
 */

final class SectorStream implements Stream
{

    private Stream source;
    private int[] sectors;
    private int position;
    private int sectorSize;
    /**
     * Log2 of the sector size, so sector index and physical offset come from shifts.
     */
    private int shift;
    private int headerSize;

    /**
     * Constructs a Stream over the given sector chain of the source stream,
     * with sectors of size 1 << shift placed after a header of headerSize bytes.
     */
    SectorStream(Stream source, int[] sectors,
            int shift, int headerSize)
    {
        this.sectors = sectors;
        this.source = source;
        this.shift = shift;
        sectorSize = 1 << this.shift;
        position = 0;
        this.headerSize = headerSize;
    }

    public SectorStream(Stream source, int[] sectors,
                        int shift){
      // Without an explicit header size, sectors are assumed to start after a 512-byte header.
      this(source, sectors, shift, 512);
    }

    @Override
	public final void seek(final int pos)
    {
        position = pos;
    }


    @Override
	public final void close()
    {
    }

    @Override
	public final void flush()
    {
    }

    @Override
	public final int read(final byte[] b) throws StreamException
    {
        // With shift 9, position 1000 gives sector 1 and offset 488, so the first copy is 24 bytes
        // from 512 + (sectors[1] << 9) + 488.
        int sector = position >> shift;


        int offset = position % sectorSize;

        int remaining = b.length;
        int written = 0;
        int size = sectors.length;

        // Returns -1 only when the position is already past the chain; a chain that ends mid-read
        // just stops copying.
        if (sector >= size)
        {
            return -1;
        }
        while (remaining > 0 && sector < size)
        {
            int physical = headerSize + (sectors[sector] << shift) + offset;
            int count = sectorSize - offset;

            if (count > remaining)
            {
                count = remaining;
            }
            source.seek(physical);
            source.read(b, written, count);
            written += count;
            remaining -= count;
            offset = 0;
            sector++;
        }

        // The position advances by the full requested length, and the method returns 0, not a byte
        // count.
        position += b.length;
        return 0;
    }

    @Override
	public final int read(final byte[] b, final int off, final int len) throws StreamException{
        // Reads into a temporary buffer of len bytes, then copies it to b at off.
        byte[] b_new = new byte[len];
        if (this.read(b_new) < 0)
        {
            return -1;
        }
        System.arraycopy(b_new, 0, b, off, len);
        return 0;
    }
}
