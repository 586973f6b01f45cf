/*
 * Holds the direct calls to the AsyncTask executor APIs of API level 11. AsyncTaskSdk11 calls into
 * this class only after checking the version. Each method forwards its arguments unchanged.
 * getThreadPoolExecutor casts AsyncTask's shared pool to ThreadPoolExecutor.
 */
package dk.lantevik.androidapi11;

import android.annotation.TargetApi;
import android.os.AsyncTask;

import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

@TargetApi(11)
class InnerAsyncTask11 {
	
	public static ThreadPoolExecutor getThreadPoolExecutor() {
		return (ThreadPoolExecutor)AsyncTask.THREAD_POOL_EXECUTOR;
	}

	public static void execute(Executor executor, Runnable runnable) {
		executor.execute(runnable); 
	}
	
	public static void executeOnThreadPoolExecutor(AsyncTask asyncTask, Executor executor, Object[] args) {
		asyncTask.executeOnExecutor(executor, args);
	}

	public static void executeOnSerialExecutor(AsyncTask asyncTask, Object[] args) {
		asyncTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, args);
	}

	public static void executeOnExecutor(AsyncTask asyncTask, Executor executor, Object[] args) {
		asyncTask.executeOnExecutor(executor, args);
	}

	public static void executeOnExecutor(Executor executor, Runnable runnable) {
		executor.execute(runnable);
	}
	
}
