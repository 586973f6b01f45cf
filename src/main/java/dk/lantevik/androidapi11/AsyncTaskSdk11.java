/*
 * Runs AsyncTasks and runnables on a network, computation, serial or given executor. On SDK 11 and
 * above each call goes through InnerAsyncTask11; below it AsyncTasks fall back to plain execute,
 * and runnables to a new thread. The two shared executors are built once in the static
 * initializer.
 */
package dk.lantevik.androidapi11;

import android.os.AsyncTask;

import crypto.SdkVersion;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

public class AsyncTaskSdk11 {
	
	public static final Executor computationExecutor;
	public static final Executor networkExecutor;
	static {
		// On SDK 11 and above this is AsyncTask's shared thread pool. Older versions get their own
		// five-thread pool, which the execute methods here never use because they call execute
		// instead.
		networkExecutor = SdkVersion.SDK_VERSION >= 11 ? InnerAsyncTask11.getThreadPoolExecutor() : Executors.newFixedThreadPool(5);
		// A separate five-thread pool on every version, so computation tasks never share threads
		// with network tasks.
		computationExecutor = Executors.newFixedThreadPool(5);
	}
	
	public static ThreadPoolExecutor getNetworkThreadPoolExecutor() {
		// Returns null below SDK 11 rather than the fallback pool held in networkExecutor.
		return SdkVersion.SDK_VERSION >= 11 ? InnerAsyncTask11.getThreadPoolExecutor() : null;
	}
	
	public static Executor getComputationThreadPoolExecutor() {
		return computationExecutor;
	}
	
	public static void executeOnNetworkThreadPoolExecutor(AsyncTask asyncTask, Object... args) {
		if(SdkVersion.SDK_VERSION >= 11) {
			InnerAsyncTask11.executeOnThreadPoolExecutor(asyncTask, networkExecutor, args);
		} else {
			asyncTask.execute(args);
		}
	}
	
	public static void executeOnComputationThreadPoolExecutor(AsyncTask asyncTask, Object... args) {
		if(SdkVersion.SDK_VERSION >= 11) {
			InnerAsyncTask11.executeOnThreadPoolExecutor(asyncTask, computationExecutor, args);
		} else {
			asyncTask.execute(args);
		}
	}
	
	// only use this if we have to keep order, if our tasks aren't logic dependent, we will run them in parallel as the default 
	@SuppressWarnings("deprecation")
	public static void executeOnSerialExecutor(AsyncTask asyncTask, Object... args) {
		if(SdkVersion.SDK_VERSION >= 11) {
			InnerAsyncTask11.executeOnSerialExecutor(asyncTask, args);
		} else {
			asyncTask.execute(args);
		}
	}
	
	public static void executeOnExecutor(AsyncTask asyncTask, Executor executor, Object... args) {
		if(SdkVersion.SDK_VERSION >= 11) {
			InnerAsyncTask11.executeOnExecutor(asyncTask, executor, args);
		} else {
			asyncTask.execute(args);
		}
	}
	
	public static void executeOnExecutor(Executor executor, Runnable runnable) {
		if(SdkVersion.SDK_VERSION >= 11) {
			InnerAsyncTask11.execute(executor, runnable);
		} else {
			new Thread(runnable).start();
		}
	}
	
}
