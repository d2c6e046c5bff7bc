/*
 * Gives the Japanese-locale versions of the session action strings as a ListResourceBundle. The
 * _ja suffix lets ResourceBundle.getBundle pick this class for Japanese locales, with the
 * unsuffixed bundle as its parent. It lists the same keys, in the same order, as
 * ActionSessionListResourceBundle, so no lookup falls back to the English values at present. A key
 * added only to the base bundle would show its English text here. As in the base bundle, the
 * constructor fills the table and getContents returns it.
 */
package oracle.toplink.tsceditor.ui.action.session;

import java.util.ListResourceBundle;

/**
 * Its name is the base name plus _ja, which is the class name getBundle searches for when the
 * locale is Japanese.
 */
public final class ActionSessionListResourceBundle_ja extends ListResourceBundle {

    /**
     * Key/value rows that ListResourceBundle reads once; the field is null until the constructor
     * calls initContents.
     */
    private Object[][] contents;
    /**
     * Replaces the whole array reference instead of editing rows. Once ListResourceBundle has
     * built its lookup map, calling this again does not change what lookups return.
     */
    void initContents() {
        // Non-ASCII text is written as Unicode escape sequences, which the Java compiler turns
        // into characters before parsing, so the source reads the same under any file encoding.
        // ASCII parts pass through unchanged. Mnemonic markers appear as a parenthesised
        // (&C)-style suffix rather than an ampersand inside a word, and the rename titles keep the
        // MessageFormat pattern ''{0}''. The newName values stay "default" and "MySessionBroker"
        // as in the base bundle, so the proposed names do not change with locale.
        this.contents = new Object[][]{
            {"new.title", "\u65B0\u898F"},
            { "cacheSynchronizationManager", "\u30AF\u30E9\u30B9\u30BF\u30EA\u30F3\u30B0(&C)"},
            { "cacheSynchronizationManager.toolTipText", "\u30BB\u30C3\u30B7\u30E7\u30F3\u304B\u3089\u306E\u30AF\u30E9\u30B9\u30BF\u30EA\u30F3\u30B0(Cache Synchronization Manager)\u306E\u8FFD\u52A0\u307E\u305F\u306F\u524A\u9664"},
            { "cacheSynchronizationManager.longToolTipText", "\u30A2\u30C9\u30D0\u30F3\u30B9\u30C8\u30FB\u30D7\u30ED\u30D1\u30C6\u30A3\u30FB\u30AF\u30E9\u30B9\u30BF\u30EA\u30F3\u30B0(Cache Synchronization Manager)\u3092\u8FFD\u52A0\u307E\u305F\u306F\u524A\u9664\u3057\u307E\u3059\u3002"},
            { "login", "\u30ED\u30B0\u30A4\u30F3(&L)"},
            { "login.toolTipText", "\u30BB\u30C3\u30B7\u30E7\u30F3\u304B\u3089\u306E\u30ED\u30B0\u30A4\u30F3\u306E\u8FFD\u52A0\u307E\u305F\u306F\u524A\u9664"},
            { "login.longToolTipText", "\u30A2\u30C9\u30D0\u30F3\u30B9\u30C8\u30FB\u30D7\u30ED\u30D1\u30C6\u30A3\u30FB\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u30FB\u30ED\u30B0\u30A4\u30F3\u3092\u8FFD\u52A0\u307E\u305F\u306F\u524A\u9664\u3057\u307E\u3059\u3002"},
            { "connectionPool.new", "\u63A5\u7D9A\u30D7\u30FC\u30EB(&C)" },
            { "connectionPool.new.title", "\u65B0\u898F" },
            { "connectionPool.new.description.title", "\u65B0\u898F\u63A5\u7D9A\u30D7\u30FC\u30EB" },
            { "connectionPool.new.message",
                "\u65B0\u898F\u63A5\u7D9A\u30D7\u30FC\u30EB\u306E\u540D\u524D\u3092\u5165\u529B\u3057\u307E\u3059\u3002" +
                "\u63A5\u7D9A\u30D7\u30FC\u30EB\u306E\u540D\u524D\u3092\u300Cdefault\u300D\u306B\u3059\u308B\u3068\u3001" +
                "\u30B5\u30FC\u30D0\u30FC\u30FB\u30BB\u30C3\u30B7\u30E7\u30F3\u3067\u4F5C\u6210\u3055\u308C\u308B\u30C7\u30D5\u30A9\u30EB\u30C8\u306E" +
                "\u63A5\u7D9A\u30D7\u30FC\u30EB\u3092\u4E0A\u66F8\u3057\u307E\u3059\u3002" },
            { "connectionPool.new.toolTipText", "\u65B0\u898F\u63A5\u7D9A\u30D7\u30FC\u30EB\u306E\u4F5C\u6210" },
            { "connectionPool.new.longToolTipText", "\u65B0\u898F\u63A5\u7D9A\u30D7\u30FC\u30EB\u3092\u9078\u629E\u3057\u305F\u30BB\u30C3\u30B7\u30E7\u30F3\u306B\u8FFD\u52A0\u3057\u307E\u3059\u3002" },
            { "connectionPool.newName", "default" },
            { "session.new", "\u30BB\u30C3\u30B7\u30E7\u30F3" },
            { "session.new.createLoginCheckBox", "\u30ED\u30B0\u30A4\u30F3\u3092\u4E0A\u66F8\u304D(&O)" },
            { "session.new.description.title", "\u65B0\u898F\u30BB\u30C3\u30B7\u30E7\u30F3" },
            { "session.new.message",
                "\u4F5C\u6210\u3059\u308B\u30BB\u30C3\u30B7\u30E7\u30F3\u306E\u540D\u524D\u3092\u5165\u529B\u3057\u307E\u3059\u3002" +
                "\u30BB\u30C3\u30B7\u30E7\u30F3\u306FTopLink\u30BB\u30C3\u30B7\u30E7\u30F3\u69CB\u6210\u30D5\u30A1\u30A4\u30EB\u306B\u3082\u540C\u69D8\u306B\u8FFD\u52A0\u3055\u308C\u307E\u3059\u3002" },
            { "session.new.title", "\u65B0\u898F" },
            { "session.new.toolTipText", "\u65B0\u898F\u30BB\u30C3\u30B7\u30E7\u30F3\u306E\u4F5C\u6210" },
            { "session.new.longToolTipText", "\u65B0\u898F\u30BB\u30C3\u30B7\u30E7\u30F3\u3092\u8FFD\u52A0\u3057\u307E\u3059\u3002" },
            { "session.newName", "default" },
            { "session.new.topLinkProjectContext", "TopLink\u30DE\u30C3\u30D7(&T):" },
            { "session.new.topLinkProjectContext.none.selected", "<\u4F55\u3082\u9078\u629E\u3055\u308C\u3066\u3044\u307E\u305B\u3093" },
            { "session.new.name.label", "\u540D\u524D(&N):" },
            
            { "sessionBroker.new", "\u30BB\u30C3\u30B7\u30E7\u30F3\u30FB\u30D6\u30ED\u30FC\u30AB(&S)"},
            { "sessionBroker.new.title", "\u65B0\u898F"},
            { "sessionBroker.new.toolTipText", "\u65B0\u898F\u30BB\u30C3\u30B7\u30E7\u30F3\u30FB\u30D6\u30ED\u30FC\u30AB\u306E\u4F5C\u6210"},
            { "sessionBroker.new.longToolTipText", "\u65B0\u898F\u30BB\u30C3\u30B7\u30E7\u30F3\u30FB\u30D6\u30ED\u30FC\u30AB\u3092\u8FFD\u52A0\u3057\u307E\u3059\u3002"},
            { "sessionBroker.newName", "MySessionBroker"},
            { "createSessionBroker.message", "\u4F5C\u6210\u3059\u308B\u30BB\u30C3\u30B7\u30E7\u30F3\u30FB\u30D6\u30ED\u30FC\u30AB\u306E\u540D\u524D\u3092\u5165\u529B\u3057\u307E\u3059\u3002"},
            { "createSessionBroker.title", "\u65B0\u898F\u30BB\u30C3\u30B7\u30E7\u30F3\u30FB\u30D6\u30ED\u30FC\u30AB"},
            
            
            { "connectionPool.rename", "\u540D\u524D\u306E\u5909\u66F4" },
            { "connectionPool.rename.description.title", "''{0}''\u306E\u540D\u524D\u306E\u5909\u66F4" },
            { "connectionPool.rename.message", "\u63A5\u7D9A\u30D7\u30FC\u30EB\u306E\u65B0\u3057\u3044\u540D\u524D\u3092\u5165\u529B\u3057\u307E\u3059(&R)\u3002" },
            { "connectionPool.rename.title", "\u540D\u524D\u306E\u5909\u66F4" },
            { "connectionPool.rename.toolTipText", "\u9078\u629E\u3057\u305F\u63A5\u7D9A\u30D7\u30FC\u30EB\u306E\u540D\u524D\u306E\u5909\u66F4" },
            { "connectionPool.rename.longToolTipText", "\u9078\u629E\u3057\u305F\u63A5\u7D9A\u30D7\u30FC\u30EB\u306E\u540D\u524D\u3092\u5909\u66F4\u3057\u307E\u3059\u3002" },
            { "session.rename", "\u540D\u524D\u306E\u5909\u66F4" },
            { "session.rename.description.title", "''{0}''\u306E\u540D\u524D\u306E\u5909\u66F4" },
            { "session.rename.message", "\u30BB\u30C3\u30B7\u30E7\u30F3\u306E\u65B0\u3057\u3044\u540D\u524D\u3092\u5165\u529B\u3057\u307E\u3059\u3002" },
            { "session.rename.title", "\u540D\u524D\u306E\u5909\u66F4" },
            { "session.rename.toolTipText", "\u9078\u629E\u3057\u305F\u30BB\u30C3\u30B7\u30E7\u30F3\u306E\u540D\u524D\u306E\u5909\u66F4" },
            { "session.rename.longToolTipText", "\u9078\u629E\u3057\u305F\u30BB\u30C3\u30B7\u30E7\u30F3\u306E\u540D\u524D\u3092\u5909\u66F4\u3057\u307E\u3059\u3002" },
        };
    }

    /**
     * Returns the array itself. ListResourceBundle copies its rows into a map on first lookup and
     * rejects null keys or values with NullPointerException.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Fills the table before any lookup can reach getContents.
     */
    public ActionSessionListResourceBundle_ja() {
        initContents();
    }
}
