package com.lanrobex.office.powerpoint.compound;

import com.lanrobex.office.powerpoint.compound.stream.SectorException;
import com.lanrobex.office.powerpoint.compound.stream.SectorStream;

/**
 * This class reads data from chained sectors of a source stream.
 * <p>
 * The sector at chain index n starts in the source at
 * headerSize + (sectorChain[n] &lt;&lt; sectorShift).
 * 
 * @see SectorStream
 */
final class ChainedSectorStream implements SectorStream 
{
	/**
	 * source data.
	 */
	private SectorStream source;
	
	/**
	 * sector array.
	 */
	private int[] sectorChain;
	
	/**
	 * current byte position within the chained data.
	 */
	private int position;
	
	/**
	 * for convenience.
	 */
	private int sectorSize;
	
	/**
	 * sector shift(determines sector size)
	 */
	private int sectorShift;
	
	/**
	 * data offset
	 */
	private int headerSize; 
	
	/**
	 * default ctor.
	 * 
	 * @param source Sector stream data.
	 * @param sectorChain sector array.
	 * @param sectorShift sector shift.
	 */
	public ChainedSectorStream(SectorStream source, int[] sectorChain, int sectorShift) {
		// With the default 512-byte header, sector n starts at 512 + (n << sectorShift).
		this(source, sectorChain, sectorShift, 512);
	}

	/**
	 * @param source Sector stream data.
	 * @param sectorChain sector array.
	 * @param sectorShift sector shift.
	 * @param headerSize start offset of the data.
	 */
	ChainedSectorStream(SectorStream source, int[] sectorChain, int sectorShift, int headerSize) {
		this.sectorChain = sectorChain;
		this.source = source;
		this.sectorShift = sectorShift;
		// For example, a shift of 9 gives 512-byte sectors.
		this.sectorSize = (1 << this.sectorShift); // for convenience.
		this.position = 0;
		this.headerSize=headerSize;
	}

	/** 
	 * {@inheritDoc}
	 * 
	 * Reads from the current position, following the sector chain, and
	 * advances the position by the buffer length.
	 * Returns -1 if the position is past the end of the chain.
	 */
	@Override
	public final int read(byte[] buffer) throws SectorException {
		
		// Index of the current sector in the sector chain.
		int sectorIndex = (position >> sectorShift);
		// offset within the sector.
		int offset = (position % sectorSize);
		
		int length = buffer.length;
		
		int sectorChainLength = this.sectorChain.length;
		// -1 comes back only when the read starts past the chain. A read that runs off the end
		// fills only what the chain holds and still returns 0.
		if( sectorChainLength <= sectorIndex )
			return -1;
		
		int totalRead = 0;
		while ( length > 0 && sectorIndex < sectorChainLength) {
			int header = this.headerSize;
			int sectorNum = this.sectorChain[sectorIndex];
			int shift = this.sectorShift;
			
			int read = sectorSize - offset;
			if (read > length)
				read = length;
			
			// The sector number is widened to long before shifting, so large numbers cannot wrap
			// around. For example, 0x800000 << 9 already exceeds Integer.MAX_VALUE, which seek
			// cannot take. A negative sector number also returns -1, leaving position unchanged
			// and the buffer possibly part filled.
			long start = header + ((long) sectorNum << shift) + offset;
			if (sectorNum < 0 || start > Integer.MAX_VALUE)
				return -1;
			
			this.source.seek((int) start);
			this.source.read(buffer,totalRead,read);
			totalRead += read;
			length -= read;
			// Only the first sector can be entered mid-way.
			offset = 0;
			sectorIndex++;
		}
		// Advances by the requested length, not by the bytes actually copied.
		position += buffer.length;

		return 0;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final int read(byte[] buffer,int offset, int length) throws SectorException {
		byte[] tmp = new byte[length];
		// A -1 from the inner read is passed on and nothing is copied; otherwise all length bytes
		// of tmp are copied.
		if (read(tmp) < 0)
			return -1;
		System.arraycopy(tmp, 0, buffer, offset, length);
		return 0;
	}

	
	/**
	 * Do nothing.
	 */
	@Override
	public final void close() {
	}
	

	/**
	 * {@inheritDoc} 
	 * <p>
	 * Sets the byte position within the chained data.
	 */
	@Override
	public final void seek(int index){
		// No range check here; a position past the chain shows up on the next read as -1.
		position = index;
	}

	/** 
	 * Do nothing.
	 */
	@Override
	public final void reset() {
	}
}
