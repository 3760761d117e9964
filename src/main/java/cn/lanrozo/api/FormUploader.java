/*
 * Builds and sends one multipart/form-data POST. Callers add text fields and files, then call
 * upload, which writes every field, then every file, then the closing boundary, and returns the
 * whole response body. LinkedHashMap keeps the parts in the order they were added. A repeated name
 * replaces the earlier value but keeps its first position.
 */
package cn.lanrozo.api;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 以multipart/form-data方式POST文字参数和文件，返回服务器的应答。
 */
public final class FormUploader {
	/**
	 * Each part starts with "--" plus this string, and the body ends with "--", this string and
	 * "--".
	 */
	private static final String BOUNDARY = "----lanrozoFormBoundary";
	private final String url;
	private final LinkedHashMap params = new LinkedHashMap();
	private final LinkedHashMap files = new LinkedHashMap();

	public FormUploader(String url) {
		this.url = url;
	}

	public final void addParam(String name, String value) {
		params.put(name, value);
	}

	public final void addFile(String name, File file) {
		files.put(name, file);
	}

	public final byte[] upload() throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		conn.setDoInput(true);
		conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
		OutputStream out = conn.getOutputStream();
		for (Iterator it = params.entrySet().iterator(); it.hasNext();) {
			Map.Entry e = (Map.Entry) it.next();
			// A text part is a boundary line, a Content-Disposition header with the name, a UTF-8
			// text/plain type, a blank line, the value and a CRLF.
			out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
					+ "\"\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\n" + e.getValue() + "\r\n").getBytes("UTF-8"));
		}
		for (Iterator it = files.entrySet().iterator(); it.hasNext();) {
			Map.Entry e = (Map.Entry) it.next();
			File f = (File) e.getValue();
			out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + e.getKey() + "\"; filename=\""
					+ f.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
			// The file bytes are streamed through copy rather than read whole, and the CRLF
			// written afterwards ends the part before the next boundary.
			InputStream in = new FileInputStream(f);
			copy(in, out);
			in.close();
			out.write("\r\n".getBytes("UTF-8"));
		}
		out.write(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
		out.close();
		// For error statuses such as 404, HttpURLConnection throws an IOException here, so the
		// caller gets an exception rather than an error body.
		InputStream in = conn.getInputStream();
		ByteArrayOutputStream reply = new ByteArrayOutputStream();
		copy(in, reply);
		in.close();
		conn.disconnect();
		return reply.toByteArray();
	}

	private static void copy(InputStream in, OutputStream out) throws IOException {
		// The copy runs in 1024-byte chunks until read returns -1, writing only the len bytes of
		// each read, e.g. 2500 bytes go out as 1024, 1024 and 452.
		byte[] buffer = new byte[1024];
		int len;
		while ((len = in.read(buffer)) != -1) {
			out.write(buffer, 0, len);
		}
	}
}
