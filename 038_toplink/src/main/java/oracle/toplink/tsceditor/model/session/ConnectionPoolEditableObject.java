package oracle.toplink.tsceditor.model.session;

import oracle.toplink.tsceditor.model.AbstractEditableModelObject;
import oracle.toplink.tsceditor.ui.dnd.session.ConnectionPoolTransferHandler;
import oracle.toplink.tsceditor.ui.dnd.session.ConnectionPoolTransferable;

/**
 * A ConnectionPoolEditableObject represents its ConnectionPool object in various ways
 * to other UI components.
 */
public class ConnectionPoolEditableObject extends AbstractEditableModelObject {

    /** The document type string representing a ConnectionPoolEditableObject type */
    public static final String TYPE = "connectionPool";

    /** Create a new instance of a ConnectionPoolEditableObject. */
    public ConnectionPoolEditableObject() {
        // This instance holds no ConnectionPool until one is set, so getConnectionPool() returns
        // whatever getObject() holds.
        super(TYPE);
    }

    /** Create a new instance of a ConnectionPoolEditableObject. */
    public ConnectionPoolEditableObject(ConnectionPool connectionPool) {
        super(TYPE, connectionPool);
    }

    /**
     * Return the accessible name for this object.  This is generated based on the
     * display string.
     */
    public String getAccessibleName() {
        // The display string is inserted into the "connectionPool.accessibility" message from the
        // model bundle.
        return Resources.getResourceBundle().getString("connectionPool.accessibility", getDisplayString());
    }

    /**
     * @return ConnectionPool - Return the ConnectionPool this object represents
     * @see #getObject()
     */
    public ConnectionPool getConnectionPool() {
        // Throws ClassCastException if the held object is some other model object.
        return (ConnectionPool)getObject();
    }

    /** @see AbstractEditableModelObject#initialize() */
    protected void initialize() {
        super.initialize();
        // This object gets its own transferable and a handler built around itself, not around the
        // pool.
        setTransferable(new ConnectionPoolTransferable());
        setTransferHandler(new ConnectionPoolTransferHandler(this));
    }
}
