/*
 * Fills placeholders one entry at a time: with v mapped to 1.1, "run ${v}" becomes "run 1.1", and
 * a null text comes back null.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Keys to values for ${key} placeholders.
 */
public class ReplacementMap extends HashMap<String, String> {
    public String applyReplacements(String text) {
        if (text == null) {
            return null;
        }
        // Follows HashMap order, so whether a value that holds another ${key} gets replaced again
        // depends on that order.
        for (Map.Entry<String, String> entry : entrySet()) {
            text = text.replace("${" + entry.getKey() + "}", entry.getValue());
        }
        return text;
    }
}
