/*
 * Holds the settings of one cache-synchronization-manager element: the clustering service,
 * multicast group, port and packet time to live, naming-service URL and context factory, JNDI
 * login, JMS topic names and two tri-state flags. loadFromElement overwrites every field from the
 * element's children, and toElement writes them back as children, skipping each one that is null
 * or UNDEFINED. Values pass through unchecked; only the two numbers are parsed when loading.
 */
package oracle.toplink.tsceditor.model.xml.session;

import java.math.BigInteger;

import oracle.toplink.tsceditor.model.xml.DomObject;
import oracle.toplink.utility.TriStateBoolean;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 *	<b>Purpose</b>:<p>
 *		Represents the <code>&lt;cache-synchronization-manager&gt;</code>
 *		node of a sessions configuration file.<p>
 *		The clustering service of a session and its multicast, naming-service and JMS settings.
 */
public class CacheSynchronizationManagerNode extends DomObject implements SessionConstants {

	/**
	 * Each string field is null while unset, and toElement then writes no child for it.
	 */
	private String clusteringService;
	private String multicastGroupAddress;
	private String namingServiceURL;
	private String namingServiceInitialContextFactoryName;
	/**
	 * Changed only by loading or by setJNDILoginInfo together with the password; it has no setter
	 * of its own.
	 */
	private String JNDIUserName;
	private String JNDIPassword;
	private String JMSTopicConnectionFactoryName;
	private String JMSTopicName;
	/**
	 * Kept as a BigInteger, so any integer text in the file is read and written back without a
	 * size limit; null means unset.
	 */
	private BigInteger multicastPort;
	private BigInteger packetTimeToLive;
	/**
	 * UNDEFINED, unlike TRUE or FALSE, writes no child, so a new node adds this flag only once it
	 * is set or loaded.
	 */
	private TriStateBoolean asynchronous = TriStateBoolean.UNDEFINED;
	private TriStateBoolean removeConnectionOnError = TriStateBoolean.UNDEFINED;

	// -----------------------------------------------------------------------
	// CLASS CONSTRUCTOR
	// -----------------------------------------------------------------------
	public CacheSynchronizationManagerNode() {
		super();
	}

	public CacheSynchronizationManagerNode(boolean verboseError) {
		super(verboseError);
	}

	// -----------------------------------------------------------------------
	// GET / SET METHODS
	// -----------------------------------------------------------------------
	public String getClusteringService() {
		return clusteringService;
	}

	public void setClusteringService(String clusteringService) {
		this.clusteringService = clusteringService;
	}

	public String getMulticastGroupAddress() {
		return multicastGroupAddress;
	}

	public void setMulticastGroupAddress(String multicastGroupAddress) {
		this.multicastGroupAddress = multicastGroupAddress;
	}

	public String getNamingServiceURL() {
		return namingServiceURL;
	}

	public void setNamingServiceURL(String namingServiceURL) {
		this.namingServiceURL = namingServiceURL;
	}

	public String getNamingServiceInitialContextFactoryName() {
		return namingServiceInitialContextFactoryName;
	}

	public void setNamingServiceInitialContextFactoryName(String namingServiceInitialContextFactoryName) {
		this.namingServiceInitialContextFactoryName = namingServiceInitialContextFactoryName;
	}

	public String getJNDIUserName() {
		return JNDIUserName;
	}

	public String getJNDIPassword() {
		return JNDIPassword;
	}

	public String getJMSTopicConnectionFactoryName() {
		return JMSTopicConnectionFactoryName;
	}

	public void setJMSTopicConnectionFactoryName(String JMSTopicConnectionFactoryName) {
		this.JMSTopicConnectionFactoryName = JMSTopicConnectionFactoryName;
	}

	public String getJMSTopicName() {
		return JMSTopicName;
	}

	public void setJMSTopicName(String JMSTopicName) {
		this.JMSTopicName = JMSTopicName;
	}

	public BigInteger getMulticastPort() {
		return multicastPort;
	}

	public void setMulticastPort(BigInteger multicastPort) {
		this.multicastPort = multicastPort;
	}

	public BigInteger getPacketTimeToLive() {
		return packetTimeToLive;
	}

	public void setPacketTimeToLive(BigInteger packetTimeToLive) {
		this.packetTimeToLive = packetTimeToLive;
	}

	public TriStateBoolean isAsynchronous() {
		return asynchronous;
	}

	/**
	 * A null value is kept as UNDEFINED: the element is then left out.
	 */
	public void isAsynchronous(TriStateBoolean asynchronous) {
		this.asynchronous = (asynchronous == null) ? TriStateBoolean.UNDEFINED : asynchronous;
	}

	public TriStateBoolean shouldRemoveConnectionOnError() {
		return removeConnectionOnError;
	}

	/**
	 * A null value is kept as UNDEFINED: the element is then left out.
	 */
	public void shouldRemoveConnectionOnError(TriStateBoolean removeConnectionOnError) {
		this.removeConnectionOnError = (removeConnectionOnError == null) ? TriStateBoolean.UNDEFINED : removeConnectionOnError;
	}

	/**
	 * The JNDI user name and password are always set together.
	 */
	public void setJNDILoginInfo(String userName, String password) {
		this.JNDIUserName = userName;
		this.JNDIPassword = password;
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
		// Each assignment replaces the field outright, so reloading from another element leaves
		// nothing of the earlier values.
		clusteringService = optionalChildStringFromElement(e, CACHESYNCHMGR_CLUSTERING_SERVICE);
		multicastGroupAddress = optionalChildStringFromElement(e, CACHESYNCHMGR_MULTICAST_GROUP_ADDRESS);
		namingServiceURL = optionalChildStringFromElement(e, CACHESYNCHMGR_NAMING_SERVICE_URL);
		namingServiceInitialContextFactoryName = optionalChildStringFromElement(e, CACHESYNCHMGR_NAMING_SVC_INITIALCTXT_FACTORY);
		JNDIUserName = optionalChildStringFromElement(e, CACHESYNCHMGR_JNDI_USERNAME);
		JNDIPassword = optionalChildStringFromElement(e, CACHESYNCHMGR_JNDI_PASSWORD);
		JMSTopicConnectionFactoryName = optionalChildStringFromElement(e, CACHESYNCHMGR_JMS_TOPIC_CONN_FACTORY);
		JMSTopicName = optionalChildStringFromElement(e, CACHESYNCHMGR_JMS_TOPIC_NAME);
		// The child's text goes through bigIntegerFromText, so text that is not a plain integer
		// stops the load with a NumberFormatException from BigInteger.
		multicastPort = bigIntegerFromText(optionalChildStringFromElement(e, CACHESYNCHMGR_MULTICAST_PORT));
		packetTimeToLive = bigIntegerFromText(optionalChildStringFromElement(e, CACHESYNCHMGR_PACKET_TTL));
		// Whatever the helper gives replaces the field directly, without the null-to-UNDEFINED
		// step that the flag setters apply.
		asynchronous = optionalChildTriStateBooleanFromElement(e, CACHESYNCHMGR_IS_ASYNCHRONOUS);
		removeConnectionOnError = optionalChildTriStateBooleanFromElement(e, CACHESYNCHMGR_REMOVE_CONN_ON_ERROR);
	}

	/**
	 *	Return an Element representation of this DomObject. Unset values are left out.
	 */
	public Element toElement(Document doc) {
		// The element name is written as a literal here while the children use the shared
		// constants.
		Element e = doc.createElement("cache-synchronization-manager");

		// Children are written in this fixed order, which sets their order in the saved file
		// whatever order they were read in.
		optionallyAddText(doc, e, CACHESYNCHMGR_CLUSTERING_SERVICE, clusteringService);
		optionallyAddText(doc, e, CACHESYNCHMGR_MULTICAST_GROUP_ADDRESS, multicastGroupAddress);
		optionallyAddText(doc, e, CACHESYNCHMGR_NAMING_SERVICE_URL, namingServiceURL);
		optionallyAddText(doc, e, CACHESYNCHMGR_NAMING_SVC_INITIALCTXT_FACTORY, namingServiceInitialContextFactoryName);
		optionallyAddText(doc, e, CACHESYNCHMGR_JNDI_USERNAME, JNDIUserName);
		// The password is written as plain text, the same way as the other strings.
		optionallyAddText(doc, e, CACHESYNCHMGR_JNDI_PASSWORD, JNDIPassword);
		optionallyAddText(doc, e, CACHESYNCHMGR_JMS_TOPIC_CONN_FACTORY, JMSTopicConnectionFactoryName);
		optionallyAddText(doc, e, CACHESYNCHMGR_JMS_TOPIC_NAME, JMSTopicName);
		// The numbers go back out through toString, so a port loaded as "7800" is written as
		// "7800" again.
		optionallyAddText(doc, e, CACHESYNCHMGR_MULTICAST_PORT, (multicastPort == null) ? null : multicastPort.toString());
		optionallyAddText(doc, e, CACHESYNCHMGR_PACKET_TTL, (packetTimeToLive == null) ? null : packetTimeToLive.toString());
		optionallyAddTriStateBoolean(doc, e, CACHESYNCHMGR_IS_ASYNCHRONOUS, asynchronous);
		optionallyAddTriStateBoolean(doc, e, CACHESYNCHMGR_REMOVE_CONN_ON_ERROR, removeConnectionOnError);
		return e;
	}

	/**
	 *	A missing or empty value gives null.
	 */
	private static BigInteger bigIntegerFromText(String text) {
		// "7800" gives 7800 and "" gives null; BigInteger does not trim, so " 7800" with a space
		// throws NumberFormatException.
		return (text == null || text.length() == 0) ? null : new BigInteger(text);
	}

}
