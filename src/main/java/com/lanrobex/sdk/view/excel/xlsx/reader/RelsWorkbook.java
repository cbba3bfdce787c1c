/*
 * One relationship record: an id and a target resolved against a base path by PathMethod. cmp
 * orders records by id with String.compareTo and needs both ids non-null.
 */
package com.lanrobex.sdk.view.excel.xlsx.reader;

public class RelsWorkbook
{
    public String id;
    public String ref;

    public RelsWorkbook()
    {
        id = null;
        ref = null;
    }

    public int cmp(RelsWorkbook tok)
    {
    	return id.compareTo(tok.id);
    }

    public void setId(String _id)
    {
        id = null;
        if (_id != null)
        {
            id = new String(_id);
        }
    }

    public void setRef(String _ref, String base)
    {
        ref = PathMethod.getAllPath(_ref, base);
    }
}
