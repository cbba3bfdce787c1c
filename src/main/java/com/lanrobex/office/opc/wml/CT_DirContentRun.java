package com.lanrobex.office.opc.wml;

import javax.annotation.concurrent.NotThreadSafe;

/**
 * A bidirectional embedding run (dir). It holds the same children as a bidirectional override run
 * and writes them the same way under its own tag name; callers test for it before CT_BdoContentRun.
 */
@NotThreadSafe
public class CT_DirContentRun extends CT_BdoContentRun {

	private static final long serialVersionUID = -1L;
}
