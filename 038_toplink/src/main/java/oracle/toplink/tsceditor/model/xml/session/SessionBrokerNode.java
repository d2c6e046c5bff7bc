package oracle.toplink.tsceditor.model.xml.session;

import java.util.Vector;

import oracle.toplink.tsceditor.model.xml.DomObject;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 *	<b>Purpose</b>:<p>
 *		Represents the <code>&lt;session-broker&gt;</code>
 *		complex type node, from the TopLink SessionConfiguration grammar.<p>
 *
 *		<pre>
 *			&lt;xs:element name="session-broker"&gt;
 *				&lt;xs:complexType&gt;
 *					&lt;xs:sequence&gt;
 *						&lt;xs:element ref="name"/&gt;
 *						&lt;xs:element ref="session-name" maxOccurs="unbounded"/&gt;
 *					&lt;/xs:sequence&gt;
 *				&lt;/xs:complexType&gt;
 *			&lt;/xs:element&gt;
 *		</pre>
 */
public class SessionBrokerNode extends DomObject {

	private String name;
	private Vector sessionNames;

	// -----------------------------------------------------------------------
	// CLASS CONSTRUCTOR
	// -----------------------------------------------------------------------
	public SessionBrokerNode() {
		// Starts with a null name and an empty list of session names, using DomObject's default
		// constructor.
		this(null, new Vector());
	}

	public SessionBrokerNode(boolean verboseError) {
		super(verboseError);
		// Starts with an empty list so add and remove work at once; the name stays null.
		setSessionNames(new Vector());
	}

	// -----------------------------------------------------------------------
	public SessionBrokerNode(String name, Vector sessionNames) {
		this.setName(name);
		this.setSessionNames(sessionNames);
	}

	// -----------------------------------------------------------------------
	// ADAPTOR METHODS
	// -----------------------------------------------------------------------
	/**
	 *	Utility method to add a new session name.
	 */
	public void addSessionName(String newSessionName) {
		// setSessionNames may store null, so the list is created here on first add.
		if (sessionNames == null) {
			sessionNames = new Vector();
		}
		sessionNames.add(newSessionName);
	}

	/**
	 *	Return the name of this SessionBroker instance.
	 */
	public String getName() {
		return name;
	}

	/**
	 *	Return the list of session names that this SessionBroker instance
	 *	maintains.
	 */
	public Vector getSessionNames() {
		return sessionNames;
	}

	// -----------------------------------------------------------------------
	// GET / SET METHODS
	// -----------------------------------------------------------------------
	public void setName(String newName) {
		name = newName;
	}

	/**
	 * Keeps the given Vector itself, so getSessionNames and the caller share one list; null is
	 * accepted.
	 */
	public void setSessionNames(Vector newSessionNames) {
		sessionNames = newSessionNames;
	}

	// -----------------------------------------------------------------------
	/**
	 *	Utility method to remove the specified session name.
	 */
	public void removeSessionName(String sessionName) {
		// Needs a non-null list; Vector.remove drops only the first equal entry, so a duplicate
		// name stays listed once more.
		sessionNames.remove(sessionName);
	}

	// -----------------------------------------------------------------------
	// INTERFACE OBLIGATIONS : DomObject
	// -----------------------------------------------------------------------
	/**
	 *	Return an Element representation of this DomObject.
	 */
	public Element toElement(Document doc) {
		Element e = doc.createElement("session-broker");

		// The name comes before the session-name entries to follow the grammar's sequence order.
		addText(doc, e, "name", this.getName());
		addTextCollection(doc, e, "session-name", this.getSessionNames());
		return e;
	}


	/**
	 *	Load this DomObject from the supplied Element
	 */
	public void loadFromElement(Element e) {
		// These tag names must match the ones written in toElement, or a saved broker loads
		// without its data.
		setName(stringFromElement(e, SessionConstants.SESSIONBROKER_NAME));
		setSessionNames(stringsFromElement(e, SessionConstants.SESSIONBROKER_SESSIONNAMES));
	}
}
