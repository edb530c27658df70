package com.mirono.statistics.parse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts a report body to the statistics server and reads back its answer.
 */
public class PageMessageParse {

	public PageMessageParse() {
	}

	/**
	 * POSTs body as UTF-8 to url on a connection that is not kept alive.
	 * 
	 * @return the server's answer as text
	 * @throws IOException when the server can't be reached or answers with an error
	 */
	public String parseNokeep(String url, String body) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Connection", "close");
			byte[] data = body.getBytes("UTF-8");
			conn.setFixedLengthStreamingMode(data.length);
			OutputStream out = conn.getOutputStream();
			out.write(data);
			out.close();
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream answer = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int n;
			while ((n = in.read(buffer)) != -1) {
				answer.write(buffer, 0, n);
			}
			in.close();
			return answer.toString("UTF-8");
		} finally {
			conn.disconnect();
		}
	}
}
