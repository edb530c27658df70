package com.mirono.statistics.service;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Receives the reports the services POST, on 127.0.0.1 and a free port, and hands each one to the
 * test as its raw query and body.
 */
class ReportReceiver {

	static class Report {
		final String method;
		final String query;
		final String body;

		Report(String method, String query, String body) {
			this.method = method;
			this.query = query;
			this.body = body;
		}
	}

	private final BlockingQueue<Report> reports = new LinkedBlockingQueue<Report>();
	private final HttpServer server;

	ReportReceiver() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			reports.add(new Report(exchange.getRequestMethod(), exchange.getRequestURI().getRawQuery(), body));
			byte[] answer = "ok".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, answer.length);
			exchange.getResponseBody().write(answer);
			exchange.close();
		});
		server.start();
	}

	String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/report";
	}

	/** The next report to arrive; fails when none comes within ten seconds. */
	Report take() throws InterruptedException {
		Report report = reports.poll(10, TimeUnit.SECONDS);
		if (report == null) {
			throw new AssertionError("no report reached the receiver");
		}
		return report;
	}

	void stop() {
		server.stop(0);
	}
}
