// Stand-in for the outside web server that LCC.test reads: serves the files of one folder on
// 127.0.0.1, so that the page can be fetched on a machine with no outside web.
// Run it with the JDK alone: java stubs/WebServer.java PORT DIR
// A JVM that sends its requests through a proxy puts the whole URL in the request line; the
// file is chosen by the URL's path alone, whatever the host, and / stands for index.html.
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class WebServer {
	public static void main(String[] args) throws Exception {
		Path dir = Path.of(args[1]);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			Path file = dir.resolve(path.endsWith("/") ? path.substring(1) + "index.html" : path.substring(1));
			if (Files.isRegularFile(file)) {
				byte[] body = Files.readAllBytes(file);
				exchange.sendResponseHeaders(200, body.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			} else {
				exchange.sendResponseHeaders(404, -1);
			}
			exchange.close();
		});
		server.start();
		System.out.println("Serving " + dir + " on 127.0.0.1:" + args[0]);
	}
}
