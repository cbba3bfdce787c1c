package com.lanrobex.sdk.view.poi.hssf.record;

import proguard.annotation.Keep;
import proguard.annotation.KeepSubClassConstructors;

/**
 * The root of all Excel records.
 */
@Keep
@KeepSubClassConstructors
public abstract class RecordBase {
	/**
	 * Serialize this record into the supplied byte array.
	 *
	 * @param offset offset to begin writing the record data
	 * @param data  byte array containing the serialized record data.
	 * @return size of the record in bytes
	 */
	public abstract int serialize(int offset, byte [] data);

	/**
	 * @return size of  the record when serialized
	 */
	public abstract int getRecordSize();
}
