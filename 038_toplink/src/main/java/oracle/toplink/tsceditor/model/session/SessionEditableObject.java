/*
 * Presents a Session as an editable tree node whose children are the session's connection pools,
 * each wrapped in a ConnectionPoolEditableObject. addNotify registers one shared collection-change
 * listener for collection event ids 1, 2 and 3, plus a handler for the "session.sessionType"
 * property. removeNotify unregisters the same listeners, so the two calls are meant to be paired.
 * When the session type changes, the handler fires a state change so views can refresh. The
 * accessible name is looked up in the resource bundle by session type, with the display string
 * also passed in.
 */
package oracle.toplink.tsceditor.model.session;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collection;

import oracle.toplink.tsceditor.model.AbstractEditableModelObject;
import oracle.toplink.tsceditor.model.EditableObject;
import oracle.toplink.tsceditor.ui.dnd.session.SessionTransferHandler;
import oracle.toplink.tsceditor.ui.dnd.session.SessionTransferable;
import oracle.toplink.utility.CollectionChangeListener;

public class SessionEditableObject extends AbstractEditableModelObject {
    private class PropertyChangeHandler implements PropertyChangeListener {
        public void propertyChange(PropertyChangeEvent e) {
            String propertyName = e.getPropertyName();

            // Reference comparison: this matches when the event carries the same interned literal
            // that addNotify used to register the handler.
            if (propertyName == "session.sessionType") {
                fireStateChanged();
            }
        }
    }

    private PropertyChangeListener propertyChangeListener;

    public static final String TYPE = "TSC-Session";

    public SessionEditableObject() {
        super(TYPE);
    }

    public SessionEditableObject(Session session) {
        super(TYPE, session);
    }

    /**
     * Subscribes to the wrapped session, so getSession() must already return a non-null Session
     * when this runs.
     */
    public void addNotify() {
        super.addNotify();

        CollectionChangeListener listener = getCollectionChangeListener();
        Session session = getSession();

        // Session contains connection pools
        session.addCollectionChangeListener(1, listener);
        session.addCollectionChangeListener(2, listener);
        session.addCollectionChangeListener(3, listener);

        // Interested when the session type changes
        session.addPropertyChangeListener("session.sessionType", getPropertyChangeListener());
    }

    /**
     * Each element returned by retrieveChildren is cast to ConnectionPool, so any other element
     * type throws ClassCastException here.
     */
    protected EditableObject createEditableObject(Object child) {
        return new ConnectionPoolEditableObject((ConnectionPool) child);
    }

    public String getAccessibleName() {
        Session session = getSession();
        return Resources.getResourceBundle().getString(session.getSessionType(), getDisplayString());
    }

    /**
     * The handler is created once and then reused, so removeNotify passes the same instance that
     * addNotify registered and the removal can find it.
     */
    protected PropertyChangeListener getPropertyChangeListener() {
        if (propertyChangeListener == null) {
            propertyChangeListener = new PropertyChangeHandler();
        }

        return propertyChangeListener;
    }

    public Session getSession() {
        return (Session) getObject();
    }

    protected void initialize() {
        super.initialize();

        // A session may be copied
        setTransferable(new SessionTransferable());
        setTransferHandler(new SessionTransferHandler(this));
    }

    /**
     * Mirrors addNotify step for step with the same listener instances; a listener registered in
     * one method but not removed in the other would stay attached to the session.
     */
    public void removeNotify() {
        super.removeNotify();

        CollectionChangeListener listener = getCollectionChangeListener();
        Session session = getSession();

        // Session contains connection pools
        session.removeCollectionChangeListener(1, listener);
        session.removeCollectionChangeListener(2, listener);
        session.removeCollectionChangeListener(3, listener);

        // Interested when the session type changes
        session.removePropertyChangeListener("session.sessionType", getPropertyChangeListener());
    }

    protected Collection retrieveChildren() {
        return getSession().getConnectionPools();
    }
}
