package io.v.v23.i18n;

/**
 * Holds the process-wide catalog of message formats.
 */
public final class Language {
    private static final Catalog DEFAULT_CATALOG = new Catalog();

    private Language() {}

    public static Catalog getDefaultCatalog() {
        return DEFAULT_CATALOG;
    }
}
