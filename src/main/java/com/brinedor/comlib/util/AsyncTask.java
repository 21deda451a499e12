package com.brinedor.comlib.util;

/**
 * The app's background task type: the platform AsyncTask.
 */
public abstract class AsyncTask<Params, Progress, Result> extends android.os.AsyncTask<Params, Progress, Result> {
}
