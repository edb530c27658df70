/*
 * Stand-in for the statistics server, which can't be had here. It receives the reports that
 * StatisticsPageService and StatisticsAppinstallReportService POST and prints one record for each:
 * its action, its query parameters and its body. It answers with the report's number and action.
 *
 * Run with the JDK alone: java stubs/ReportServer.java [port]   (listens on 127.0.0.1, port 8080)
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class ReportServer {

	private static final AtomicInteger received = new AtomicInteger();

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", ReportServer::handle);
		server.start();
		System.out.println("ReportServer listening on http://127.0.0.1:" + port + "/");
	}

	private static void handle(HttpExchange exchange) throws IOException {
		String answer;
		int status;
		if ("POST".equals(exchange.getRequestMethod())) {
			Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
			byte[] bytes = exchange.getRequestBody().readAllBytes();
			String body = new String(bytes, StandardCharsets.UTF_8);
			int number = received.incrementAndGet();
			String action = query.get("action");
			System.out.println("report " + number + " action=" + action + " query=" + query);
			System.out.println("  body: " + body);
			answer = "received report " + number + " action=" + action + " bytes=" + bytes.length;
			status = 200;
		} else {
			answer = "only POST is taken";
			status = 405;
		}
		byte[] out = answer.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, out.length);
		try (OutputStream os = exchange.getResponseBody()) {
			os.write(out);
		}
	}

	private static Map<String, String> parseQuery(String rawQuery) {
		Map<String, String> query = new LinkedHashMap<>();
		if (rawQuery == null) {
			return query;
		}
		for (String pair : rawQuery.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			query.put(eq < 0 ? pair : pair.substring(0, eq), eq < 0 ? "" : pair.substring(eq + 1));
		}
		return query;
	}
}
