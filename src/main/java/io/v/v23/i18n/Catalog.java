package io.v.v23.i18n;

import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

/**
 * Message formats by language and message ID. A language such as "en-US" has the base "en".
 */
public final class Catalog {
    private final Map<String, String> formats = new ConcurrentHashMap<String, String>();

    Catalog() {}

    private static String base(String langId) {
        int dash = langId.indexOf('-');
        return dash < 0 ? langId : langId.substring(0, dash);
    }

    /**
     * Sets the format for the language and for its base language.
     */
    public void setWithBase(String langId, String msgId, String msg) {
        this.formats.put(langId + " " + msgId, msg);
        this.formats.put(base(langId) + " " + msgId, msg);
    }

    /**
     * Returns the format for the language, else for its base language, else null.
     */
    public String lookup(String langId, String msgId) {
        String msg = this.formats.get(langId + " " + msgId);
        return msg != null ? msg : this.formats.get(base(langId) + " " + msgId);
    }
}
