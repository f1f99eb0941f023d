/*
 * Starts photo downloads whose local path is derived from the URL alone. getImagePath and
 * buildTask compute the same name, an MD5 digest of the URL plus a fixed suffix, under a photo
 * folder whose root depends on the Android version. download first checks that path through
 * isFileExists, and builds a task for the engine only when no file is there.
 */
package app2.common.download.engine;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.core.app.config.AppConfigManager;

import java.io.File;

public class DownloadHelper {

    public static final String PHOTO_DIR;

    static {
        final String fileName = File.separator + "callshow" + File.separator + "video" + File.separator;
        final String fileName2 = File.separator + "callshow" + File.separator + "Ring" + File.separator;
        // PHOTO_DIR starts and ends with a separator, so it joins directly between a root path and
        // a file name.
        PHOTO_DIR = File.separator + "callshow" + File.separator + "photo" + File.separator;
    }

    public static boolean isFileExists(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String saveFilePath = getImagePath(url);
        File file = new File(saveFilePath);
        return file.exists();
    }

    //下载图片
    public static DownloadTask download(String url, DownloadListener listener) {
        DownloadTask result = null;
        try {
            if (!TextUtils.isEmpty(url)) {
                if (isFileExists(url)) {
                    // Nothing is downloaded in this case, and the method returns null.
                    listener.onFileExists();
                } else {
                    DownloadTask task = buildTask(url);
                    if (task != null) {
                        DownloadEngine engine = DownloadEngineFactory.create(AppConfigManager.INSTANCE.getContext());
                        result = engine.download(task, listener);
                        if (result != null) {
                            // Any engine result whose status is not 2 is cancelled by its key but
                            // still returned to the caller.
                            if (result.getStatus() != 2) {
                                engine.cancel(result.getKey());
                            }
                        } else {
                            // When the engine returns nothing, the unstarted built task is
                            // returned instead.
                            result = task;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            // result may still be null here, for example when the failure happened before the
            // engine returned.
            if (listener != null) listener.onError(result);
        }
        return result;
    }

    //获取图片路径
    public static String getImagePath(String url) {
        String saveFilePath;
        String fileName = MD5Utils.digest(url + "com.example.photo");
        fileName += ".jpg";
        // Above API level 29 the app-specific external files directory is the root; otherwise it
        // is the root of shared external storage.
        if (Build.VERSION.SDK_INT > 29) {
            saveFilePath = AppConfigManager.INSTANCE.getContext().getExternalFilesDir(null).getAbsolutePath() + PHOTO_DIR + fileName;
        } else {
            saveFilePath = Environment.getExternalStorageDirectory().getPath() + PHOTO_DIR + fileName;
        }
        return saveFilePath;
    }

    //build个下载任务
    public static DownloadTask buildTask(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // Must stay identical to getImagePath, because isFileExists checks that path to skip files
        // already downloaded.
        String fileName = MD5Utils.digest(url + "com.example.photo");
        String jpgName = fileName + ".jpg";
        String saveDir;
        if (Build.VERSION.SDK_INT > 29) {
            saveDir = AppConfigManager.INSTANCE.getContext().getExternalFilesDir(null).getAbsolutePath() + PHOTO_DIR;
        } else {
            saveDir = Environment.getExternalStorageDirectory().getPath() + PHOTO_DIR;
        }
        DownloadTask task = new DownloadTask();
        // filePath holds the name with .jpg while fileName holds the bare digest, so saveDir plus
        // filePath equals getImagePath(url).
        task.setFilePath(jpgName);
        task.setSaveDir(saveDir);
        task.setFileName(fileName);
        task.setUrl(url);
        return task;
    }

}
