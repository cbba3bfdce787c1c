/*
 * Callbacks a document load reports to: progress, success, error and cancellation, plus password
 * and encryption-dialog steps.
 */
package com.lanrobex.office.wio.docmodel;

public interface IDocumentLoaderListener {
	void notifyLoad(int percentProgress);

	void finishedWithError(Throwable e);

	void finished();

	void canceled();

	String providePassword();
	
	void notifyCredentialsVerificationProgress(int percentProgress);

	void credentialsVerificationSuccessfull();

	void encryptDialog();

	void encryptDialog2Cancel();

	void encryptDialogCancle();

}
