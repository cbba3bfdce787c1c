/*
 * Names the value kinds used for custom record fields and maps each name to the Java type its
 * value is held as, given as a type-name string. The keys in TypeTable are the same strings as the
 * constants, so a lookup works with either the constant or its literal text. A name not in the
 * table gives null from the map.
 */
package com.lanrobex.office.powerpoint.extractor.ppt.entity.basic;

import java.util.HashMap;
import java.util.Map;

public class CustomTypes {
	public final static String BlipRef = "BlipRef"; // Short
	public final static String bool1 = "bool1"; // Boolean
	public final static String BulletSize = "BulletSize"; // Short
	/**
	 * No name maps to a string type; the text, path and URL kinds such as HttpUrl, UncPath and
	 * UnicodeString are listed as Byte[].
	 */
	public final static String char2 = "char2"; // Byte[]
	/**
	 * Each id and its Ref partner share a kind; e.g. ExHyperlinkId and ExHyperlinkIdRef both map
	 * to Integer.
	 */
	public final static String ExHyperlinkId = "ExHyperlinkId"; // Integer
	public final static String ExHyperlinkIdRef = "ExHyperlinkIdRef"; // Integer
	public final static String ExObjId = "ExObjId"; // Integer
	public final static String ExObjIdRef = "ExObjIdRef"; // Integer
	public final static String FileOrDirNameFragment = "FileOrDirNameFragment"; // Byte[]
	public final static String FontIndexRef = "FontIndexRef"; // Short
	public final static String FontIndexRef10 = "FontIndexRef10"; // Short
	public final static String HttpUrl = "HttpUrl"; // Byte[]
	public final static String IndentLevel = "IndentLevel"; // Short
	public final static String MachineName = "MachineName"; // Byte[]
	public final static String MarginOrIndent = "MarginOrIndent"; // Short
	public final static String MasterId = "MasterId"; // Integer
	public final static String MasterIdRef = "MasterIdRef"; // Integer
	public final static String NotesId = "NotesId"; // Integer
	public final static String NotesIdRef = "NotesIdRef"; // Integer
	public final static String ParaSpacing = "ParaSpacing"; // Short
	/**
	 * PersistIdRef has no PersistId partner here; it maps to Integer like the other references.
	 */
	public final static String PersistIdRef = "PersistIdRef"; // Integer
	public final static String PrintableAnsiString = "PrintableAnsiString"; // Byte[]
	public final static String PrintableUnicodeString = "PrintableUnicodeString"; // Byte[]
	public final static String SlideId = "SlideId"; // Integer
	public final static String SlideIdRef = "SlideIdRef"; // Integer
	/**
	 * SmartTagIndex and TextPosition are the Integer kinds that are neither ids nor references.
	 */
	public final static String SmartTagIndex = "SmartTagIndex"; // Integer
	public final static String SoundIdRef = "SoundIdRef"; // Integer
	public final static String TabCrLfPrintableUnicodeString = "TabCrLfPrintableUnicodeString"; // Byte[]
	public final static String TabSize = "TabSize"; // Short
	public final static String TextPosition = "TextPosition"; // Integer
	public final static String TxLCID = "TxLCID"; // Short
	public final static String UncOrLocalPath = "UncOrLocalPath"; // Byte[]
	public final static String UncPath = "UncPath"; // Byte[]
	public final static String UncPathOrHttpUrl = "UncPathOrHttpUrl"; // Byte[]
	public final static String UnicodeString = "UnicodeString"; // Byte[]
	public final static String Utf8UnicodeString = "Utf8UnicodeString"; // Byte[]
	
	/**
	 * Filled once by the static block below when the class is first initialized. It holds 36
	 * entries, one per constant: 9 Short, 14 Integer, 12 Byte[] and 1 Boolean.
	 */
	public static final Map<String, String> TypeTable;
	
	static {
		// The values are type names as text, not Class objects; e.g. get(TabSize) gives the string
		// "Short".
		TypeTable = new HashMap<String, String>();
		CustomTypes.TypeTable.put(BlipRef, "Short");
		// bool1 is the only name mapped to Boolean.
		CustomTypes.TypeTable.put(bool1, "Boolean");
		CustomTypes.TypeTable.put(BulletSize, "Short");
		CustomTypes.TypeTable.put(char2, "Byte[]");
		CustomTypes.TypeTable.put(ExHyperlinkId, "Integer");
		CustomTypes.TypeTable.put(ExHyperlinkIdRef, "Integer");
		CustomTypes.TypeTable.put(ExObjId, "Integer");
		CustomTypes.TypeTable.put(ExObjIdRef, "Integer");
		CustomTypes.TypeTable.put(FileOrDirNameFragment, "Byte[]");
		CustomTypes.TypeTable.put(FontIndexRef, "Short");
		CustomTypes.TypeTable.put(FontIndexRef10, "Short");
		CustomTypes.TypeTable.put(HttpUrl, "Byte[]");
		CustomTypes.TypeTable.put(IndentLevel, "Short");
		CustomTypes.TypeTable.put(MachineName, "Byte[]");
		CustomTypes.TypeTable.put(MarginOrIndent, "Short");
		CustomTypes.TypeTable.put(MasterId, "Integer");
		CustomTypes.TypeTable.put(MasterIdRef, "Integer");
		CustomTypes.TypeTable.put(NotesId, "Integer");
		CustomTypes.TypeTable.put(NotesIdRef, "Integer");
		CustomTypes.TypeTable.put(ParaSpacing, "Short");
		CustomTypes.TypeTable.put(PersistIdRef, "Integer");
		CustomTypes.TypeTable.put(PrintableAnsiString, "Byte[]");
		CustomTypes.TypeTable.put(PrintableUnicodeString, "Byte[]");
		CustomTypes.TypeTable.put(SlideId, "Integer");
		CustomTypes.TypeTable.put(SlideIdRef, "Integer");
		CustomTypes.TypeTable.put(SmartTagIndex, "Integer");
		CustomTypes.TypeTable.put(SoundIdRef, "Integer");
		CustomTypes.TypeTable.put(TabCrLfPrintableUnicodeString, "Byte[]");
		CustomTypes.TypeTable.put(TabSize, "Short");
		CustomTypes.TypeTable.put(TextPosition, "Integer");
		CustomTypes.TypeTable.put(TxLCID, "Short");
		CustomTypes.TypeTable.put(UncOrLocalPath, "Byte[]");
		CustomTypes.TypeTable.put(UncPath, "Byte[]");
		CustomTypes.TypeTable.put(UncPathOrHttpUrl, "Byte[]");
		CustomTypes.TypeTable.put(UnicodeString, "Byte[]");
		// Keys are distinct, so no put overwrites an earlier one.
		CustomTypes.TypeTable.put(Utf8UnicodeString, "Byte[]");
	}

}
