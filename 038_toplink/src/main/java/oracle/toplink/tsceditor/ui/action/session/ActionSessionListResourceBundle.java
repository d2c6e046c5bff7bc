/*
 * Supplies the base, fallback English strings for the session actions as a
 * java.util.ListResourceBundle. The constructor fills a key/value table, and getContents hands
 * that table to the bundle machinery, which reads it once on first lookup and caches it in a map.
 * Keys are grouped by subject (cacheSynchronizationManager, login, connectionPool, session,
 * sessionBroker) and carry suffixes such as .title, .message, .toolTipText and .longToolTipText.
 * The shown actions pass a base key such as getTitle("connectionPool.new.description"), and the
 * matching entry here is "connectionPool.new.description.title".
 */
package oracle.toplink.tsceditor.ui.action.session;

import java.util.ListResourceBundle;

public final class ActionSessionListResourceBundle extends ListResourceBundle {

    /**
     * Holds the rows, each one a {key, value} pair. It stays null until initContents runs, so
     * getContents must not be reached before the constructor has called it.
     */
    private Object[][] contents;
    void initContents() {
        // A value may put an ampersand before a letter, and the actions read that same key through
        // both getString and getMnemonic. The rename description titles follow
        // java.text.MessageFormat syntax, where ''{0}'' yields the argument wrapped in single
        // quotes. If a key appeared twice, the later row would win, because ListResourceBundle
        // copies the rows into a map in order.
        this.contents = new Object[][]{
            {"new.title", "New"},
            {"cacheSynchronizationManager", "&Clustering"},
            {"cacheSynchronizationManager.toolTipText", "Add or Remove Clustering (Cache Synchronization Manager) from the Session"},
            {"cacheSynchronizationManager.longToolTipText", "Adds or removes the advanced property clustering (cache synchronization manager)."},
            {"login", "&Login"},
            {"login.toolTipText", "Add or Remove Login from the Session"},
            {"login.longToolTipText", "Adds or removes the advanced property database login."},
            { "connectionPool.new", "&Connection Pool" },
            { "connectionPool.new.title", "New" },
            { "connectionPool.new.description.title", "New Connection Pool" },
            { "connectionPool.new.message",
                "Enter the name of the new connection pool. " +
                "When a connection pool is named 'default' it will " +
                "override the default connection pool that is created " +
                "in a Server Session." },
            { "connectionPool.new.toolTipText", "Create a New Connection Pool" },
            { "connectionPool.new.longToolTipText", "Adds a new connection pool to the selected session." },
            { "connectionPool.newName", "default" },
            { "session.new", "Session" },
            { "session.new.createLoginCheckBox", "&Override Login" },
            { "session.new.description.title", "New Session" },
            { "session.new.message",
                "Enter the name of the session to create. " +
                "The session will be added to the TopLink Session Configuration file as well." },
            { "session.new.title", "New" },
            { "session.new.toolTipText", "Create a New Session" },
            { "session.new.longToolTipText", "Adds a new session." },
            { "session.newName", "default" },
            { "session.new.topLinkProjectContext", "&TopLink Map:" },
            { "session.new.topLinkProjectContext.none.selected", "<none selected" },
            { "session.new.name.label", "&Name:" },
            
            { "sessionBroker.new", "&Session Broker" },
            { "sessionBroker.new.title", "New" },
            { "sessionBroker.new.toolTipText", "Create a New Session Broker" },
            { "sessionBroker.new.longToolTipText", "Adds a new session Broker." },
            { "sessionBroker.newName", "MySessionBroker" },
            { "createSessionBroker.message", "Enter the name of the session broker to create." },
            { "createSessionBroker.title", "New Session Broker" },
            
            { "connectionPool.rename", "Rename" },
            { "connectionPool.rename.description.title", "Rename ''{0}''" },
            { "connectionPool.rename.message", "Ente&r the new name of the connection pool." },
            { "connectionPool.rename.title", "Rename" },
            { "connectionPool.rename.toolTipText", "Rename Selected Connection Pool" },
            { "connectionPool.rename.longToolTipText", "Renames the selected connection pool." },
            { "session.rename", "Rename" },
            { "session.rename.description.title", "Rename ''{0}''" },
            { "session.rename.message", "Enter the new name of the session." },
            { "session.rename.title", "Rename" },
            { "session.rename.toolTipText", "Rename Selected Session" },
            { "session.rename.longToolTipText", "Renames the selected session." },
        };
    }

    /**
     * Returns the table built by the constructor itself, not a copy. ListResourceBundle calls this
     * once and throws NullPointerException for any null key or value in it.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Builds the table eagerly, so getContents never returns null when the bundle machinery first
     * queries it.
     */
    public ActionSessionListResourceBundle() {
        initContents();
    }
}
