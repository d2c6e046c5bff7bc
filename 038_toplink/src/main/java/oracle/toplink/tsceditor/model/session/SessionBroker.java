package oracle.toplink.tsceditor.model.session;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import oracle.toplink.tsceditor.exception.WorkbenchException;
import oracle.toplink.tsceditor.model.AbstractCollectionModelObject;
import oracle.toplink.tsceditor.model.ModelObject;
import oracle.toplink.tsceditor.model.xml.session.SessionBrokerNode;
import oracle.toplink.tsceditor.model.xml.session.SessionNode;
import oracle.toplink.tsceditor.ui.dnd.session.SessionBrokerTransferHandler;
import oracle.toplink.tsceditor.ui.dnd.session.SessionBrokerTransferable;
import oracle.toplink.utility.Assertion;
import oracle.toplink.utility.ExceptionHandler;
import oracle.toplink.utility.StringUtility;
import oracle.toplink.workbench.tools.iterators.CompositeIterator;
import oracle.toplink.workbench.tools.iterators.TransformationIterator;

/**
 * Provide easy access and modification to a SessionBroker state.
 */
public class SessionBroker extends AbstractCollectionModelObject implements TopLinkMapContainer
{
	/** The DOM equivalent */
	private SessionBrokerNode node;

	/** The Sessions */
	private Vector sessions;

	/** The flag for when the session references changed */
	public static final int SESSION_CONTENT_CHANGED = 1;
	/** The flag for when a session reference was added */
	public static final int SESSION_INTERVAL_ADDED = 2;
	/** The flag for when a session reference was removed */
	public static final int SESSION_INTERVAL_REMOVED = 3;

	// editable state
	// the set of nonexistent Sessions category
	public static final String NON_EXISTANT_SESSIONS = "sessionBroker.nonExistentSession";
	// the set of Sessions category
	public static final String SESSIONS = "sessionBroker.sessions";

	/**
	 * Create a new SessionBroker.
	 */
	SessionBroker()
	{
		// The no-argument form starts from a new, empty node.
		this(new SessionBrokerNode());
	}

	/**
	 * Create new SessionBroker object.
	 */
	SessionBroker(SessionBrokerNode node)
	{
		setNode(node);
	}

	/**
	 * Create a new SessionBroker.
	 */
	SessionBroker(String name)
	{
		// The name is set after the node exists because setName also writes the name into the
		// node.
		this();
		setName(name);
	}

	/**
	 * Add the given Collection of Session(s) to this SessionBroker.
	 * 
	 * @param sessions
	 *            A Collection of Session(s)
	 */
	public void addAllSessions(Collection sessions)
	{
		// The old list and the start index are taken before adding. With 2 sessions and 3 added,
		// the event reports indices 2 through 4.
		Collection oldSessions = getSessions();
		int size = getSessionCount();

		getSessionsImp().addAll(sessions);
		// Node names are taken from each session's node, not from Session.getName.
		updateNodeFromSessions(sessions, true);

		fireItemsAdded(this, SESSION_INTERVAL_ADDED, oldSessions, getSessions(), sessions, size, getSessionCount() - 1);
		updateNeedinessState();
	}

	/**
	 * Add the given Session to this SessionBroker.
	 */
	public void addSession(Session session)
	{
		getSessionsImp().add(session);
		// The node keeps the session name list in step with the session list.
		getNode().addSessionName(session.getName());
		fireItemAdded(this, SESSION_INTERVAL_ADDED, getSessions(), session, getSessionCount() - 1);
		updateNeedinessState();
	}

	protected void clearChildrenModifiedState()
	{
	}

	/**
	 * @see AbstractModelObject#copy
	 */
	public ModelObject copy()
	{
		// A plain copy is refused because sessions can only be resolved by name through a parent
		// TopLinkConfiguration.
		throw new IllegalStateException("This method cannot be used, use instead SessionBroker.copy(TopLinkConfiguration)");
	}

	/**
	 * Creates a copy of this SessionBroker whose parent is the given
	 * TopLinkConfiguration.
	 */
	public SessionBroker copy(TopLinkConfiguration parent)
	{
		// The parent is set before copying so the copy is attached before its sessions are added.
		SessionBroker copy = new SessionBroker();
		copy.setParent(parent);
		updateModelObject(copy);
		return copy;
	}

	/**
	 * Get the DOM equivalent of this object.
	 * 
	 * @see setNode
	 */
	public SessionBrokerNode getNode()
	{
		return node;
	}

	/**
	 * Get the Session with the given name.
	 */
	public Session getSession(String name)
	{
		Iterator iter = sessions();

		Session session;
		while (iter.hasNext())
		{
			session = (Session) iter.next();

			// A null name throws NullPointerException here.
			if (name.equals(session.getName()))
				return session;
		}

		return null;
	}

	/**
	 * Return the number of sessions.
	 */
	public int getSessionCount()
	{
		return getSessionsImp().size();
	}

	/**
	 * Return the current collection of session names.
	 */
	public Collection getSessionNames()
	{
		Vector sessionNames = new Vector(getSessionCount());

		Iterator iter = sessions();

		while (iter.hasNext())
		{
			Session session = (Session) iter.next();
			sessionNames.add(session.getName());
		}
		return sessionNames;
	}
	
	protected Collection getSessionNodes()
	{
		return getSessionNodes(getSessionsImp());
	}

	protected Collection getSessionNodes(Collection sessions)
	{
		Vector sessionNodes = new Vector(sessions.size());

		Iterator iter = sessions.iterator();

		while (iter.hasNext())
		{
			Session session = (Session) iter.next();
			sessionNodes.add(session.getNode());
		}
		
		return sessionNodes;
	}

	/**
	 * Get the Collection of Session(s) of this SessionBroker.
	 */
	public List getSessions()
	{
		// A new Vector is returned, so callers cannot change the internal list through it.
		return new Vector(getSessionsImp());
	}

	/**
	 * Gets the Iterator on the ProjectContext(s) of this SessionBroker object
	 * and its children that implement this interface.
	 */
	public Iterator toplinkProjectContexts()
	{
		// Each session's project contexts are flattened into one iterator.
		return new CompositeIterator(
			new TransformationIterator(sessions())
		{
			protected Object transform(Object next)
			{
				return ((Session)next).toplinkProjectContexts();
			}
		});
	}

	/**
	 * Return the collection of session objects.
	 */
	protected Vector getSessionsImp()
	{
		return sessions;
	}

	/**
	 * @see AbstractModelObject#initialize()
	 */
	protected void initialize()
	{
		super.initialize();

		sessions = new Vector();

		setIconKey("sessionBroker");
		setTransferable(new SessionBrokerTransferable());
		setTransferHandler(new SessionBrokerTransferHandler(this));
	}
	
	public boolean isChildrenModified()
	{
		return false;
	}

	/**
	 * The session collection is never reported as modified.
	 */
	protected boolean isCollectionModified()
	{
		return false;
	}

	/**
	 * Removes all of the Session(s) from this SessionBroker.
	 */
	public void removeAllSessions()
	{
		// The list is captured before clearing so the same sessions can be removed from the node
		// and reported as the old contents.
		List sessions = getSessions();
		getSessionsImp().clear();
		updateNodeFromSessions(sessions, false);

		fireContentsChanged(this, SESSION_CONTENT_CHANGED, sessions, getSessions());
		updateNeedinessState();
	}

	/**
	 * Removes all of the given Session(s) from this SessionBroker.
	 * 
	 * @param sessions
	 *            A Collection of Session(s)
	 */
	public void removeAllSessions(Collection sessions)
	{
		Collection oldCollection = getSessions();
		
		// If nothing was removed, the method returns without touching the node and without firing
		// an event.
		boolean removed = getSessionsImp().removeAll(sessions);

		if (!removed)
			return;
			
		updateNodeFromSessions(sessions, false);
		
		fireContentsChanged(this, SESSION_CONTENT_CHANGED, oldCollection, getSessions(), sessions);
		updateNeedinessState();
	}

	/**
	 * Removes the given Session from this SessionBroker.
	 */
	public void removeSession(Session session)
	{
		List sessions = getSessionsImp();
		// The index is captured before removal because the event reports where the session was.
		int index = sessions.indexOf(session);

		if (index == -1)
			return;

		sessions.remove(session);
		getNode().removeSessionName(session.getName());
		fireItemRemoved(this, SESSION_INTERVAL_REMOVED, getSessions(), session, index);
		updateNeedinessState();
	}

	/**
	 * Returns an Iterator on the current collection of session names.
	 */
	public Iterator sessionNames()
	{
		return getSessionNames().iterator();
	}

	/**
	 * Returns an Iterator on the current collection of session.
	 */
	public Iterator sessions()
	{
		return getSessions().iterator();
	}

	/**
	 * @see ModelObject#setName
	 */
	public void setName(String name)
	{
		String oldName = getName();

		// The comparison tolerates null. If the name is unchanged, neither the model nor the node
		// is written.
		if (StringUtility.equals(oldName, name))
			return;

		super.setName(name);
		getNode().setName(name);
	}

	/**
	 * Set the DOM equivalent.
	 * 
	 * @see getNode
	 */
	public void setNode(SessionBrokerNode node)
	{
		if (getNode() != null)
			throw new IllegalStateException("The DOM object of this SessionBroker object has already been set:" + getNode());

		this.node = node;
	}

	/**
	 * @see AbstractModelObject#updateDisplayString()
	 */
	protected void updateDisplayString()
	{
		setDisplayString(getName());
	}
	
	private void updateNodeFromSessions(Collection sessions, boolean added)
	{
		SessionBrokerNode node = getNode();
		Collection sessionNodes = getSessionNodes(sessions);
		Iterator iter = sessionNodes.iterator();

		SessionNode sessionNode;
		while (iter.hasNext())
		{
			sessionNode = (SessionNode)iter.next();
			
			if (added)
				node.addSessionName(sessionNode.getName());
			else
				node.removeSessionName(sessionNode.getName());
		}
	}

	/**
	 * @see java.lang.Object
	 */
	public String toString()
	{
		StringBuffer sb = new StringBuffer(super.toString());
		sb.append(", session names=");
		sb.append(getSessionNames());
		return sb.toString();
	}

	/**
	 * Update this object with a new updated node.
	 */
	public void updateModelObject()
	{
		SessionBrokerNode node = getNode();

		if (node == null)
			throw new IllegalStateException("The node has not yet been set");

		// update simple attributes
		name = node.getName();

		// The name is assigned directly to the field above, bypassing setName, so the node is not
		// written back while it is being read.
		updateDisplayString();

		updateSessions();
		updateNeedinessState();
	}

	/**
	 * @see AbstractModelObject#updateModelObject(ModelObject)
	 */
	protected void updateModelObject(ModelObject modelObject)
	{
		super.updateModelObject(modelObject);

		if (!(modelObject instanceof SessionBroker))
			throw new IllegalArgumentException("The given model object is not an instance of SessionBroker");

		SessionBroker object = (SessionBroker) modelObject;
		TopLinkConfiguration parent = (TopLinkConfiguration) object.getParent();
		object.setName(getName());

		// resolve each session by name through the parent TopLinkConfiguration
		Vector sessions = new Vector(getSessionCount());
		Session session;
		Iterator iter = sessions();

		while (iter.hasNext())
		{
			session = (Session) iter.next();
			// Each session is looked up by name in the copy's parent, so the copy points at
			// that configuration's Session objects.
			Session resolved = parent.getSession(session.getName());
			// mark the null session as non-existant
			sessions.add((resolved == null) ? new Session(session.getName()) : resolved);
		}
		object.addAllSessions(sessions);
	}

	/**
	 * Prompt the receiver to update its neediness state. This notifies the
	 * parent that the state has changed, so that it in turn can also update its
	 * state. This will notify all property listeners.
	 */
	public void updateNeedinessState()
	{
		// Both neediness states are recomputed on every call.
		updateNeedinessState(NON_EXISTANT_SESSIONS);
		updateNeedinessState(SESSIONS);
	}

	/**
	 * Notify the property change listeners of the particular state for this
	 * model object has changed.
	 */
	protected void updateNeedinessState(String propertyName)
	{
		// The property name is compared by identity. Only the constants match; an equal string
		// built elsewhere reaches the assertion branch.
		if (propertyName == SESSIONS)
		{
			boolean wasNeedy = getNeedinessState(SESSIONS);
			boolean needy = false;
			if (getSessionCount() == 0)
				needy = true;

			// If the state did not change, the method returns early and updateNeedinessStates is
			// not called.
			if (needy == wasNeedy)
				return;

			setNeedinessState(SESSIONS, needy);
		}
		else if (propertyName == NON_EXISTANT_SESSIONS)
		{
			boolean wasNeedy = getNeedinessState(NON_EXISTANT_SESSIONS);
			boolean needy = false;
			Iterator iter = sessions();

			Session session;
			while (iter.hasNext())
			{
				session = (Session) iter.next();

				// A session with no parent counts as nonexistent, and one such session is enough
				// to mark the broker needy.
				if (session.getParent() == null)
				{
					needy = true;
					break;
				}
			}

			if (needy == wasNeedy)
				return;

			setNeedinessState(NON_EXISTANT_SESSIONS, needy);
		}
		else
		{
			Assertion.ASSERT(new WorkbenchException(), "updateNeedinessState(String) was invoked for " + propertyName + ", when that value is not a property name of this class");
			return;
		}

		// This is reached only when one of the two states actually changed.
		updateNeedinessStates();
	}

	/**
	 * Update the Session(s) in this Session Broker.
	 */
	private void updateSessions()
	{
		SessionBrokerNode node = getNode();
		Collection sessionNames = node.getSessionNames();

		// An empty name list returns before the parent check, so a broker with no sessions needs
		// no parent.
		if (sessionNames.isEmpty())
			return;

		TopLinkConfiguration topLinkConfiguration = (TopLinkConfiguration) getParent();

		if (topLinkConfiguration == null)
			throw new IllegalStateException("The parent 'TopLinkConfiguration' has not yet been set");

		Iterator iter = sessionNames.iterator();
		Vector sessions = new Vector(sessionNames.size());
		Collection exceptions = new Vector();

		String sessionName;
		Session session;
		while (iter.hasNext())
		{
			sessionName = (String) iter.next();
			session = topLinkConfiguration.getSession(sessionName);

			// mark the null session as non-existant
			if (session == null)
				session = new Session(sessionName);

			sessions.add(session);
		}
		// Sessions are appended directly, with no events and no node writes, because their names
		// already came from the node.
		getSessionsImp().addAll(sessions);
		
		if (!exceptions.isEmpty())
			ExceptionHandler.getHandler().handleExceptions(exceptions);
	}

}
