/*
 * Unchecked wrapper that carries a reflective loading failure as its cause without
 * checked-exception declarations.
 */
package com.lanrobex.sdk.view.excel.viewer.api.proxy;

public class ExcelReflectException extends RuntimeException {

	private static final long serialVersionUID = -516709383926534982L;

	public ExcelReflectException(){
		super();
	}
	
	public ExcelReflectException(Throwable t){
		super(t);
	}
	
}
