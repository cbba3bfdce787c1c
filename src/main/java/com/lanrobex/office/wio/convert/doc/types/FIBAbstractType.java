package com.lanrobex.office.wio.convert.doc.types;

import com.lanrobex.build.DebugConfig;
import com.lanrobex.office.compound.util.BitField;
import com.lanrobex.office.compound.util.BitFieldFactory;
import com.lanrobex.office.wio.convert.doc.OLEStream;
import com.lanrobex.olewriter.OLEOutputStream2;

import java.io.IOException;
import java.io.Serializable;

public abstract class FIBAbstractType implements Serializable {

	private static final long serialVersionUID = -7269751544419318332L;

	public enum WordVersion {
		word97, word2000, word2002, word2003, word2007;
	}

	protected static final int FIB_BASE_SIZE = 32;

	// Flag constants
	private static final BitField TEMPLATE = BitFieldFactory.getInstance(0x0001);

	private static BitField ONLY_AUTOTEXT = BitFieldFactory.getInstance(0x0002);

	private static BitField INCREMENTAL_SAVE = BitFieldFactory
			.getInstance(0x0004);

	private static BitField HAS_PIC = BitFieldFactory.getInstance(0x0008);

	private static BitField QUICK_SAVE = BitFieldFactory.getInstance(0x00f0);

	private static BitField ENCRYPTED = BitFieldFactory.getInstance(0x0100);

	private static BitField WHICH_TABLE = BitFieldFactory.getInstance(0x0200);

	private static BitField READ_ONLY_RECOMMENDED = BitFieldFactory
			.getInstance(0x0400);

	private static BitField WRITE_RESERVATION = BitFieldFactory
			.getInstance(0x0800);

	private static BitField USE_EXTENDED_CHARACTER = BitFieldFactory
			.getInstance(0x1000);

	private static BitField LOAD_OVERRIDE = BitFieldFactory.getInstance(0x2000);

	private static BitField FAR_EAST = BitFieldFactory.getInstance(0x4000);

	private static BitField OBFUSCATED = BitFieldFactory.getInstance(0x8000);

	// Flag 2 constants
	private static BitField MAC_ENVIROMENT = BitFieldFactory.getInstance(0x01);

	private static BitField EMPTY_SPECIAL = BitFieldFactory.getInstance(0x02);

	private static BitField LOAD_OVERRIDE_PAGE = BitFieldFactory
			.getInstance(0x04);

	private static BitField FUTURE_SAVED_UNDO = BitFieldFactory
			.getInstance(0x08);

	private static BitField WORD_97_SAVED = BitFieldFactory.getInstance(0x10);

	private static BitField SPARE0 = BitFieldFactory.getInstance(0x01C0);

	/**
	 * The first page of a WW8 file is always at 4 pages
	 */
	public static final int WW8_FIRST_PAGE_NUM = 4;

	private static final short MAGIC_NUMBER = (short) 0xA5EC;

	private static final short FIB_VERSION = (short) 0x00C1;

	private static final short QUCIK_SAVE_TIMES = (short) 0x000F;

	private static final short FIB_BACK = (short) 0x00BF;

	private static final byte APP_ENVIRONMENT = 0x0000;

	protected int fibVersion;

	protected int langID;

	protected int autoTextOffset;

	protected short options;

	protected int fibBack;

	protected int key;

	protected short history;

	protected int defaultExtendedCharacter;

	protected int internalExtendedCharacter;

	protected int firstCharacterOffset;

	protected int lastCharacterOffset;

	public int getSize() {
		return FIB_BASE_SIZE;
	}

	public void initDefault() {
		fibVersion = FIB_VERSION;
		langID = 1033;
		autoTextOffset = 0;
		setTemplate(false);
		setOnlyAutoText(false);
		setIncrementalSave(false);
		setHasPictures(false);
		setQuickSaveTimes(QUCIK_SAVE_TIMES);
		setEncrypted(false);
		setUse1Table(true);
		setReadOnlyRecommended(false);
		setWriteReservation(false);
		setUseExtendedcharacter(true);
		setLoadOverride(false);
		setFarEast(false);
		setObfuscated(false);
		fibBack = FIB_BACK;
		key = 0;
		history = 0;

		setDefaultExtendedCharacter(0);
		setInternalExtendedCharacter(0);
		setFirstCharacterOffset(0);
		setlastCharacterOffset(0);
	}

	protected void read(OLEStream stream) throws IOException {
		final short magicNumber = stream.getShort();
		if (magicNumber != (short) 0xA5EC) {
			throw new IOException("Illegal magic number : 0x"
					+ Integer.toHexString(magicNumber));
		}
		fibVersion = stream.getShort();
		if (fibVersion != 0xC1) {
			DebugConfig.w("Unknow fib version : 0x"
					+ Integer.toHexString(fibVersion));
		}
		stream.getShort();

		langID = stream.getShort();
		autoTextOffset = stream.getShort();

		options = stream.getShort();

		fibBack = stream.getShort();
		key = stream.getInt();
		stream.getByte(); // Reserved byte. Must be 0x00.

		history = stream.getByte();

		defaultExtendedCharacter = stream.getShort();
		internalExtendedCharacter = stream.getShort();

		firstCharacterOffset = stream.getInt();
		lastCharacterOffset = stream.getInt();

		// You cannot be part of a template, and only store an autotext
		if ((!this.isOnlyAutoText() && this.isTemplate())
				|| autoTextOffset == 0) {
			// All is fine, as you can store a normal doc
			// or a template
		} else {
			if (this.isOnlyAutoText()) {
				// Only storing autotext, but offset set
				throw new IOException(
						"This document only contain autotext but fib autotext offset is : 0x"
								+ Integer.toHexString(autoTextOffset));
			} else {
				// Not a template, but offset set
				throw new IOException(
						"This document doesn't a"
								+ " template document but fib autotext offset is : 0x"
								+ Integer.toHexString(autoTextOffset));
			}
		}
	}

	public void write(OLEOutputStream2 stream) throws IOException {
		stream.putShort(MAGIC_NUMBER); // offset 0
		stream.putShort(FIB_VERSION);
		stream.putShort((short) 0);
		stream.putShort((short) langID);
		stream.putShort((short) autoTextOffset);
		stream.putShort(options); // offset 0xA
		stream.putShort((short) fibBack);
		stream.putInt(key);

		stream.putByte(APP_ENVIRONMENT); // always 0x00

		stream.putByte((byte) history);

		stream.putShort((short) defaultExtendedCharacter);
		stream.putShort((short) internalExtendedCharacter); // offset 0x16

		stream.putInt(firstCharacterOffset);
		stream.putInt(lastCharacterOffset); // offset 0x1C
	}

	public int getFibVersion() {
		return fibVersion;
	}

	public void setFibVersion(int fibVersion) {
		this.fibVersion = fibVersion;
	}

	/**
	 * @param langID
	 *            the langID to set
	 */
	public void setLangID(int langID) {
		this.langID = langID;
	}

	/**
	 * @return the langID
	 */
	public int getLangID() {
		return langID;
	}

	public int getAutoTextOffset() {
		return autoTextOffset;
	}

	/**
	 * Sets the autotext offset. A template has to have autotext, and autotext
	 * implies a template. If set to a non-zero value, will set both IsTemplate
	 * and !OnlyAutoText
	 * 
	 * @param autoTextOffset
	 *            the new offset
	 */
	public void setAutoTextOffset(int autoTextOffset) {
		this.autoTextOffset = autoTextOffset;
		if (autoTextOffset != 0) {
			this.setOnlyAutoText(false);
			this.setTemplate(true);
		}
	}

	public boolean isTemplate() {
		return TEMPLATE.isSet(options);
	}

	/**
	 * Sets the template flag. A template has an auto text. A auto text doesn't
	 * imply a template. Will zero the autotext offset if set to false.
	 * 
	 * @param template
	 *            true if the document is a template and false if not.
	 */
	public void setTemplate(boolean template) {
		options = (short) TEMPLATE.setBoolean(options, template);
		if (!template) {
			// template has an auto text
			autoTextOffset = 0;
		}
	}

	public boolean isOnlyAutoText() {
		return ONLY_AUTOTEXT.isSet(options);
	}

	/**
	 * Sets the only-autotext flag. If only autotext is true, then the autotext
	 * offset is zeroed.
	 * 
	 * @param onlyAutoText
	 *            set to true if the document is only storing a autotext.
	 */
	public void setOnlyAutoText(boolean onlyAutoText) {
		options = (short) ONLY_AUTOTEXT.setBoolean(options, onlyAutoText);
		if (onlyAutoText) {
			// OnlyAudoText doesn't have autotext
			autoTextOffset = 0;
		}
	}

	public boolean isIncrementalSave() {
		return INCREMENTAL_SAVE.isSet(options);
	}

	/**
	 * Set the incremental save flag.
	 * 
	 * @param incrementalSave
	 *            <code>true</code> if the document was saved incremenet else
	 *            <code>false</code>.
	 */
	public void setIncrementalSave(boolean incrementalSave) {
		options = (short) INCREMENTAL_SAVE.setBoolean(options, incrementalSave);
	}

	public boolean isHasPictures() {
		return HAS_PIC.isSet(options);
	}

	public void setHasPictures(boolean hasPictures) {
		options = (short) HAS_PIC.setBoolean(options, hasPictures);
	}

	/**
	 * How many times has this document been quick-saved.
	 * 
	 * @param quickSaveTimes
	 *            number of times this document has already been quicksaved.
	 */
	private void setQuickSaveTimes(int quickSaveTimes) {
		options = (short) QUICK_SAVE.setValue(options, quickSaveTimes);
	}

	public boolean isEncrypted() {
		return ENCRYPTED.isSet(options);
	}

	/**
	 * Set the encrypted flag.
	 *
	 * @param encrypted
	 *            <code>true</code> if the document is encrypted and
	 *            <code>false</code> if the document is not encrypted.
	 */
	public void setEncrypted(boolean encrypted) {
		options = (short) ENCRYPTED.setBoolean(options, encrypted);
	}

	public boolean isUse1Table() {
		return WHICH_TABLE.isSet(options);
	}

	/**
	 * if this flag is set, use Table1 else use Table0
	 *
	 * @param use1Table
	 */
	public void setUse1Table(boolean use1Table) {
		options = (short) WHICH_TABLE.setBoolean(options, use1Table);
	}

	public boolean isReadOnlyRecommended() {
		return READ_ONLY_RECOMMENDED.isSet(options);
	}

	/**
	 * if read only recommended flag is set.
	 *
	 * @param readOnlyRecommended
	 */
	public void setReadOnlyRecommended(boolean readOnlyRecommended) {
		options = (short) READ_ONLY_RECOMMENDED
				.setBoolean(options, readOnlyRecommended);
	}

	public boolean isWriteReservation() {
		return WRITE_RESERVATION.isSet(options);
	}

	/**
	 * if write reservation table exists
	 *
	 * @param writeReservation
	 */
	public void setWriteReservation(boolean writeReservation) {
		options = (short) WRITE_RESERVATION.setBoolean(options,
				writeReservation);
	}

	private void setUseExtendedcharacter(boolean useExtendedcharacter) {
		options = (short) USE_EXTENDED_CHARACTER.setBoolean(options,
				useExtendedcharacter);
	}

	public boolean isLoadOverride() {
		return LOAD_OVERRIDE.isSet(options);
	}

	/**
	 * If this bit is set true, when loading the file, load override hancles are
	 * stored
	 *
	 * @param loadOverride
	 */
	public void setLoadOverride(boolean loadOverride) {
		options = (short) LOAD_OVERRIDE.setBoolean(options, loadOverride);
	}

	public boolean isFarEast() {
		return FAR_EAST.isSet(options);
	}

	/**
	 * If the document was saved by a Far East version of Word, the value of
	 * this bit MUST be set to 1.
	 *
	 * @param farEast
	 */
	public void setFarEast(boolean farEast) {
		options = (short) FAR_EAST.setBoolean(options, farEast);
	}

	public boolean isObfuscated() {
		return OBFUSCATED.isSet(options);
	}

	/**
	 * Sets the obfuscated flag, the bit at 0x8000.
	 */
	public void setObfuscated(boolean obfuscated) {
		options = (short) OBFUSCATED.setBoolean(options, obfuscated);
	}

	public int getFibBack() {
		return fibBack;
	}

	public void setFibBack(int fibBack) {
		this.fibBack = fibBack;
	}

	public int getKey() {
		return key;
	}

	public void setKey(int key) {
		this.key = key;
	}

	private void setMacEnvironment(boolean macEnvironment) {
		history = (short) MAC_ENVIROMENT.setBoolean(history, macEnvironment);
	}

	private void setEmptySpecial(boolean emptySpecial) {
		history = (short) EMPTY_SPECIAL.setBoolean(history, emptySpecial);
	}

	public boolean isLoadOverridePage() {
		return LOAD_OVERRIDE_PAGE.isSet(history);
	}

	public void setLoadOverridePage(boolean loadOverridePage) {
		history = (short) LOAD_OVERRIDE_PAGE.setBoolean(history,
				loadOverridePage);
	}

	private void setFutureSavedUndo(boolean futureSavedUndo) {
		history = (short) FUTURE_SAVED_UNDO.setBoolean(history,
				futureSavedUndo);
	}

	private void setWord97Saved(boolean word97Saved) {
		history = (short) WORD_97_SAVED.setBoolean(history, word97Saved);
	}

	/**
	 * Sets the spare bits (mask 0x01C0) of the history flags.
	 *
	 * @param spare0
	 */
	private void setSpare0(byte spare0) {
		history = (short) SPARE0.setValue(history, spare0);
	}

	private void setDefaultExtendedCharacter(int defaultExtendedCharacter) {
		this.defaultExtendedCharacter = defaultExtendedCharacter;
	}

	private void setInternalExtendedCharacter(int internalExtendedCharacter) {
		this.internalExtendedCharacter = internalExtendedCharacter;
	}

	private void setFirstCharacterOffset(int firstCharacterOffset) {
		this.firstCharacterOffset = firstCharacterOffset;
	}

	private void setlastCharacterOffset(int lastCharacterOffset) {
		this.lastCharacterOffset = lastCharacterOffset;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("{\n");
		sb.append("\tFibVersion=0x" + Integer.toHexString(this.fibVersion)
				+ ";\n");
		sb.append("\tLangID=" + this.langID + ";\n");
		sb.append("\tAutoTextOffset=0x"
				+ Integer.toHexString(this.autoTextOffset) + ";\n");
		sb.append("\tIsTemlate=" + this.isTemplate() + ";\n");
		sb.append("\tIsOnlyAutoText=" + this.isOnlyAutoText() + ";\n");
		sb.append("\tIsIncrementalSave=" + this.isIncrementalSave() + ";\n");
		sb.append("\tIsHasPictures=" + this.isHasPictures() + ";\n");
		sb.append("\tIsEncrypted=" + this.isEncrypted() + ";\n");
		sb.append("\tIsUse1Table=" + this.isUse1Table() + ";\n");
		sb.append("\tIsWriteReservation=" + this.isWriteReservation() + ";\n");
		sb.append("\tIsLoadOverride=" + this.isLoadOverride() + ";\n");
		sb.append("\tIsFarEast=" + this.isFarEast() + ";\n");
		sb.append("\tIsObfuscated=" + this.isObfuscated() + ";\n");
		sb.append("\tFibBack=" + this.getFibBack() + ";\n");
		sb.append("\tKey=" + this.getKey() + ";\n");
		sb.append("\tIsLoadOverridePage=" + this.isLoadOverridePage() + ";\n");
		sb.append("}");
		return sb.toString();
	}
}
