package com.wallet.app.mywallet.utils;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public class FilePathUtil {
    /**
     * 通过查询数据库,获取文件的绝对路径
     *
     * @param context     上下文
     * @param mUri        mUri
     * @param selection   查询条件
     * @param selearchArg 参数
     */
    private static String queryDataColumn(Context context, Uri mUri, String selection, String[] selearchArg) {
        Cursor cursor = null;
        String filePath = null;
        String column = MediaStore.Files.FileColumns.DATA;
        String[] projection = {column};
        try {
            // Only the first matching row is read; the cursor is closed in finally on every path,
            // and any query error leaves filePath null.
            cursor = context.getContentResolver().query(mUri, projection, selection, selearchArg, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndexOrThrow(column);
                filePath = cursor.getString(index);
            }
        } catch (Exception e) {
            // 查询失败时返回 null
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return filePath;
    }


    /**
     * 获取文件的绝对路径
     *
     * @param context    上下文
     * @param uri        文件的mUri
     */
    public static String getFilePath(Context context, Uri uri) {
        // The scheme is compared ignoring case; any other scheme, such as http, gives null.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                return getFilePathFromDocument(context, uri);
            } else {
                return getFilePathFromContent(context, uri);
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    @SuppressLint("NewApi")
    private static String getFilePathFromDocument(Context context, Uri uri) {
        String data = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            // A media document id has the form type:rowId, e.g. "image:42" queries the images
            // table for _ID 42; a type other than image, video or audio gives null.
            if (isMediaDocument(uri)) {
                String id = docId.split(":")[0];
                String selection = MediaStore.Files.FileColumns._ID + "=?";
                String[] selectionArgs = {docId.split(":")[1]};
                if ("image".equals(id)) {
                    data = queryDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection, selectionArgs);
                } else if ("video".equals(id)) {
                    data = queryDataColumn(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, selection, selectionArgs);
                } else if ("audio".equals(id)) {
                    data = queryDataColumn(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, selection, selectionArgs);
                }
            } else if (isDownloadsDocument(uri)) {
                // The download document id must be numeric. Otherwise Long.valueOf throws
                // NumberFormatException, and the result is null.
                try {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    data = queryDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    // 非数字 id 时返回 null
                }
            } else if (isExternalStorageDocument(uri)) {
                // For example, "primary:DCIM/a.jpg" becomes the external storage root +
                // "/DCIM/a.jpg"; ids on any other volume give null.
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                String type = split[0];
                if ("primary".equalsIgnoreCase(type)) {
                    data = Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // A content URI that is not a document URI is asked for its _data column directly.
            data = queryDataColumn(context, uri, null, null);
        } else if ("file".equals(uri.getScheme())) {
            data = uri.getPath();
        }
        return data;
    }

    private static String getFilePathFromContent(Context context, Uri uri) {
        return queryDataColumn(context, uri, null, null);
    }

    private static boolean isDownloadsDocument(Uri mUri) {
        return "com.android.providers.downloads.documents".equals(mUri.getAuthority());
    }

    private static boolean isExternalStorageDocument(Uri mUri) {
        return "com.android.externalstorage.documents".equals(mUri.getAuthority());
    }

    private static boolean isMediaDocument(Uri mUri) {
        return "com.android.providers.media.documents".equals(mUri.getAuthority());
    }

}
