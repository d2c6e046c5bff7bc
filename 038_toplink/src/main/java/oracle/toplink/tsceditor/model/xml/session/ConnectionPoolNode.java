package oracle.toplink.tsceditor.model.xml.session;

import java.math.BigInteger;

import oracle.toplink.tsceditor.model.xml.DomObject;
import oracle.toplink.utility.TriStateBoolean;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 *	<b>Purpose</b>:<p>
 *		Represents the <code>&lt;connection-pool&gt;</code>
 *		node of a sessions configuration file.<p>
 *		A named pool of a server session, with its connection counts and an optional login of its own.
 */
public class ConnectionPoolNode extends DomObject implements SessionConstants {

	private String name;
	private BigInteger maxConnections;
	private BigInteger minConnections;
	private TriStateBoolean readConnectionPool = TriStateBoolean.UNDEFINED;
	private LoginNode login;

	// -----------------------------------------------------------------------
	// CLASS CONSTRUCTOR
	// -----------------------------------------------------------------------
	public ConnectionPoolNode() {
		super();
	}

	public ConnectionPoolNode(boolean verboseError) {
		super(verboseError);
	}

	// -----------------------------------------------------------------------
	// GET / SET METHODS
	// -----------------------------------------------------------------------
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public BigInteger getMaxConnections() {
		return maxConnections;
	}

	public void setMaxConnections(BigInteger maxConnections) {
		this.maxConnections = maxConnections;
	}

	public BigInteger getMinConnections() {
		return minConnections;
	}

	public void setMinConnections(BigInteger minConnections) {
		this.minConnections = minConnections;
	}

	public TriStateBoolean isReadConnectionPool() {
		return readConnectionPool;
	}

	/**
	 * A null value is kept as UNDEFINED: the element is then left out.
	 */
	public void isReadConnectionPool(TriStateBoolean readConnectionPool) {
		this.readConnectionPool = (readConnectionPool == null) ? TriStateBoolean.UNDEFINED : readConnectionPool;
	}

	/**
	 * The pool's own login; null when the file gives none.
	 */
	public LoginNode getLogin() {
		return login;
	}

	// -----------------------------------------------------------------------
	// INTERFACE OBLIGATIONS : DomObject
	// -----------------------------------------------------------------------
	/**
	 *	Load this DomObject from the supplied Element. Only direct children are read, so a
	 *	nested element of the same tag (for example a connection pool's login or name) is
	 *	never taken for this node's own.
	 */
	public void loadFromElement(Element e) {
		login = (LoginNode) optionalChildObjectFromElement(e, CONNECTIONPOOL_LOGIN, new LoginNode(verboseError));
		name = optionalChildStringFromElement(e, CONNECTIONPOOL_NAME);
		maxConnections = bigIntegerFromText(optionalChildStringFromElement(e, CONNECTIONPOOL_MAX_CONNECTIONS));
		minConnections = bigIntegerFromText(optionalChildStringFromElement(e, CONNECTIONPOOL_MIN_CONNECTIONS));
		readConnectionPool = optionalChildTriStateBooleanFromElement(e, CONNECTIONPOOL_IS_READ_POOL);
	}

	/**
	 *	Return an Element representation of this DomObject. Unset values are left out.
	 */
	public Element toElement(Document doc) {
		Element e = doc.createElement("connection-pool");

		optionallyAddText(doc, e, CONNECTIONPOOL_NAME, name);
		optionallyAddText(doc, e, CONNECTIONPOOL_MAX_CONNECTIONS, (maxConnections == null) ? null : maxConnections.toString());
		optionallyAddText(doc, e, CONNECTIONPOOL_MIN_CONNECTIONS, (minConnections == null) ? null : minConnections.toString());
		optionallyAddTriStateBoolean(doc, e, CONNECTIONPOOL_IS_READ_POOL, readConnectionPool);
		if (login != null) {
			e.appendChild(login.toElement(doc));
		}
		return e;
	}

	/**
	 *	A missing or empty value gives null.
	 */
	private static BigInteger bigIntegerFromText(String text) {
		return (text == null || text.length() == 0) ? null : new BigInteger(text);
	}

}
