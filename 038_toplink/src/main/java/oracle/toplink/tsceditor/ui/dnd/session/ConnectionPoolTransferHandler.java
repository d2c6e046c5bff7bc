package oracle.toplink.tsceditor.ui.dnd.session;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;

import oracle.toplink.tsceditor.model.session.ConnectionPool;
import oracle.toplink.tsceditor.model.session.ConnectionPoolEditableObject;
import oracle.toplink.tsceditor.model.session.Session;
import oracle.toplink.tsceditor.ui.dnd.AbstractTransferHandler;

/**
 * Handler for dragging or cutting a connection pool. It serves only as a drag source, since pools
 * accept no drops.
 */
public  class ConnectionPoolTransferHandler extends AbstractTransferHandler {
    
    /**
     * Create a ConnectionPoolTransferHandler that will transfer the connection pool.
     */
    public ConnectionPoolTransferHandler(ConnectionPool connectionPool) {
        super(connectionPool);
    }


    /**
     * Create a ConnectionPoolTransferHandler that will transfer the connection pool.
     */
    public ConnectionPoolTransferHandler(ConnectionPoolEditableObject editableObject) {
        super(editableObject);
    }

    
    /**
     * INTERNAL:
     * @see AbstractTransferHandler#canDelete()
     */
    public boolean canDelete() {
        return true;
    }
    
    
    /**
     * INTERNAL:
     * @see AbstractTransferHandler#canImport
     */
    public boolean canImport(DataFlavor[] transferFlavors) {
       return false;
    }
    
    
    /**
     * INTERNAL:
     */
    public void exportToClipboard(Clipboard clipboard, int action) {
        super.exportToClipboard(clipboard, action);

        // A matching action takes the pool out of its parent session only after the superclass
        // export has run. Other actions leave the session as it was. The parent must be a Session
        // or this cast fails.
        if ((action == DnDConstants.ACTION_MOVE) || (action == 4)) {
            ConnectionPool connectionPool = getConnectionPool();
            Session session = (Session)connectionPool.getParent();
            session.removeConnectionPool(connectionPool);
        }
    }
 
    
    /**
     * INTERNAL:
     * Return the connectionPool associated with this transferHandler
     * object, regardless of how it is specified.
     */
    protected ConnectionPool getConnectionPool() {
        // The pool is always read through the editable object, never from a model object.
        return (ConnectionPool)getEditableObject().getObject();
    }
    
    /**
     * INTERNAL:
     * @see AbstractTransferHandler#importData
     */
 
    public boolean importData(Transferable transferable) {
        return false;
    }

}
