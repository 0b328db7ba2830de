/*
 * Downloads a URL into a file under a directory, resuming from the bytes already in the file when
 * it exists, and reports progress, success or failure to a listener on the activity's UI thread.
 * The public download opens the target with RandomAccessFile; for an existing file it first runs a
 * blocking request on an RxJava io thread to learn the full length, then seeks to the current file
 * end and requests the rest with a Range header. The private download enqueues the request on
 * OkHttp's own threads and streams the body into the file. The client is a static shared by all
 * instances, while each instance tracks its latest call for cancel.
 */
package com.melleno.manager;

import android.app.Activity;

import com.melleno.log.WLog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpDownloadManager {

    public interface OnDownloadListener {
        void onDownloadSuccess(String path);

        void onDownloading(int progress);

        void onDownloadFailed();
    }

    /**
     * Created by the first instance constructed and reused by every later one.
     */
    private static OkHttpClient okHttpClient;

    public static OkHttpDownloadManager newInstance() {
        return new OkHttpDownloadManager();
    }

    private OkHttpDownloadManager() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
    }

    public void download(Activity activity, String url, String saveDir, String fileName, OnDownloadListener listener) {
        try {
            File file = new File(ensureDir(saveDir), fileName);
            // Opened in rwd mode, which writes file content synchronously to storage on each
            // write; the handle is passed on and closed by whichever path ends the download.
            RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rwd");
            if (file.exists()) {
                Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> emitter) {
                        try {
                            Request request = new Request.Builder().url(url).build();
                            Call probeCall = okHttpClient.newCall(request);
                            OkHttpDownloadManager.this.call = probeCall;
                            Response response = probeCall.execute();
                            // Only a 200 response gives a usable total length; the probe response
                            // is closed before the ranged request so its connection is released.
                            if (response != null && response.body() != null && response.code() == 200) {
                                long contentLength = response.body().contentLength();
                                response.close();
                                // Example: 3000 bytes already on disk and a reported length of
                                // 10000 give seek(3000) and the header bytes=3000-10000, so new
                                // data is appended at the file end.
                                long rangeStart = randomAccessFile.length();
                                randomAccessFile.seek(rangeStart);
                                Request requestEx = new Request.Builder().header("RANGE", "bytes=" + rangeStart + "-" + contentLength).url(url).build();
                                download(activity, requestEx, randomAccessFile, file, rangeStart, contentLength, listener);
                            } else {
                                if (response != null && response.body() != null) {
                                    response.close();
                                }
                                closeQuietly(randomAccessFile);
                                downloadFailed(activity, listener);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            closeQuietly(randomAccessFile);
                            downloadFailed(activity, listener);
                        }
                    }
                }).subscribeOn(Schedulers.io()).subscribe();
            } else {
                // A contentLength of 0 tells the private download to take the total from the
                // response body instead.
                download(activity, new Request.Builder().url(url).build(), randomAccessFile, file, 0, 0
                        , listener);
            }
        } catch (Exception e) {
            e.printStackTrace();
            downloadFailed(activity, listener);
        }
    }

    private void download(Activity activity, Request request, RandomAccessFile randomAccessFile, File file, long rangeStart, long contentLength, OnDownloadListener listener) {
        Call newCall = okHttpClient.newCall(request);
        call = newCall;
        // Callbacks run on OkHttp's dispatcher threads, so every listener call is posted to the
        // activity with runOnUiThread.
        newCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                OkHttpDownloadManager.this.call = call;
                closeQuietly(randomAccessFile);
                downloadFailed(activity, listener);
                OkHttpDownloadManager.this.call = null;
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                OkHttpDownloadManager.this.call = call;
                int progress = -1;
                byte bytes[] = new byte[2048];
                int len;
                InputStream inputStream = null;
                try {
                    ResponseBody responseBody = response.body();
                    if (responseBody != null && response.isSuccessful()) {
                        inputStream = responseBody.byteStream();
                        long total = contentLength;
                        if (total == 0) {
                            total = responseBody.contentLength();
                        }
                        // Counting starts at rangeStart so progress includes bytes already on
                        // disk: with rangeStart 3000 and total 10000, the first 2048-byte read
                        // gives sum 5048 and progress 50.
                        long sum = rangeStart;
                        while ((len = inputStream.read(bytes)) != -1) {
                            randomAccessFile.write(bytes, 0, len);
                            sum += len;
                            int newProgress = (int) (sum * 1.0f / total * 100);
                            // Only rises in the integer percentage are posted, so a large file
                            // does not produce one UI post per 2048-byte read.
                            if (newProgress > progress) {
                                WLog.debug("OkHttpDownloadManager sum：" + sum + "   progress:" + newProgress + "     ");
                                progress = newProgress;
                                // Copied into a local because progress keeps changing and the
                                // Runnable may only capture an effectively final value.
                                int finalProgress = progress;
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onDownloading(finalProgress);
                                    }
                                });
                            }
                        }
                        String path = file.getAbsolutePath();
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onDownloadSuccess(path);
                            }
                        });
                    } else {
                        if (responseBody != null) {
                            responseBody.close();
                        }
                        downloadFailed(activity, listener);
                    }
                } catch (Exception e) {
                    downloadFailed(activity, listener);
                } finally {
                    // The file handle is closed on every outcome of the response, and the call
                    // reference is cleared so cancel no longer targets this finished request.
                    randomAccessFile.close();
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    } catch (IOException e) {
                        // do nothing
                    }
                    OkHttpDownloadManager.this.call = null;
                }
            }
        });
    }


    /**
     * Assigned when each call is created, so cancel() reaches a request that is still pending.
     */
    private Call call;

    public void cancel() {
        // Read once into a local so a callback clearing the field between the null check and
        // cancel() cannot cause a NullPointerException.
        Call call = this.call;
        if (call != null) {
            call.cancel();
        }
    }

    private void closeQuietly(RandomAccessFile randomAccessFile) {
        try {
            randomAccessFile.close();
        } catch (IOException e) {
            // do nothing
        }
    }

    /**
     * Shared by all failure paths so the listener is always notified on the UI thread, whichever
     * thread detected the failure.
     */
    private void downloadFailed(Activity activity, OnDownloadListener listener) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.onDownloadFailed();
            }
        });
    }

    private String ensureDir(String saveDir) throws Exception {
        File downloadFile = new File(saveDir);
        // mkdirs returns false both when the directory already exists and when it cannot be made;
        // in that case createNewFile is tried, and any exception it throws reaches the caller's
        // catch, which reports failure.
        if (!downloadFile.mkdirs()) {
            downloadFile.createNewFile();
        }
        return downloadFile.getAbsolutePath();
    }

}
