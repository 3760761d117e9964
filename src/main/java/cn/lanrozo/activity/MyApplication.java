/*
 * Holds one static exit flag for the whole process: setExiting turns it on, isExiting reads it,
 * and nothing here resets it.
 */
package cn.lanrozo.activity;

import android.app.Application;

/**
 * @功能描述 : 判断程序和服务的运行状态。
 * 
 */
public class MyApplication extends Application {

	private static boolean exiting = false;

	/**
	 * 设置为退出状态
	 */
	public static void setExiting() {
		exiting = true;
	}

	/**
	 * 检查是否正在退出中
	 */
	public static boolean isExiting() {
		return exiting;
	}
}
