/*
 * Sends one log string to the log-print endpoint as a signed form POST and returns the raw reply
 * text. getInstance hands out one shared object. sendLog encodes the text with ApiClient.encode
 * and signs it with an MD5 of the log text plus secretKey. post then sends the body the same way
 * ApiClient.post does. This class keeps its own private headers map, which nothing here ever
 * fills, so the user-agent it sends is empty.
 */
package cn.lanrozo.api;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public final class LogUploader {
	private static LogUploader instance;
	private static boolean loaded;
	private static boolean ready;
	
	private String baseUrl = "http://www.appserver.example/";
	// 日志打印类接口
	private String logPrintUrl = baseUrl + "app/app_log_print/";
	private String versionUrl = baseUrl + "app/version/";
	private String secretKey = "SECRET_SALT_PLACEHOLDER";
	private final HashMap headers = new HashMap(); // user-agent

	static {
		loaded = false;
		ready = false;
	}

	/**
	 * Creates the object on the first call and returns the same one afterwards; no Context is
	 * needed.
	 */
	public static LogUploader getInstance() {
		if(instance == null){
			instance = new LogUploader();
		}
		return instance;
	}
	
	/**
	 * 发送日志打印请求。
	 */
	public final String sendLog(String logParam) {
		// The hash uses the raw logParam before encoding and keeps the last eight of its 32 hex
		// characters.
		String secret = md5(logParam+secretKey).substring(24, 32);
		StringBuffer params = new StringBuffer();	    
		// The body begins with "&". For example, "a b" gives
		// "&log_param=a+b&md5_param=log_param&secret=" followed by the eight characters.
		params.append("&")
			.append("log_param=")
			.append(ApiClient.encode(logParam))
			.append("&md5")
			.append("_param")
			.append("=")
			.append("log_param")
			.append("&")
			.append("secret")
			.append("=")
			.append(secret);
		return post(logPrintUrl, params.toString());
	}
	
	// 发送POST请求
	private String post(String urlString, String body) {
		BufferedReader result = null;
		PrintWriter out = null;
		String fanhui = "";
		try {
		   URL url = new URL(urlString);
	       URLConnection connection = url.openConnection();
		   connection.setRequestProperty("accept", "*/*");
		   connection.setRequestProperty("connection", "Keep-Alive");
	       StringBuffer userAgent = new StringBuffer();			       
		   // This map is never filled in this class, so the loop does not run and user-agent is
		   // set to "".
		   Set keySet = this.headers.keySet();
		   int index = 0;
		   Iterator iterator = keySet.iterator();
		   while (iterator.hasNext()) {
		       index++;
		       Object headName = iterator.next();
		       if (headName == null)
		      	 continue;
		       userAgent.append(headName).append(":"); // 键
		       String str = headName.toString();
		       HashMap headerMap = this.headers;
		       if (headerMap == null)
		       {
		    	   headName = "empty";
		       }
		       else
		       {
		    	   headName = headerMap.get(str);
		           if (headName == null)
		        	   headName = "empty";
		       }
		       ////////////// 值 //////////////////////////////////
		       str = headName.toString();

		       if (("".equals(str.trim())))
		      	 str = "empty";
		       userAgent.append(str);
		       if (index == keySet.size())
		         continue;
		       userAgent.append(";");
		   }
		   connection.setRequestProperty("user-agent", userAgent.toString());
		   connection.setDoOutput(true);
		   connection.setDoInput(true);
		   // The body must be flushed before getInputStream, because reading the response
		   // completes the request.
		   out = new PrintWriter(connection.getOutputStream());
		   out.print(body);
		   out.flush();
		   result = new BufferedReader(new InputStreamReader(connection.getInputStream(),"UTF-8"));
		   int count = 0;
		   // Joins lines with "\n" and drops the final newline, matching ApiClient.post.
		   while (true){
		    	 String line = result.readLine();
		       if (line == null)
		     	    break;
		       if (count == 0){
		    	   fanhui = fanhui + line;
		       }else{
		     	   fanhui = fanhui + "\n" + line;
		       }
		       count++;
		     } 
		   } catch (Exception exception) {
		    // Any failure is only logged; the method returns what was read so far, usually "".
		    Log.i("myLog", "发送POST请求出现异常！" + exception);
		   
		   exception.printStackTrace();
		  } finally {
		    try { 
		      if (out != null)out.close();
		   	  if (result != null)
		   		  result.close();
		    } catch (IOException ioException) {
		     	ioException.printStackTrace();
		     }
		  }
		return fanhui;
		}

	/**
	 * Lowercase 32-character hex MD5 of the UTF-8 bytes, each byte zero-padded to two digits; if
	 * MD5 is unavailable, the process exits.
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
			if (Integer.toHexString(shaByte[i] & 0xff).length() == 1){
				md5Str.append("0").append(Integer.toHexString(shaByte[i] & 0xff));
			}else{
				md5Str.append(Integer.toHexString(shaByte[i] & 0xff));
			}
		}
		return md5Str.toString();
	}
	
}
