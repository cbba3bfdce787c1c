package com.lanrobex.office.word.widget;

import android.os.AsyncTask;

/**
 * A task with no parameters, progress or result: runs doInBackground off the UI thread, then
 * onPostExecute on it.
 */
public abstract class SimpleAsyncTask extends AsyncTask<Void, Void, Void> {
}
