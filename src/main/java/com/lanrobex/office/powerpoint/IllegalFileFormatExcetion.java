/*
 * A checked IOException subtype with no extra state, so callers can catch it apart from other I/O
 * failures.
 */
package com.lanrobex.office.powerpoint;

import java.io.IOException;

/**
 * 非法的文件格式
 */
public class IllegalFileFormatExcetion extends IOException {
	
	
	private static final long serialVersionUID = 3367600074730617996L;

	public IllegalFileFormatExcetion() {
        super();
    }

    public IllegalFileFormatExcetion(String message) {
        super(message);
    }
	
}
