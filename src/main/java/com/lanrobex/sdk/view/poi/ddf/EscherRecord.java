package com.lanrobex.sdk.view.poi.ddf;

/**
 * A record of an Escher (Office drawing) stream, as the serialization listener sees it.
 */
public abstract class EscherRecord {
	public abstract short getRecordId();

	public abstract int getRecordSize();
}
