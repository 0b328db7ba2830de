// Stand-in for the chat SDK's native core (io.hyphenate:hyphenate-chat 3.9.2, com.hyphenate.util.EMFileHelper):
// resolves the file behind a message attachment's Uri.
package com.hyphenate.util;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import com.hyphenate.chat.EMClient;

import java.io.File;
import java.io.InputStream;

/**
 * Content Uris are read through the ContentResolver of EMClient's context. When that context is
 * null, getFilename falls back to the last path segment, getFileLength gives 0 and isFileExist
 * gives false. A query or stream that fails ends in the same fallbacks.
 */
public class EMFileHelper {
    private static final EMFileHelper instance = new EMFileHelper();

    public static EMFileHelper getInstance() {
        return instance;
    }

    /**
     * The local path of a file Uri (or of a plain path); a content Uri has no path and gives its
     * string form.
     */
    public String getFilePath(Uri uri) {
        if (uri == null) {
            return "";
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath() == null ? "" : uri.getPath();
        }
        return uri.toString();
    }

    public String getFilename(Uri uri) {
        if (uri == null) {
            return "";
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) && EMClient.getInstance().getContext() != null) {
            try (Cursor cursor = EMClient.getInstance().getContext().getContentResolver()
                    .query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    String name = cursor.getString(0);
                    if (!TextUtils.isEmpty(name)) {
                        return name;
                    }
                }
            } catch (Exception ignored) {
            }
        }
        String last = uri.getLastPathSegment();
        return last == null ? "" : last;
    }

    public boolean isFileExist(Uri uri) {
        if (uri == null) {
            return false;
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            if (EMClient.getInstance().getContext() == null) {
                return false;
            }
            try (InputStream in = EMClient.getInstance().getContext().getContentResolver().openInputStream(uri)) {
                return in != null;
            } catch (Exception e) {
                return false;
            }
        }
        String path = getFilePath(uri);
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /**
     * The size in bytes of the file behind the Uri, 0 when it cannot be read.
     */
    public long getFileLength(Uri uri) {
        if (uri == null) {
            return 0;
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) && EMClient.getInstance().getContext() != null) {
            try (Cursor cursor = EMClient.getInstance().getContext().getContentResolver()
                    .query(uri, new String[]{OpenableColumns.SIZE}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getLong(0);
                }
            } catch (Exception ignored) {
            }
            return 0;
        }
        File file = new File(getFilePath(uri));
        return file.exists() ? file.length() : 0;
    }
}
