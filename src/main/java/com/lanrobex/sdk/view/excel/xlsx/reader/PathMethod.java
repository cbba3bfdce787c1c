/*
 * Resolves a relationship target against a base folder path, and each leading ../ moves back one
 * folder in the base. Example: base xl/worksheets/ with ../drawings/d.xml gives xl/drawings/d.xml.
 * A null base returns a copy of ref, and a null ref returns null.
 */
package com.lanrobex.sdk.view.excel.xlsx.reader;

public class PathMethod
{
	public static String getAllPath(String ref, String basePath)
	{
		String s = null;
		if (ref != null)
		{
			if (basePath != null)
			{
				int len = basePath.length();
				String emptyPath = new String();
				String parentPrefix = new String("../");
				int i = len - 1;
				s = ref;
				for(;;)
				{
					if (s.startsWith(parentPrefix))
					{
						// Step back to the previous '/' of the base path
						--i;
						while (i >= 0 && basePath.charAt(i) != '/')
							--i;
						s = s.substring(3);
					}
					else
					{
						if (i > 0)
						{
							s = basePath.substring(0 , i + 1).concat(s);
						}
						else
							s = emptyPath.concat(s);
						break;
					}
				}
			}
			else
			{
				s = new String(ref);
			}
		}
		return s;
	}
}
