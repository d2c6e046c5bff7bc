package oracle.toplink.tsceditor.ui.dnd.session;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

import oracle.toplink.tsceditor.model.EditableObject;
import oracle.toplink.tsceditor.model.session.Session;
import oracle.toplink.tsceditor.model.session.SessionEditableObject;
import oracle.toplink.tsceditor.ui.dnd.TransferableHandler;

/**
 * Offers a session as an editable object, as the bare session, or as its name. The wrapped object
 * may be either a SessionEditableObject or a bare Session.
 */
public class SessionTransferable extends TransferableHandler {
    
    /** used to transfer Session EditableObjects */
    public final static DataFlavor SESSION_EDITABLE_OBJECT_FLAVOR;

    /** used to transfer Sessions */
    public final static DataFlavor SESSION_FLAVOR;
    
    /* cached Class so it is calculated only once */
    private static Class cachedSessionEditableObjectClass;
    private static Class cachedSessionClass;

    // Do class forName calls only once per complete app
    static {
     
       // The caches are still null here, so each class is loaded once, as this class initializes.
       // A missing class stops initialization with NoClassDefFoundError.
       Class tempClass = cachedSessionEditableObjectClass;
        
        if (null == tempClass) {
            tempClass = loadClass("oracle.toplink.tsceditor.model.session.SessionEditableObject");
            cachedSessionEditableObjectClass = tempClass;
        }
        
        SESSION_EDITABLE_OBJECT_FLAVOR = new DataFlavor(tempClass, "Session EditableObject");
        
        tempClass = cachedSessionClass;
        
        if (null == tempClass) {
            tempClass = loadClass("oracle.toplink.tsceditor.model.session.Session");
            cachedSessionClass = tempClass;
        }
        
        SESSION_FLAVOR = new DataFlavor(tempClass, "Session");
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
        DataFlavor flavors[] = { SESSION_EDITABLE_OBJECT_FLAVOR,
                                 SESSION_FLAVOR,
                                 DataFlavor.stringFlavor };
        setDataFlavors(flavors);
    }

    /**
     * INTERNAL:
     * Return the editableObject associated with this transferable
     * object, regardless of how it is specified.
     */
    protected EditableObject getEditableObject() {
        Object object = getObject();
        if (object instanceof SessionEditableObject) {
            return (SessionEditableObject)object;
        } else {
            // A bare session gets a new wrapper on each call, so two requests for this flavor
            // return different instances.
            return new SessionEditableObject((Session) object);
        }
    }

    /**
     * INTERNAL:
     * Return the session associated with this transferable
     * object, regardless of how it is specified.
     */
    protected Session getSession() {
        Object object = getObject();
        if (object instanceof SessionEditableObject) {
            // An editable object is unwrapped. Anything else must be a Session or the cast fails.
            return ((SessionEditableObject)object).getSession();
        } else {
            return (Session) object;
        }
    }
    
    /**
     * INTERNAL:
     */
    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException {
        if (flavor.equals(SESSION_EDITABLE_OBJECT_FLAVOR)) {
            return getEditableObject();
        } else if (flavor.equals(SESSION_FLAVOR)) {
            return getSession();
        } else if (flavor.equals(DataFlavor.stringFlavor)) {
            // Plain text is the session's name, whichever form the session was wrapped in.
            return getSession().getName();
        }
        // Any flavor not listed in initialize is refused.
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
