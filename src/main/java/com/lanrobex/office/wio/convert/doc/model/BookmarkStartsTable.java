/*
 * Bookmark start table whose entries are four-byte BKF records, each read and written through the
 * PLCTable single-entry hooks.
 */
package com.lanrobex.office.wio.convert.doc.model;

import com.lanrobex.office.wio.convert.doc.OLEStream;
import com.lanrobex.olewriter.OLEOutputStream2;

import java.io.IOException;

public class BookmarkStartsTable extends PLCTable<BKF> {
	public BookmarkStartsTable() {
	}

	public BookmarkStartsTable(OLEStream olestream, int tableSize)
			throws IOException {
		super(olestream, tableSize);
	}

	/**
	 * 占用 4个字节
	 */
	@Override
	public int getDataSize() {
		// Must match the 4 bytes that BKF.write returns and that the BKF stream constructor reads.
		return 4;
	}

	/**
	 * 读取一个数据
	 */
	@Override
	protected synchronized BKF loadSingleData(OLEStream olestream)
			throws IOException {

		return new BKF(olestream);
	}

	/**
	 * 写一个数据
	 */
	@Override
	protected synchronized int writeSingleData(OLEOutputStream2 stream,
			BKF singleData) throws IOException {

		return singleData.write(stream);
	}
}
