/*
 * Stand-in for the translation service (GET translate?text=…&lang=it): translates the text to
 * Italian through the dictionary of stubs/data/italian.tsv and passes any other text through.
 */
package stubs;

import java.util.Collections;
import java.util.Map;

final class TranslationServer extends JsonServer {

    private final Map<String, String> italian;

    TranslationServer(Map<String, String> italian) {
        this.italian = italian;
    }

    @Override
    Object answer(String path, Map<String, String> query) {
        if (!path.endsWith("/translate")) throw new IllegalArgumentException("unknown method " + path);
        String text = query.getOrDefault("text", "");
        return map("code", 200, "lang", "en-it", "text", Collections.singletonList(italian.getOrDefault(text, text)));
    }
}
