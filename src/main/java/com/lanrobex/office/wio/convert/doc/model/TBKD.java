/*
 * Holds one record of three shorts and reads or writes it in a fixed order, so a record written by
 * write is read back field for field by the stream constructor.
 */
package com.lanrobex.office.wio.convert.doc.model;

import com.lanrobex.office.wio.convert.doc.OLEStream;
import com.lanrobex.olewriter.OLEOutputStream2;

import java.io.IOException;

/**
 * 
 * The TBKD structure is as follows: short itxbxs; short dcpDepend; short flag;
 * 
 */
public class TBKD {

	/**
	 * Three shorts at two bytes each; TBKDTable reports this as its size per entry.
	 */
	public static final int RECORD_SIZE = 6;

	private short itxbxs;
	private short dcpDepend;
	private short flag;

	public TBKD() {

	}

	/**
	 * The given ID goes into itxbxs, with the other two fields set to zero.
	 */
	public static TBKD createTBKD(short doc_id) {
		TBKD result = new TBKD();
		result.setItxbxs(doc_id);
		result.setDcpDepend((short) 0);
		result.setFlag((short) 0);
		return result;
	}

	/**
	 * Same layout as createTBKD, but with itxbxs set to -1 instead of an ID.
	 */
	public static TBKD createLastTBKD() {
		TBKD result = new TBKD();
		result.setItxbxs((short) -1);
		result.setDcpDepend((short) 0);
		result.setFlag((short) 0);
		return result;
	}

	/**
	 * Reads a TBKD record from the given stream.
	 * 
	 * @param table
	 *            the stream to read from
	 * @throws IOException
	 */
	public TBKD(final OLEStream table) throws IOException {
		// The field order here must match write, since no field carries a tag.
		this.itxbxs = table.getShort();
		this.dcpDepend = table.getShort();
		this.flag = table.getShort();
	}

	public int write(final OLEOutputStream2 out) throws IOException {
		out.putShort(itxbxs);
		out.putShort(dcpDepend);
		out.putShort(flag);
		// Returns the fixed size rather than counting bytes, so it assumes putShort writes two
		// bytes.
		return RECORD_SIZE;
	}

	@Override
	public String toString() {
		StringBuffer result = new StringBuffer();
		result.append("itxbxs: " + itxbxs);
		result.append(", dcpDepend: " + dcpDepend);
		result.append(", flag: " + flag);
		return result.toString();
	}

	/**
	 * Two records are equal only when all three shorts match; any non-TBKD, including null, is
	 * unequal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof TBKD) {
			TBKD tbkd = (TBKD) obj;
			if (this.itxbxs == tbkd.itxbxs) {
				if (this.dcpDepend == tbkd.dcpDepend) {
					if (this.flag == tbkd.flag) {
						return true;
					}
				}
			}
		}
		return false;
	}

	public short getItxbxs() {
		return itxbxs;
	}

	public void setItxbxs(short itxbxs) {
		this.itxbxs = itxbxs;
	}

	public short getDcpDepend() {
		return dcpDepend;
	}

	public void setDcpDepend(short dcpDepend) {
		this.dcpDepend = dcpDepend;
	}

	public short getFlag() {
		return flag;
	}

	public void setFlag(short flag) {
		this.flag = flag;
	}

}
