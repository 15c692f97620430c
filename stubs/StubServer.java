/*
 * Stand-in for the app's own server, which can't be had here: serves stubs/data, answers previewer
 * logins (POST .../moroconnect/login, dev users under /dev/) from data/users.properties, and records
 * mailing-list posts. Alone: `java stubs/StubServer.java` from the project's root.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public final class StubServer {
	public static final int PORT = 8705;
	private static final Path DATA = Paths.get("stubs", "data").toAbsolutePath();

	/** Every mailing-list post so far, its fields by name. */
	public static final List<Map<String, String>> MAILING_LIST = Collections.synchronizedList(new ArrayList<>());

	private static HttpServer server;

	public static void main(String[] args) throws IOException {
		start(PORT);
	}

	public static synchronized void start(int port) throws IOException {
		if (server == null) {
			server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
			server.createContext("/", StubServer::handle);
			server.start();
		}
	}

	private static void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Path file = DATA.resolve(path.substring(1)).normalize();
		byte[] body = null;
		if (path.endsWith("/moroconnect/login")) {
			body = login(path.startsWith("/dev/") ? "dev" : "live", form(exchange));
		} else if (path.equals("/mailinglist")) {
			Map<String, String> fields = form(exchange);
			MAILING_LIST.add(fields);
			body = ("Thank you, " + fields.get("name")).getBytes(StandardCharsets.UTF_8);
		} else if (file.startsWith(DATA) && Files.isRegularFile(file)) {
			body = Files.readAllBytes(file);
		}
		exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
		if (body != null) {
			exchange.getResponseBody().write(body);
		}
		exchange.close();
	}

	/** The user's apps plist when base's users have this email and password, else a plist with no apps. */
	private static byte[] login(String base, Map<String, String> form) throws IOException {
		Properties users = new Properties();
		try (InputStream in = Files.newInputStream(DATA.resolve("users.properties"))) {
			users.load(in);
		}
		String email = form.get("email");
		if (form.get("password") != null && form.get("password").equals(users.getProperty(base + "/" + email))) {
			return Files.readAllBytes(DATA.resolve(Paths.get("apps", base, email + ".plist")));
		}
		return "<plist version=\"1.0\"><dict><key>apps</key><array/></dict></plist>".getBytes(StandardCharsets.UTF_8);
	}

	private static Map<String, String> form(HttpExchange exchange) throws IOException {
		Map<String, String> fields = new LinkedHashMap<>();
		for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
			String[] nameValue = pair.split("=", 2);
			if (nameValue.length == 2) {
				fields.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8), URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8));
			}
		}
		return fields;
	}
}
