package com.lanrobex.office.art.drawing.records;

import com.lanrobex.office.art.drawing.properties.ArtBlipProperty;

public class ArtPropertyTable extends ArtPropertyBase {
	public static final short TYPE = -4085;

	@Override
	public final short getType() {
		return TYPE;
	}
	
	/**
	 * The count is synced from the property list before super computes the size, so the stored
	 * count matches the list.
	 */
	@Override
	public final short prepareSize() {
		// update the number of properties in OliveArtOPT.
		setPropertyCount((short) properties.size());
		
		// calculate size.
		return super.prepareSize();
	}

	@Override
	public final short prepareWrite() {
		// calculate size.
		prepareSize();
		
		// Runs after sizing so the version is forced to 3 before super writes.
		prepareRead();
		
		return super.prepareWrite();
	}

	@Override
	public final short prepareRead() {
		// Only version 3 is supported.
		setVersion((short) 3);
		
		return super.prepareRead();
	}
	
	@Override
	public final void setVersion(short version)
	{
		// Only version 3 is accepted; any other value throws, including one coming from
		// prepareRead callers.
		if (version != 3)
		{
			throw new IllegalArgumentException("OliveArtOPT can have only '0x3' version");			
		}
		super.setVersion(version);
	}
	
	/**
	 * 
	 * @return null if the property cannot be found.
	 */
	public final byte[] getFillBlipBytes() {
		byte[] blipBytes = null; 
		// The cast assumes the property at this id is an ArtBlipProperty; any other type throws
		// ClassCastException.
		ArtBlipProperty blip = (ArtBlipProperty)findProperty(325);
		if (blip != null) {
			blipBytes = blip.getData();
		}
		return blipBytes;		
	}
	
	/**
	 * 
	 * @return null if the property cannot be found.
	 */
	public final byte[] getLineBlipBytes() {
		byte[] blipBytes = null; 
		// Same cast rule as for the fill blip.
		ArtBlipProperty blip = (ArtBlipProperty)findProperty(326);
		if (blip != null) {
			blipBytes = blip.getData();
		}
		return blipBytes;		
	}
}
