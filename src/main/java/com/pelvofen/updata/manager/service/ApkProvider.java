package com.pelvofen.updata.manager.service;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.pelvofen.updata.manager.UpdataConfig;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * 把下载好的安装包以 content uri 交给安装程序（Android 7 起 file uri 不能离开本应用）。
 * 只读，只给下载文件夹里的文件。下载文件夹在本应用自己的外部存储目录下，写入无需权限。
 */
public class ApkProvider extends ContentProvider {

	/**
	 * 下载文件夹，与 UpdataService 下载到的相同
	 */
	static File getDownloadDir(Context context) {
		return new File(context.getExternalFilesDir(null), UpdataConfig
				.getInstance(context).getStoreDir());
	}

	/**
	 * 下载文件夹里文件的 content uri
	 */
	static Uri getUri(Context context, File apkFile) {
		// Only the file's name goes into the path, so openFile can look the file up in the
		// download folder and nowhere else.
		return new Uri.Builder().scheme("content")
				.authority(context.getPackageName() + ".apk")
				.appendPath(apkFile.getName()).build();
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode)
			throws FileNotFoundException {
		File dir = getDownloadDir(getContext());
		File file = new File(dir, uri.getLastPathSegment());
		try {
			// Both sides are made canonical, so a decoded segment such as "../x" resolves to the
			// folder's parent, fails the match and is refused as not found.
			if (!dir.getCanonicalFile().equals(
					file.getCanonicalFile().getParentFile())) {
				throw new FileNotFoundException(uri.toString());
			}
		} catch (IOException e) {
			// A path that cannot be made canonical is reported the same way as one outside the
			// folder, so callers see one kind of failure.
			throw new FileNotFoundException(uri.toString());
		}
		// The requested mode is ignored and the file is always opened read-only.
		return ParcelFileDescriptor.open(file,
				ParcelFileDescriptor.MODE_READ_ONLY);
	}

	@Override
	public String getType(Uri uri) {
		return "application/vnd.android.package-archive";
	}

	@Override
	public boolean onCreate() {
		// Nothing is prepared here because the folder is worked out again on each openFile call.
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		return 0;
	}
}
