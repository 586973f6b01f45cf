/*
 * Uploads stored crash report files one at a time as URL-encoded HTTP POST forms, and deletes each
 * file once the server answers with a status below 300. The work runs as a BackgroundTask:
 * doInBackground does the whole upload, and onResult stops the owning ExceptionHandlerService for
 * the start request that launched it. Files that fail to send stay on disk, so
 * CrashReporter.install finds them again by their .stacktrace suffix and starts the service once
 * more.
 */
package crypto;

import dk.lantevik.trace.ExceptionHandlerService;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * Task used to upload stacktraces to the server.
 */
public final class StacktraceUploader extends BackgroundTask {
    final ExceptionHandlerService service;
    final String folder;
    final String[] fileNames;
    final String packageName;
    /**
     * Id of the service start request; stopSelf with this id leaves the service running if a newer
     * start request has arrived since.
     */
    final int startId;

    public StacktraceUploader(ExceptionHandlerService service, String filesFolder, String[] fileNames, String packageName, int startId) {
        this.service = service;
        this.folder = filesFolder;
        this.fileNames = fileNames;
        this.packageName = packageName;
        this.startId = startId;
    }

    @Override
    protected final Object doInBackground(Object[] objects) {
        // The objects argument is not used, because all inputs are set in the constructor.
        return uploadStacktraces();
    }

    @Override
    protected final void onResult(Object o) {
        service.stopSelf(startId);
    }

    private Void uploadStacktraces() {
        final String uploadUrl = "http://crashreports.example/stacktraces/server.php";

        final String LINE_SEPARATOR = System.getProperty("line.separator");

        try {
            // A null name array uploads nothing.
            String[] files = fileNames != null ? fileNames : new String[0];

            if (files.length > 0) {
                for (int i = 0; i < files.length; i++) {
                    // Names are relative to folder, as listed by CrashReporter with
                    // StacktraceFilter.
                    String filePath = folder + File.separator + files[i];

                    String[] split = files[i].split("-");
                    String version = split[0];
                    String line;
                    int linenum = 0;

                    String appErrorReportedForAndroidVersion = null,
                            appErrorReportedForAppVersion = null,
                            appErrorReportedForPhoneMnf = null,
                            appErrorReportedForPhoneModel = null,
                            appErrorReportedForPhoneProduct = null,
                            appErrorReportedForPhoneGLRenderer = null,
                            appErrorReportedForGameRender = null,
                            appErrorReportedForVersionType = null;
                    // Collects the lines from the ninth line on, each followed by the platform
                    // line separator, so the trace keeps its line breaks.
                    StringBuilder trace = new StringBuilder();

                    // An IOException here or while reading is caught only by the outer handler,
                    // which ends the loop, so the remaining files in this run are not sent.
                    BufferedReader reader = new BufferedReader(new FileReader(filePath));
                    while ((line = reader.readLine()) != null) {

                        // The first eight lines of a report are fixed header fields, in the order
                        // of the cases below, and every later line belongs to the stack trace. A
                        // file shorter than eight lines leaves the remaining header values null.
                        switch (linenum) {
                            case 0:
                                appErrorReportedForAndroidVersion = line;
                                break;
                            case 1:
                                appErrorReportedForAppVersion = line;
                                break;
                            case 2:
                                appErrorReportedForPhoneMnf = line;
                                break;
                            case 3:
                                appErrorReportedForPhoneModel = line;
                                break;
                            case 4:
                                appErrorReportedForPhoneProduct = line;
                                break;
                            case 5:
                                appErrorReportedForPhoneGLRenderer = line;
                                break;
                            case 6:
                                appErrorReportedForGameRender = line;
                                break;
                            case 7:
                                appErrorReportedForVersionType = line;
                                break;

                            default:
                                trace.append(line);
                                trace.append(LINE_SEPARATOR);
                                break;
                        }

                        linenum++;
                    }

                    reader.close();


                    DefaultHttpClient httpClient = new DefaultHttpClient();
                    HttpPost httpPost = new HttpPost(uploadUrl);

                    List<NameValuePair> pairs = new ArrayList<NameValuePair>();
                    pairs.add(new BasicNameValuePair("package_name", packageName));
                    pairs.add(new BasicNameValuePair("package_version", appErrorReportedForAppVersion));
                    pairs.add(new BasicNameValuePair("phone_manuf", appErrorReportedForPhoneMnf));
                    pairs.add(new BasicNameValuePair("phone_model", appErrorReportedForPhoneModel));
                    pairs.add(new BasicNameValuePair("phone_product", appErrorReportedForPhoneProduct));
                    pairs.add(new BasicNameValuePair("phone_glrend", appErrorReportedForPhoneGLRenderer));
                    pairs.add(new BasicNameValuePair("game_render", appErrorReportedForGameRender));
                    pairs.add(new BasicNameValuePair("android_version", appErrorReportedForAndroidVersion));


                    pairs.add(new BasicNameValuePair("ver_type", appErrorReportedForVersionType));

                    pairs.add(new BasicNameValuePair("stacktrace", trace.toString()));
                    try {
                        // Values are encoded as UTF-8 form data; an encoding or network failure is
                        // caught below and only logged, leaving the file for a later attempt.
                        UrlEncodedFormEntity entity = new UrlEncodedFormEntity(pairs, "UTF-8");

                        httpPost.setEntity(entity);
                        HttpResponse response = httpClient.execute(httpPost);
                        if (Logger.verboseLogging) {
                            String responseMessage = EntityUtils.toString(response.getEntity(), "UTF-8");
                        }

                        // Delete file after successful upload
                        if (response.getStatusLine().getStatusCode() < 300) {
                            // Status codes of 300 and above, including redirects and errors, keep
                            // the file so it can be sent again.
                            try {
                                File stacktrace = new File(filePath);
                                // If delete returns false, the file remains and will be sent again
                                // on a later run.
                                stacktrace.delete();
                            } catch (Exception e) {
                                if (Logger.loggingEnabled) Logger.error("GameStudio", "Error removing file: " + filePath, e);
                            }
                        }
                    } catch (Exception e) {
                        // A failed post for one file is logged, and the loop moves on to the next
                        // file.
                        if (Logger.loggingEnabled)
                            Logger.error("GameStudio", "Failed to transmit stacktrace from file: " + filePath, e);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The task always yields null, and onResult does not use the value.
        return null;
    }
}
