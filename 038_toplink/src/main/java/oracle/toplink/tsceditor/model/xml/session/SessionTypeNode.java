/*
 * Models the session-type choice between a server session and a database session, keeping at most
 * one child node set. A new node holds a ServerSessionNode, each setter clears the other field,
 * and toElement writes a child only when exactly one field is non-null.
 */
package oracle.toplink.tsceditor.model.xml.session;

import oracle.toplink.tsceditor.model.xml.DomObject;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 *	<b>Purpose</b>:<p>
 *		Represents the <code>&lt;session-type&gt;</code>
 *		complex type node, from the TopLink SessionConfiguration grammar.<p>
 *
 *		<pre>
 *			&lt;xs:element name="session-type"&gt;
 *				&lt;xs:complexType&gt;
 *					&lt;xs:choice&gt;
 *						&lt;xs:element ref="server-session" /&gt;
 *						&lt;xs:element ref="database-session" /&gt;
 *					&lt;/xs:choice&gt;
 *				&lt;/xs:complexType&gt;
 *			&lt;/xs:element&gt;
 *		</pre>
 */
public class SessionTypeNode extends DomObject {

	/**
	 * Because of this default, a new node with no setter called writes
	 * <session-type><server-session/></session-type>.
	 */
	private ServerSessionNode serverSession = new ServerSessionNode();
	private DatabaseSessionNode databaseSession;

	// ------------------------------------------------------------------------
	public DatabaseSessionNode getDatabaseSession() {
		return databaseSession;
	}

	public ServerSessionNode getServerSession() {
		return serverSession;
	}

	// ------------------------------------------------------------------------
	/**
	 * Load this node from the supplied Element.
	 */
	public void loadFromElement(Element e) {
		// Both fields are assigned directly, skipping the setters' clearing, so if both results
		// are non-null or both null, toElement writes an empty session-type.
		serverSession = (ServerSessionNode) optionalObjectFromElement(e, "server-session", new ServerSessionNode());
		databaseSession = (DatabaseSessionNode) optionalObjectFromElement(e, "database-session", new DatabaseSessionNode());
	}

	// ------------------------------------------------------------------------
	public void setDatabaseSession(DatabaseSessionNode databaseSession) {
		this.databaseSession = databaseSession;
		// Clearing the other field keeps the choice rule; passing null here leaves both fields
		// null and gives an empty session-type.
		this.serverSession = null;
	}

	public void setServerSession(ServerSessionNode serverSession) {
		this.serverSession = serverSession;
		this.databaseSession = null;
	}

	// ------------------------------------------------------------------------
	public Element toElement(Document document) {
		Element element = document.createElement("session-type");

		// Requiring the other field to be null means a node with both set writes no child rather
		// than two.
		if ((this.serverSession != null) && (databaseSession == null)) {
			element.appendChild(this.serverSession.toElement(document));
		}
		else if ((this.databaseSession != null) && (serverSession == null)) {
			element.appendChild(this.databaseSession.toElement(document));
		}
		return element;
	}
	// ------------------------------------------------------------------------
}
