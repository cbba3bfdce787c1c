package com.lanrobex.office.wio.convert.doc.model;

import com.lanrobex.office.wio.convert.doc.OLEStream;
import com.lanrobex.olewriter.OLEOutputStream2;

import java.io.IOException;

/**
 * Text box story descriptor (22 bytes): two counts (or, for a reusable entry, the next reusable
 * index and count), fReusable, itxbxsDest, lid (the shape id) and txidUndo.
 */
public class FTXBXS {

	public static final int RECORD_SIZE = 22;

	private int count1;
	private int count2;
	private short reusable;
	private int itxbxsDest;
	private int lid;
	private int txidUndo;

	public FTXBXS() {
	}

	public FTXBXS(final OLEStream stream) throws IOException {
		count1 = stream.getInt();
		count2 = stream.getInt();
		reusable = stream.getShort();
		itxbxsDest = stream.getInt();
		lid = stream.getInt();
		txidUndo = stream.getInt();
	}

	/**
	 * Entry of the text box of shape lid, the story's cTxbx-th text box.
	 */
	public static FTXBXS createNonResuableFTXBXS(int cTxbx, int lid) {
		FTXBXS result = new FTXBXS();
		result.count1 = cTxbx;
		result.lid = lid;
		return result;
	}

	/**
	 * The closing entry after the last text box.
	 */
	public static FTXBXS createLastFTXBXS() {
		FTXBXS result = new FTXBXS();
		result.reusable = 1;
		result.count1 = -1;
		return result;
	}

	public int write(final OLEOutputStream2 out) throws IOException {
		out.putInt(count1);
		out.putInt(count2);
		out.putShort(reusable);
		out.putInt(itxbxsDest);
		out.putInt(lid);
		out.putInt(txidUndo);
		return RECORD_SIZE;
	}

	public boolean isReusable() {
		return reusable != 0;
	}

	public int getLid() {
		return lid;
	}

	@Override
	public String toString() {
		return "FTXBXS(reusable " + isReusable() + ", lid " + lid + ", " + count1 + ", " + count2 + ")";
	}

	/**
	 * The closing entry: only its counts mean something.
	 */
	public String lastToString() {
		return "FTXBXS(last, " + count1 + ", " + count2 + ")";
	}
}
