// Stand-in for Google's geocoding web service on loopback: addresses by name, coordinates by nearest place.
package geocode;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;

public class GeocodeServer {

	private static final String[][] PLACES = {{"India Gate, Delhi", "28.6129", "77.2295"}, {"Charminar, Hyderabad", "17.3616", "78.4747"}};

	public static void start(int port) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/maps/api/geocode/json", exchange -> {
			String[] query = URLDecoder.decode(exchange.getRequestURI().getRawQuery(), "UTF-8").split("[=,&]");
			String found = "";
			double best = 1e9;
			for (String[] place : PLACES) {
				double distance = query[0].equals("address") ? (place[0].contains(query[1]) ? 0 : best)
						: Math.hypot(Double.parseDouble(place[1]) - Double.parseDouble(query[1]), Double.parseDouble(place[2]) - Double.parseDouble(query[2]));
				if (distance < best) {
					best = distance;
					found = String.format("{\"formatted_address\":\"%s\",\"geometry\":{\"location\":{\"lat\":%s,\"lng\":%s}}}", (Object[]) place);
				}
			}
			// Unlike Google's service, the reply has no status field and at most one result, and a
			// miss gives an empty results array.
			byte[] body = ("{\"results\":[" + found + "]}").getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}
}
