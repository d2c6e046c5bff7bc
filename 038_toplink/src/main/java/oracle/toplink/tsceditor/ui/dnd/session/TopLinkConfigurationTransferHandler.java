/*
 * Lets a TopLinkConfiguration node accept dropped or pasted sessions and session brokers, while
 * never allowing it to be deleted. canImport accepts a drop when any offered flavor is one of
 * four: session, session editable object, session broker or collection. importData reads the first
 * supported flavor from the Transferable and hands the payload to importSession or
 * importSessionBroker. Those methods copy the item, rename the copy against the configuration's
 * current session names and add it. The target configuration comes from the handler's model object
 * or, failing that, from the editable object's wrapped object.
 */
package oracle.toplink.tsceditor.ui.dnd.session;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import oracle.toplink.tsceditor.model.EditableObject;
import oracle.toplink.tsceditor.model.NullEditableObject;
import oracle.toplink.tsceditor.model.session.Session;
import oracle.toplink.tsceditor.model.session.SessionBroker;
import oracle.toplink.tsceditor.model.session.SessionEditableObject;
import oracle.toplink.tsceditor.model.session.TopLinkConfiguration;
import oracle.toplink.tsceditor.model.session.TopLinkConfigurationEditableObject;
import oracle.toplink.tsceditor.ui.dnd.AbstractTransferHandler;
import oracle.toplink.tsceditor.ui.dnd.CollectionTransferable;
import oracle.toplink.utility.ExceptionHandler;
import oracle.toplink.utility.StringUtility;

public class TopLinkConfigurationTransferHandler extends AbstractTransferHandler {

    /**
     *  @param topLinkConfiguration - register transfer handler with a TopLinkConfiguration
     */
    public TopLinkConfigurationTransferHandler(TopLinkConfiguration topLinkConfiguration) {
        super(topLinkConfiguration);
    }

    public TopLinkConfigurationTransferHandler(TopLinkConfigurationEditableObject editableObject) {
        super(editableObject);
    }

    /**
     *  Can a TopLinkConfiguration be deleted?
     *
     *  @return <code>false</code> default is that TopLinkConfigurations cannot be
     *  directly deleted.
     */
    @Override
    public boolean canDelete() {
        // Always false, so this handler never reports a configuration as deletable.
        return false;
    }

    /**
     *  Can a TopLinkConfiguration import the data?
     *
     *  @param componentFlavors - supported TopLinkConfiguration data flavors
     *
     *  TopLinkConfiguration supports dropping  Session,
     *  SessionEditableObject, SessionBroker or  Collection of objects.
     */
    @Override
    public boolean canImport(DataFlavor[] componentFlavors) {
        // Scans the flavors from last to first and returns at the first of the four accepted ones.
        // An empty array skips the loop and yields false.
        for (int i = componentFlavors.length; --i >= 0;) {
            DataFlavor flavor = componentFlavors[i];

            if (flavor.equals(SessionTransferable.SESSION_EDITABLE_OBJECT_FLAVOR)) {
                return true;
            }
            if (flavor.equals(SessionTransferable.SESSION_FLAVOR)) {
                return true;
            }
            if (flavor.equals(SessionBrokerTransferable.SESSION_BROKER_FLAVOR)) {
                return true;
            }
            if (flavor.equals(CollectionTransferable.COLLECTION_FLAVOR)) {
                return true;
            }
        }
        return false;
    }

    protected TopLinkConfiguration getTopLinkConfiguration() {
        // Prefers the handler's model object. When that is null, the target is the editable
        // object's wrapped object, and the cast fails with ClassCastException unless that object
        // is a TopLinkConfiguration.
        if (getModelObject() != null) {
            return (TopLinkConfiguration) getModelObject();
        } else {
            return (TopLinkConfiguration) getEditableObject().getObject();
        }
    }

    /**
     *  Import the transferred Session, SessionEditableObject, SessionBroker or
     *  Collection of objects into this TopLinkConfiguration.
     *
     *  @param t - the Transferable object that is transferred
     *
     * If the Transferable is  Session or SessionEditableObject, add a copy of the
     * Session to this TopLinkConfiguration.
     *
     * If the Transferable is  SessionBroker, add a copy of the SessionBroker
     * to this TopLinkConfiguration.
     *
     * If the Transferable is  Collection, add a copy of each SessionEditableObject,
     * Session or SessionBroker entry to this TopLinkConfiguration.
     */
    @Override
    public boolean importData(Transferable t) {
        // Only one of these four holders is filled below. The others keep their neutral start
        // values (null, the shared null editable object, an empty list), which is how the dispatch
        // after the try block tells which kind arrived.
        Session session = null;
        SessionBroker sessionBroker = null;
        EditableObject editableObject = NullEditableObject.NULL_EDITABLE_OBJECT;
        Collection collection = Collections.EMPTY_LIST;

        try {
            // Flavors are tried in a fixed order, so a Transferable offering both SESSION_FLAVOR
            // and the editable object flavor is read as a plain Session. A Transferable with none
            // of the four returns false before anything is changed.
            if (t.isDataFlavorSupported(SessionTransferable.SESSION_FLAVOR)) {
                session = (Session) t.getTransferData(SessionTransferable.SESSION_FLAVOR);
            }
            else if (t.isDataFlavorSupported(SessionTransferable.SESSION_EDITABLE_OBJECT_FLAVOR)) {
                editableObject = (SessionEditableObject) t.getTransferData(SessionTransferable.SESSION_EDITABLE_OBJECT_FLAVOR);
            }
            else if (t.isDataFlavorSupported(SessionBrokerTransferable.SESSION_BROKER_FLAVOR)) {
                sessionBroker = (SessionBroker) t.getTransferData(SessionBrokerTransferable.SESSION_BROKER_FLAVOR);
            }
            else if (t.isDataFlavorSupported(CollectionTransferable.COLLECTION_FLAVOR)) {
                collection = (Collection) t.getTransferData(CollectionTransferable.COLLECTION_FLAVOR);
            }
            else {
                return false;
            }
        }
        catch (UnsupportedFlavorException e) {
            ExceptionHandler.getHandler().handleException(e);
            return false;
        }
        catch (IOException e) {
            ExceptionHandler.getHandler().handleException(e);
            return false;
        }

        // An identity comparison against the sentinel detects that the editable object branch ran.
        if (editableObject != NullEditableObject.NULL_EDITABLE_OBJECT) {
            importSession((SessionEditableObject) editableObject);
        }
        else if (session != null) {
            importSession(session);
        }
        else if (sessionBroker != null) {
            importSessionBroker(sessionBroker);
        }
        else if (!collection.isEmpty()) {
            for (Iterator iter = collection.iterator(); iter.hasNext();) {
                Object item = iter.next();

                if (item instanceof SessionEditableObject) {
                    importSession((SessionEditableObject) item);
                }
                else if (item instanceof Session) {
                    importSession((Session) item);
                }
                else if (item instanceof SessionBroker) {
                    importSessionBroker((SessionBroker) item);
                }
            }
            return true;
        }

        return true;
    }

    protected void importSession(Session session) {
        TopLinkConfiguration topLinkConfiguration = getTopLinkConfiguration();
        // Works on a copy so the dragged session itself is not added here. The copy's name is
        // passed to uniqueNameFor together with the configuration's current session names, and the
        // result is set on the copy before it is added.
        session = (Session) session.copy();
        Collection sessionNames = topLinkConfiguration.getSessionNames();
        String name = StringUtility.uniqueNameFor(session.getName(), sessionNames, true);

        session.setName(name);
        topLinkConfiguration.addSession(session);
    }

    protected void importSession(SessionEditableObject editableObject) {
        // Unwraps the session and sends it through the same copy-and-rename path as a plain
        // Session.
        importSession(editableObject.getSession());
    }

    protected void importSessionBroker(SessionBroker sessionBroker) {
        TopLinkConfiguration topLinkConfiguration = getTopLinkConfiguration();
        // Unlike the no-argument Session.copy(), the broker copy is given the target
        // configuration.
        sessionBroker = sessionBroker.copy(getTopLinkConfiguration());

        // Broker names are checked against getSessionNames, the same list used for sessions, so a
        // broker copy is named against session names as well.
        Collection sessionBrokerNames = topLinkConfiguration.getSessionNames();
        String name = StringUtility.uniqueNameFor(sessionBroker.getName(), sessionBrokerNames, true);

        sessionBroker.setName(name);
        topLinkConfiguration.addSessionBroker(sessionBroker);
    }
}
