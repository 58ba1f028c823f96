package com.solsatra.android.GAND.GloftASCR;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

/**
 * A data server on a free port of 127.0.0.1: /master is every listed file in order, each its
 * listed size, as one zlib stream. Other paths answer 404, or every path answers status when
 * that is set (a server that is down).
 */
class DataServer {
	final HttpServer server;
	final String[] names;
	final int[] sizes;
	volatile int status = 200;
	volatile String profile = null;
	/** Where the master stream ends early, as a connection that drops would; -1: nowhere. */
	volatile long cutAt = -1;

	DataServer(String[] names, int[] sizes) throws IOException {
		this.names = names;
		this.sizes = sizes;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::answer);
		server.start();
	}

	String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	/** The byte at offset of file index: what the server sends for that file. */
	static byte content(int index, long offset) {
		return (byte) (index * 31 + offset);
	}

	private void answer(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		try {
			if (status != 200) {
				exchange.sendResponseHeaders(status, -1);
			} else if (path.equals("/master")) {
				exchange.sendResponseHeaders(200, 0);
				OutputStream out = new DeflaterOutputStream(exchange.getResponseBody(), new Deflater(Deflater.BEST_SPEED), true);
				byte[] buffer = new byte[65536];
				long sent = 0;
				for (int i = 0; i < names.length; i++) {
					for (long done = 0; done < sizes[i]; ) {
						if (cutAt >= 0 && sent >= cutAt) {
							out.flush();
							return;
						}
						int n = (int) Math.min(buffer.length, sizes[i] - done);
						sent += n;
						for (int k = 0; k < n; k++) {
							buffer[k] = content(i, done + k);
						}
						out.write(buffer, 0, n);
						done += n;
					}
				}
				out.close();
			} else if (path.equals("/profile") && profile != null) {
				byte[] body = profile.getBytes("UTF-8");
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
			} else {
				exchange.sendResponseHeaders(404, -1);
			}
		} catch (IOException e) {
			// the client stopped reading
		} finally {
			exchange.close();
		}
	}

	void stop() {
		server.stop(0);
	}
}
