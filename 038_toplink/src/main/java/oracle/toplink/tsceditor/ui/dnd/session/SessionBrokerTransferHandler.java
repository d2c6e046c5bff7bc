/*
 * Lets a session broker in the editor take part in copy, cut and paste: it exports the broker,
 * removes it from its configuration on a move, and accepts sessions dropped onto it. canImport
 * says yes when any offered flavor is a session editable object, a bare session or a collection.
 * importData then reads one of those forms from the transferable, copies each session it finds and
 * adds the copies to the broker returned by getSessionBroker. That broker is the model object
 * passed to the constructor, or, when none was, the object wrapped by the handler's editable
 * object. Import never changes the dropped sessions themselves.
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

import oracle.toplink.tsceditor.model.session.Session;
import oracle.toplink.tsceditor.model.session.SessionBroker;
import oracle.toplink.tsceditor.model.session.SessionEditableObject;
import oracle.toplink.tsceditor.model.session.TopLinkConfiguration;
import oracle.toplink.tsceditor.ui.dnd.AbstractTransferHandler;
import oracle.toplink.tsceditor.ui.dnd.CollectionTransferable;
import oracle.toplink.utility.ExceptionHandler;

public  class SessionBrokerTransferHandler extends AbstractTransferHandler {
      
    /**
     * Create a SessionBrokerTransferHandler that will transfer the session broker.
     */
    public SessionBrokerTransferHandler(SessionBroker sessionBroker) {
        super(sessionBroker);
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
        
        // Walks the array from the last element to the first; an empty array skips the loop and
        // returns false.
        for (int index = transferFlavors.length;  --index >= 0;) {
            DataFlavor transferFlavor = transferFlavors[index];
            
            if (transferFlavor.equals(SessionTransferable.SESSION_EDITABLE_OBJECT_FLAVOR)) {
                return true;
            }
            
            if (transferFlavor.equals(SessionTransferable.SESSION_FLAVOR)) {
                return true;
            }
            
            // A collection is accepted without checking its contents here; importData ignores
            // elements that are not sessions.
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

        // Only a move removes the broker; a copy leaves it in its configuration. The parent must
        // be a TopLinkConfiguration or the cast fails.
        if (action == DnDConstants.ACTION_MOVE) {
            SessionBroker sessionBroker = getSessionBroker();
            TopLinkConfiguration topLinkConfiguration = (TopLinkConfiguration)sessionBroker.getParent();
            topLinkConfiguration.removeSessionBroker(sessionBroker);
        }
    }
   
    /**
     * INTERNAL:
     * Return the session broker associated with this transferHandler
     * object, regardless of how it is specified.
     */
    protected SessionBroker getSessionBroker() {
        // The model object wins when both are set, so a handler built from a broker never consults
        // the editable object.
        if (getModelObject() != null) {
            return (SessionBroker)getModelObject();
        } else {
            return (SessionBroker)getEditableObject().getObject();
        }
    }
  
    /**
     * INTERNAL:
     * @see AbstractTransferHandler#importData
     */
    public boolean importData(Transferable transferable) {
        SessionEditableObject sessionEditableObject = null;
        Session session = null;
        Object object=null;
        Session tempSession = null;
        Collection sessionCollection = null;
        Iterator iter = null;
               
        try {
            // The editable-object flavor is asked for first, then the session and collection flavors.
            // If none is supported, getTransferData throws UnsupportedFlavorException and the import returns false.
            if (transferable.isDataFlavorSupported(SessionTransferable.SESSION_EDITABLE_OBJECT_FLAVOR)) {
                object = transferable.getTransferData(SessionTransferable.SESSION_EDITABLE_OBJECT_FLAVOR);
            }
            // Example: a transferable offering only the collection flavor gives null from the
            // first step, fails the session check, and reaches the else branch, which reads the
            // collection. When the editable object was found, object is non-null and neither
            // branch runs.
            if (object == null && transferable.isDataFlavorSupported(SessionTransferable.SESSION_FLAVOR)) {
                object = transferable.getTransferData(SessionTransferable.SESSION_FLAVOR);
            } else if (object == null) {
                object = transferable.getTransferData(CollectionTransferable.COLLECTION_FLAVOR);
            }
         } catch (UnsupportedFlavorException ufe) {
            ExceptionHandler.getHandler().handleException(ufe);
            return false;
        } catch (IOException ioe) {
            ExceptionHandler.getHandler().handleException(ioe);
            return false;
        }

        // now we have a transfered session object determine what type of transferred session
        // it is, but Still haven't touched the target 
        if (object instanceof SessionEditableObject ) {
              // The editable object's session is unwrapped and copied, so the broker never shares
              // the instance held by the drag source.
              sessionEditableObject = (SessionEditableObject) object;
              tempSession = sessionEditableObject.getSession();
              tempSession = (Session) tempSession.copy();
              getSessionBroker().addSession(tempSession);                      
        } else if (object instanceof Session) {
             session = (Session) object;
             session = (Session) session.copy();
             getSessionBroker().addSession(session);
        } else if (object instanceof Collection) {
             // Each element is handled like a single transfer; elements of any other type are
             // skipped without error.
             sessionCollection = (Collection) object;
             iter = sessionCollection.iterator();
             while (iter.hasNext()) {
                 object = iter.next();
                 if (object instanceof SessionEditableObject) {
                    sessionEditableObject = (SessionEditableObject)object;
                    tempSession = sessionEditableObject.getSession();
                    tempSession = (Session) tempSession.copy();
                    getSessionBroker().addSession(tempSession);
                 } else if (object instanceof Session) {
                    tempSession = (Session) object;
                    tempSession = (Session) tempSession.copy();
                    getSessionBroker().addSession(tempSession);
                 }
            }
        }
        // Returns true even when the transferred object matched no type and nothing was added.
        return true;
    }
    

}
