package com.lanrobex.office.compound.access;

/**
 * An interface defines constants for accessing components in compound files. 
 */
public interface CompoundConstants {
	
	/**
	 * The fixed identifier for a compound file. Each compound file begins with these 8 bytes: {0xd0, 0xcf, 0x11, 0xe0, 0xa1, 0xb1, 0x1a, 0xe1}.
	 */
	public final static long COMPOUND_FILE_HEADER = 0xd0cf11e0a1b11ae1L;
	
	/**
	 * The storage name of property information of the file.
	 */
	public final static String SUMMARY_INFORMATION = "\05SummaryInformation";
	/**
	 * The stream name of property information of the file.
	 */
	public final static String DOCUMENT_SUMMARY_INFORMATION = "\05DocumentSummaryInformation";

	// The storages and streams accessing in the Doc files.
	/** 
	 * Contains the body and section of the document. 
	 */
	public final static String DOC_WORD_DOCUMENT_STREAM = "WordDocument";
	/**
	 * Contains FIB, the style sheet and the font list. 
	 */
	public final static String DOC_0TABLE_STREAM = "0Table"; 
	/**
	 * Contains FIB, the style sheet and the font list.
	 */
	public final static String DOC_1TABLE_STREAM = "1Table";
	/**
	 * Contain large fields which are part of a text box. 
	 */
	public final static String DOC_DATA_STREAM = "Data";

     /**
	 * The storydescriptor of Excel files. This stream includes all records except
	 * for objects and cell annotations.
	 */
	public final static String XLS_WORKBOOK_STREAM = "Workbook";
	
	/**
	 * The wired storary name contained in some XLS files.
	 */
	public final static String XLS_WORKBOOK_STREAM_WEIRD = "WORKBOOK";

	/**
	 *  The PowerPoint documentstream. This stream and the current user stream have to exist in the presentation.
	 */
	public final static String PPT_POWER_POINT_STREAM = "PowerPoint Document";

	/**
	 *  The Current User stream. This stream and the documentstream have to exist in the presentation.
	 */
	public final static String PPT_CURRENT_USER_STREAM = "Current User";

	/**
	 *  The stream that all pictures are inserted in to the presentation.
	 */
	public final static String PPT_PICTURES_STREAM = "Pictures";

	/**
	 * The extension of Word files created by Microsoft Word.
	 */
	public final static String MS_WORD_EXTENSION = ".doc";
	
	/**
	 * The extension of Excel files created by Microsoft Excel.
	 */
	public final static String MS_EXCEL_EXTENSION = ".xls";
	
	/**
	 * The extension of PowerPoint files created by Microsoft PowerPoint.
	 */
	public final static String MS_POWERPOINT_EXTENSION = ".ppt";
	
	/**
	 * The extension of PowerPoint files created by Microsft PowerPoint.
	 */
	public final static String MS_POWERPOINT_PPS = ".pps";

	/**
	 * The extension of Word files created by Kingsoft WPS Office.
	 */
	public final static String WPS_WORD_EXTENSION = ".wps";
	
	/**
	 * The extension of Excel files created by Kingsoft WPS Office.
	 */
	public final static String WPS_EXCEL_EXTENSION = ".et";
	
	/**
	 * The extension of PowerPoint files created by Kingsoft WPS Office.
	 */
	public final static String WPS_POWERPOINT_EXTENSION = ".dps";
}
