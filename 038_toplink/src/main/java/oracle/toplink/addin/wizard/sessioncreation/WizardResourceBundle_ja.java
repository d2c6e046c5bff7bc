/*
 * Supplies the Japanese-locale strings for the session-creation wizard, with the same keys in the
 * same order as WizardResourceBundle. By the standard ResourceBundle naming rule, the _ja suffix
 * makes this class the candidate for Japanese locales when the family is loaded under the base
 * name WizardResourceBundle.
 */
package oracle.toplink.addin.wizard.sessioncreation;

import java.util.ListResourceBundle;

/**
 * INTERNAL:
 * <p><b>Purpose</b>:Represents Japanese localized strings used by the wizard
 * <p><b>Responsibilities</b>:<ul>
 * <li>Hold all Japanese localized String, resource key pairs</ul>
 */
public final class WizardResourceBundle_ja extends ListResourceBundle {
    /**
     * Assigned once by initContents in the constructor and handed out unchanged by getContents.
     */
    private Object[][] contents;

    void initContents() {
        /** The contents of this <code>ResourceBundle</code> in a two dimensional String array */
        this.contents = new Object[][]{
                {"wizard.name", "TopLink\u30bb\u30c3\u30b7\u30e7\u30f3\u69cb\u6210"},
                {"gallery.longLabel", "TopLink\u30bb\u30c3\u30b7\u30e7\u30f3\u69cb\u6210\u30d5\u30a1\u30a4\u30ebsessions.xml\u3092\u4f5c\u6210\u3057\u307e\u3059\u3002" +
                        "\u3053\u306e\u30d5\u30a1\u30a4\u30eb\u306f\u3001\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u30fb\u30bb\u30c3\u30b7\u30e7\u30f3\u3092\u69cb\u6210\u3001\u4fee\u6b63\u304a\u3088\u3073" +
                        "\u30c8\u30e9\u30d6\u30eb\u30b7\u30e5\u30fc\u30c6\u30A3\u30f3\u30b0\u3059\u308b\u7c21\u5358\u3067\u67d4\u8edf\u306a\u65b9\u6cd5\u3092\u63d0\u4f9b\u3057\u307e\u3059\u3002\u500b\u3005\u306e\u30bb\u30c3\u30b7\u30e7\u30f3\u30fb\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9\u306f\u3001" +
                        "\u30bb\u30c3\u30b7\u30e7\u30f3\u69cb\u6210\u5185\u306b\u542b\u307e\u308c\u3066\u3044\u307e\u3059\u3002"},
                {"topLinkSessionsWizard.title", "\u30bb\u30c3\u30b7\u30e7\u30f3\u69cb\u6210\u306e\u4f5c\u6210"},
                {"topLinkSessionsWizard.header", "\u3053\u306e\u30C0\u30A4\u30A2\u30ED\u30B0\u3092\u4F7F\u7528\u3057\u3066TopLink\u30BB\u30C3\u30B7\u30E7\u30F3\u69CB\u6210\u30D5\u30A1\u30A4\u30EB(sessions.xml)" +
                        "\u3092\u4F5C\u6210\u3057\u307E\u3059\u3002\u30BB\u30C3\u30B7\u30E7\u30F3\u3068\u306F\u3001\u30A2\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3\u304CTopLink\u6A5F\u80FD\u306B\u30A2\u30AF\u30BB\u30B9\u3059\u308B" +
                        "\u305F\u3081\u306B\u901A\u904E\u3059\u308B\u30D5\u30A1\u30B5\u30FC\u30C9\u3067\u3059\u3002\u69CB\u6210\u30D5\u30A1\u30A4\u30EB\u306E\u5834\u6240\u306F\u3001\u30C7\u30D5\u30A9\u30EB\u30C8\u3067\u306F" +
                        "\u30BD\u30FC\u30B9\u30FB\u30D1\u30B9\u3068\u95A2\u9023\u3057\u3066\u3044\u307E\u3059\u3002\u3000\u3000"},
                {"SESSIONS_NAME_LABEL", "\u540d\u524d(&N):"},
                {"SESSIONS_LOCATION_LABEL", "\u5834\u6240(&L):"},
                {"SESSION_NAME_LABEL", "\u30BB\u30C3\u30B7\u30E7\u30F3\u540D(&M):"},
                {"CREATE_INITIAL_SESSION_CHECKBOX", "\u521D\u671F\u30BB\u30C3\u30B7\u30E7\u30F3\u306E\u4F5C\u6210(&C)"},
                {"SESSION_TYPE_GROUPBOX", "\u30BB\u30C3\u30B7\u30E7\u30F3\u30FB\u30BF\u30A4\u30D7"},
                {"SESSION_TYPE_DATABASE_RADIOBUTTON", "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9(&D)"},
                {"SESSION_TYPE_SERVER_RADIOBUTTON", "\u30B5\u30FC\u30D0\u30FC(&V)"},
                {"TOPLINK_MAPPINGS_LABEL", "TopLink\u30DE\u30C3\u30D4\u30F3\u30B0(&T):"},
                {"NONE_SELECTED", "<\u9078\u629E\u306A\u3057>"},
                {"INITIAL_SESSIONS_XML_NAME", "sessions"},
                {"NEW_SESSION_NAME", "default"},
                {"OVERRIDE_LOGIN", "\u30ED\u30B0\u30A4\u30F3\u3092\u4E0A\u66F8\u304D(&O)"}
        };
    }

    /**
     * ListResourceBundle reads this array to build its lookup table; the array is not copied here.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Calls initContents directly after super() so the array exists before the first lookup, as in
     * the default bundle.
     */
    public WizardResourceBundle_ja() {
        super();
        initContents();
    }
}
