package oracle.toplink.tsceditor.ui.dnd.session;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

import oracle.toplink.tsceditor.model.session.SessionBroker;
import oracle.toplink.tsceditor.ui.dnd.TransferableHandler;

/**
 * Offers a session broker either as itself or as its name in plain text.
 */
public class SessionBrokerTransferable extends TransferableHandler {
    
    /** used to transfer SessionBroker */
    public final static DataFlavor SESSION_BROKER_FLAVOR;
    
    /* cached Class so it is calculated only once */
    private static Class cachedSessionBrokerClass;

    // Do class forName calls only once per complete app
    static {
     
       // The cache is still null here, so the broker class is loaded once, as this class
       // initializes. A missing class stops initialization with NoClassDefFoundError.
       Class tempClass = cachedSessionBrokerClass;
        
        if (null == tempClass) {
            tempClass = loadClass("oracle.toplink.tsceditor.model.session.SessionBroker");
            cachedSessionBrokerClass = tempClass;
        }
        
        SESSION_BROKER_FLAVOR = new DataFlavor(tempClass, "SessionBroker");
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
        DataFlavor flavors[] = { SESSION_BROKER_FLAVOR,
                                 DataFlavor.stringFlavor };
        setDataFlavors(flavors);
    }

    /**
     * INTERNAL:
     */
    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException {
        // The wrapped object must be a bare SessionBroker, since there is no editable-object
        // flavor here.
        SessionBroker sessionBroker = (SessionBroker) getObject();
        
        if (flavor.equals(SESSION_BROKER_FLAVOR)) {
            return sessionBroker;
        } else if (flavor.equals(DataFlavor.stringFlavor)) {
            return sessionBroker.getName();
        }

        // Any flavor but the broker flavor and plain text is refused.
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
            throw new NoClassDefFoundError(excp.getMessage());
        }
        return clas;
    }
}
