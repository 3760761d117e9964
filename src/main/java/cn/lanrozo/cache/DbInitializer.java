package cn.lanrozo.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import cn.lanrozo.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Copies the bundled raw resource w into the app's databases directory on first run, so the city
 * queries can open w.db by path.
 */
public final class DbInitializer {
	private SQLiteDatabase database;
	public final void open(Context context){
		// Parent of the files directory plus "/databases/": "/data/data/pkg/files" gives
		// "/data/data/pkg/databases/".
		String databasePath = context.getApplicationContext().getFilesDir().getAbsolutePath();
		// 取得基路径
		String basePath = databasePath.substring(0,databasePath.lastIndexOf("/"));
		// 取得数据库存放路径
		String databasesPath = basePath+"/databases/";
		File databasesDir = new File(databasesPath);
		if(!databasesDir.exists()){
			databasesDir.mkdirs();
		}
		try {
			String path=databasesPath+"w.db";
			
			File file = new File(path);
			// An existing file is never overwritten, so a newer bundled copy only reaches devices
			// without the file.
			if(!file.exists()) {
				// 复制文件
				InputStream in = context.getResources().openRawResource(R.raw.w);
				// The copy is written beside w.db and renamed to it only once complete, so a copy
				// cut short leaves no w.db and the next run copies again.
				File part = new File(path+".part");
				FileOutputStream fos = new FileOutputStream(part);
				try {
					byte[] buffer = new byte[8192];
					int count = 0;
					while((count = in.read(buffer)) > 0) {
						fos.write(buffer,0,count);
					}
				} finally {
					fos.close();
					in.close();
				}
				if(!part.renameTo(file)) {
					throw new IOException("rename failed: "+part);
				}
			}
			database = SQLiteDatabase.openOrCreateDatabase(path, null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		database.close();
	}
}
