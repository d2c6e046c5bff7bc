/*
 * Root model object for a configuration: it wraps a TopLinkConfigurationNode (the
 * toplink-config.xml DOM) and keeps Vectors of Session and SessionBroker model objects alongside
 * it. The single add and remove methods change the vector, set or clear the child's parent, update
 * the DOM node, fire an interval event and recompute neediness for that collection. The bulk
 * methods fire one contents or items event covering the whole batch. The node can be set only
 * once, and updateModelObject then loads the children from it. Public getters and iterators work
 * on clones, so callers never hold the live vectors.
 */
package oracle.toplink.tsceditor.model.session;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import oracle.toplink.tsceditor.exception.WorkbenchException;
import oracle.toplink.tsceditor.model.AbstractCollectionModelObject;
import oracle.toplink.tsceditor.model.ModelObject;
import oracle.toplink.tsceditor.model.xml.session.SessionBrokerNode;
import oracle.toplink.tsceditor.model.xml.session.SessionNode;
import oracle.toplink.tsceditor.model.xml.session.TopLinkConfigurationNode;
import oracle.toplink.tsceditor.ui.dnd.session.TopLinkConfigurationTransferHandler;
import oracle.toplink.tsceditor.ui.dnd.session.TopLinkConfigurationTransferable;
import oracle.toplink.utility.Assertion;
import oracle.toplink.workbench.tools.iterators.CompositeIterator;

public class TopLinkConfiguration extends AbstractCollectionModelObject {

    /** The wrapped object. It is used for storing and retrieving state information to <i>toplink-config.xml</i>. */
    private TopLinkConfigurationNode node;

    /** The collection of Sessions that belong to this configuration, which contains <b>Session</b> instances. */
    private Vector sessions;

    /** The collection of SessionBrokers that belong to this configuration, which contains <b>SessionBroker</b> instances. */
    private Vector sessionBrokers;

    /** Specifies whether the configuration uses Session Brokers. */
    private boolean usesSessionBrokers;

    /** Event fired when the collection of session broker objects has changed. */
    public static final int SESSION_BROKER_CONTENT_CHANGED = 4;

    /** Event fired when a session broker object has been added to the collection. */
    public static final int SESSION_BROKER_INTERVAL_ADDED = 5;

    /** Event fired when a sesison broker object has been removed from the collection. */
    public static final int SESSION_BROKER_INTERVAL_REMOVED = 6;

    /** The acessor used to obtain the collection of session brokers. */
    public static final String SESSION_BROKERS = "sessionBrokers";

    /** Event fired when the collection of session objects has changed. */
    public static final int SESSION_CONTENT_CHANGED = 1;

    /** Event fired when a session object has been added to the collection. */
    public static final int SESSION_INTERVAL_ADDED = 2;

    /** Event fired when a session object has been removed from the collection. */
    public static final int SESSION_INTERVAL_REMOVED = 3;

    /** The acessor used to obtain the collection of sessions. */
    public static final String SESSIONS = "sessions";

    /** Indicator whether the configuration uses session brokers. */
    public static final String USES_SESSION_BROKERS_CHANGED_PROPERTY = "usesSessionBrokers";

    public TopLinkConfiguration() {
        this(new TopLinkConfigurationNode());
    }

    /**
     * setNode accepts a node only while none is set yet; this constructor is the usual way to
     * supply it.
     */
    public TopLinkConfiguration(TopLinkConfigurationNode node) {
        setNode(node);
    }

    /**
     * The old snapshot is taken before the add, and size becomes the first new index. For example,
     * with 2 brokers and 3 added, the event covers indices 2 to 4. Empty input gives an end index
     * one below the start.
     */
    public void addAllSessionBrokers(Collection sessionBrokers) {
        Collection oldSesionBrokers = getSessionBrokers();
        int size = getSessionBrokerCount();

        // Add the session brokers to the model
        getSessionBrokersImp().addAll(sessionBrokers);

        // Set the parent for all the session brokers
        for (Iterator iter = sessionBrokers.iterator(); iter.hasNext();) {
            SessionBroker sessionBroker = (SessionBroker) iter.next();
            sessionBroker.setParent(this);
        }

        // update the toplink-config.xml DOM node object
        updateNodeFromSessionBrokers(sessionBrokers, true);

        // raise the event
        fireItemsAdded(this, SESSION_BROKER_INTERVAL_ADDED, oldSesionBrokers, getSessionBrokers(), sessionBrokers, size, getSessionBrokerCount() - 1);
        updateNeedinessState(SESSION_BROKERS);
    }

    /**
     * Same event arithmetic as addAllSessionBrokers. Here the session nodes are added to the
     * document without a presence check.
     */
    public void addAllSessions(Collection sessions) {
        Collection oldSesions = getSessions();
        int size = getSessionCount();

        // Add the sessions to the model
        getSessionsImp().addAll(sessions);

        // Set the parent for all the sessions
        for (Iterator iter = sessions.iterator(); iter.hasNext();) {
            Session session = (Session) iter.next();
            session.setParent(this);
        }

        // Update the toplink-config.xml DOM node object
        updateNodeFromSessions(sessions, true);

        // Raise the event
        fireItemsAdded(this, SESSION_INTERVAL_ADDED, oldSesions, getSessions(), sessions, size, getSessionCount() - 1);
        updateNeedinessState(SESSIONS);
    }

    /**
     * The session is appended, so the index reported in the event is the new last position,
     * getSessionCount() - 1.
     */
    public void addSession(Session session) {
        getSessionsImp().add(session);
        session.setParent(this);
        getNode().addSession(session.getNode());
        fireItemAdded(this, SESSION_INTERVAL_ADDED, getSessions(), session, getSessionCount() - 1);
        updateNeedinessState(SESSIONS);
    }

    /**
     * The new session's updateModelObject runs before it joins this configuration and before its
     * node is added to the document.
     */
    public Session addSession(String name) {
        Session session;

        session = new Session(name);
        session.updateModelObject();
        addSession(session);
        return session;
    }

    public void addSessionBroker(SessionBroker sessionBroker) {
        getSessionBrokersImp().add(sessionBroker);
        sessionBroker.setParent(this);
        getNode().addSessionBroker(sessionBroker.getNode());
        fireItemAdded(this, SESSION_BROKER_INTERVAL_ADDED, getSessionBrokers(), sessionBroker, getSessionBrokerCount() - 1);
        updateNeedinessState(SESSION_BROKERS);
    }

    public SessionBroker addSessionBroker(String name) {
        SessionBroker sessionBroker;

        sessionBroker = new SessionBroker(name);
        sessionBroker.updateModelObject();
        addSessionBroker(sessionBroker);
        return sessionBroker;
    }

    protected void clearChildrenModifiedState() {
        clearModifiedState(getSessionsImp());
        clearModifiedState(getSessionBrokersImp());
    }

    /**
     * Builds a fresh configuration with its own new node, then fills it through
     * updateModelObject(ModelObject) with copies of every session and broker.
     */
    public ModelObject copy() {
        TopLinkConfiguration copy;

        copy = new TopLinkConfiguration();
        updateModelObject(copy);
        return copy;
    }

    public TopLinkConfigurationNode getNode() {
        return node;
    }

    /**
     * Linear search over a snapshot that returns the first session whose name equals the argument,
     * or null. A null argument never matches, but a session with a null name throws
     * NullPointerException.
     */
    public Session getSession(String name) {
        for (Iterator iter = sessions(); iter.hasNext();) {
            Session session = (Session) iter.next();

            if (session.getName().equals(name)) {
                return session;
            }
        }

        return null;
    }

    /**
     * Sessions are searched before brokers, so if a session and a broker share a name, the session
     * is returned.
     */
    public TopLinkMapContainer getMapContainer(String name) {
        TopLinkMapContainer session = getSession(name);

        if (session == null) {
            session = getSessionBroker(name);
        }

        return session;
    }

    public SessionBroker getSessionBroker(String name) {
        for (Iterator iter = sessionBrokers(); iter.hasNext();) {
            SessionBroker sessionBroker = (SessionBroker) iter.next();

            if (sessionBroker.getName().equals(name)) {
                return sessionBroker;
            }
        }

        return null;
    }

    public int getSessionBrokerCount() {
        return getSessionBrokersImp().size();
    }

    /**
     * Names come back in the same order as the broker vector, one per broker, duplicates included.
     */
    public List getSessionBrokerNames() {
        Vector sessionBrokerNames;

        sessionBrokerNames = new Vector(getSessionBrokerCount());

        for (Iterator iter = sessionBrokers(); iter.hasNext();) {
            SessionBroker sessionBroker = (SessionBroker) iter.next();
            sessionBrokerNames.add(sessionBroker.getName());
        }

        return sessionBrokerNames;
    }

    protected List getSessionBrokerNodes() {
        return getSessionBrokerNodes(getSessionBrokersImp());
    }

    /**
     * Maps each broker to its DOM node, keeping the order of the collection passed in.
     */
    protected List getSessionBrokerNodes(Collection sessionBrokers) {
        Vector sessionBrokerNodes = new Vector(sessionBrokers.size());

        for (Iterator iter = sessionBrokers.iterator(); iter.hasNext();) {
            SessionBroker sessionBroker = (SessionBroker) iter.next();
            sessionBrokerNodes.add(sessionBroker.getNode());
        }

        return sessionBrokerNodes;
    }

    public List getSessionBrokers() {

        // Since the session brokers are being exposed to the outside world,
        // do not return the implementation, return a clone
        return (Vector) getSessionBrokersImp().clone();
    }

    /**
     * Returns the live vector; changes made through it skip the DOM update, events and neediness
     * recalculation.
     */
    protected Vector getSessionBrokersImp() {
        return sessionBrokers;
    }

    public int getSessionCount() {
        return getSessionsImp().size();
    }

    public List getSessionNames() {
        Vector sessionNames;

        sessionNames = new Vector(getSessionCount());

        for (Iterator iter = sessions(); iter.hasNext();) {
            Session session = (Session) iter.next();
            sessionNames.add(session.getName());
        }

        return sessionNames;
    }

    protected List getSessionNodes() {
        return getSessionNodes(getSessionsImp());
    }

    protected List getSessionNodes(Collection sessions) {
        Vector sessionNodes = new Vector(sessions.size());

        for (Iterator iter = sessions.iterator(); iter.hasNext();) {
            Session session = (Session) iter.next();
            sessionNodes.add(session.getNode());
        }

        return sessionNodes;
    }

    public List getSessions() {

        // Since the sessions are being exposed to the outside world,
        // do not return the implementation, return a clone
        return (Vector) getSessionsImp().clone();
    }

    protected Vector getSessionsImp() {
        return sessions;
    }

    /**
     * Both vectors are created here, so the add, remove and update methods depend on initialize
     * having run first.
     */
    protected void initialize() {
        super.initialize();

        sessionBrokers = new Vector();
        sessions = new Vector();

        getNeedinessState().setPrimaryNeedinessKey("topLinkConfiguration");

        setIconKey("topLinkConfiguration");
        setTransferable(new TopLinkConfigurationTransferable());
        setTransferHandler(new TopLinkConfigurationTransferHandler(this));
    }

    public boolean isChildrenModified() {

        // Children are never reported as modified
        return false;
    }

    /**
     * Sessions are checked first, and a modified session collection short-circuits the broker
     * check; the result is true if either collection reports a change.
     */
    protected boolean isCollectionModified() {
        boolean modified;

        modified = isCollectionModified(getSessionsImp());

        if (modified) {
            return modified;
        }

        modified = isCollectionModified(getSessionBrokersImp());

        if (modified) {
            return modified;
        }

        return modified;
    }

    /**
     * Final and always true: this object is the top of the model tree.
     */
    protected final boolean isRoot() {
        return true;
    }

    /**
     * Passes a snapshot, so the collection given to removeAll is not the vector being emptied.
     */
    public void removeAllSessionBrokers() {
        removeAllSessionBrokers(getSessionBrokers());
    }

    /**
     * removeAll returns true if at least one broker was removed; the document removal then runs
     * for every broker in the argument, whether or not it was in the model.
     */
    public void removeAllSessionBrokers(Collection sessionBrokers) {

        // Short circuit - if no session brokers to remove then return immediately
        if (getSessionBrokerCount() == 0) {
            return;
        }

        // Model remove
        Collection oldCollection;
        boolean removed;

        oldCollection = getSessionBrokers();
        removed = getSessionBrokersImp().removeAll(sessionBrokers);

        // If no session brokers removed then return immediately
        if (!removed) {
            return;
        }

        // Document remove
        updateNodeFromSessionBrokers(sessionBrokers, false);

        // Commit event
        fireContentsChanged(this, TopLinkConfiguration.SESSION_BROKER_CONTENT_CHANGED, oldCollection, getSessionBrokers(), sessionBrokers);
        updateNeedinessState(SESSION_BROKERS);
    }

    public void removeAllSessions() {
        removeAllSessions(getSessions(), false);
    }

    public void removeAllSessions(Collection sessions) {
        removeAllSessions(sessions, false);
    }

    /**
     * With updateSessionBrokers true, every session in the argument is also removed from each
     * broker after the document has been updated.
     */
    public void removeAllSessions(Collection sessions, boolean updateSessionBrokers) {

        // Short circuit - if no sessions to remove then return immediately
        if (getSessionCount() == 0) {
            return;
        }

        // Model remove
        Collection oldCollection;
        boolean removed;

        oldCollection = getSessions();
        removed = getSessionsImp().removeAll(sessions);

        // If no sessions removed then return immediately
        if (!removed) {
            return;
        }

        // Document remove
        updateNodeFromSessions(sessions, false);

        // Remove the session from all session brokers
        if (updateSessionBrokers) {
            removeSessionsFromSessionBrokers(sessions);
        }

        // Commit event
        fireContentsChanged(this, TopLinkConfiguration.SESSION_CONTENT_CHANGED, oldCollection, getSessions(), sessions);
        updateNeedinessState(SESSIONS);
    }

    public void removeSession(Session session) {
        removeSession(session, false);
    }

    /**
     * The index is read before removal so the event reports the position the session held. For
     * example, removing b from [a, b, c] fires with index 1.
     */
    public void removeSession(Session session, boolean updateSessionBrokers) {
        List sessions = getSessionsImp();
        int index = sessions.indexOf(session);

        // If the session is not found then return immediately
        if (index == -1) {
            return;
        }

        // Model remove
        sessions.remove(session);
        session.setParent(null);

        // Remove the corresponding node from the <toplink-config> node
        getNode().removeSession(session.getNode());

        // Remove the session from all session brokers
        if (updateSessionBrokers) {
            removeSessionFromSessionBrokers(session);
        }

        // Commit event
        fireItemRemoved(this, SESSION_INTERVAL_REMOVED, getSessions(), session, index);
        updateNeedinessState(SESSIONS);
    }

    /**
     * Same flow as removeSession, without the option to update brokers.
     */
    public void removeSessionBroker(SessionBroker sessionBroker) {
        List sessionBrokers = getSessionBrokersImp();
        int index = sessionBrokers.indexOf(sessionBroker);

        if (index == -1) {
            return;
        }

        // Model remove
        sessionBrokers.remove(sessionBroker);
        sessionBroker.setParent(null);

        // Remove the corresponding node from the <toplink-config> node
        getNode().removeSessionBroker(sessionBroker.getNode());

        // Commit event
        fireItemRemoved(this, SESSION_BROKER_INTERVAL_REMOVED, getSessionBrokers(), sessionBroker, index);
        updateNeedinessState(SESSION_BROKERS);
    }

    /**
     * Iterates a snapshot of the brokers and calls removeSession on each one, whether or not the
     * broker holds that session.
     */
    private void removeSessionFromSessionBrokers(Session session) {
        for (Iterator iter = sessionBrokers(); iter.hasNext();) {
            SessionBroker sessionBroker = (SessionBroker) iter.next();
            sessionBroker.removeSession(session);
        }
    }

    private void removeSessionsFromSessionBrokers(Collection sessions) {
        for (Iterator sessionIter = sessions.iterator(); sessionIter.hasNext();) {
            Session session = (Session) sessionIter.next();
            removeSessionFromSessionBrokers(session);
        }
    }

    public Iterator sessionBrokerNames() {
        return getSessionBrokerNames().iterator();
    }

    public Iterator sessionBrokers() {
        return getSessionBrokers().iterator();
    }

    public Iterator sessionNames() {
        return getSessionNames().iterator();
    }

    /**
     * Yields all sessions first, then all brokers, each taken from a snapshot made at call time.
     */
    public Iterator topLinkMapContainers() {
        return new CompositeIterator(sessions(), sessionBrokers());
    }

    public Iterator sessions() {
        return getSessions().iterator();
    }

    /**
     * The node can be set only once: a second call throws even if it passes the same node. A null
     * first call leaves the node unset, so a later call still succeeds.
     */
    public void setNode(TopLinkConfigurationNode node) {
        if (getNode() != null) {
            throw new IllegalStateException("The DOM object of this TopLinkConfiguration object has " + "already been set:" + getNode());
        }

        this.node = node;
    }

    /**
     * The property event fires before the document changes. True adds each current broker node the
     * DOM lacks; false removes all broker nodes from the DOM but keeps the brokers in the model
     * vector.
     */
    public void setUsesSessionBrokers(boolean usesSessionBrokers) {
        boolean oldUsesSessionBrokers;

        oldUsesSessionBrokers = usesSessionBrokers();
        this.usesSessionBrokers = usesSessionBrokers;
        firePropertyChange(USES_SESSION_BROKERS_CHANGED_PROPERTY, oldUsesSessionBrokers, usesSessionBrokers);
        updateNodeFromSessionBrokers(getSessionBrokersImp(), usesSessionBrokers);
    }

    protected void updateDisplayString() {
        setDisplayString(getName());
    }

    /**
     * Requires a node. It reads the name, refreshes the display string, then appends sessions and
     * brokers built from the node's children to the existing vectors without clearing them first.
     */
    public void updateModelObject() {
        TopLinkConfigurationNode node = getNode();

        if (node == null) {
            throw new IllegalStateException("The node has not yet been set");
        }

        name = node.getName();
        updateDisplayString();
        updateSessions();
        updateSessionBrokers();
        updateNeedinessState();
    }

    /**
     * The superclass update runs before the type check, so it has already run when a
     * non-configuration argument triggers the exception.
     */
    protected void updateModelObject(ModelObject modelObject) {
        TopLinkConfiguration topLinkConfiguration;

        super.updateModelObject(modelObject);

        if (!(modelObject instanceof TopLinkConfiguration)) {
            throw new IllegalArgumentException("The given model object is not an instance of " + "TopLinkConfiguration");
        }

        topLinkConfiguration = (TopLinkConfiguration) modelObject;
        topLinkConfiguration.setName(getName());

        Vector sessions = new Vector(getSessionCount());
        Iterator iter;

        iter = sessions();

        while (iter.hasNext()) {
            Session session = (Session) iter.next();
            session = (Session) session.copy();
            sessions.add(session);
        }

        topLinkConfiguration.addAllSessions(sessions);

        Vector sessionBrokers = new Vector(getSessionBrokerCount());
        iter = sessionBrokers();

        while (iter.hasNext()) {
            SessionBroker sessionBroker = (SessionBroker) iter.next();
            // Each broker copy is given the target configuration, and the copies are added only
            // after all sessions have been added.
            sessionBroker = sessionBroker.copy(topLinkConfiguration);
            sessionBrokers.add(sessionBroker);
        }

        topLinkConfiguration.addAllSessionBrokers(sessionBrokers);
        // This runs after the brokers have been added, so a true value finds every broker node
        // already present and adds nothing; false removes them from the copy's document.
        topLinkConfiguration.setUsesSessionBrokers(usesSessionBrokers());
    }

    public void updateNeedinessState() {
        updateNeedinessState(SESSIONS);
        updateNeedinessState(SESSION_BROKERS);
    }

    /**
     * Updates one child's entry and then resynchronizes. A needy child is stored as TRUE, while a
     * non-needy child is removed from the table. An object in neither vector is ignored and leaves
     * the states untouched.
     */
    public void updateNeedinessState(ModelObject child) {
        Session session;
        SessionBroker sessionBroker;
        Hashtable needinessStates;

        // Find the child's collection
        if (getSessionsImp().contains(child)) {
            needinessStates = getNeedinessState().getStates(SESSIONS);
            session = (Session) child;

            // A session that is no longer needy is removed from the
            // neediness states instead of being stored as false.
            boolean needy = session.isNeedy();

            if (needy) {
                needinessStates.put(session, needy ? Boolean.TRUE : Boolean.FALSE);
            } else {
                needinessStates.remove(session);
            }
        } else if (getSessionBrokersImp().contains(child)) {
            needinessStates = getNeedinessState().getStates(SESSION_BROKERS);
            sessionBroker = (SessionBroker) child;

            // See comments above on the ternary operator used here.
            boolean needy = sessionBroker.isNeedy();

            if (needy) {
                needinessStates.put(sessionBroker, needy ? Boolean.TRUE : Boolean.FALSE);
            } else {
                needinessStates.remove(sessionBroker);
            }
        } else {
            return;
        }

        updateNeedinessStates();
    }

    /**
     * The name is compared by reference, so only the SESSIONS or SESSION_BROKERS constants (or an
     * identical interned literal) match. The table is created on first use and cleared on later
     * calls. Every session is then stored as TRUE or FALSE, but only needy brokers are stored.
     */
    protected void updateNeedinessState(String propertyName) {
        Session session;
        Hashtable needinessStates;

        if (propertyName == SESSIONS) {
            needinessStates = getNeedinessState().getStates(SESSIONS);

            if (needinessStates == null) {
                needinessStates = new Hashtable();
                getNeedinessState().setStates(SESSIONS, needinessStates);
            } else {
                needinessStates.clear();
            }

            // Add all current neediness states to the collection.
            for (Iterator iter = sessions(); iter.hasNext();) {
                session = (Session) iter.next();

                Boolean needy = session.isNeedy() ? Boolean.TRUE : Boolean.FALSE;
                needinessStates.put(session, needy);
            }
        } else if (propertyName == SESSION_BROKERS) {
            SessionBroker sessionBroker;

            // Clear the collection and add all current neediness states to it.
            needinessStates = getNeedinessState().getStates(SESSION_BROKERS);

            if (needinessStates == null) {
                needinessStates = new Hashtable();
                getNeedinessState().setStates(SESSION_BROKERS, needinessStates);
            } else {
                needinessStates.clear();
            }

            for (Iterator iter = sessionBrokers(); iter.hasNext();) {
                sessionBroker = (SessionBroker) iter.next();

                // Only add the session broker if it is needy
                Boolean needy = sessionBroker.isNeedy() ? Boolean.TRUE : Boolean.FALSE;

                // The Boolean is unboxed here, so a FALSE value is simply skipped.
                if (needy) {
                    needinessStates.put(sessionBroker, needy);
                }
            }
        } else {
            // After the assertion, the method returns without calling updateNeedinessStates.
            Assertion.ASSERT(new WorkbenchException(), "updateNeedinessState(String) was invoked for " + propertyName + ", when that value is not a property name of this class");

            return;
        }

        // Synchronize the primary neediness state and raise the necessary property change
        updateNeedinessStates();
    }

    /**
     * With added true, only nodes the document lacks are inserted; with added false, each node is
     * removed from the document.
     */
    private void updateNodeFromSessionBrokers(Collection sessionBrokers, boolean added) {
        TopLinkConfigurationNode node = getNode();
        Collection sessionBrokerNodes = getSessionBrokerNodes(sessionBrokers);

        for (Iterator iter = sessionBrokerNodes.iterator(); iter.hasNext();) {
            SessionBrokerNode sessionBrokerNode = (SessionBrokerNode) iter.next();

            if (added && !node.getSessionBrokers().contains(sessionBrokerNode)) {
                node.addSessionBroker(sessionBrokerNode);
            } else if (!added) {
                node.removeSessionBroker(sessionBrokerNode);
            }
        }
    }

    /**
     * Unlike updateNodeFromSessionBrokers, additions are not checked against the nodes the
     * document already holds.
     */
    private void updateNodeFromSessions(Collection sessions, boolean added) {
        TopLinkConfigurationNode node = getNode();
        Collection sessionNodes = getSessionNodes(sessions);

        for (Iterator iter = sessionNodes.iterator(); iter.hasNext();) {
            SessionNode sessionNode = (SessionNode) iter.next();

            if (added) {
                node.addSession(sessionNode);
            } else {
                node.removeSession(sessionNode);
            }
        }
    }

    /**
     * Builds one SessionBroker per DOM child; each gets its parent set before updateModelObject
     * runs, then all are appended and neediness is recomputed.
     */
    private void updateSessionBrokers() {
        Collection sessionBrokerNodes = getNode().getSessionBrokers();
        Collection sessionBrokers = new Vector(sessionBrokerNodes.size());
        Iterator iter;

        iter = sessionBrokerNodes.iterator();

        while (iter.hasNext()) {
            SessionBrokerNode sessionBrokerNode = (SessionBrokerNode) iter.next();
            SessionBroker sessionBroker;

            sessionBroker = new SessionBroker(sessionBrokerNode);
            sessionBroker.setParent(this);
            sessionBroker.updateModelObject();
            sessionBrokers.add(sessionBroker);
        }

        getSessionBrokersImp().addAll(sessionBrokers);
        updateNeedinessState(SESSION_BROKERS);
        // Derived from the count (0 brokers gives false) and assigned directly, so no property
        // change event fires during loading.
        usesSessionBrokers = getSessionBrokerCount() > 0;
    }

    /**
     * Builds one Session per DOM child, sets its parent, loads it from its node, then appends them
     * all and recomputes session neediness.
     */
    private void updateSessions() {
        Collection sessionNodes = getNode().getSessions();
        Collection sessions = new Vector(sessionNodes.size());
        Iterator iter;

        iter = sessionNodes.iterator();

        while (iter.hasNext()) {
            SessionNode sessioNode = (SessionNode) iter.next();
            Session session;

            session = new Session(sessioNode);
            session.setParent(this);
            session.updateModelObject();
            sessions.add(session);
        }

        getSessionsImp().addAll(sessions);
        updateNeedinessState(SESSIONS);
    }

    public boolean usesSessionBrokers() {
        return usesSessionBrokers;
    }
}
