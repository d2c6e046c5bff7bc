/*
 * Lets a session in the editor take part in copy, cut and paste: it exports the session, removes
 * it from its configuration on a move, and accepts connection pools pasted onto it. canImport says
 * yes when any offered flavor is a pool editable object, a bare pool or a collection. importData
 * reads only the first of those flavors the transferable supports, in that order, and adds copies
 * of the pools to the session through addConnectionPool, which renames each copy so it does not
 * clash with the session's existing pool names. In a collection, String elements are added to the
 * session as event listener class names. The target session comes from getSesion, which uses the
 * constructor's model object when there is one and the editable object's wrapped object otherwise.
 */
package oracle.toplink.tsceditor.ui.dnd.session;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;

import oracle.toplink.tsceditor.model.EditableObject;
import oracle.toplink.tsceditor.model.NullEditableObject;
import oracle.toplink.tsceditor.model.session.ConnectionPool;
import oracle.toplink.tsceditor.model.session.ConnectionPoolEditableObject;
import oracle.toplink.tsceditor.model.session.Session;
import oracle.toplink.tsceditor.model.session.SessionEditableObject;
import oracle.toplink.tsceditor.model.session.TopLinkConfiguration;
import oracle.toplink.tsceditor.model.session.TopLinkConfigurationEditableObject;
import oracle.toplink.tsceditor.ui.dnd.AbstractTransferHandler;
import oracle.toplink.tsceditor.ui.dnd.CollectionTransferable;
import oracle.toplink.utility.ExceptionHandler;
import oracle.toplink.utility.StringUtility;

public  class SessionTransferHandler extends AbstractTransferHandler {
    
    /**
     * Create a SessionTransferHandler that will transfer the session.
     */
    public SessionTransferHandler(Session session) {
        super(session);
    }


    /**
     * Create a SessionTransferHandler that will transfer the session.
     */
    public SessionTransferHandler(SessionEditableObject editableObject) {
        super(editableObject);
    }

    
    /**
     * Add a copy of the pool to the session, renamed so its name
     * is unique among the session's pools.
     */
    private void addConnectionPool(Session session, ConnectionPool connectionPool) {
    
        
        // Copying first means the renamed pool is a new object and the pool it was taken from
        // keeps its name.
        connectionPool = (ConnectionPool)connectionPool.copy();
        Collection connectionPoolNames = session.getConnectionPoolNames();
        // The current pool names are read before the add, so the copy is checked against every
        // pool already in the session.
        String uniqueName = StringUtility.uniqueNameFor(connectionPool.getName(), connectionPoolNames, true);
        connectionPool.setName(uniqueName);
        session.addConnectionPool(connectionPool);
   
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
        
        // Walks the array from the end; an empty array returns false.
        for (int index = transferFlavors.length;  --index >= 0;) {
            DataFlavor transferFlavor = transferFlavors[index];
            
            if (transferFlavor.equals(ConnectionPoolTransferable.CONNECTION_POOL_EDITABLE_OBJECT_FLAVOR)) {
                return true;
            }
            if (transferFlavor.equals(ConnectionPoolTransferable.CONNECTION_POOL_FLAVOR)) {
                return true;
            }
            
            if (transferFlavor.equals(CollectionTransferable.COLLECTION_FLAVOR)) {
                return true;
            }
        }
        return false;
    }
    
    
    /**
     * INTERNAL:
     */
    public void exportToClipboard(Clipboard clipboard, int action) {
        super.exportToClipboard(clipboard, action);

        if ((action == DnDConstants.ACTION_MOVE) || (action == 4)) {
            // A move needs the editable object's parent to be a
            // TopLinkConfigurationEditableObject; otherwise this cast throws.
            TopLinkConfigurationEditableObject tlEditableObject = (TopLinkConfigurationEditableObject)getEditableObject().getParent();
            TopLinkConfiguration topLinkConfiguration = tlEditableObject.getTopLinkConfiguration();
            topLinkConfiguration.removeSession(getSesion(), true);
        }
    }
 
    
    /**
     * INTERNAL:
     * Return the session associated with this transferHandler
     * object, regardless of how it is specified.
     */
    protected Session getSesion() {
        // The model object takes priority, so the editable object is read only when the handler
        // was built from one.
        if (getModelObject() != null) {
            return (Session)getModelObject();
        } else {
            return (Session)getEditableObject().getObject();
        }
    }
    
    /**
     * INTERNAL:
     * @see AbstractTransferHandler#importData
     */
 
    public boolean importData(Transferable transferable) {
        EditableObject editableObject = null;
        ConnectionPool connectionPool = null;
        Collection stringCollection = null;
        
        try {
            // Unlike the broker handler, these branches are exclusive: once one flavor is
            // supported, the later ones are never tried.
            if (transferable.isDataFlavorSupported(ConnectionPoolTransferable.CONNECTION_POOL_EDITABLE_OBJECT_FLAVOR)) {
                editableObject = (ConnectionPoolEditableObject)transferable.getTransferData(ConnectionPoolTransferable.CONNECTION_POOL_EDITABLE_OBJECT_FLAVOR);
            } else if (transferable.isDataFlavorSupported(ConnectionPoolTransferable.CONNECTION_POOL_FLAVOR)) {
                connectionPool = (ConnectionPool)transferable.getTransferData(ConnectionPoolTransferable.CONNECTION_POOL_FLAVOR);
            } else if (transferable.isDataFlavorSupported(CollectionTransferable.COLLECTION_FLAVOR)) {
                stringCollection = (Collection)transferable.getTransferData(CollectionTransferable.COLLECTION_FLAVOR);
            } else {
                // No offered flavor matched, so nothing is read and nothing is added.
                return false;
            }

        } catch (UnsupportedFlavorException ufe) {
            ExceptionHandler.getHandler().handleException(ufe);
            return false;
        } catch (IOException ioe) {
            ExceptionHandler.getHandler().handleException(ioe);
            return false;
        }
            // we have transferred data; determine whether it is an editableObject,
            // a bare connectionPool or a collection
        if ((editableObject == NullEditableObject.NULL_EDITABLE_OBJECT) || (editableObject == null)) {
            if (connectionPool != null) {
                    // The dropped pool is copied before being handed on, so the source pool is
                    // never placed in this session.
                    connectionPool = (ConnectionPool)connectionPool.copy();
                addConnectionPool(getSesion(), connectionPool);
            } else {
                // If both the pool and the collection are null, nothing is added and the method
                // still returns true.
                if (stringCollection != null) {
                    // create a new pool for each pool in the collection
                    Iterator iter = stringCollection.iterator();
                    Object object;
                    while (iter.hasNext()) {
                        object = iter.next();
                    if (object instanceof ConnectionPoolEditableObject) {
                            editableObject = (ConnectionPoolEditableObject)object;
                        addConnectionPool(getSesion(), (ConnectionPool)editableObject.getObject());
                        } else if (object instanceof ConnectionPool) {
                            connectionPool = (ConnectionPool)object;   
                        addConnectionPool(getSesion(), connectionPool);  
                        } else if (object instanceof String) {
                            // Strings are taken as class names and added as event listeners, not
                            // as pools.
                            getSesion().addEventListenerClass((String)object);
                        }
                    }
                }
            }
        } else {
        // Reached only for a real pool editable object; its wrapped object must be a
        // ConnectionPool.
        addConnectionPool(getSesion(), (ConnectionPool)editableObject.getObject());
        }
        
        // Reached for every supported flavor that was read without an exception, whether or not
        // anything was added.
        return true;
    }
}
