/*
 * Implements every IDocumentLoaderListener callback as a no-op, with providePassword returning
 * null, so a listener can extend this class and override only the callbacks it needs.
 */
package com.lanrobex.office.wio.docmodel;

public class DocumentLoaderListenerAdapter implements IDocumentLoaderListener {

	@Override
	public void notifyLoad(int percentProgress) {
	}

	@Override
	public void finishedWithError(Throwable e) {
	}

	@Override
	public void finished() {
	}

	@Override
	public void canceled() {
	}

	@Override
	public String providePassword() {
		return null;
	}

	@Override
	public void notifyCredentialsVerificationProgress(int _percentProgress) {
		
	}

	@Override
	public void credentialsVerificationSuccessfull() {
	
	}

	@Override
	public void encryptDialog() {
		
	}

	@Override
	public void encryptDialog2Cancel() {
		
	}

	@Override
	public void encryptDialogCancle() {
		
	}

}
