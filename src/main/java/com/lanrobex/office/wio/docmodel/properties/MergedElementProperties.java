/*
 * A property view that answers from the first set and falls back to the second.
 */
package com.lanrobex.office.wio.docmodel.properties;

public class MergedElementProperties extends ElementPropertiesBase {
	ElementPropertiesBase _first;
	ElementPropertiesBase _second;
	
	public MergedElementProperties(ElementPropertiesBase prop1, ElementPropertiesBase prop2){
		_first = prop1;
		_second = prop2;
		// When the first set is null, both lookups go to the second set.
		if(_first==null)_first = _second;
	}

	@Override
	public Property getPropertyImpl(int key) {
		Property prop = _first.getProperty(key);
		
		if(prop==null && _second!=null)
			prop = _second.getProperty(key);
		return prop;
	}
}
