/*
 * An IOException raised when the input matches neither metafile signature, so handlers for
 * IOException also catch it.
 */
package com.lanrobex.mfconverter;

import java.io.IOException;

public class MetaFileCorruptException extends IOException
{
	private static final long serialVersionUID = 1L;

	public MetaFileCorruptException ()
	{
		super ();
	}
	
	public MetaFileCorruptException ( String detailMessage )
	{
		super ( detailMessage );
	}
}
