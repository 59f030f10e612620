/*
 * Points the JVM's HTTP proxy properties at a local port, captures standard output and error, and
 * runs test.main. The page then comes from a throwaway local server, or, with nothing listening,
 * the connection fails; restore puts the streams back and clears the properties after each test.
 */
package LCC;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

/** test.main reads its fixed address through the JVM's proxy settings, pointed at this machine. */
class testTest {
	final PrintStream out = System.out, err = System.err;
	final ByteArrayOutputStream printed = new ByteArrayOutputStream();

	@AfterEach
	void restore() {
		System.setOut(out);
		System.setErr(err);
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	void runThroughProxy(int port) throws Exception {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
		// Output and error share one buffer, so whatever test.main prints is caught on either
		// stream.
		PrintStream capture = new PrintStream(printed, true, StandardCharsets.UTF_8);
		System.setOut(capture);
		System.setErr(capture);
		test.main(new String[0]);
	}

	@Test
	void printsThePageLineByLine() throws Exception {
		// Port 0 lets the system pick a free port, and the handler on / answers any path a proxied
		// request names.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			byte[] page = "<html>\nfirst line\nsecond line\n</html>\n".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, page.length);
			exchange.getResponseBody().write(page);
			exchange.close();
		});
		server.start();
		try {
			runThroughProxy(server.getAddress().getPort());
		} finally {
			server.stop(0);
		}
		assertEquals("<html>\nfirst line\nsecond line\n</html>\n", printed.toString(StandardCharsets.UTF_8).replace("\r\n", "\n"));
	}

	@Test
	void printsTheFailureWhenNothingAnswers() throws Exception {
		int port;
		// The port is bound and at once released, so a connection to it is refused.
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		runThroughProxy(port);
		assertTrue(printed.toString(StandardCharsets.UTF_8).contains("java.net.ConnectException"));
	}
}
