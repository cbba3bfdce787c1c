/*
 * Holds one element name for the tag stack. The setters copy a non-null name and store null
 * otherwise, and sameAs needs name to be non-null because it calls compareTo on it.
 */
package com.lanrobex.sdk.view.excel.xlsx.reader;

public class TagElement
{
	public String name;

    public TagElement()
    {
        name = null;
    }

    public TagElement(String _name)
    {
        name = null;
        if (_name != null)
        {
            name = new String(_name);
        }
    }

    public boolean sameAs(String _name)
    {
        if (name.compareTo(_name) == 0)
        	return true;
        return false;
    }

	public void setName(String _name)
	{
		name = null;
		if (_name != null)
		{
			name = new String(_name); 
		}
	}
}
