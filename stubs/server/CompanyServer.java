package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A stand-in for the company's PHP server, which cannot be had. It answers the app's
 * "xxx.php?..." requests from seed.txt beside it (users, devices, beats, retailers, tracking times,
 * circulars, cell sites, past DSRs) and from what it has received, and appends every record it
 * receives to a log file, one "script?query" line each; pictures it receives go into a folder
 * beside the log (received-images for received.log).
 * Run: java stubs/server/CompanyServer.java [port] (default 8080; log stubs/server/received.log).
 */
public class CompanyServer {

	final HttpServer http;
	final File log;
	/** Seed rows, each split on "|": kind, then its fields. */
	final List<String[]> rows = new ArrayList<>();
	/** imei to user name: seeded devices and every device that signed in. */
	final Map<String, String> devices = new HashMap<>();

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		CompanyServer server = new CompanyServer(port, new File("stubs/server/seed.txt"),
				new File("stubs/server/received.log"));
		System.out.println("Company server stand-in on http://127.0.0.1:" + server.port() + "/");
	}

	public CompanyServer(int port, File seed, File log) throws IOException {
		this.log = log;
		for (String line : Files.readAllLines(seed.toPath(), StandardCharsets.UTF_8)) {
			if (!line.trim().isEmpty() && !line.startsWith("#")) {
				String[] row = line.split("\\|", -1);
				rows.add(row);
				if (row[0].equals("device")) {
					devices.put(row[1], row[2]);
				}
			}
		}
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::handle);
		http.start();
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String script = path.substring(path.lastIndexOf('/') + 1);
		String query = exchange.getRequestURI().getRawQuery();
		Map<String, String> p = params(query);
		String reply;
		synchronized (this) {
			switch (script) {
			case "signin.php": reply = signin(p); break;
			case "get_location.php": reply = location(p, query); break;
			case "returnDSRforprev.php": reply = dsr(p); break;
			case "isonline.php": reply = result("{\"response\":" + q(devices.containsKey(p.get("imei")) ? "TRUE" : "FALSE") + "}"); break;
			case "submitImage.php": reply = submitImage(p, exchange, query); break;
			case "sync.php": reply = sync(exchange); break;
			case "circular.php": reply = circular(p.get("imei")); break;
			case "circulardelete.php": reply = circulardelete(p, query); break;
			case "submitretailertracking.php": reply = store(script, query, "visit", p, 2, "outlet_id", "beat_id", "remark", "track_date", "track_time"); break;
			case "new_retailer.php": reply = store(script, query, "retailer", p, 4, "outlet_id", "outlet_name", "beat_id", "mobile"); break;
			case "atten_tracking.php": reply = store(script, query, "track", p, 2, "mob_date", "mob_time", "lat", "lng", "mccmnclaccellid"); break;
			default: reply = null;
			}
		}
		byte[] body = (reply == null ? "unknown script " + script : reply).getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(reply == null ? 404 : 200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** Beats, retailers and tracking times of a user whose password matches; FALSE otherwise. */
	String signin(Map<String, String> p) {
		String[] user = find("user", p.get("uname"));
		if (user == null || !user[2].equals(p.get("pass"))) {
			return result("{\"response\":\"FALSE\",\"person_id\":\"\",\"sync_status\":\"0\",\"constant_status\":\"0\"}");
		}
		devices.put(p.get("imei"), user[1]);
		StringBuilder intervals = new StringBuilder(), beats = new StringBuilder(), mapping = new StringBuilder();
		String tracking = "";
		int n = 0;
		for (String[] row : rows("interval", user[1])) {
			intervals.append(n == 0 ? "" : ",").append("{\"tm_time" + ++n + "\":" + q(row[2]) + "}");
		}
		for (String[] row : rows("tracking", user[1])) {
			tracking = "{\"time1\":" + q(row[2]) + "},{\"time2\":" + q(row[3]) + "}";
		}
		for (String[] row : rows("beat", user[1])) {
			beats.append(beats.length() == 0 ? "" : ",").append("{\"id\":" + q(row[2]) + ",\"name\":" + q(row[3]) + "}");
		}
		for (String[] row : rows("retailer", user[1])) {
			mapping.append(mapping.length() == 0 ? "" : ",")
					.append("{\"id\":" + q(row[2]) + ",\"name\":" + q(row[3]) + ",\"bid\":" + q(row[4]) + "}");
		}
		return result("{\"response\":\"TRUE\",\"person_id\":" + q(user[3]) + ",\"sync_status\":\"0\",\"constant_status\":\"1\","
				+ "\"tracking_interval\":[" + intervals + "],\"tracking\":[" + tracking + "],\"beat\":[" + beats
				+ "],\"mapping\":[" + mapping + "]}");
	}

	/** Stores the Base64 picture of form field image_file under its image_name; "N" refuses it. */
	String submitImage(Map<String, String> p, HttpExchange exchange, String query) throws IOException {
		String name = p.getOrDefault("image_name", "");
		String image = params(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
				.getOrDefault("image_file", "");
		if (name.isEmpty() || image.isEmpty()) {
			return "N";
		}
		File images = new File(log.getAbsolutePath().replaceFirst("\\.log$", "") + "-images");
		images.mkdirs();
		Files.write(new File(images, name).toPath(), Base64.getMimeDecoder().decode(image));
		record("submitImage.php", query);
		return "Uploaded";
	}

	/**
	 * Records where a phone is; TRUE with the fields of its seeded cell site (a field without a value
	 * is only a header), FALSE for an unknown cell.
	 */
	String location(Map<String, String> p, String query) throws IOException {
		String[] cell = find("cell", p.get("cell_id"));
		if (cell == null || p.getOrDefault("imei", "").isEmpty()) {
			return result("{\"response\":\"FALSE\"}");
		}
		record("get_location.php", query);
		StringBuilder header = new StringBuilder(), body = new StringBuilder();
		for (int i = 2; i < cell.length; i++) {
			String[] field = cell[i].split("=", 2);
			header.append(i == 2 ? "" : ",").append(q(field[0]));
			if (field.length > 1) {
				body.append(body.length() == 0 ? "" : ",").append(q(field[0]) + ":" + q(field[1]));
			}
		}
		return result("{\"response\":\"TRUE\",\"header\":[" + header + "],\"body\":[{" + body + "}]}");
	}

	static final String[] DSR_KEYS = { "dis_name", "l_name", "ttl_calls", "ttl_prod_calls", "gls", "tl", "cfl", "clum",
			"total_value", "remark" };

	/** The daily sales reports of the device's user on the date asked for; FALSE when there is none. */
	String dsr(Map<String, String> p) {
		StringBuilder list = new StringBuilder();
		for (String[] row : rows("dsr", devices.get(p.get("imei")))) {
			if (row[2].equals(p.get("dsrdate"))) {
				list.append(list.length() == 0 ? "{" : ",{");
				for (int i = 0; i < DSR_KEYS.length; i++) {
					list.append(i == 0 ? "" : ",").append(q(DSR_KEYS[i]) + ":" + q(row[3 + i]));
				}
				list.append("}");
			}
		}
		return list.length() == 0 ? result("{\"response\":\"FALSE\"}") : "{\"DSR\":[" + list + "]}";
	}

	/**
	 * The records of the multipart part "syncfile", each ended by "##|##": a relative
	 * "script.php?query", an absolute URL or "moberr#=#imei#=#time#=#message". Each is stored under
	 * its script; Y when every record was read, N when one had no script or no imei.
	 */
	String sync(HttpExchange exchange) throws IOException {
		String type = exchange.getRequestHeaders().getFirst("Content-Type"), file = null;
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
		if (type != null && type.contains("boundary=")) {
			for (String part : body.split("--" + type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", ""))) {
				int head = part.indexOf("\r\n\r\n");
				if (head > 0 && part.substring(0, head).contains("name=\"syncfile\"")) {
					file = new String(part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
				}
			}
		}
		boolean all = file != null;
		for (String text : file == null ? new String[0] : file.split("##\\|##")) {
			String script = text.startsWith("moberr#=#") ? "moberr" : text.substring(0, Math.max(0, text.indexOf('?')));
			script = script.substring(script.lastIndexOf('/') + 1);
			String query = text.substring(script.equals("moberr") ? 9 : text.indexOf('?') + 1);
			String imei = script.equals("moberr") ? query.split("#=#")[0] : params(query).get("imei");
			if (script.isEmpty() || imei == null || imei.isEmpty()) {
				all = false;
			} else {
				rows.add(new String[] { script, imei, query });
				record(script, query);
			}
		}
		return all ? "Y" : "N";
	}

	/** The circulars of the device's user that the device has not deleted. */
	String circular(String imei) {
		StringBuilder items = new StringBuilder();
		for (String[] row : rows("circular", devices.get(imei))) {
			if (rows("circulardelete.php", imei + "|" + row[2]).isEmpty()) {
				items.append(items.length() == 0 ? "" : ",").append("{\"id\":" + q(row[2]) + ",\"content\":" + q(row[3]) + "}");
			}
		}
		return result(items.toString());
	}

	/** Marks circular c_id deleted for the device imei. */
	String circulardelete(Map<String, String> p, String query) throws IOException {
		String imei = p.getOrDefault("imei", ""), id = p.getOrDefault("c_id", "");
		if (imei.isEmpty() || id.isEmpty()) {
			return "N";
		}
		rows.add(new String[] { "circulardelete.php", imei + "|" + id });
		record("circulardelete.php", query);
		return "Y";
	}

	/**
	 * Keeps a received record as a row "kind|user|fields..." and answers Y; N when the device is
	 * unknown or one of the first keys fields is empty. A retailer row has the seed's shape, so the
	 * user's next sign-in lists it.
	 */
	String store(String script, String query, String kind, Map<String, String> p, int keys, String... fields) throws IOException {
		String[] row = new String[fields.length + 2];
		row[0] = kind;
		row[1] = devices.get(p.get("imei"));
		for (int i = 0; i < fields.length; i++) {
			row[i + 2] = p.getOrDefault(fields[i], "");
			if (i < keys && row[i + 2].trim().isEmpty()) {
				return "N";
			}
		}
		if (row[1] == null) {
			return "N";
		}
		rows.add(row);
		record(script, query);
		return "Y";
	}

	String[] find(String kind, String key) {
		List<String[]> found = rows(kind, key);
		return found.isEmpty() ? null : found.get(0);
	}

	/** Seed and received rows of a kind whose first field is key. */
	List<String[]> rows(String kind, String key) {
		List<String[]> found = new ArrayList<>();
		for (String[] row : rows) {
			if (row[0].equals(kind) && row[1].equals(key)) {
				found.add(row);
			}
		}
		return found;
	}

	/** Appends one received record to the log. */
	void record(String script, String query) throws IOException {
		try (FileWriter writer = new FileWriter(log, true)) {
			writer.write(script + "?" + query + "\n");
		}
	}

	static String result(String items) {
		return "{\"result\":[" + items + "]}";
	}

	static String q(String text) {
		return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	/** The query's parameters; a stray "%" in a value that the app sends unencoded is kept as it is. */
	static Map<String, String> params(String query) {
		Map<String, String> map = new LinkedHashMap<>();
		if (query != null) {
			for (String pair : query.split("&")) {
				int eq = pair.indexOf('=');
				String key = eq < 0 ? pair : pair.substring(0, eq), value = eq < 0 ? "" : pair.substring(eq + 1);
				try {
					value = URLDecoder.decode(value.replace("+", "%2B"), "UTF-8");
				} catch (Exception e) {
					value = value.replace("%20", " ");
				}
				map.put(key, value);
			}
		}
		return map;
	}

}
