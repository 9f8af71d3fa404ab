/*
 * Starts the stand-ins of the forecast, maps and translation services once, in this process, and
 * points the app's services at them through the system properties that their factories read.
 */
package stubs;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class StandInServers {

    private static boolean started;

    public static synchronized void start() throws IOException {
        if (started) return;
        Map<String, String> italian = new HashMap<>();
        for (String[] row : JsonServer.rows("/italian.tsv")) italian.put(row[0], row[1]);
        System.setProperty("forecast.url", new ForecastServer().start());
        System.setProperty("maps.url", new MapsServer(italian).start());
        System.setProperty("translate.url", new TranslationServer(italian).start());
        started = true;
    }
}
