/*
 * Each report call stores its line first. Only when the network check passes does it send every
 * stored line through LogUploader, in the order getLogs returns them. A line is the type, page and
 * time joined by "|", for example "1|home|" followed by the timestamp.
 */
package cn.lanrozo.location;

import android.content.Context;
import android.util.Log;

import cn.lanrozo.api.LogUploader;
import cn.lanrozo.cache.UserLogDao;
import cn.lanrozo.model.UserLog;
import cn.lanrozo.util.NetworkUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;

/**
 * 访问统计：type "1" 进入首页，"2" 打开页面，"0" 退出客户端。每条记录先存入本地日志表，有网络时发送全部日志，全部发送成功后清空。
 */
public final class VisitReporter {
	private Context context;
	private UserLogDao logDao;

	public VisitReporter(Context context) {
		this.context = context;
		this.logDao = new UserLogDao(context);
	}

	public final void report(String type, String page) {
		// The timestamp uses the device's default locale and time zone. The same string goes into
		// the log line and into the date column.
		String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		logDao.insertLog(type + "|" + page + "|" + date, date);
		if (!NetworkUtil.isNetworkAvailable(context))
			return;
		Iterator it = logDao.getLogs().iterator();
		while (it.hasNext()) {
			String result = LogUploader.getInstance().sendLog(((UserLog) it.next()).getLog());
			Log.e("sendLog", result);
			// 有一条没发送成功就保留全部日志，下次再发
			if (result.indexOf("<success>1</success>") == -1)
				return;
		}
		// Reached only when every stored line, including the one just added, was accepted.
		logDao.clearLogs();
	}
}
