package com.lanrobex.office.powerpoint.extractor.ppt.entity.basic;

import java.util.HashMap;
import java.util.Map;

public class CustomTypes {
	public final static String BlipRef = "BlipRef"; // Short
	public final static String bool1 = "bool1"; // Boolean
	public final static String BulletSize = "BulletSize"; // Short
	public final static String char2 = "char2"; // Byte[]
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
	public final static String PersistIdRef = "PersistIdRef"; // Integer
	public final static String PrintableAnsiString = "PrintableAnsiString"; // Byte[]
	public final static String PrintableUnicodeString = "PrintableUnicodeString"; // Byte[]
	public final static String SlideId = "SlideId"; // Integer
	public final static String SlideIdRef = "SlideIdRef"; // Integer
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
	
	public static final Map<String, String> TypeTable;
	
	static {
		TypeTable = new HashMap<String, String>();
		CustomTypes.TypeTable.put("Short", BlipRef);
		CustomTypes.TypeTable.put("Boolean", bool1);
		CustomTypes.TypeTable.put("Short", BulletSize);
		CustomTypes.TypeTable.put("Byte[]", char2);
		CustomTypes.TypeTable.put("Integer", ExHyperlinkId);
		CustomTypes.TypeTable.put("Integer", ExHyperlinkIdRef);
		CustomTypes.TypeTable.put("Integer", ExObjId);
		CustomTypes.TypeTable.put("Integer", ExObjIdRef);
		CustomTypes.TypeTable.put("Byte[]", FileOrDirNameFragment);
		CustomTypes.TypeTable.put("Short", FontIndexRef);
		CustomTypes.TypeTable.put("Short", FontIndexRef10);
		CustomTypes.TypeTable.put("Byte[]", HttpUrl);
		CustomTypes.TypeTable.put("Short", IndentLevel);
		CustomTypes.TypeTable.put("Byte[]", MachineName);
		CustomTypes.TypeTable.put("Short", MarginOrIndent);
		CustomTypes.TypeTable.put("Integer", MasterId);
		CustomTypes.TypeTable.put("Integer", MasterIdRef);
		CustomTypes.TypeTable.put("Integer", NotesId);
		CustomTypes.TypeTable.put("Integer", NotesIdRef);
		CustomTypes.TypeTable.put("Short", ParaSpacing);
		CustomTypes.TypeTable.put("Integer", PersistIdRef);
		CustomTypes.TypeTable.put("Byte[]", PrintableAnsiString);
		CustomTypes.TypeTable.put("Byte[]", PrintableUnicodeString);
		CustomTypes.TypeTable.put("Integer", SlideId);
		CustomTypes.TypeTable.put("Integer", SlideIdRef);
		CustomTypes.TypeTable.put("Integer", SmartTagIndex);
		CustomTypes.TypeTable.put("Integer", SoundIdRef);
		CustomTypes.TypeTable.put("Byte[]", TabCrLfPrintableUnicodeString);
		CustomTypes.TypeTable.put("Short", TabSize);
		CustomTypes.TypeTable.put("Integer", TextPosition);
		CustomTypes.TypeTable.put("Short", TxLCID);
		CustomTypes.TypeTable.put("Byte[]", UncOrLocalPath);
		CustomTypes.TypeTable.put("Byte[]", UncPath);
		CustomTypes.TypeTable.put("Byte[]", UncPathOrHttpUrl);
		CustomTypes.TypeTable.put("Byte[]", UnicodeString);
		CustomTypes.TypeTable.put("Byte[]", Utf8UnicodeString);
	}

}
