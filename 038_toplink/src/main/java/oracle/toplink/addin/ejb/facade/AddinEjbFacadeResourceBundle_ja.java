/*
 * Holds the Japanese counterpart of the base facade bundle. It uses the same ten keys with
 * localized values, filled once by the constructor and returned by getContents. Locale-based
 * lookup chooses this class over the base bundle by its _ja suffix.
 */
package oracle.toplink.addin.ejb.facade;

import java.util.ListResourceBundle;

/**
 * Japanese localized strings for the TopLink EJB session facade add-in.
 */
public final class AddinEjbFacadeResourceBundle_ja extends ListResourceBundle {
    /**
     * Rows of {String key, String text}; null until initContents runs from the constructor.
     */
    private Object[][] contents;
    void initContents() {
        contents = new Object[][] {
            {"sessionFacadeWizardTitlePage",            "\u30BB\u30C3\u30B7\u30E7\u30F3\u30FB\u30D5\u30A1\u30B5\u30FC\u30C9 -- \u30B5\u30FC\u30D3\u30B9\u30FB\u30E1\u30BD\u30C3\u30C9\u306E\u9078\u629E"},        
            {"coreFacadeMethodsTitle",                  "<\u30B3\u30A2\u30FB\u30D5\u30A1\u30B5\u30FC\u30C9\u30FB\u30E1\u30BD\u30C3\u30C9>"},
            {"SESSIONS_LABEL",                          "\u30BB\u30C3\u30B7\u30E7\u30F3\u69CB\u6210(&F):"},
            {"NEW_SESSIONS_BUTTON",                     "\u65B0\u898F(&W)..."},
            {"SESSION_LABEL",                           "\u30BB\u30C3\u30B7\u30E7\u30F3(&S):"},
            {"CHOOSE_TOPLINK_SESSIONS",                 "TopLink\u30BB\u30C3\u30B7\u30E7\u30F3\u306E\u9078\u629E..."},
            {"TOPLINK_SESSIONS_PROGRESS",               "TopLink\u30BB\u30C3\u30B7\u30E7\u30F3\u4F5C\u6210 - \u9032\u884C\u4E2D"},
            {"TOPLINK_SESSIONS_PROGRESS_START",         "TopLink\u30BB\u30C3\u30B7\u30E7\u30F3\u306E\u4F5C\u6210\u4E2D..."},
            {"TOPLINK_SESSIONS_PROGRESS_FINISH",        "TopLink\u30BB\u30C3\u30B7\u30E7\u30F3\u306E\u4F5C\u6210\u304C\u5B8C\u4E86\u3057\u307E\u3057\u305F\u3002"},
            {"TOPLINK_SESSIONS_DESCRIPTION",            "TopLink\u30BB\u30C3\u30B7\u30E7\u30F3\u69CB\u6210\u304A\u3088\u3073\u3053\u306E\u30BB\u30C3\u30B7\u30E7\u30F3Bean\u306E\u6C38\u7D9A\u6027\u30B5\u30FC\u30D3\u30B9\u306B\u4F7F\u7528\u3059\u308B\u30BB\u30C3\u30B7\u30E7\u30F3\u3092" +
                                                        "\u9078\u629E\u3057\u3066\u304F\u3060\u3055\u3044:"}
        };
    }

    /**
     * Returns the shared array, not a copy.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Must call initContents so the table exists before ResourceBundle asks for it.
     */
    public AddinEjbFacadeResourceBundle_ja() {
        initContents();
    }
}
