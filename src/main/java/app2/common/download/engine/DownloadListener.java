/*
 * Callbacks for each stage of a download; onFileExists alone gets no task, because the target file
 * already exists.
 */
package app2.common.download.engine;

/**
 * 观察者
 */

public interface DownloadListener {

    void onFileExists();

    void onWaiting(DownloadTask task);

    void onStart(DownloadTask task);

    void onProgress(DownloadTask task, int progress);

    void onPause(DownloadTask task);

    void onComplete(DownloadTask task);

    void onError(DownloadTask task);

    void onCancel(DownloadTask task);
}
