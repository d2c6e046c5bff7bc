package oracle.jdeveloper.cm.dt.addin;

import java.awt.Component;
import java.sql.Connection;

import oracle.ide.Context;
import oracle.ide.editor.Editor;
import oracle.ide.editor.OpenAbortedException;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.UpdateMessage;
import oracle.ide.view.ViewSelectionEvent;
import oracle.javatools.db.Database;
import oracle.jdeveloper.cm.dt.ConnectionArb;
import oracle.jdeveloper.cm.dt.DatabaseEditorNode;

/**
 * Abstract base class implements the <code>Editor</code> interface and
 * provides for establishing connection to the database.
 *
 * @see oracle.ide.editor.Editor
 */
abstract public class AbstractConnectionEditor extends Editor {

    /**
     * Takes the node's database, opening the node if needed. Without a database node or a
     * database, OpenAbortedException stops the editor from opening.
     */
    public void open() {
        DatabaseEditorNode dbNode = getDatabaseNode();
        if (dbNode != null) {
            _db = dbNode.getDatabase();
        }
        if (_db == null) {
            throw new OpenAbortedException();
        }
    }

    public void close() {
        super.close();
        if (_db != null) {
            // The database is closed by the node, not by the editor.
            _db = null;
        }
    }

    //
    // abstract methods
    //

    /**
     * Return the UI component presenting a human workable view of the UI data.
     */
    abstract public Component getGUI();

    /**
     * Refresh the UI from the underlying presentation model.
     */
    abstract public void update(Object source, UpdateMessage message);

    //
    // Methods.
    //
    
    /**
     * Return the database.
     */
    final public Database getDatabase() {
        return _db;
    }

    /**
     * Return the database node.
     */
    final public DatabaseEditorNode getDatabaseNode() {
        return _node;
    }

    /**
     * Return the connection resource extracted from the database.
     */
    final public Connection getConnection() {
        // Null before a successful open and after close.
        return _db != null ? _db.getConnection() : null;
    }

    // <Editor> overrides

    protected Element[] getSelectionFromUI() {
        // The selection is this editor's node alone, or empty when the context held no database
        // node.
        return _node != null
            ? new Element[] {_node}
            : ViewSelectionEvent.EMPTY_SELECTION;
    }

    /**
     * Overridden to retrieve the node from the context.
     */
    public synchronized void setContext(Context context) {
        super.setContext(context);
        Context newContext = getContext();
        if (newContext != null) {
            Node node = newContext.getNode();
            // Any other node type clears _node, so a later open aborts.
            _node = node instanceof DatabaseEditorNode
                    ? (DatabaseEditorNode)node
                    : null;
            // Refreshed so the selection matches the node just taken from the context.
            updateSelection();
        }
    }

    // <Editor> overrides to return Editor attributes.
    /**
     * Overridden to return the default <code>Editor</code> attributes.
     */
    public Object getEditorAttribute(String key) {
        // Only "menu_id" is answered here; all other keys fall through to the Editor defaults.
        if ("menu_id".equals(key)) {
            return ConnectionArb.getString(ConnectionArb.DB_DYNAMIC_MENU_LABEL);
        } else {
            return super.getEditorAttribute(key);
        }
    }
    

    //
    // Non-public members
    // 

    private Database _db;
    private DatabaseEditorNode _node;

}
