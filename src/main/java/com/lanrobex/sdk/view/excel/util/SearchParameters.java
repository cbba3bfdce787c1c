/*
 * Mutable holder for one find-and-replace request: the text and options, the current row and
 * column, and results such as the found position and the replace count.
 */
package com.lanrobex.sdk.view.excel.util;

import com.lanrobex.sdk.view.poi.hssf.usermodel.HSSFDataFormatter;

public class SearchParameters
{
/**
 * Possible values of _searchResult, which starts at not found.
 */
public static final int SEARCH_RESULT_NOT_FOUND = 0;
public static final int SEARCH_RESULT_FOUND = 1;

public String searchString = null;
public String replaceString = null;

public String lowCaseString = null;
public boolean caseSensitive = false;
public boolean entireCell = false;
public boolean lookInFormulas = false;

public int foundAtPosition = 0;
public int _row = 0;
public int _col = 0;

public int replaceCount = 0;

public int _firstCellFilter;
public int _lastCellFilter;
public int _firstRowFilter;
public int _lastRowFilter;

public int _searchResult = 0;
public HSSFDataFormatter _dataFormater = null;

public SearchParameters()
{
// Both constructors set all four row and cell filter bounds to -1.
_firstCellFilter = -1;
_lastCellFilter = -1;

_firstRowFilter = -1;
_lastRowFilter = -1;
}

public SearchParameters(final CharSequence searchStr, final CharSequence replace, final boolean caseSenseCheck, final boolean wholeCell)
{
_firstCellFilter = -1;
_lastCellFilter = -1;

_firstRowFilter = -1;
_lastRowFilter = -1;

// toString is called on both arguments, so neither may be null.
searchString = searchStr.toString();
replaceString = replace.toString();

caseSensitive = caseSenseCheck;
entireCell = wholeCell;
}
}
