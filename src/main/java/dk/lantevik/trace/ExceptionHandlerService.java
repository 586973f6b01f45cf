/*
 * Receives start requests that carry a package name, a files path and a list of file names, and
 * hands them to a StacktraceUploader run as an async task. Both the legacy onStart and
 * onStartCommand route into handleIntent. It stops that request by its startId whenever the intent
 * or any of the three extras is missing, or when the list is empty.
 */
package dk.lantevik.trace;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import crypto.AppInfo;
import crypto.StacktraceUploader;
import crypto.Logger;

public class ExceptionHandlerService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        handleIntent(intent, startId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handleIntent(intent, startId);
        // Not sticky, so if the process is killed the service is not recreated unless new start
        // requests are pending.
        return Service.START_NOT_STICKY;
    }

    private void handleIntent(Intent intent, int startId) {
        AppInfo.init(getApplicationContext());
        if (intent != null) {
            final String appPackage = intent.getStringExtra("appPackage");
            final String filesPath = intent.getStringExtra("filesPath");
            final String[] files = intent.getStringArrayExtra("filesList");

            if (files == null || files.length == 0 || appPackage == null || filesPath == null) {
                if (Logger.loggingEnabled) {
                    Logger.error("FourPixels", "Service invoked with null arguments: fp=" + filesPath + ", appP=" + appPackage + ", list size: " + (files != null ? files.length + "" : "null"));
                }
                stopSelf(startId);
            } else {
                new StacktraceUploader(this, filesPath, files, appPackage, startId).execute(null, new Void[0]);
            }
        } else {
            stopSelf(startId);
        }
    }
}
