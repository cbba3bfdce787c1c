/*
 * Holds the file information block of a Word binary document in three arrays: rgW, rgLw and fcLcb.
 * Reading is two steps: the stream constructor reads the base, then readFields reads the counted
 * arrays and infers the version. readFields infers the version from nFib, or else from the pair
 * count. Writing emits the base and then exactly the number of pairs the current version calls
 * for. The many accessors are plain index views into the arrays: fcLcb slot 2n holds the offset of
 * pair n and slot 2n+1 its size, and several pairs have a second, descriptive alias.
 */
package com.lanrobex.office.wio.convert.doc.model;

import com.lanrobex.office.wio.convert.doc.OLEStream;
import com.lanrobex.office.wio.convert.doc.types.FIBAbstractType;
import com.lanrobex.olewriter.OLEOutputStream2;

import java.io.IOException;

/**
 * The file information block at the start of the WordDocument stream: the fixed base (read by
 * the constructor), then the counts of characters of each text (rgLw) and the offset/size pairs
 * of the tables in the table stream (rgFcLcb), in the order of the Word 97 block and its
 * Word 2000 extension.
 */
public class FileInformationBlock extends FIBAbstractType {
	private static final long serialVersionUID = 1L;

	/** Pairs written for each version (cbRgFcLcb). */
	private static final int[] FC_LCB_COUNT = { 0x5D, 0x6C, 0x88, 0xA4, 0xB7 };
	/** nFib written in the newer-version block. */
	private static final int[] N_FIB_NEW = { 0xC1, 0xD9, 0x101, 0x10C, 0x112 };
	/**
	 * Number of rgW words kept and written; extra words in a file are consumed but dropped.
	 */
	private static final int RG_W_COUNT = 14;
	/**
	 * Number of rgLw longs kept and written; extra longs are consumed but dropped.
	 */
	private static final int RG_LW_COUNT = 22;

	/**
	 * The version's ordinal indexes FC_LCB_COUNT and N_FIB_NEW. The WordVersion constants must
	 * therefore follow those arrays' order, with word97 at ordinal 0.
	 */
	private WordVersion wordVersion = WordVersion.word97;
	private short[] rgW = new short[RG_W_COUNT];
	private int[] rgLw = new int[RG_LW_COUNT];
	/**
	 * Sized for the largest version: 2 × 0xB7 = 366 ints. Every version's pairs fit, and smaller
	 * versions simply leave the tail unwritten.
	 */
	private int[] fcLcb = new int[2 * FC_LCB_COUNT[FC_LCB_COUNT.length - 1]];

	/**
	 * Reads the fixed base only; readFields reads the rest.
	 */
	public FileInformationBlock(OLEStream stream) throws IOException {
		// Seeks to the start, so the base is read correctly whatever the stream position was.
		stream.seek(OLEOutputStream2.SeekType.begin, 0);
		// Fills only the base fields of the superclass; rgW, rgLw and fcLcb stay zero until
		// readFields runs.
		read(stream);
	}

	/**
	 * An empty block of that version, to be written.
	 */
	public FileInformationBlock(WordVersion version) {
		// All three arrays start zeroed, so every offset and size reads 0 until it is set.
		wordVersion = version;
	}

	public WordVersion getWordVersion() {
		return wordVersion;
	}

	/**
	 * Must follow the stream constructor on the same stream. It seeks on its own, so stream
	 * position does not matter.
	 */
	public void readFields(OLEStream stream) throws IOException {
		// The counted arrays begin right after the fixed base.
		stream.seek(OLEOutputStream2.SeekType.begin, FIB_BASE_SIZE);
		// csw counts the 16-bit words that follow.
		int csw = stream.getUShort();
		for (int i = 0; i < csw; i++) {
			short w = stream.getShort();
			// Words past the kept count are still read, so the stream stays aligned for the next
			// count.
			if (i < RG_W_COUNT)
				rgW[i] = w;
		}
		// cslw counts the 32-bit longs that follow.
		int cslw = stream.getUShort();
		for (int i = 0; i < cslw; i++) {
			int lw = stream.getInt();
			if (i < RG_LW_COUNT)
				rgLw[i] = lw;
		}
		// cbRgFcLcb counts pairs, so twice that many ints follow, e.g. 0x5D pairs means 186 ints.
		int cbRgFcLcb = stream.getUShort();
		for (int i = 0; i < 2 * cbRgFcLcb; i++) {
			int v = stream.getInt();
			// Ints beyond slot 365 are read and discarded.
			if (i < fcLcb.length)
				fcLcb[i] = v;
		}
		// -1 stands for no nFib in a newer-version block.
		int nFib = -1;
		// A block that ends right after the pairs has no newer-version section.
		if (!stream.eof()) {
			int cswNew = stream.getUShort();
			// The first word of the newer-version block is nFib, present only if its count is
			// positive.
			if (cswNew > 0)
				nFib = stream.getUShort();
		}
		// Stays word97 when nothing below matches, e.g. for a positive nFib under 0xC1.
		wordVersion = WordVersion.word97;
		// Scans from the highest version down, so the first match is the highest one satisfied.
		// For example, nFib 0x101 fails 0x112 and 0x10C and stops at index 2.
		for (int i = FC_LCB_COUNT.length - 1; i >= 0; i--) {
			// nFib decides when present. Without it, the pair count decides, e.g. 0x6C pairs gives
			// index 1.
			if (nFib >= N_FIB_NEW[i] || (nFib <= 0 && cbRgFcLcb >= FC_LCB_COUNT[i])) {
				// Relies on the WordVersion order matching the two arrays.
				wordVersion = WordVersion.values()[i];
				break;
			}
		}
	}

	@Override
	public void write(OLEOutputStream2 stream) throws IOException {
		// The base fields are written by the superclass first, ahead of the counted arrays.
		super.write(stream);
		// Always writes exactly 14 words and 22 longs, regardless of how many were read.
		stream.putShort((short) RG_W_COUNT);
		for (int i = 0; i < RG_W_COUNT; i++)
			stream.putShort(rgW[i]);
		stream.putShort((short) RG_LW_COUNT);
		for (int i = 0; i < RG_LW_COUNT; i++)
			stream.putInt(rgLw[i]);
		int v = wordVersion.ordinal();
		// Only this version's pairs are written, e.g. word97 writes 0x5D pairs, i.e. fcLcb slots 0
		// to 185.
		int count = FC_LCB_COUNT[v];
		stream.putShort((short) count);
		for (int i = 0; i < 2 * count; i++)
			stream.putInt(fcLcb[i]);
		// Word97 writes an empty newer-version block: a count of 0 and no nFib.
		if (v == 0) {
			stream.putShort((short) 0);
		} else {
			// The last version gets five words and the others two; nFib is the first word, and the
			// rest are written as zero.
			int cswNew = v == 4 ? 5 : 2;
			stream.putShort((short) cswNew);
			stream.putShort((short) N_FIB_NEW[v]);
			for (int i = 1; i < cswNew; i++)
				stream.putShort((short) 0);
		}
	}

	/**
	 * Pair 0 (slots 0 and 1). Every accessor below is direct array access with no version check.
	 */
	public int getFcStshfOrig() {
		return fcLcb[0];
	}

	public void setFcStshfOrig(int v) {
		fcLcb[0] = v;
	}

	public int getLcbStshfOrig() {
		return fcLcb[1];
	}

	public void setLcbStshfOrig(int v) {
		fcLcb[1] = v;
	}

	/**
	 * Pair 1. Slot 2 is also reached through getStylesheetOffset, and slot 3 through
	 * getStylesheetSize.
	 */
	public int getFcStshf() {
		return fcLcb[2];
	}

	public void setFcStshf(int v) {
		fcLcb[2] = v;
	}

	public int getLcbStshf() {
		return fcLcb[3];
	}

	public void setLcbStshf(int v) {
		fcLcb[3] = v;
	}

	/**
	 * Pair 2 (slots 4 and 5).
	 */
	public int getFcPlcffndRef() {
		return fcLcb[4];
	}

	public void setFcPlcffndRef(int v) {
		fcLcb[4] = v;
	}

	public int getLcbPlcffndRef() {
		return fcLcb[5];
	}

	public void setLcbPlcffndRef(int v) {
		fcLcb[5] = v;
	}

	public int getFcPlcffndTxt() {
		return fcLcb[6];
	}

	public void setFcPlcffndTxt(int v) {
		fcLcb[6] = v;
	}

	public int getLcbPlcffndTxt() {
		return fcLcb[7];
	}

	public void setLcbPlcffndTxt(int v) {
		fcLcb[7] = v;
	}

	public int getFcPlcfandRef() {
		return fcLcb[8];
	}

	public void setFcPlcfandRef(int v) {
		fcLcb[8] = v;
	}

	public int getLcbPlcfandRef() {
		return fcLcb[9];
	}

	public void setLcbPlcfandRef(int v) {
		fcLcb[9] = v;
	}

	public int getFcPlcfandTxt() {
		return fcLcb[10];
	}

	public void setFcPlcfandTxt(int v) {
		fcLcb[10] = v;
	}

	public int getLcbPlcfandTxt() {
		return fcLcb[11];
	}

	public void setLcbPlcfandTxt(int v) {
		fcLcb[11] = v;
	}

	/**
	 * Pair 6 (slots 12 and 13).
	 */
	public int getFcPlcfsed() {
		return fcLcb[12];
	}

	public void setFcPlcfsed(int v) {
		fcLcb[12] = v;
	}

	public int getLcbPlcfsed() {
		return fcLcb[13];
	}

	public void setLcbPlcfsed(int v) {
		fcLcb[13] = v;
	}

	public int getFcPlcPad() {
		return fcLcb[14];
	}

	public void setFcPlcPad(int v) {
		fcLcb[14] = v;
	}

	public int getLcbPlcPad() {
		return fcLcb[15];
	}

	public void setLcbPlcPad(int v) {
		fcLcb[15] = v;
	}

	public int getFcPlcfPhe() {
		return fcLcb[16];
	}

	public void setFcPlcfPhe(int v) {
		fcLcb[16] = v;
	}

	public int getLcbPlcfPhe() {
		return fcLcb[17];
	}

	public void setLcbPlcfPhe(int v) {
		fcLcb[17] = v;
	}

	public int getFcSttbfGlsy() {
		return fcLcb[18];
	}

	public void setFcSttbfGlsy(int v) {
		fcLcb[18] = v;
	}

	public int getLcbSttbfGlsy() {
		return fcLcb[19];
	}

	public void setLcbSttbfGlsy(int v) {
		fcLcb[19] = v;
	}

	public int getFcPlcfGlsy() {
		return fcLcb[20];
	}

	public void setFcPlcfGlsy(int v) {
		fcLcb[20] = v;
	}

	public int getLcbPlcfGlsy() {
		return fcLcb[21];
	}

	public void setLcbPlcfGlsy(int v) {
		fcLcb[21] = v;
	}

	/**
	 * Pair 11. Slots 22 and 23 are shared with getPlcfHddOffset and getPlcfHddSize, so a set
	 * through either name changes both.
	 */
	public int getFcPlcfHdd() {
		return fcLcb[22];
	}

	public void setFcPlcfHdd(int v) {
		fcLcb[22] = v;
	}

	public int getLcbPlcfHdd() {
		return fcLcb[23];
	}

	public void setLcbPlcfHdd(int v) {
		fcLcb[23] = v;
	}

	/**
	 * Pair 12. Slots 24 and 25 are also the character bin table offset and size.
	 */
	public int getFcPlcfBteChpx() {
		return fcLcb[24];
	}

	public void setFcPlcfBteChpx(int v) {
		fcLcb[24] = v;
	}

	public int getLcbPlcfBteChpx() {
		return fcLcb[25];
	}

	public void setLcbPlcfBteChpx(int v) {
		fcLcb[25] = v;
	}

	/**
	 * Pair 13. Slots 26 and 27 are also the paragraph bin table offset and size.
	 */
	public int getFcPlcfBtePapx() {
		return fcLcb[26];
	}

	public void setFcPlcfBtePapx(int v) {
		fcLcb[26] = v;
	}

	public int getLcbPlcfBtePapx() {
		return fcLcb[27];
	}

	public void setLcbPlcfBtePapx(int v) {
		fcLcb[27] = v;
	}

	public int getFcPlcfSea() {
		return fcLcb[28];
	}

	public void setFcPlcfSea(int v) {
		fcLcb[28] = v;
	}

	public int getLcbPlcfSea() {
		return fcLcb[29];
	}

	public void setLcbPlcfSea(int v) {
		fcLcb[29] = v;
	}

	public int getFcSttbfffn() {
		return fcLcb[30];
	}

	public void setFcSttbfffn(int v) {
		fcLcb[30] = v;
	}

	public int getLcbSttbfffn() {
		return fcLcb[31];
	}

	public void setLcbSttbfffn(int v) {
		fcLcb[31] = v;
	}

	public int getFcPlcffldMom() {
		return fcLcb[32];
	}

	public void setFcPlcffldMom(int v) {
		fcLcb[32] = v;
	}

	public int getLcbPlcffldMom() {
		return fcLcb[33];
	}

	public void setLcbPlcffldMom(int v) {
		fcLcb[33] = v;
	}

	public int getFcPlcffldHdr() {
		return fcLcb[34];
	}

	public void setFcPlcffldHdr(int v) {
		fcLcb[34] = v;
	}

	public int getLcbPlcffldHdr() {
		return fcLcb[35];
	}

	public void setLcbPlcffldHdr(int v) {
		fcLcb[35] = v;
	}

	public int getFcPlcffldFtn() {
		return fcLcb[36];
	}

	public void setFcPlcffldFtn(int v) {
		fcLcb[36] = v;
	}

	public int getLcbPlcffldFtn() {
		return fcLcb[37];
	}

	public void setLcbPlcffldFtn(int v) {
		fcLcb[37] = v;
	}

	public int getFcPlcffldAtn() {
		return fcLcb[38];
	}

	public void setFcPlcffldAtn(int v) {
		fcLcb[38] = v;
	}

	public int getLcbPlcffldAtn() {
		return fcLcb[39];
	}

	public void setLcbPlcffldAtn(int v) {
		fcLcb[39] = v;
	}

	public int getFcPlcffldMcr() {
		return fcLcb[40];
	}

	public void setFcPlcffldMcr(int v) {
		fcLcb[40] = v;
	}

	public int getLcbPlcffldMcr() {
		return fcLcb[41];
	}

	public void setLcbPlcffldMcr(int v) {
		fcLcb[41] = v;
	}

	public int getFcSttbfbkmk() {
		return fcLcb[42];
	}

	public void setFcSttbfbkmk(int v) {
		fcLcb[42] = v;
	}

	public int getLcbSttbfbkmk() {
		return fcLcb[43];
	}

	public void setLcbSttbfbkmk(int v) {
		fcLcb[43] = v;
	}

	public int getFcPlcfbkf() {
		return fcLcb[44];
	}

	public void setFcPlcfbkf(int v) {
		fcLcb[44] = v;
	}

	public int getLcbPlcfbkf() {
		return fcLcb[45];
	}

	public void setLcbPlcfbkf(int v) {
		fcLcb[45] = v;
	}

	public int getFcPlcfbkl() {
		return fcLcb[46];
	}

	public void setFcPlcfbkl(int v) {
		fcLcb[46] = v;
	}

	public int getLcbPlcfbkl() {
		return fcLcb[47];
	}

	public void setLcbPlcfbkl(int v) {
		fcLcb[47] = v;
	}

	/**
	 * Pair 24 (slots 48 and 49).
	 */
	public int getFcPlcfCmds() {
		return fcLcb[48];
	}

	public void setFcPlcfCmds(int v) {
		fcLcb[48] = v;
	}

	public int getLcbPlcfCmds() {
		return fcLcb[49];
	}

	public void setLcbPlcfCmds(int v) {
		fcLcb[49] = v;
	}

	public int getFcUnused1() {
		return fcLcb[50];
	}

	public void setFcUnused1(int v) {
		fcLcb[50] = v;
	}

	public int getLcbUnused1() {
		return fcLcb[51];
	}

	public void setLcbUnused1(int v) {
		fcLcb[51] = v;
	}

	public int getFcSttbfMcr() {
		return fcLcb[52];
	}

	public void setFcSttbfMcr(int v) {
		fcLcb[52] = v;
	}

	public int getLcbSttbfMcr() {
		return fcLcb[53];
	}

	public void setLcbSttbfMcr(int v) {
		fcLcb[53] = v;
	}

	public int getFcPrDrvr() {
		return fcLcb[54];
	}

	public void setFcPrDrvr(int v) {
		fcLcb[54] = v;
	}

	public int getLcbPrDrvr() {
		return fcLcb[55];
	}

	public void setLcbPrDrvr(int v) {
		fcLcb[55] = v;
	}

	public int getFcPrEnvPort() {
		return fcLcb[56];
	}

	public void setFcPrEnvPort(int v) {
		fcLcb[56] = v;
	}

	public int getLcbPrEnvPort() {
		return fcLcb[57];
	}

	public void setLcbPrEnvPort(int v) {
		fcLcb[57] = v;
	}

	public int getFcPrEnvLand() {
		return fcLcb[58];
	}

	public void setFcPrEnvLand(int v) {
		fcLcb[58] = v;
	}

	public int getLcbPrEnvLand() {
		return fcLcb[59];
	}

	public void setLcbPrEnvLand(int v) {
		fcLcb[59] = v;
	}

	public int getFcPlcfSttbfWss() {
		return fcLcb[60];
	}

	public void setFcPlcfSttbfWss(int v) {
		fcLcb[60] = v;
	}

	public int getLcbPlcfSttbfWss() {
		return fcLcb[61];
	}

	public void setLcbPlcfSttbfWss(int v) {
		fcLcb[61] = v;
	}

	/**
	 * Pair 31. Slots 62 and 63 are also the document properties offset and size.
	 */
	public int getFcDop() {
		return fcLcb[62];
	}

	public void setFcDop(int v) {
		fcLcb[62] = v;
	}

	public int getLcbDop() {
		return fcLcb[63];
	}

	public void setLcbDop(int v) {
		fcLcb[63] = v;
	}

	public int getFcPlcfSttbfAssoc() {
		return fcLcb[64];
	}

	public void setFcPlcfSttbfAssoc(int v) {
		fcLcb[64] = v;
	}

	public int getLcbPlcfSttbfAssoc() {
		return fcLcb[65];
	}

	public void setLcbPlcfSttbfAssoc(int v) {
		fcLcb[65] = v;
	}

	/**
	 * Pair 33. Slots 66 and 67 are also the complex file table offset and size.
	 */
	public int getFcClx() {
		return fcLcb[66];
	}

	public void setFcClx(int v) {
		fcLcb[66] = v;
	}

	public int getLcbClx() {
		return fcLcb[67];
	}

	public void setLcbClx(int v) {
		fcLcb[67] = v;
	}

	public int getFcPlcfPgdFtn() {
		return fcLcb[68];
	}

	public void setFcPlcfPgdFtn(int v) {
		fcLcb[68] = v;
	}

	public int getLcbPlcfPgdFtn() {
		return fcLcb[69];
	}

	public void setLcbPlcfPgdFtn(int v) {
		fcLcb[69] = v;
	}

	public int getFcAutosaveSource() {
		return fcLcb[70];
	}

	public void setFcAutosaveSource(int v) {
		fcLcb[70] = v;
	}

	public int getLcbAutosaveSource() {
		return fcLcb[71];
	}

	public void setLcbAutosaveSource(int v) {
		fcLcb[71] = v;
	}

	public int getFcGrpXstAtnOwners() {
		return fcLcb[72];
	}

	public void setFcGrpXstAtnOwners(int v) {
		fcLcb[72] = v;
	}

	public int getLcbGrpXstAtnOwners() {
		return fcLcb[73];
	}

	public void setLcbGrpXstAtnOwners(int v) {
		fcLcb[73] = v;
	}

	public int getFcSttbfAtnBkmk() {
		return fcLcb[74];
	}

	public void setFcSttbfAtnBkmk(int v) {
		fcLcb[74] = v;
	}

	public int getLcbSttbfAtnBkmk() {
		return fcLcb[75];
	}

	public void setLcbSttbfAtnBkmk(int v) {
		fcLcb[75] = v;
	}

	public int getFcUnused2() {
		return fcLcb[76];
	}

	public void setFcUnused2(int v) {
		fcLcb[76] = v;
	}

	public int getLcbUnused2() {
		return fcLcb[77];
	}

	public void setLcbUnused2(int v) {
		fcLcb[77] = v;
	}

	public int getFcUnused3() {
		return fcLcb[78];
	}

	public void setFcUnused3(int v) {
		fcLcb[78] = v;
	}

	public int getLcbUnused3() {
		return fcLcb[79];
	}

	public void setLcbUnused3(int v) {
		fcLcb[79] = v;
	}

	/**
	 * Pair 40 (slots 80 and 81).
	 */
	public int getFcPlcspaMom() {
		return fcLcb[80];
	}

	public void setFcPlcspaMom(int v) {
		fcLcb[80] = v;
	}

	public int getLcbPlcspaMom() {
		return fcLcb[81];
	}

	public void setLcbPlcspaMom(int v) {
		fcLcb[81] = v;
	}

	public int getFcPlcspaHdr() {
		return fcLcb[82];
	}

	public void setFcPlcspaHdr(int v) {
		fcLcb[82] = v;
	}

	public int getLcbPlcspaHdr() {
		return fcLcb[83];
	}

	public void setLcbPlcspaHdr(int v) {
		fcLcb[83] = v;
	}

	public int getFcPlcfatnbkf() {
		return fcLcb[84];
	}

	public void setFcPlcfatnbkf(int v) {
		fcLcb[84] = v;
	}

	public int getLcbPlcfatnbkf() {
		return fcLcb[85];
	}

	public void setLcbPlcfatnbkf(int v) {
		fcLcb[85] = v;
	}

	public int getFcPlcfatnbkl() {
		return fcLcb[86];
	}

	public void setFcPlcfatnbkl(int v) {
		fcLcb[86] = v;
	}

	public int getLcbPlcfatnbkl() {
		return fcLcb[87];
	}

	public void setLcbPlcfatnbkl(int v) {
		fcLcb[87] = v;
	}

	public int getFcPms() {
		return fcLcb[88];
	}

	public void setFcPms(int v) {
		fcLcb[88] = v;
	}

	public int getLcbPms() {
		return fcLcb[89];
	}

	public void setLcbPms(int v) {
		fcLcb[89] = v;
	}

	public int getFcFormFldSttbs() {
		return fcLcb[90];
	}

	public void setFcFormFldSttbs(int v) {
		fcLcb[90] = v;
	}

	public int getLcbFormFldSttbs() {
		return fcLcb[91];
	}

	public void setLcbFormFldSttbs(int v) {
		fcLcb[91] = v;
	}

	public int getFcPlcfendRef() {
		return fcLcb[92];
	}

	public void setFcPlcfendRef(int v) {
		fcLcb[92] = v;
	}

	public int getLcbPlcfendRef() {
		return fcLcb[93];
	}

	public void setLcbPlcfendRef(int v) {
		fcLcb[93] = v;
	}

	public int getFcPlcfendTxt() {
		return fcLcb[94];
	}

	public void setFcPlcfendTxt(int v) {
		fcLcb[94] = v;
	}

	public int getLcbPlcfendTxt() {
		return fcLcb[95];
	}

	public void setLcbPlcfendTxt(int v) {
		fcLcb[95] = v;
	}

	public int getFcPlcffldEdn() {
		return fcLcb[96];
	}

	public void setFcPlcffldEdn(int v) {
		fcLcb[96] = v;
	}

	public int getLcbPlcffldEdn() {
		return fcLcb[97];
	}

	public void setLcbPlcffldEdn(int v) {
		fcLcb[97] = v;
	}

	public int getFcUnused4() {
		return fcLcb[98];
	}

	public void setFcUnused4(int v) {
		fcLcb[98] = v;
	}

	public int getLcbUnused4() {
		return fcLcb[99];
	}

	public void setLcbUnused4(int v) {
		fcLcb[99] = v;
	}

	/**
	 * Pair 50 (slots 100 and 101).
	 */
	public int getFcDggInfo() {
		return fcLcb[100];
	}

	public void setFcDggInfo(int v) {
		fcLcb[100] = v;
	}

	public int getLcbDggInfo() {
		return fcLcb[101];
	}

	public void setLcbDggInfo(int v) {
		fcLcb[101] = v;
	}

	public int getFcPlcfSttbfRMark() {
		return fcLcb[102];
	}

	public void setFcPlcfSttbfRMark(int v) {
		fcLcb[102] = v;
	}

	public int getLcbPlcfSttbfRMark() {
		return fcLcb[103];
	}

	public void setLcbPlcfSttbfRMark(int v) {
		fcLcb[103] = v;
	}

	public int getFcSttbfCaption() {
		return fcLcb[104];
	}

	public void setFcSttbfCaption(int v) {
		fcLcb[104] = v;
	}

	public int getLcbSttbfCaption() {
		return fcLcb[105];
	}

	public void setLcbSttbfCaption(int v) {
		fcLcb[105] = v;
	}

	public int getFcSttbfAutoCaption() {
		return fcLcb[106];
	}

	public void setFcSttbfAutoCaption(int v) {
		fcLcb[106] = v;
	}

	public int getLcbSttbfAutoCaption() {
		return fcLcb[107];
	}

	public void setLcbSttbfAutoCaption(int v) {
		fcLcb[107] = v;
	}

	public int getFcPlcfWkb() {
		return fcLcb[108];
	}

	public void setFcPlcfWkb(int v) {
		fcLcb[108] = v;
	}

	public int getLcbPlcfWkb() {
		return fcLcb[109];
	}

	public void setLcbPlcfWkb(int v) {
		fcLcb[109] = v;
	}

	public int getFcPlcfSpl() {
		return fcLcb[110];
	}

	public void setFcPlcfSpl(int v) {
		fcLcb[110] = v;
	}

	public int getLcbPlcfSpl() {
		return fcLcb[111];
	}

	public void setLcbPlcfSpl(int v) {
		fcLcb[111] = v;
	}

	/**
	 * Pair 56 (slots 112 and 113).
	 */
	public int getFcPlcftxbxTxt() {
		return fcLcb[112];
	}

	public void setFcPlcftxbxTxt(int v) {
		fcLcb[112] = v;
	}

	public int getLcbPlcftxbxTxt() {
		return fcLcb[113];
	}

	public void setLcbPlcftxbxTxt(int v) {
		fcLcb[113] = v;
	}

	public int getFcPlcffldTxbx() {
		return fcLcb[114];
	}

	public void setFcPlcffldTxbx(int v) {
		fcLcb[114] = v;
	}

	public int getLcbPlcffldTxbx() {
		return fcLcb[115];
	}

	public void setLcbPlcffldTxbx(int v) {
		fcLcb[115] = v;
	}

	public int getFcPlcfHdrtxbxTxt() {
		return fcLcb[116];
	}

	public void setFcPlcfHdrtxbxTxt(int v) {
		fcLcb[116] = v;
	}

	public int getLcbPlcfHdrtxbxTxt() {
		return fcLcb[117];
	}

	public void setLcbPlcfHdrtxbxTxt(int v) {
		fcLcb[117] = v;
	}

	public int getFcPlcffldHdrTxbx() {
		return fcLcb[118];
	}

	public void setFcPlcffldHdrTxbx(int v) {
		fcLcb[118] = v;
	}

	public int getLcbPlcffldHdrTxbx() {
		return fcLcb[119];
	}

	public void setLcbPlcffldHdrTxbx(int v) {
		fcLcb[119] = v;
	}

	public int getFcStwUser() {
		return fcLcb[120];
	}

	public void setFcStwUser(int v) {
		fcLcb[120] = v;
	}

	public int getLcbStwUser() {
		return fcLcb[121];
	}

	public void setLcbStwUser(int v) {
		fcLcb[121] = v;
	}

	public int getFcSttbTtmbd() {
		return fcLcb[122];
	}

	public void setFcSttbTtmbd(int v) {
		fcLcb[122] = v;
	}

	public int getLcbSttbTtmbd() {
		return fcLcb[123];
	}

	public void setLcbSttbTtmbd(int v) {
		fcLcb[123] = v;
	}

	public int getFcCookieData() {
		return fcLcb[124];
	}

	public void setFcCookieData(int v) {
		fcLcb[124] = v;
	}

	public int getLcbCookieData() {
		return fcLcb[125];
	}

	public void setLcbCookieData(int v) {
		fcLcb[125] = v;
	}

	/**
	 * Pair 63 (slots 126 and 127).
	 */
	public int getFcPgdMotherOldOld() {
		return fcLcb[126];
	}

	public void setFcPgdMotherOldOld(int v) {
		fcLcb[126] = v;
	}

	public int getLcbPgdMotherOldOld() {
		return fcLcb[127];
	}

	public void setLcbPgdMotherOldOld(int v) {
		fcLcb[127] = v;
	}

	public int getFcBkdMotherOldOld() {
		return fcLcb[128];
	}

	public void setFcBkdMotherOldOld(int v) {
		fcLcb[128] = v;
	}

	public int getLcbBkdMotherOldOld() {
		return fcLcb[129];
	}

	public void setLcbBkdMotherOldOld(int v) {
		fcLcb[129] = v;
	}

	public int getFcPgdFtnOldOld() {
		return fcLcb[130];
	}

	public void setFcPgdFtnOldOld(int v) {
		fcLcb[130] = v;
	}

	public int getLcbPgdFtnOldOld() {
		return fcLcb[131];
	}

	public void setLcbPgdFtnOldOld(int v) {
		fcLcb[131] = v;
	}

	public int getFcBkdFtnOldOld() {
		return fcLcb[132];
	}

	public void setFcBkdFtnOldOld(int v) {
		fcLcb[132] = v;
	}

	public int getLcbBkdFtnOldOld() {
		return fcLcb[133];
	}

	public void setLcbBkdFtnOldOld(int v) {
		fcLcb[133] = v;
	}

	public int getFcPgdEdnOldOld() {
		return fcLcb[134];
	}

	public void setFcPgdEdnOldOld(int v) {
		fcLcb[134] = v;
	}

	public int getLcbPgdEdnOldOld() {
		return fcLcb[135];
	}

	public void setLcbPgdEdnOldOld(int v) {
		fcLcb[135] = v;
	}

	public int getFcBkdEdnOldOld() {
		return fcLcb[136];
	}

	public void setFcBkdEdnOldOld(int v) {
		fcLcb[136] = v;
	}

	public int getLcbBkdEdnOldOld() {
		return fcLcb[137];
	}

	public void setLcbBkdEdnOldOld(int v) {
		fcLcb[137] = v;
	}

	public int getFcSttbfIntlFld() {
		return fcLcb[138];
	}

	public void setFcSttbfIntlFld(int v) {
		fcLcb[138] = v;
	}

	public int getLcbSttbfIntlFld() {
		return fcLcb[139];
	}

	public void setLcbSttbfIntlFld(int v) {
		fcLcb[139] = v;
	}

	public int getFcRouteSlip() {
		return fcLcb[140];
	}

	public void setFcRouteSlip(int v) {
		fcLcb[140] = v;
	}

	public int getLcbRouteSlip() {
		return fcLcb[141];
	}

	public void setLcbRouteSlip(int v) {
		fcLcb[141] = v;
	}

	public int getFcSttbSavedBy() {
		return fcLcb[142];
	}

	public void setFcSttbSavedBy(int v) {
		fcLcb[142] = v;
	}

	public int getLcbSttbSavedBy() {
		return fcLcb[143];
	}

	public void setLcbSttbSavedBy(int v) {
		fcLcb[143] = v;
	}

	public int getFcSttbFnm() {
		return fcLcb[144];
	}

	public void setFcSttbFnm(int v) {
		fcLcb[144] = v;
	}

	public int getLcbSttbFnm() {
		return fcLcb[145];
	}

	public void setLcbSttbFnm(int v) {
		fcLcb[145] = v;
	}

	public int getFcPlcfLst() {
		return fcLcb[146];
	}

	public void setFcPlcfLst(int v) {
		fcLcb[146] = v;
	}

	public int getLcbPlcfLst() {
		return fcLcb[147];
	}

	public void setLcbPlcfLst(int v) {
		fcLcb[147] = v;
	}

	public int getFcPlfLfo() {
		return fcLcb[148];
	}

	public void setFcPlfLfo(int v) {
		fcLcb[148] = v;
	}

	public int getLcbPlfLfo() {
		return fcLcb[149];
	}

	public void setLcbPlfLfo(int v) {
		fcLcb[149] = v;
	}

	/**
	 * Pair 75 (slots 150 and 151).
	 */
	public int getFcPlcfTxbxBkd() {
		return fcLcb[150];
	}

	public void setFcPlcfTxbxBkd(int v) {
		fcLcb[150] = v;
	}

	public int getLcbPlcfTxbxBkd() {
		return fcLcb[151];
	}

	public void setLcbPlcfTxbxBkd(int v) {
		fcLcb[151] = v;
	}

	public int getFcPlcfTxbxHdrBkd() {
		return fcLcb[152];
	}

	public void setFcPlcfTxbxHdrBkd(int v) {
		fcLcb[152] = v;
	}

	public int getLcbPlcfTxbxHdrBkd() {
		return fcLcb[153];
	}

	public void setLcbPlcfTxbxHdrBkd(int v) {
		fcLcb[153] = v;
	}

	public int getFcDocUndoWord9() {
		return fcLcb[154];
	}

	public void setFcDocUndoWord9(int v) {
		fcLcb[154] = v;
	}

	public int getLcbDocUndoWord9() {
		return fcLcb[155];
	}

	public void setLcbDocUndoWord9(int v) {
		fcLcb[155] = v;
	}

	public int getFcRgbUse() {
		return fcLcb[156];
	}

	public void setFcRgbUse(int v) {
		fcLcb[156] = v;
	}

	public int getLcbRgbUse() {
		return fcLcb[157];
	}

	public void setLcbRgbUse(int v) {
		fcLcb[157] = v;
	}

	public int getFcUsp() {
		return fcLcb[158];
	}

	public void setFcUsp(int v) {
		fcLcb[158] = v;
	}

	public int getLcbUsp() {
		return fcLcb[159];
	}

	public void setLcbUsp(int v) {
		fcLcb[159] = v;
	}

	public int getFcUskf() {
		return fcLcb[160];
	}

	public void setFcUskf(int v) {
		fcLcb[160] = v;
	}

	public int getLcbUskf() {
		return fcLcb[161];
	}

	public void setLcbUskf(int v) {
		fcLcb[161] = v;
	}

	public int getFcPlcupcRgbUse() {
		return fcLcb[162];
	}

	public void setFcPlcupcRgbUse(int v) {
		fcLcb[162] = v;
	}

	public int getLcbPlcupcRgbUse() {
		return fcLcb[163];
	}

	public void setLcbPlcupcRgbUse(int v) {
		fcLcb[163] = v;
	}

	public int getFcPlcupcUsp() {
		return fcLcb[164];
	}

	public void setFcPlcupcUsp(int v) {
		fcLcb[164] = v;
	}

	public int getLcbPlcupcUsp() {
		return fcLcb[165];
	}

	public void setLcbPlcupcUsp(int v) {
		fcLcb[165] = v;
	}

	public int getFcSttbGlsyStyle() {
		return fcLcb[166];
	}

	public void setFcSttbGlsyStyle(int v) {
		fcLcb[166] = v;
	}

	public int getLcbSttbGlsyStyle() {
		return fcLcb[167];
	}

	public void setLcbSttbGlsyStyle(int v) {
		fcLcb[167] = v;
	}

	public int getFcPlgosl() {
		return fcLcb[168];
	}

	public void setFcPlgosl(int v) {
		fcLcb[168] = v;
	}

	public int getLcbPlgosl() {
		return fcLcb[169];
	}

	public void setLcbPlgosl(int v) {
		fcLcb[169] = v;
	}

	public int getFcPlcocx() {
		return fcLcb[170];
	}

	public void setFcPlcocx(int v) {
		fcLcb[170] = v;
	}

	public int getLcbPlcocx() {
		return fcLcb[171];
	}

	public void setLcbPlcocx(int v) {
		fcLcb[171] = v;
	}

	public int getFcPlcfbteLvc() {
		return fcLcb[172];
	}

	public void setFcPlcfbteLvc(int v) {
		fcLcb[172] = v;
	}

	public int getLcbPlcfbteLvc() {
		return fcLcb[173];
	}

	public void setLcbPlcfbteLvc(int v) {
		fcLcb[173] = v;
	}

	/**
	 * Pair 87 (slots 174 and 175). Despite the name, the slot is read and written like any other
	 * pair.
	 */
	public int getFcDwLowDateTime() {
		return fcLcb[174];
	}

	public void setFcDwLowDateTime(int v) {
		fcLcb[174] = v;
	}

	public int getLcbDwLowDateTime() {
		return fcLcb[175];
	}

	public void setLcbDwLowDateTime(int v) {
		fcLcb[175] = v;
	}

	public int getFcDwHighDateTime() {
		return fcLcb[176];
	}

	public void setFcDwHighDateTime(int v) {
		fcLcb[176] = v;
	}

	public int getLcbDwHighDateTime() {
		return fcLcb[177];
	}

	public void setLcbDwHighDateTime(int v) {
		fcLcb[177] = v;
	}

	public int getFcPlcfLvcPre10() {
		return fcLcb[178];
	}

	public void setFcPlcfLvcPre10(int v) {
		fcLcb[178] = v;
	}

	public int getLcbPlcfLvcPre10() {
		return fcLcb[179];
	}

	public void setLcbPlcfLvcPre10(int v) {
		fcLcb[179] = v;
	}

	public int getFcPlcfAsumy() {
		return fcLcb[180];
	}

	public void setFcPlcfAsumy(int v) {
		fcLcb[180] = v;
	}

	public int getLcbPlcfAsumy() {
		return fcLcb[181];
	}

	public void setLcbPlcfAsumy(int v) {
		fcLcb[181] = v;
	}

	public int getFcPlcfGram() {
		return fcLcb[182];
	}

	public void setFcPlcfGram(int v) {
		fcLcb[182] = v;
	}

	public int getLcbPlcfGram() {
		return fcLcb[183];
	}

	public void setLcbPlcfGram(int v) {
		fcLcb[183] = v;
	}

	/**
	 * Pair 92 (slots 184 and 185), the last pair a word97 block writes.
	 */
	public int getFcSttbListNames() {
		return fcLcb[184];
	}

	public void setFcSttbListNames(int v) {
		fcLcb[184] = v;
	}

	public int getLcbSttbListNames() {
		return fcLcb[185];
	}

	public void setLcbSttbListNames(int v) {
		fcLcb[185] = v;
	}

	/**
	 * Pair 93 (slots 186 and 187), the first pair past word97's 186 ints. A value set here is
	 * written only when the version ordinal is 1 or more, which writes 0x6C pairs, i.e. 216 ints.
	 */
	public int getFcSttbfUssr() {
		return fcLcb[186];
	}

	public void setFcSttbfUssr(int v) {
		fcLcb[186] = v;
	}

	public int getLcbSttbfUssr() {
		return fcLcb[187];
	}

	public void setLcbSttbfUssr(int v) {
		fcLcb[187] = v;
	}

	public int getFcPlcfTch() {
		return fcLcb[188];
	}

	public void setFcPlcfTch(int v) {
		fcLcb[188] = v;
	}

	public int getLcbPlcfTch() {
		return fcLcb[189];
	}

	public void setLcbPlcfTch(int v) {
		fcLcb[189] = v;
	}

	/**
	 * Pair 95 (slots 190 and 191) is the last pair with an accessor. Slots 192 to 365 are still
	 * read and written for later versions, but only as raw array entries.
	 */
	public int getFcRmdThreading() {
		return fcLcb[190];
	}

	public void setFcRmdThreading(int v) {
		fcLcb[190] = v;
	}

	public int getLcbRmdThreading() {
		return fcLcb[191];
	}

	public void setLcbRmdThreading(int v) {
		fcLcb[191] = v;
	}

	/**
	 * Same slot as getFcStshf; the two names are interchangeable.
	 */
	public int getStylesheetOffset() {
		return fcLcb[2];
	}

	public void setStylesheetOffset(int v) {
		fcLcb[2] = v;
	}

	public int getStylesheetSize() {
		return fcLcb[3];
	}

	public void setStylesheetSize(int v) {
		fcLcb[3] = v;
	}

	/**
	 * Same slot as getFcPlcfBtePapx.
	 */
	public int getParagraphBinTableOffset() {
		return fcLcb[26];
	}

	public void setParagraphBinTableOffset(int v) {
		fcLcb[26] = v;
	}

	public int getParagraphBinTableSize() {
		return fcLcb[27];
	}

	public void setParagraphBinTableSize(int v) {
		fcLcb[27] = v;
	}

	/**
	 * Same slot as getFcPlcfBteChpx.
	 */
	public int getCharacterBinTableOffset() {
		return fcLcb[24];
	}

	public void setCharacterBinTableOffset(int v) {
		fcLcb[24] = v;
	}

	public int getCharacterBinTableSize() {
		return fcLcb[25];
	}

	public void setCharacterBinTableSize(int v) {
		fcLcb[25] = v;
	}

	/**
	 * Same slot as getFcClx.
	 */
	public int getComplexFileTableOffset() {
		return fcLcb[66];
	}

	public void setComplexFileTableOffset(int v) {
		fcLcb[66] = v;
	}

	public int getComplexFileTableSize() {
		return fcLcb[67];
	}

	public void setComplexFileTableSize(int v) {
		fcLcb[67] = v;
	}

	/**
	 * Same slot as getFcDop.
	 */
	public int getDocumentPropertiesOffset() {
		return fcLcb[62];
	}

	public void setDocumentPropertiesOffset(int v) {
		fcLcb[62] = v;
	}

	public int getDocumentPropertiesSize() {
		return fcLcb[63];
	}

	public void setDocumentPropertiesSize(int v) {
		fcLcb[63] = v;
	}

	/**
	 * Same slot as getFcPlcfHdd.
	 */
	public int getPlcfHddOffset() {
		return fcLcb[22];
	}

	public void setPlcfHddOffset(int v) {
		fcLcb[22] = v;
	}

	public int getPlcfHddSize() {
		return fcLcb[23];
	}

	public void setPlcfHddSize(int v) {
		fcLcb[23] = v;
	}

	/**
	 * rgLw slot 0.
	 */
	public int getCbMac() {
		return rgLw[0];
	}

	public void setCbMac(int v) {
		rgLw[0] = v;
	}

	/**
	 * rgLw slot 3. Slots 1, 2 and 6 have no accessor but are still read and written as stored.
	 */
	public int getCcpText() {
		return rgLw[3];
	}

	public void setCcpText(int v) {
		rgLw[3] = v;
	}

	public int getCcpFtn() {
		return rgLw[4];
	}

	public void setCcpFtn(int v) {
		rgLw[4] = v;
	}

	public int getCcpHdd() {
		return rgLw[5];
	}

	public void setCcpHdd(int v) {
		rgLw[5] = v;
	}

	public int getCcpAtn() {
		return rgLw[7];
	}

	public void setCcpAtn(int v) {
		rgLw[7] = v;
	}

	public int getCcpEdn() {
		return rgLw[8];
	}

	public void setCcpEdn(int v) {
		rgLw[8] = v;
	}

	/**
	 * rgLw slot 9. Like every count here, it is 0 until it is read or set.
	 */
	public int getCcpTxtBx() {
		return rgLw[9];
	}

	public void setCcpTxtBx(int v) {
		rgLw[9] = v;
	}

	public int getCcpHdrTxtBx() {
		return rgLw[10];
	}

	/**
	 * rgLw slot 10, the highest rgLw slot with an accessor. Slots 11 to 21 are written unchanged
	 * from what was read, or as zero.
	 */
	public void setCcpHdrTxtBx(int v) {
		rgLw[10] = v;
	}
}
