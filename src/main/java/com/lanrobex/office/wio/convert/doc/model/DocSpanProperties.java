package com.lanrobex.office.wio.convert.doc.model;

import com.lanrobex.office.wio.docmodel.properties.SpanProperties;

public class DocSpanProperties implements Cloneable{
	public SpanProperties _sp;
	public boolean _isSymbol;
	public char _symbolChar;
	public boolean _isOLE2;
	public int _dataStreamOffset;//The offset of the Storage of the OLE Object in the Data Stream.
	public byte _isDFata;
	int _singleStrike;
	int _doubleStrike;
	int _outline;
	int _shadow;
	int _engrave;
	int _emboss;

	public DocSpanProperties() {
		// -1 means no OLE storage offset has been set.
		_dataStreamOffset = -1;
		_singleStrike = 128;
		_doubleStrike = 128;
		_outline = 128;
		_shadow = 128;
		_engrave = 128;
		_emboss = 128;
		_isDFata = 0;
		_sp = new SpanProperties();
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		// Only _sp (cloned), the symbol and OLE fields, the data offset and _isDFata are copied. Every other field keeps the
		// constructor defaults, including the 128s.
		DocSpanProperties ret  = new DocSpanProperties();
		ret._sp =(SpanProperties)_sp.clone();
		ret._isSymbol = _isSymbol;
		ret._symbolChar = _symbolChar;
		ret._isOLE2 = _isOLE2;
		ret._dataStreamOffset = _dataStreamOffset;
		ret._isDFata = _isDFata;
		return ret;
	}
}
