/*
 * Installs itself as the process-wide uncaught exception handler, writing each crash to a trace
 * file under external storage and posting that file as multipart form data to a configured URL.
 * getInstance and then init must run before a crash, since init captures the previous default
 * handler and stores the application context, upload URL and form field key. On a crash,
 * uncaughtException writes the file, records it in crashFile, runs a CrashUploadTask built from
 * this handler on its own thread, then passes the exception on to the previous handler or ends the
 * process. upload reads crashFile, so it depends on an earlier write.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.telrotro.andbase.utils.MLogger;

import java.io.BufferedWriter;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * 在应用程序崩溃时保存异常信息。
 *
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static final String TAG = "AndBaseCrashHandler";
    // SD卡未挂载时是否打印警告
    public static final Boolean LOG_WHEN_UNMOUNTED = true;
    // 崩溃文件的日志路径
    public static String crashDir = Environment.getExternalStorageDirectory()
            .getPath() + "/crash_log/";
    /**
     * Trace files are named prefix, formatted time, suffix, so the name only has one-second
     * resolution.
     */
    public static final String CRASH_PREFIX = "crash_";
    public static final String TRACE_SUFFIX = ".trace";
    // 崩溃文件
    public File crashFile;
    // 默认错误处理程序
    public Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Lazily created singleton, assigned under the class lock in getInstance.
     */
    public static CrashHandler instance;
    /**
     * Set in init and read by writeDeviceInfo to look up this app's package info.
     */
    public Context context;
    // 上传崩溃日志的路径
    public String uploadUrl = "";
    //日志文件的key
    public String fileKey = "";

    /**
     * 获得唯一的CrashHandler实例。
     */
    public static CrashHandler getInstance() {
        // Double-checked creation: the outer check skips locking once an instance exists, and the
        // inner check stops two threads that both passed the outer one from each creating an
        // instance.
        if (null == instance) {
            synchronized (CrashHandler.class) {
                if (instance == null) {
                    instance = new CrashHandler();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化，保存ApplicationContext并注册为默认的异常处理程序。
     *
     * @param ctx       -> 上下文
     * @param uploadUrl -> 上传异常日志的请求路径
     * @param fileKey   -> 异常日志文件的key
     */
    public void init(Context ctx, String uploadUrl, String fileKey) {
        // 获得默认处理程序
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // 将此处理程序设置为默认的异常处理程序
        Thread.setDefaultUncaughtExceptionHandler(this);
        // Storing the application context rather than the given one avoids holding an Activity for
        // the life of the process.
        this.context = ctx.getApplicationContext();
        this.uploadUrl = uploadUrl;
        this.fileKey = fileKey;
    }

    /**
     * 当UncaughtException 发生时将会使程序转到这个方法中去处理
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {

        // Any failure while writing or uploading is only printed, so the exception still reaches
        // the previous handler or the process kill below.
        try {
            // 把异常信息写入到文件中
            writeCrashFile(ex);
            // 上传异常到服务器
            Thread uploadThread = new Thread(new CrashUploadTask(this));
            uploadThread.start();
            // The crash waits up to 5 s for the upload, which sets no timeouts of its own.
            uploadThread.join(5000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ex.printStackTrace();
        // defaultHandler is whatever was installed before init and may be null; without one the
        // process is killed directly.
        if (defaultHandler != null) {
            // 调用系统默认的异常处理器
            defaultHandler.uncaughtException(thread, ex);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }

    /**
     * 上传crash文件
     */
    public static void uploadCrashes(CrashHandler crashHandler) {
        // Delegates to the private upload, which sends this handler's current crashFile.
        crashHandler.upload();
    }

    /**
     * 获得相关的设备信息
     */
    private void writeDeviceInfo(PrintWriter pw) throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        // A missing package throws NameNotFoundException, which writeCrashFile catches.
        PackageInfo pi = pm.getPackageInfo(context.getPackageName(),
                PackageManager.GET_ACTIVITIES);
        pw.print("# App version: ");
        pw.println(pi.versionName);
        pw.print("# Version code: ");
        pw.println(pi.versionCode);
        pw.print("# OS Version: ");
        pw.println(Build.VERSION.RELEASE);
        pw.print("# SDK Version: ");
        pw.println(Build.VERSION.SDK_INT);
        pw.print("# Vendor: ");
        pw.println(Build.MANUFACTURER);
        pw.print("# Model: ");
        pw.println(Build.MODEL);
        pw.print("# CPU ABI: ");
        // SUPPORTED_ABIS is printed only above API 21; at 21 and below the single deprecated
        // CPU_ABI value is written.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            pw.println(Arrays.toString(Build.SUPPORTED_ABIS));
        } else {
            //noinspection deprecation
            pw.println(Build.CPU_ABI);
        }
    }

    /**
     * 将异常堆栈信息打印到SD卡中
     */
    private void writeCrashFile(Throwable ex) throws IOException {
        // Only a warning is logged here; the method carries on to create the directory and file
        // either way.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            if (LOG_WHEN_UNMOUNTED) {
                Log.w(TAG, "sdcard unmounted,sip dump exception");
            }
        }
        File dir = new File(crashDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The same formatted time goes into both the file name and the file's first line.
        long timestamp = System.currentTimeMillis();
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                .format(new Date(timestamp));
        crashFile = new File(crashDir + CRASH_PREFIX + time + TRACE_SUFFIX);
        // FileWriter creates or truncates the file; the header, device info, a separator and the
        // stack trace follow in that order.
        PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(crashFile)));
        pw.print("#Crash time: ");
        pw.println(time);
        try {
            writeDeviceInfo(pw);
            pw.println("<--------------------------------->");
            ex.printStackTrace(pw);
            // Closing flushes the buffered writer, so the text reaches the file at this point.
            pw.close();
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * 上传崩溃文件到服务器
     */
    private void upload() {
        // Uploading needs a non-empty URL and a non-null key; an empty key still passes this
        // check.
        if (TextUtils.isEmpty(uploadUrl) || fileKey == null) {
            MLogger.e(TAG, "异常日志的上传路径为空或者文件key值为空,请修正");
            return;
        }
        try {
            URL url = new URL(uploadUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            /* 允许Input、Output，不使用Cache */
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            /* 设置传送的method=POST */
            conn.setRequestMethod("POST");
            /* setRequestProperty */
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setRequestProperty("Charset", "UTF-8");
            // The body is one part: the boundary line, the part headers, a blank line, the raw
            // file bytes, then the boundary followed by -- to close it, as multipart/form-data
            // requires.
            String boundary = "*****";
            conn.setRequestProperty("Content-Type", "multipart/form-data;boundary="
                    + boundary);
            /* 设置DataOutputStream */
            DataOutputStream ds = new DataOutputStream(conn.getOutputStream());
            ds.writeBytes("--" + boundary + "\r\n");
            ds.writeBytes("Content-Disposition: form-data; "
                    + "name=\"" + fileKey + "\";filename=\""
                    + crashFile.getName() + "\"" + "\r\n");
            ds.writeBytes("\r\n");
            FileInputStream fStream = new FileInputStream(crashFile);
            /* 设置每次写入1024bytes */
            int bufferSize = 1024;
            byte[] buffer = new byte[bufferSize];
            int length;
            /* 从文件读取数据到缓冲区 */
            while ((length = fStream.read(buffer)) != -1) {
                /* 将数据写入DataOutputStream中 */
                ds.write(buffer, 0, length);
            }
            ds.writeBytes("\r\n");
            ds.writeBytes("--" + boundary + "--"
                    + "\r\n");
            fStream.close();
            ds.flush();
            // getResponseCode sends the request and waits for the status; only 200 counts as
            // success, and the reply is read and logged.
            if (conn.getResponseCode() == 200) {
                /* 读取返回消息 */
                InputStream is = conn.getInputStream();
                StringBuffer b = new StringBuffer();
                int ch;

                while ((ch = is.read()) != -1) {
                    // Each byte is cast straight to a char, so only single-byte text is logged
                    // unchanged.
                    b.append((char) ch);
                }
                MLogger.e("------异常日志上传成功--------" + b.toString());
            } else {
                MLogger.e("---------------上传失败-----------------");
            }
            ds.close();
        } catch (Exception e) {
            // Any exception, including connection or file errors, ends here as a logged failure
            // and is not rethrown.
            MLogger.e("---------------上传失败-----------------");
        }
    }
}
