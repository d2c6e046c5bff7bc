package oracle.toplink.tsceditor.model.xml.session;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Vector;

import oracle.toplink.tsceditor.model.xml.DomObject;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 *	<b>Purpose</b>:<p>
 *		Represents the <code>&lt;toplink-configuration&gt;</code>
 *		complex type node, from the TopLink SessionConfiguration grammar.<p>
 *
 *		<pre>
 *			&lt;xs:element name="toplink-configuration"&gt;
 *				&lt;xs:complexType&gt;
 *					&lt;xs:sequence&gt;
 *						&lt;xs:element ref="session" minOccurs="0" maxOccurs="unbounded" /&gt;
 *						&lt;xs:element ref="session-broker" minOccurs="0" maxOccurs="unbounded" /&gt;
 *					&lt;/xs:sequence&gt;
 *				&lt;/xs:complexType&gt;
 *			&lt;/xs:element&gt;
 *		</pre>
 */
public class TopLinkConfigurationNode extends DomObject {

	/**
	 * Held only in memory; toElement and loadFromElement neither write nor read it.
	 */
	private String name;
	private Vector sessions; // session
	private Vector sessionBrokers; // session-broker

	// -----------------------------------------------------------------------
	// CLASS CONSTRUCTOR
	// -----------------------------------------------------------------------
	public TopLinkConfigurationNode() {
		super();
	}

	public TopLinkConfigurationNode(boolean verboseError) {
		super(verboseError);
	}

	// -----------------------------------------------------------------------
	public TopLinkConfigurationNode(Vector sessions, Vector sessionBrokers) {
		// Uses DomObject's default constructor. Either list may be null; the getters create an
		// empty one on demand.
		this.setSessions(sessions);
		this.setSessionBrokers(sessionBrokers);
	}

	// -----------------------------------------------------------------------
	// ADAPTING METHODS
	// -----------------------------------------------------------------------
	/**
	 * Utility method to add a new sessionBroker node.
	 */
	public void addSessionBroker(SessionBrokerNode newSessionBroker) {
		// The getter creates the list if it is null, so adding works even after a null was set.
		this.getSessionBrokers().add(newSessionBroker);
	}

	/**
	 * Utility method to add a new session node.
	 */
	public void addSession(SessionNode newSession) {
		this.getSessions().add(newSession);
	}

	/**
	 * Return a vector of SessionBroker instances
	 */
	public Vector getSessionBrokers() {
		// Created on first use so callers never get null, even after setSessionBrokers(null).
		if (sessionBrokers == null) {
			sessionBrokers = new Vector();
		}
		return sessionBrokers;
	}

	/**
	 * Return the name of this configuration.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Return a Collection of String representing the names of all of the
	 * session brokers defined in this configuration file.
	 */
	public Collection getSessionBrokerNames() {
		Collection sessionBrokers = getSessionBrokers();
		if (sessionBrokers == null) {
			return Collections.EMPTY_LIST;
		}
		// A new Vector in broker order; a broker without a name adds a null entry. Changing the
		// result does not change the configuration.
		Vector sessionBrokerNames = new Vector(sessionBrokers.size());
		for (Iterator i = sessionBrokers.iterator(); i.hasNext(); ) {
			SessionBrokerNode sessionBrokerNode = (SessionBrokerNode) i.next();
			sessionBrokerNames.add(sessionBrokerNode.getName());
		}
		return sessionBrokerNames;
	}

	/**
	 * Return a Collection of String representing the names of all of the
	 * sessions defined in this configuration file.
	 */
	public Collection getSessionNames() {
		Collection sessions = getSessions();
		if (sessions == null) {
			return Collections.EMPTY_LIST;
		}
		// A new Vector in session order; a session without a name adds a null entry.
		Vector sessionNames = new Vector(sessions.size());
		for (Iterator i = sessions.iterator(); i.hasNext(); ) {
			SessionNode sessionNode = (SessionNode) i.next();
			sessionNames.add(sessionNode.getName());
		}
		return sessionNames;
	}

	/**
	 * Return a vector of SessionNode instances.
	 */
	public Vector getSessions() {
		if (sessions == null) {
			sessions = new Vector();
		}
		return sessions;
	}

	// -----------------------------------------------------------------------
	// ACCESS METHODS
	// -----------------------------------------------------------------------
	public static TopLinkConfigurationNode loadFromDocument(Document doc, boolean verboseError)
	{
		// Built with the flag so the child nodes created in loadFromElement get the same
		// verboseError setting.
		TopLinkConfigurationNode topLinkConfig = new TopLinkConfigurationNode(verboseError);
		// The root element's tag is not checked here; its session and session-broker children are
		// read.
		topLinkConfig.loadFromElement(doc.getDocumentElement());
		return topLinkConfig;
	}

	// -----------------------------------------------------------------------
	// GET / SET METHODS
	// -----------------------------------------------------------------------
	/**
	 * Load this configuration from the supplied Element.
	 */
	public void loadFromElement(Element e) {
		// Each node passed in is built with this object's verboseError flag. Sessions are read
		// before brokers.
		setSessions(objectsFromElement(e, SessionConstants.SESSION, new SessionNode(verboseError)));
		setSessionBrokers(objectsFromElement(e, SessionConstants.SESSIONBROKER, new SessionBrokerNode(verboseError)));
	}

	/**
	 * Utility method to remove a SessionBroker from the configuration.
	 */
	public void removeSessionBroker(SessionBrokerNode sessionBroker) {
		// Reads the field directly so removing from an empty configuration does not create a list.
		if (sessionBrokers == null) {
		   return;
		}
		sessionBrokers.remove(sessionBroker);
	}

	/**
	 * Utility method to remove a Session from the configuration.
	 */
	public void removeSession(SessionNode session) {
		// Same as removeSessionBroker: no list is created just to remove from it.
		if (sessions == null) {
		   return;
		}
		sessions.remove(session);
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Set the SessionBroker nodes on this node
	 */
	public void setSessionBrokers(Vector sessionBrokers) {
		this.sessionBrokers = sessionBrokers;
	}

	/**
	 * Set the Session nodes on this node
	 */
	public void setSessions(Vector sessions) {
		this.sessions = sessions;
	}

	// -----------------------------------------------------------------------
	// INTERFACE OBLIGATIONS : DomObject
	// -----------------------------------------------------------------------
	/**
	 *	Return an Element representation of this DomObject.
	 */
	public Element toElement(Document doc) {
		// Sessions are written before brokers to keep the grammar's sequence order; the getters
		// ensure an empty list writes no children.
		Element e = doc.createElement("toplink-configuration");

		// sessions may be empty
		addCollection(doc, e, getSessions());
		// session brokers may be empty
		addCollection(doc, e, getSessionBrokers());
		return e;
	}
}
