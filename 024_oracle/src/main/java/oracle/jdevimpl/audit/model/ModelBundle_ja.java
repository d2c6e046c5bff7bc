/*
 * Holds the Japanese-locale counterpart of ModelBundle, using the same seven keys so
 * ListResourceBundle can pick it by locale. The values are written as Unicode escapes.
 */
package oracle.jdevimpl.audit.model;

import java.util.ListResourceBundle;

/**
 * Provides access to audit model type resource strings.
 */
public class ModelBundle_ja extends ListResourceBundle {
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Keys must stay identical to those in ModelBundle, or lookups fall back to the base bundle.
     */
    static final Object[][] contents = {
        /* resource for PackageModelType.java */
        { "package.summary", "Java\u30D1\u30C3\u30B1\u30FC\u30B8" },
        { "package.label", "\u30D1\u30C3\u30B1\u30FC\u30B8" },
        { "project.summary", "JDeveloper\u30D7\u30ED\u30B8\u30A7\u30AF\u30C8\u30FB\u30D5\u30A1\u30A4\u30EB" },
        { "workspace.summary", "JDeveloper\u30EF\u30FC\u30AF\u30B9\u30DA\u30FC\u30B9\u30FB\u30D5\u30A1\u30A4\u30EB" },
        { "workspace.label", "\u30EF\u30FC\u30AF\u30B9\u30DA\u30FC\u30B9" },
        { "project.label", "\u30D7\u30ED\u30B8\u30A7\u30AF\u30C8" },
        { "root.summary", "JDeveloper\u30A2\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3\u30FB\u30EB\u30FC\u30C8" },
    };
}
