/*
 * Exercises the crash reporter installed over a recording default handler: an uncaught exception
 * is written to a .stacktrace file and passed on, the next install starts ExceptionHandlerService
 * with the file names, and the service posts the report to a local GameServer and deletes it.
 * Caught exceptions are written once and not passed on, and the cause chain picks the recovery
 * screen.
 */
package crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Looper;
import android.view.InflateException;

import dk.lantevik.trace.BadInstallException;
import dk.lantevik.trace.ExceptionHandlerService;
import dk.lantevik.trace.OutOfMemoryActivity;
import dk.lantevik.trace.ReinstallActivity;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;

import server.GameServer;

@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {

    /**
     * Exceptions the reporter forwards to the handler that was default before it installed.
     */
    private final List<Throwable> passedOn = new ArrayList<Throwable>();
    private Application app;
    private Activity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Android always lists the signing certificate; Robolectric's package has none
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {new Signature(app.getPackageName().getBytes())};
        AppInfo.init(app);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The recorder is installed first so CrashReporter.install has a previous handler to chain
        // to; passedOn shows what it forwards.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> passedOn.add(e));
        CrashReporter.install(activity);
    }

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    /**
     * Lists the report files in the reporter's directory, sorted by name so the order is stable.
     */
    private File[] reports() {
        File[] files = new File(ReportInfo.filesPath).listFiles((dir, name) -> name.endsWith(".stacktrace"));
        Arrays.sort(files);
        return files;
    }

    @Test
    public void crashIsWrittenThenUploadedByTheServiceAtNextStart() throws Exception {
        GameServer server = GameServer.startLocal(Files.createTempDirectory("srv").toFile());
        IllegalStateException crash = new IllegalStateException("boom");
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
        // The crash reaches the recording handler exactly once.
        assertEquals(Arrays.asList(crash), passedOn);

        File[] files = reports();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().startsWith(AppInfo.current.versionCode + "-"));
        List<String> lines = Files.readAllLines(files[0].toPath());
        // Eight header lines come first: OS release, version name with the code in parentheses,
        // maker, model, product, then the three literals listed.
        assertEquals(Arrays.asList(Build.VERSION.RELEASE, AppInfo.current.versionName + "(" + AppInfo.current.versionCode + ")",
                Build.MANUFACTURER, Build.MODEL, Build.PRODUCT, "unknown", "OpenGL", "free"), lines.subList(0, 8));
        assertTrue(lines.get(8).startsWith("!!!!!!!!!!!! Crashed"));
        assertTrue(lines.get(9).startsWith("Thread name: '"));
        assertTrue(lines.get(10).startsWith("Certificate: "));
        // After the marker, thread and certificate lines come the finishing state of the installed
        // activity and the exception's toString.
        assertEquals("### Activity.isFinishing()=false", lines.get(11));
        assertEquals("java.lang.IllegalStateException: boom", lines.get(12));

        // next start: the handler lists the report and starts the upload service with it
        Thread.setDefaultUncaughtExceptionHandler(null);
        // Cleared so the next started service is the one this second install starts.
        shadowOf(app).clearStartedServices();
        CrashReporter.install(Robolectric.buildActivity(Activity.class).setup().get());
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(ExceptionHandlerService.class.getName(), intent.getComponent().getClassName());
        assertEquals(Arrays.asList(files[0].getName()), Arrays.asList(intent.getStringArrayExtra("filesList")));

        ServiceController<ExceptionHandlerService> service = Robolectric.buildService(ExceptionHandlerService.class, intent).create().startCommand(0, 7);
        // Polls for up to 200 × 50 ms = 10 s until the file is deleted and the service has stopped
        // itself, idling the main looper each round so posted work runs.
        for (int i = 0; i < 200 && (files[0].exists() || !shadowOf(service.get()).isStoppedBySelf()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(files[0].exists());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        // The newest report on the server is checked; it carries the package, the free version
        // type and the file's text from the crash marker on.
        Map<String, String> sent = server.crashReports.get(server.crashReports.size() - 1);
        assertEquals(app.getPackageName(), sent.get("package_name"));
        assertEquals("free", sent.get("ver_type"));
        assertTrue(sent.get("stacktrace").startsWith("!!!!!!!!!!!! Crashed"));
        assertTrue(sent.get("stacktrace").contains("java.lang.IllegalStateException: boom"));
    }

    @Test
    public void caughtExceptionIsReportedOncePerStack() throws Exception {
        RuntimeException e = new RuntimeException("caught");
        // The same exception reported twice still gives one file, since a stack already reported
        // is skipped.
        CrashHandler.reportException(e);
        CrashHandler.reportException(e);
        File[] files = reports();
        assertEquals(1, files.length);
        List<String> lines = Files.readAllLines(files[0].toPath());
        // Caught reports use their own marker on the ninth line, after the eight header lines.
        assertEquals("************ Caught exception: ************", lines.get(8));
        assertTrue(passedOn.isEmpty());
    }

    @Test
    public void causeChainChoosesTheScreen() {
        SecurityManager old = System.getSecurityManager();
        // checkExit throws so any System.exit in the handler cannot end the test JVM;
        // checkPermission allows everything else, including setting the manager back.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
            Thread t = Thread.currentThread();
            // The OutOfMemoryError sits one level down in the cause chain and still picks the
            // out-of-memory screen.
            handler.uncaughtException(t, new RuntimeException(new OutOfMemoryError()));
            assertEquals(OutOfMemoryActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            handler.uncaughtException(t, new InflateException("inflate", new OutOfMemoryError()));
            assertEquals(OutOfMemoryActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            // An InflateException without an OutOfMemoryError cause picks the reinstall screen
            // instead.
            handler.uncaughtException(t, new InflateException("inflate"));
            assertEquals(ReinstallActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            handler.uncaughtException(t, new RuntimeException(new BadInstallException("no bitmap")));
            Intent reinstall = shadowOf(app).getNextStartedActivity();
            assertEquals(ReinstallActivity.class.getName(), reinstall.getComponent().getClassName());
            // A BadInstallException in the chain also sets the FC extra to true.
            assertTrue(reinstall.getBooleanExtra("FC", false));
            passedOn.clear();
            RuntimeException plain = new RuntimeException(new IllegalStateException());
            handler.uncaughtException(t, plain);
            // A cause chain with neither error starts no screen and is forwarded to the earlier
            // handler.
            assertNull(shadowOf(app).getNextStartedActivity());
            assertEquals(Arrays.asList(plain), passedOn);

            // The reinstall screen built from the BadInstallException intent shows a dialog saying
            // the game force closed; its positive button finishes the screen once the looper runs.
            ReinstallActivity screen = Robolectric.buildActivity(ReinstallActivity.class, reinstall).setup().get();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(shadowOf(dialog).getMessage().toString().contains("The game force closed."));
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(screen.isFinishing());
        } finally {
            System.setSecurityManager(old);
        }
    }
}
