/*
 * Builds signed, form-encoded POST requests for the app's server endpoints and returns each raw
 * response body as a string. Callers get the shared object through getInstance, which stores the
 * latest Context and, once per process, reads the version and customer id from string resources.
 * Each public request method computes an eight-character secret from an MD5 of one field plus
 * secretKey, appends its fields in a fixed order, and hands the body to post. post sends the pairs
 * in headers as one user-agent value and collects the reply. Request methods never throw on
 * network failure; post returns an empty or partial string instead.
 */
package cn.lanrozo.api;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;

import cn.lanrozo.R;
import cn.lanrozo.util.DeviceUtil;
import cn.lanrozo.util.UserPrefs;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * The implicit constructor is public, so an object made without getInstance has no context and
 * leaves versionName and cusId unset.
 */
public final class ApiClient {
	private Context context;
	/**
	 * One object shared by every getInstance caller; it is created lazily on the first call.
	 */
	private static ApiClient instance;
	/**
	 * Set after the first lookup runs, whether or not the lookup succeeded, so a failed read is
	 * never retried in this process.
	 */
	private static boolean versionLoaded;
	private static boolean cusIdLoaded;

	/**
	 * Every endpoint URL below is built from baseUrl by a field initializer. Initializers run in
	 * declaration order when the object is created, so baseUrl must stay above them, and changing
	 * baseUrl later leaves the built URLs as they were.
	 */
	private String baseUrl = "http://www.appserver.example/";
	private String homeYanjingUrl = baseUrl + "app/home_yanjing/";
	private String homeYanjingNewUrl = baseUrl + "app/home_yanjing_new/";
	private String aytsCategoryUrl = baseUrl + "app/ayts_category/";
	private String aytsListUrl = baseUrl + "app/ayts_list/";
	private String aytsDetailUrl = baseUrl + "app/ayts_detail/";
	private String aytsCommentPostUrl = baseUrl + "app/ayts_comment_post/";
	private String commentAytsListUrl = baseUrl + "app/comment_ayts_list/";
	private String aytxCommentMylistUrl = baseUrl + "app/aytx_comment_mylist/";
	private String aytsCollectUrl = baseUrl + "app/ayts_collect/";

	private String aylqCategoryUrl = baseUrl + "app/aylq_category/";
	private String aylqListUrl = baseUrl + "app/aylq_list/";
	private String aylqDetailUrl = baseUrl + "app/aylq_detail/";
	private String aylqShareUrl = baseUrl + "app/aylq_share/";
	private String aylqMyreplyUrl = baseUrl + "app/aylq_myreply/";
	private String aylqMyshareUrl = baseUrl + "app/aylq_myshare/";
	private String aylqDelmyshareUrl = baseUrl + "app/aylq_delmyshare/";
	private String aylqCommentListUrl = baseUrl + "app/aylq_comment_list/";
	private String aylqCommentPostUrl = baseUrl + "app/aylq_comment_post/";
	
	// 日志打印类接口
	private String logPrintUrl = baseUrl + "app/app_log_print/";
	// 用户注册接口
	private String registerUrl = baseUrl + "app/user_register/";
	// 用户登录
	private String loginUrl = baseUrl + "app/user_login/";
	// 用户修改密码接口
	private String changePwdUrl = baseUrl + "app/user_changepwd/";
	// 产品反馈信息接口
	private String feedbackUrl = baseUrl + "app/feedback_female/";
	// 版本号
	private String versionUrl = baseUrl + "app/version/";

	
	// 用来计算md5的密钥字符串
	private String secretKey = "SECRET_SALT_PLACEHOLDER";
	// 存储HTTP请求头，User-Agent key：value
	private final HashMap headers = new HashMap();
	
	/**
	 * Null if the version resource could not be read.
	 */
	private String versionName; // 版本号
	/**
	 * Stays 0 when the cus_id resource is missing or is not a decimal integer, because the parse
	 * failure is only logged.
	 */
	private int cusId;

	static {
		versionLoaded = false;
		cusIdLoaded = false;
	}
	/**
	 * 单例，首次调用时读取版本号和客户ID
	 * @param context
	 * @return
	 */
	public static ApiClient getInstance(Context context) {
		if(instance == null){
			instance = new ApiClient();
		}
		// The context is replaced on every call, so getUserUid, getRatio and getImei use whichever
		// context was passed last.
		instance.context = context;
		if(instance == null){
			instance = new ApiClient();
		}		
		// Resources are read only on the first call; later calls keep the values read then, even
		// with a different context.
		if(!versionLoaded){
			try {
				instance.versionName = instance.context.getString(R.string.version);
				Log.e("myLog", "localVersion: " + instance.versionName);					
			} catch (Exception e) {
				e.printStackTrace();
			}
			// 标记
			versionLoaded = true;
		}
		if(!cusIdLoaded){
			try {
				// A text like "abc" throws NumberFormatException; the catch logs it and cusId
				// stays 0.
				instance.cusId = Integer.parseInt(instance.context.getString(R.string.cus_id));
				Log.e("myLog", "CUS_ID: " + instance.cusId);					
			} catch (Exception e) {
				e.printStackTrace();
			}
			// 标记
			cusIdLoaded = true;
		}
		return instance;
	}

	public final String getVersion(){
		return versionName;
	}

	/**
	 * Autoboxes the int, so callers get 0 rather than null when nothing was loaded.
	 */
	public final Integer getCusId(){
		return cusId;
	}

	// 得到用户ID，为空时返回"0"
	public final String getUserUid() {
		String defaultInfo = "0";
		// An empty stored uid is reported as "0"; UserPrefs is asked twice, once for the test and
		// once for the returned value.
		if (UserPrefs.getUserUid(context).equals("")) {
			return defaultInfo;
		} else {  
			return UserPrefs.getUserUid(context);
		}
	}
	
	public final String getRatio() {
		String ratio;
		// The cast below requires context to be an Activity; any other Context throws
		// ClassCastException here.
		DisplayMetrics metrics = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
		String heightStr = null;
		String widthStr = null;
		// Height is put into a bucket. For example, 1280 gives "800", 600 gives "480" and 400
		// gives "320". Exactly 800 or 480 matches no branch and falls to the else, which prints
		// the same number. Heights of 320 or less pass through unchanged, so 240 gives "240".
		if (metrics.heightPixels > 800) {
			heightStr = "800";
		} else if ((metrics.heightPixels > 480)
				&& (metrics.heightPixels < 800)) {
			heightStr = "480";
		} else if ((metrics.heightPixels > 320)
				&& (metrics.heightPixels < 480)) {
			heightStr = "320";
		} else {
			heightStr = Integer.toString(metrics.heightPixels);
		}
		// Width uses the same scheme one step lower: 720 gives "480", 400 gives "320" and 300
		// gives "240". Widths of 240 or less, such as 200, pass through as "200".
		if (metrics.widthPixels > 480) {
			widthStr = "480";
		} else if ((metrics.widthPixels > 320)
				&& (metrics.widthPixels < 480)) {
			widthStr = "320";
		} else if ((metrics.widthPixels > 240)
				&& (metrics.widthPixels < 320)) {
			widthStr = "240";
		} else {
			widthStr = Integer.toString(metrics.widthPixels);
		}
		// A 720x1280 screen yields "480x800": width first, then height.
		ratio = widthStr + "x" + heightStr;
		Log.e("myLog", "ratio: " + ratio);
		return ratio;
	}
	
	// 为空时返回"000000"
	public final String getImei() {
		String imei = "";
		// A null or empty device id is replaced by "000000", so the result is never null or empty.
		if ((DeviceUtil.getDeviceId(context) == null) || (DeviceUtil.getDeviceId(context).equals("")))
		     imei = "000000";
		else 
			imei = DeviceUtil.getDeviceId(context);
	    return imei;
	  }

	/**
	 * Returns the lowercase 32-character hex MD5 of the UTF-8 bytes of str. If MD5 is unavailable,
	 * the whole process ends through System.exit(-1).
	 */
	private static String md5(String str) {
		MessageDigest getmd5 = null;
		try {
			getmd5 = MessageDigest.getInstance("MD5");
			getmd5.reset();
			getmd5.update(str.getBytes("UTF-8"));
		} catch (NoSuchAlgorithmException nsae) {
			Log.i("myLog", "NoSuchAlgorithmException caught!");
			System.exit(-1);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		byte[] shaByte = getmd5.digest();
		StringBuffer md5Str = new StringBuffer();
		for (int i = 0; i < shaByte.length; i++) {
			// The & 0xff turns a negative byte such as -1 into 255, so it prints "ff" rather than
			// "ffffffff". A one-digit result is zero-padded, so byte 0x0a becomes "0a"; this keeps
			// every byte at two characters and the total at 32.
			if (Integer.toHexString(shaByte[i] & 0xff).length() == 1) {
				md5Str.append("0").append(Integer.toHexString(shaByte[i] & 0xff));
			} else {
				md5Str.append(Integer.toHexString(shaByte[i] & 0xff));
			}
		}
		return md5Str.toString();
	}

	// A typed value in a form body: "&", "=", "+" and "%" reach the server as typed.
	static String encode(String value) {
		try {
			// Uses form encoding, so "a&b=c d" becomes "a%26b%3Dc+d". If UTF-8 is reported as
			// unsupported, the value is returned unencoded.
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}

	/**
	 * 发送http请求
	 * @param url
	 * @param params
	 * @return
	 */
	private String post(String url, String params) {
		// Sends body as the POST payload and returns the response lines joined with "\n". On any
		// exception it logs and returns whatever was read before the failure, usually "".
		BufferedReader result = null;
	    PrintWriter out = null;
	    String fanhui = "";
	    try
	    {
	      URL postUrl = new URL(url);
	      URLConnection connection = postUrl.openConnection();
	      connection.setRequestProperty("accept", "*/*");
	      connection.setRequestProperty("connection", "Keep-Alive");
	      
	      StringBuffer userAgent = new StringBuffer();
	      // Joins every header pair as key:value separated by ";". For example, {os=android,
	      // ver=""} gives "os:android;ver:empty". A null or blank value becomes "empty", and a
	      // null key is skipped. The pair order follows HashMap iteration, which is not fixed.
	      Set keySet = headers.keySet();
	      int i = 0;
	      for (Iterator iterator = keySet.iterator(); iterator.hasNext();) {
				i++;
				Object object = iterator.next();
				if (null == object)
					continue;
				userAgent.append(object).append(":");
				String str = object.toString();
				HashMap map = headers;
				if (map == null)
					object = "empty";
				else
					object = map.get(str);
				if (object == null)
					object = "empty";
				str = object.toString();
				if ("".equals(str.trim()))
					str = "empty";
				userAgent.append(str);
				// When the counter reaches keySet.size(), the pair just added is the last one, so
				// no trailing ";" is written.
				if (i == keySet.size())
					continue;
				userAgent.append(";");
	      }
	      connection.setRequestProperty("user-agent", userAgent.toString());
	      // doOutput must be enabled before getOutputStream, or the connection refuses to give an
	      // output stream.
	      connection.setDoOutput(true);
	      connection.setDoInput(true);
	      // The body is written and flushed before getInputStream is called. Asking for the input
	      // stream completes the request, so anything written afterwards would not be sent.
	      out = new PrintWriter(connection.getOutputStream());
	      out.print(params);
	      out.flush();
	      result = new BufferedReader(new InputStreamReader(connection.getInputStream(),"UTF-8"));

	      // Only the first line goes in without a separator, so "a" and "b" become "a\nb" and the
	      // final newline of the reply is dropped.
	      for (int j = 0;; j++) {
	    	 String line = result.readLine();
	    	 if (null == line)
	         break;
	    	 if (j == 0){
	           fanhui = fanhui + line;
	         }else{
	           fanhui = fanhui + "\n" + line;
	         }
	      } 
	    } catch (Exception e) {
	      // This catch covers malformed URLs, connection errors and read errors alike; callers
	      // cannot tell them from an empty reply.
	      Log.i("myLog", "发送POST请求出现异常！" + e);
	      e.printStackTrace();
	    } finally {
	      try
	      {
				// Both streams are closed here on success and failure alike; either may still be
				// null if the failure came before it was opened.
				if (out != null) {
					out.close();
				}
				if (result != null) {
					result.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
	    }
		return fanhui;
	}
	
	/**
	 * 首页列表接口
	 * @param cusId
	 * @param userId
	 * @param ratio
	 * @return
	 */
	public final String fetchHomeList(int cusId, String userId, String ratio) {
		// The secret is the last eight hex characters (positions 24 to 31 of 32) of md5 of cusId
		// written in decimal plus secretKey; for example, cusId 12 hashes "12" followed by the
		// key. md5_param tells the server which field the hash was taken from.
		String secret = md5(cusId+secretKey).substring(24, 32);
		StringBuffer params = new StringBuffer();
		// userId and ratio are appended unencoded, so they must not contain "&", "=", "+" or "%";
		// word_sub and os are always "0".
		params.append("cus_id=")
				.append(cusId)
				.append("&user_id=")
		        .append(userId)
		        .append("&ratio=")
		        .append(ratio)
		        .append("&word_sub=")
		        .append("0")
		        .append("&os=")
		        .append("0")
		        .append("&md5_param=")
		        .append("cus_id")
				.append("&secret=")
				.append(secret);
		return post(homeYanjingNewUrl, params.toString());
	}
	

	/**
	 * 文章详情页面
	 * @param cusId
	 * @param userId
	 * @param objId
	 * @param ratio
	 * @return
	 */
	public final String fetchAytsDetail(int cusId, String userId, String objId, String ratio) {
		// Same cus_id-based secret as above; objId and ratio go in unencoded.
		String secret = md5(cusId+secretKey).substring(24, 32);
		StringBuffer params = new StringBuffer();
		params.append("cus_id=")
				.append(cusId)
				.append("&user_id=")
		        .append(userId)
		        .append("&obj_id=")
		        .append(objId)
		        .append("&ratio=")
		        .append(ratio)
		        .append("&md5_param=")
		        .append("cus_id")
				.append("&secret=")
				.append(secret);
		return post(aytsDetailUrl, params.toString());
	}

	/**
	 * 文章详情页面点赞或者收回
	 * @param cusId
	 * @param userId
	 * @param type
	 * @param objId
	 * @return
	 */
	public final String collectAyts(int cusId, String userId, String type, String objId) {
		// The type value is passed through unchanged and picks the action on the server; it is not
		// checked here.
		String secret = md5(cusId+secretKey).substring(24, 32);
		StringBuffer params = new StringBuffer();
		params.append("cus_id=")
				.append(cusId)
				.append("&user_id=")
		        .append(userId)
		        .append("&type=")
		        .append(type)
		        .append("&obj_id=")
		        .append(objId)
		        .append("&md5_param=")
		        .append("cus_id")
				.append("&secret=")
				.append(secret);
		return post(aytsCollectUrl, params.toString());
	}

	
	/**
	 * 用户注册
	 * @param userName
	 * @param pwd
	 * @param pwd2
	 * @param imei
	 * @param cusId
	 * @return
	 */
	public final String register(String userName, String pwd, String pwd2, String imei, int cusId) {
		// Here the hash is taken from userName before encode is applied, and md5_param is
		// "user_name" to match. imei is appended without encoding.
		String secret = md5(userName+secretKey).substring(24, 32);
		StringBuffer params = new StringBuffer();
		params.append("cus_id=")
				.append(cusId)
				.append("&user_name=")
		        .append(encode(userName))
		        .append("&pwd=")
		        .append(encode(pwd))
		        .append("&pwd2=")
		        .append(encode(pwd2))
		        .append("&res=")
		        .append(" 0")
		        .append("&imei=")
		        .append(imei)
		        .append("&md5_param=")
		        .append("user_name")
				.append("&secret=")
				.append(secret);
		return post(registerUrl, params.toString());
	}

	
	/**
	 * 用户登录
	 * @param cusId
	 * @param userName
	 * @param pwd
	 * @return
	 */
	public final String login(int cusId, String userName, String pwd) {
		// Name and password are form-encoded, while the secret still comes from cusId.
		String secret = md5(cusId+secretKey).substring(24, 32);
		StringBuffer params = new StringBuffer();
		params.append("cus_id=")
				.append(cusId)
				.append("&user_name=")
		        .append(encode(userName))
		        .append("&pwd=")
		        .append(encode(pwd))
		        .append("&md5_param=")
		        .append("cus_id")
				.append("&secret=")
				.append(secret);
		return post(loginUrl, params.toString());
	}
	
	
	/**
	 * 用户修改密码
	 * @param cusId
	 * @param uid
	 * @param oldPwd
	 * @param newPwd
	 * @param reNewPwd
	 * @return
	 */
	public final String changePassword(int cusId, String uid, String oldPwd, String newPwd, String reNewPwd) {
		// uid is sent unencoded; all three password fields go through encode, so symbols in them
		// survive the form body.
		String secret = md5(cusId+secretKey).substring(24, 32);
		StringBuffer params = new StringBuffer();
		params.append("cus_id=")
				.append(cusId)
				.append("&uid=")
		        .append(uid)
		        .append("&old_pwd=")
		        .append(encode(oldPwd))
		        .append("&new_pwd=")
		        .append(encode(newPwd))
		        .append("&re_new_pwd=")
		        .append(encode(reNewPwd))
		        .append("&md5_param=")
		        .append("cus_id")
				.append("&secret=")
				.append(secret);
		return post(changePwdUrl, params.toString());
	}
	
	/**
	 * 发送意见反馈
	 * @param cusId
	 * @param userId
	 * @param phoneNum
	 * @param content
	 * @return
	 */
	public final String sendFeedback(int cusId, String userId, String phoneNum, String content) {
		// Only phoneNum and content are encoded; userId is appended as given.
		String secret = md5(cusId+secretKey).substring(24, 32);
		StringBuffer params = new StringBuffer();
		params.append("cus_id=")
				.append(cusId)
				.append("&user_id=")
		        .append(userId)
		        .append("&phone_num=")
		        .append(encode(phoneNum))
		        .append("&content=")
		        .append(encode(content))
		        .append("&md5_param=")
		        .append("cus_id")
				.append("&secret=")
				.append(secret);
		return post(feedbackUrl, params.toString());
	}

		
	/**
	 * 文章推荐-评论列表
	 * @param cusId
	 * @param userId
	 * @param bbsId
	 * @param ratio
	 * @param size
	 * @param pagenum
	 * @return
	 */
	public final String fetchAylqComments(int cusId, String userId, String bbsId, String ratio, String size, String pagenum) {
		// size and pagenum are strings, so paging values are sent exactly as the caller formats
		// them.
		String secret = md5(cusId+secretKey).substring(24, 32);
		StringBuffer params = new StringBuffer();
		params.append("cus_id=")
				.append(cusId)
				.append("&user_id=")
		        .append(userId)
		        .append("&bbs_id=")
		        .append(bbsId)
		        .append("&ratio=")
		        .append(ratio)
		        .append("&size=")
		        .append(size)
		        .append("&pagenum=")
		        .append(pagenum)
		        .append("&md5_param=")
		        .append("cus_id")
				.append("&secret=")
				.append(secret);
		return post(aylqCommentListUrl, params.toString());
	}
	
	/**
	 * 经验专区-获取分类
	 * @param cusId
	 * @param userId
	 * @return
	 */
	public final String fetchAylqCategories(int cusId, String userId) {
		// Sends the smallest body of any request here: cus_id, user_id and the signature fields.
		String secret = md5(cusId+secretKey).substring(24, 32);
		StringBuffer params = new StringBuffer();
		params.append("cus_id=")
				.append(cusId)
				.append("&user_id=")
		        .append(userId)
		        .append("&md5_param=")
		        .append("cus_id")
				.append("&secret=")
				.append(secret);
		return post(aylqCategoryUrl, params.toString());
	}
	
	/**
	 * 推荐资料列表
	 * @param cusId
	 * @param userId
	 * @param catId
	 * @param size
	 * @param pageNum
	 * @param wordSub
	 * @param ratio
	 * @param flag
	 * @return
	 */
	public final String fetchAylqList(int cusId, String userId, String catId, String size, String pageNum, String wordSub, String ratio, String flag) {
		// flag is sent under hot_or_new; catId, size, pageNum, wordSub and ratio are all appended
		// unencoded.
		String secret = md5(cusId+secretKey).substring(24, 32);
		StringBuffer params = new StringBuffer();
		params.append("cus_id=")
				.append(cusId)
				.append("&user_id=")
		        .append(userId)
		        .append("&cat_id=")
		        .append(catId)
		        .append("&size=")
		        .append(size)
		        .append("&pagenum=")
		        .append(pageNum)
		        .append("&word_sub=")
		        .append(wordSub)
		        .append("&ratio=")
		        .append(ratio)
		        .append("&hot_or_new=")
		        .append(flag) // 热门还是最新的标志
		        .append("&md5_param=")
		        .append("cus_id")
				.append("&secret=")
				.append(secret);
		return post(aylqListUrl, params.toString());
	}
	
	/**
	 * 推荐资料详情页
	 * @param cusId
	 * @param userId
	 * @param bbsId
	 * @param ratio
	 * @return
	 */
	public final String fetchAylqDetail(int cusId, String userId, String bbsId, String ratio) {
		// bbsId identifies the item and is sent under bbs_id, unlike postAylqComment.
		String secret = md5(cusId+secretKey).substring(24, 32);
		StringBuffer params = new StringBuffer();
		params.append("cus_id=")
				.append(cusId)
				.append("&user_id=")
		        .append(userId)
		        .append("&bbs_id=")
		        .append(bbsId)
		        .append("&ratio=")
		        .append(ratio)
		        .append("&md5_param=")
		        .append("cus_id")
				.append("&secret=")
				.append(secret);
		return post(aylqDetailUrl, params.toString());
	}
	
	/**
	 * 文章推荐留言
	 * @param cusId
	 * @param userId
	 * @param bbsId
	 * @param content
	 * @return
	 */
	public final String postAylqComment(int cusId, String userId, String bbsId, String content) {
		// The bbsId argument is sent under the key obj_id, not bbs_id.
		String secret = md5(cusId+secretKey).substring(24, 32);
		StringBuffer params = new StringBuffer();
		params.append("cus_id=")
				.append(cusId)
				.append("&user_id=")
		        .append(userId)
		        .append("&obj_id=")
		        .append(bbsId)
		        .append("&content=")
		        .append(encode(content))
		        .append("&md5_param=")
		        .append("cus_id")
				.append("&secret=")
				.append(secret);
		return post(aylqCommentPostUrl, params.toString());
	}

	
	/**
	 * 原创文章列表接口
	 * @param cusId
	 * @param userId
	 * @param categoryId 分类ID
	 * @param size
	 * @param pageNum
	 * @param ratio		
	 * @param wordSub
	 * @return
	 */
	public final String fetchAytsList(int cusId, String userId, String categoryId, String size, String pageNum, String ratio, String wordSub) {
		// categoryId goes under category_id, and word_sub comes after ratio in this body.
		String secret = md5(cusId+secretKey).substring(24, 32);
		StringBuffer params = new StringBuffer();
		params.append("cus_id=")
				.append(cusId)
				.append("&user_id=")
		        .append(userId)
		        .append("&category_id=")
		        .append(categoryId)
		        .append("&size=")
		        .append(size)
		        .append("&pagenum=")
		        .append(pageNum)
		        .append("&ratio=")
		        .append(ratio)
		        .append("&word_sub=")
		        .append(wordSub)
		        .append("&md5_param=")
		        .append("cus_id")
				.append("&secret=")
				.append(secret);
		return post(aytsListUrl, params.toString());
	}
	
	/**
	 * 原创文章评论列表
	 * @param cusId
	 * @param objId
	 * @param type
	 * @param size
	 * @param pageNum
	 * @return
	 */
	public final String fetchAytsComments(int cusId, String objId, String type, String size, String pageNum) {
		// This request carries no user_id; it sends only the object, type and paging fields.
		String secret = md5(cusId+secretKey).substring(24, 32);
		StringBuffer params = new StringBuffer();
		params.append("cus_id=")
				.append(cusId)
				.append("&obj_id=")
		        .append(objId)
		        .append("&type=")
		        .append(type)
		        .append("&size=")
		        .append(size)
		        .append("&pagenum=")
		        .append(pageNum)
		        .append("&md5_param=")
		        .append("cus_id")
				.append("&secret=")
				.append(secret);
		return post(commentAytsListUrl, params.toString());
	}

	/**
	 * 获取用户的我的评论
	 * @param cusId
	 * @param userId
	 * @param size
	 * @param pageNum
	 * @return
	 */
	public final String fetchMyComments(int cusId, String userId, String size, String pageNum) {
		// Pages through the caller's own comments using the cus_id-based secret.
		String secret = md5(cusId+secretKey).substring(24, 32);
		StringBuffer params = new StringBuffer();
		params.append("cus_id=")
				.append(cusId)
				.append("&user_id=")
		        .append(userId)
		        .append("&size=")
		        .append(size)
		        .append("&pagenum=")
		        .append(pageNum)
		        .append("&md5_param=")
		        .append("cus_id")
				.append("&secret=")
				.append(secret);
		return post(aytxCommentMylistUrl, params.toString());
	}
	
	/**
	 * 推荐资料-获取用户的我的回复
	 * @param cusId
	 * @param userId
	 * @param size
	 * @param pageNum
	 * @param wordSub
	 * @return
	 */
	public final String fetchMyReplies(int cusId, String userId, String size, String pageNum, String wordSub) {
		// Same field set as fetchMyShares, but sent to the reply-list endpoint.
		String secret = md5(cusId+secretKey).substring(24, 32);
		StringBuffer params = new StringBuffer();
		params.append("cus_id=")
				.append(cusId)
				.append("&user_id=")
		        .append(userId)
		        .append("&size=")
		        .append(size)
		        .append("&pagenum=")
		        .append(pageNum)
		        .append("&word_sub=")
		        .append(wordSub)
		        .append("&md5_param=")
		        .append("cus_id")
				.append("&secret=")
				.append(secret);
		return post(aylqMyreplyUrl, params.toString());
	}
	
	/**
	 * 推荐资料-获取用户的我的分享
	 * @param cusId
	 * @param userId
	 * @param size
	 * @param pageNum
	 * @param wordSub
	 * @return
	 */
	public final String fetchMyShares(int cusId, String userId, String size, String pageNum, String wordSub) {
		// Differs from fetchMyReplies only in the endpoint it posts to.
		String secret = md5(cusId+secretKey).substring(24, 32);
		StringBuffer params = new StringBuffer();
		params.append("cus_id=")
				.append(cusId)
				.append("&user_id=")
		        .append(userId)
		        .append("&size=")
		        .append(size)
		        .append("&pagenum=")
		        .append(pageNum)
		        .append("&word_sub=")
		        .append(wordSub)
		        .append("&md5_param=")
		        .append("cus_id")
				.append("&secret=")
				.append(secret);
		return post(aylqMyshareUrl, params.toString());
	}
	
	public final String deleteMyShare(int cusId, String userId, String objId) {
		// objId names the share to remove and is appended unencoded.
		String secret = md5(cusId+secretKey).substring(24, 32);
		StringBuffer params = new StringBuffer();
		params.append("cus_id=")
				.append(cusId)
				.append("&user_id=")
		        .append(userId)
		        .append("&obj_id=")
		        .append(objId)
		        .append("&md5_param=")
		        .append("cus_id")
				.append("&secret=")
				.append(secret);
		return post(aylqDelmyshareUrl, params.toString());
	}
 	
	/**
	 * 原创文章评论留言
	 * @param cusId
	 * @param userId
	 * @param objId
	 * @param type
	 * @param content
	 * @return
	 */
	public final String postAytsComment(int cusId, String userId, String objId, String type, String content) {
		// content is the only encoded field; objId and type go through as given.
		String secret = md5(cusId+secretKey).substring(24, 32);
		StringBuffer params = new StringBuffer();
		params.append("cus_id=")
				.append(cusId)
				.append("&user_id=")
		        .append(userId)
		        .append("&obj_id=")
		        .append(objId)
		        .append("&type=")
		        .append(type)
		        .append("&content=")
		        .append(encode(content))
		        .append("&md5_param=")
		        .append("cus_id")
				.append("&secret=")
				.append(secret);
		return post(aytsCommentPostUrl, params.toString());
	}

	/**
	 * Returns the live map rather than a copy, so entries a caller puts here appear in the
	 * user-agent of every later post. Keys and values are turned into text with toString.
	 */
	public final HashMap getHeaders() {
		return this.headers;
	}
	
}
