/*
 * Defines the drag-and-drop and clipboard flavors for connection pools and serves a pool's data in
 * whichever flavor is asked for. The static block resolves the two model classes once, when the
 * class is first initialized, and builds the shared DataFlavor constants that handlers compare
 * against. initialize advertises those flavors plus plain text, and getTransferData maps each
 * flavor to the editable object, its pool or the pool's name.
 */
package oracle.toplink.tsceditor.ui.dnd.session;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

import oracle.toplink.tsceditor.model.session.ConnectionPool;
import oracle.toplink.tsceditor.model.session.ConnectionPoolEditableObject;
import oracle.toplink.tsceditor.ui.dnd.TransferableHandler;

public  class ConnectionPoolTransferable extends TransferableHandler {
    
    /** used to transfer ConnectionPoolEditableObjects */
    public final static DataFlavor CONNECTION_POOL_EDITABLE_OBJECT_FLAVOR;

    /** used to transfer ConnectionPools */
    public final static DataFlavor CONNECTION_POOL_FLAVOR;
    
    /* cached Class so it is calculated only once */
    private static Class cachedConnectionPoolEditableObjectClass;
    private static Class cachedConnectionPoolClass;

    // Do class forName calls only once per complete app
    static {
     
       // The cached class fields are assigned only here, so they start out null and loadClass runs
       // once for each.
       Class tempClass = cachedConnectionPoolEditableObjectClass;
        
        if (null == tempClass) {
            tempClass = loadClass("oracle.toplink.tsceditor.model.session.ConnectionPoolEditableObject");
            cachedConnectionPoolEditableObjectClass = tempClass;
        }
        
        // The transfer handlers compare offered flavors against this one shared instance with
        // equals.
        CONNECTION_POOL_EDITABLE_OBJECT_FLAVOR = new DataFlavor(tempClass, "ConnectionPool EditableObject");
        
        tempClass = cachedConnectionPoolClass;
        
        if (null == tempClass) {
            tempClass = loadClass("oracle.toplink.tsceditor.model.session.ConnectionPool");
            cachedConnectionPoolClass = tempClass;
        }
        
        CONNECTION_POOL_FLAVOR = new DataFlavor(tempClass, "ConnectionPool");
    }       
    

    /**
     * INTERNAL:
     * @return true if this Transferable can be transferred.
     */
    public boolean canExport(int action) {
        return true;
    }
    
    
    /**
     * INTERNAL:
     */
    protected void initialize() {
        // Listed from the richest form down to the pool name as plain text.
        DataFlavor flavors[] = { CONNECTION_POOL_EDITABLE_OBJECT_FLAVOR,
                                 CONNECTION_POOL_FLAVOR,
                                 DataFlavor.stringFlavor };
        setDataFlavors(flavors);
    }
 
        
    /**
     * INTERNAL:
     */
    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException {
        // The held object must be a ConnectionPoolEditableObject, or this cast throws
        // ClassCastException before any flavor is checked.
        ConnectionPoolEditableObject editableObject = (ConnectionPoolEditableObject)getObject();
        ConnectionPool connectionPool = editableObject.getConnectionPool();

        if (flavor.equals(CONNECTION_POOL_EDITABLE_OBJECT_FLAVOR)) {
            return editableObject;
        } else if (flavor.equals(CONNECTION_POOL_FLAVOR)) {
            return connectionPool;
        } else if (flavor.equals(DataFlavor.stringFlavor)) {
            return connectionPool.getName();
        }

        // Any flavor not advertised by initialize ends here, including a null-safe mismatch on
        // every branch above.
        throw new UnsupportedFlavorException(flavor);
    }
    
    /**
     * INTERNAL:
     * Load the named class, turning a ClassNotFoundException
     * into a NoClassDefFoundError.
     */
    static Class loadClass(String className) {
        Class clas = null;
        try {
            clas = Class.forName(className);
        } catch (ClassNotFoundException excp) {
            // A static initializer cannot throw a checked exception, so the failure becomes an
            // Error that makes initialization of this class fail.
            throw new NoClassDefFoundError(excp.getMessage());
        }
        return clas;
    }
    
}
