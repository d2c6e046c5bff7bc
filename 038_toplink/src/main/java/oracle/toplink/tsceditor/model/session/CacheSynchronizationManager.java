package oracle.toplink.tsceditor.model.session;

import java.math.BigInteger;

import oracle.toplink.tsceditor.exception.WorkbenchException;
import oracle.toplink.tsceditor.model.AbstractModelObject;
import oracle.toplink.tsceditor.model.ModelObject;
import oracle.toplink.tsceditor.model.xml.session.CacheSynchronizationManagerNode;
import oracle.toplink.tsceditor.ui.UIDefaults;
import oracle.toplink.uitools.IPAddress;
import oracle.toplink.uitools.IPAddressException;
import oracle.toplink.uitools.SwingUtility;
import oracle.toplink.utility.Assertion;
import oracle.toplink.utility.TriStateBoolean;

/**
 * Models a {@link oracle.toplink.remote.CacheSynchronizationManager} backed by a
 * <code>CacheSynchronizationManagerNode</code>.
 * 
 * Property Information:<ul>
 * <li>Most values have a corresponding use flag; a value is only written
 * to the XML node while its use flag is true</li>
 * </ul>
 */
public class CacheSynchronizationManager extends AbstractModelObject
{
	// JMS topic connection factory name
	private String jmsTopicConnectionFactoryName;
	
	// JMS topic name
	private String jmsTopicName;

	// JNDI credentials
	private String jndiPassword;
	private String jndiUsername;

	// Multicast fields
	private IPAddress multicastGroupAddress;
	private BigInteger multicastPort;
	
	// Naming service fields
	private String namingServiceInitialContextFactoryName;
	private String namingServiceUrl;

	// The XML node (required, non-null):
	private CacheSynchronizationManagerNode node;
	
	// Packet time to live
	private BigInteger packetTimeToLive;
	
	// Shared TopLink runtime object
	private static oracle.toplink.remote.CacheSynchronizationManager topLinkObject;
	
	// Whether each value is written to the node
	private boolean useJmsTopicConnectionFactoryName;
	/**
	 * Each flag decides whether its value is copied into the node. The value fields keep their
	 * contents while the flag is off.
	 */
	private boolean useJmsTopicName;
	private boolean useJndiLogin;
	private boolean useMulticastGroupAddress;
	private boolean useMulticastPort;
	private boolean useNamingServiceInitialContextFactoryName;
	private boolean useNamingServiceUrl;
	private boolean usePacketTimeToLive;

	// Bound properties
	public static final String ASYNCRHONOUS_CHANGED_PROPERTY = "cacheSynchronizationManager.asynchronous";
	public static final String CLUSTERING_SERVICE_CHANGED_PROPERTY = "cacheSynchronizationManager.clusteringService";
	public static final String JMS_TOPIC_CONNECTION_FACTORY_NAME_CHANGED_PROPERTY = "cacheSynchronizationManager.jmsTopicConnectionFactoryName";
	public static final String JMS_TOPIC_NAME_CHANGED_PROPERTY = "cacheSynchronizationManager.jmsTopicName";
	public static final String JNDI_PASSWORD_CHANGED_PROPERTY = "cacheSynchronizationManager.jndiPassword";
	public static final String JNDI_USERNAME_CHANGED_PROPERTY = "cacheSynchronizationManager.jndiUsername";
	public static final String MULTICAST_GROUP_ADDRESS_CHANGED_PROPERTY = "cacheSynchronizationManager.multicastGroupAddress";
	public static final String MULTICAST_PORT_CHANGED_PROPERTY = "cacheSynchronizationManager.multicastPort";
	public static final String NAMING_SERVICE_INITIAL_CONTEXT_FACTORY_NAME_CHANGED_PROPERTY = "cacheSynchronizationManager.namingServiceInitialContextFactoryName";
	public static final String NAMING_SERVICE_URL_CHANGED_PROPERTY = "cacheSynchronizationManager.namingServiceUrl";
	public static final String PACKET_TIME_TO_LIVE_CHANGED_PROPERTY = "cacheSynchronizationManager.packetTimeToLive";
	public static final String REMOVE_CONNECTION_ON_ERROR_CHANGED_PROPERTY = "cacheSynchronizationManager.removeConnectionOnError";
	public static final String USE_JMS_TOPIC_CONNECTION_FACTORY_NAME_CHANGED_PROPERTY = "cacheSynchronizationManager.useJmsTopicConnectionFactoryName";
	public static final String USE_JMS_TOPIC_NAME_CHANGED_PROPERTY = "cacheSynchronizationManager.useJmsTopicName";
	public static final String USE_JNDI_LOGIN_CHANGED_PROPERTY = "cacheSynchronizationManager.useJndiLogin";
	public static final String USE_MULTICAST_GROUP_ADDRESS_CHANGED_PROPERTY = "cacheSynchronizationManager.useMulticastGroupAddress";
	public static final String USE_MULTICAST_PORT_CHANGED_PROPERTY = "cacheSynchronizationManager.useMulticastPort";
	public static final String USE_NAMING_SERVICE_INITIAL_CONTEXT_FACTORY_NAME_CHANGED_PROPERTY = "cacheSynchronizationManager.useNamingServiceInitialContextFactoryName";
	public static final String USE_NAMING_SERVICE_URL_CHANGED_PROPERTY = "cacheSynchronizationManager.useNamingServiceUrl";
	public static final String USE_PACKET_TIME_TO_LIVE_CHANGED_PROPERTY = "cacheSynchronizationManager.usePacketTimeToLive";

/**
 * Constructs a cache synch manager.
 */
public CacheSynchronizationManager() {
	this(new CacheSynchronizationManagerNode());
}

/**
 * Constructs a cache synch manager.
 * 
 * @param node - The XML node
 */
public CacheSynchronizationManager(CacheSynchronizationManagerNode node) {
	super();
	// setNode accepts a node only while none is set, so the node given here stays for the life of
	// the object.
	setNode(node);
}

protected void clearChildrenModifiedState() {
	// no children
}

public ModelObject copy() {
	// The no-argument constructor gives the copy its own new node, so edits to the copy are
	// written to a different node than this object's.
	CacheSynchronizationManager cacheSynchronizationManager =
		new CacheSynchronizationManager();
	updateModelObject(cacheSynchronizationManager);
	return cacheSynchronizationManager;
}

/**
 * Returns whether cache synchronization operates asynchronously.
 * 
 * @return - TriStateBoolean.UNDEFINED, TriStateBoolean.TRUE, or TriStateBoolean.FALSE
 */
public TriStateBoolean getAsynchronousState() {
	return getNode().isAsynchronous();
}

/**
 * Returns the clustering service class name from the XML node.
 * 
 * @return - null or String
 */
public String getClusteringService() {
	return getNode().getClusteringService();
}

public String getDisplayString() {
	return Resources.getResourceBundle().getString("cacheSynchronizationManager");
}

/**
 * Returns the JMS topic connection factory name.
 * 
 * @return - null or String
 */
public String getJMSTopicConnectionFactoryName() {
	return jmsTopicConnectionFactoryName;
}

/**
 * Returns the JMS topic name.
 * 
 * @return - null or String
 */
public String getJMSTopicName() {
	return jmsTopicName;
}

/**
 * Returns the JNDI password.
 * 
 * @return - null or String
 */
public String getJNDIPassword() {
	return jndiPassword;
}

/**
 * Returns the JNDI user name.
 * @return null or String
 */
public String getJNDIUsername() {
	return jndiUsername;
}

/**
 * Returns the multicast address.
 * 
 * @return - null or IP Address
 */
public IPAddress getMulticastGroupAddress() {
	return multicastGroupAddress;
}

/**
 * Returns the multicast port.
 * 
 * @return - null or BigInteger of the port
 */
public BigInteger getMulticastPort() {
	return multicastPort;
}

/**
 * Returns the initial context factory name.
 * 
 * @return - null or String
 */
public String getNamingServiceInitialContextFactoryName() {
	return namingServiceInitialContextFactoryName;
}

/**
 * Returns the naming service URL.
 * 
 * @return - null or String
 */
public String getNamingServiceURL() {
	return namingServiceUrl;
}

/**
 * Returns the <code>CacheSynchronizationManagerNode</code> DOM object backing this
 * <code>CacheSynchronizationManager</code>.
 * 
 * @return CacheSynchronizationManagerNode - The XML node
 */
public CacheSynchronizationManagerNode getNode() {
	return node;
}


/**
 * Returns the packet time to live.
 * 
 * @return The packet time to live.
 */
public BigInteger getPacketTimeToLive() {
	return packetTimeToLive;
}

/**
 * Returns whether connection should be removed on error.
 * 
 * @return TriStateBoolean
 */
public TriStateBoolean getRemoveConnectionOnErrorState() {
	return getNode().shouldRemoveConnectionOnError();
}

/**
 * Returns the shared TopLink <code>CacheSynchronizationManager</code> object.
 * 
 * @return CacheSynchronizationManager - The TopLink runtime object
 */
public oracle.toplink.remote.CacheSynchronizationManager getTopLinkObject() {
	// Every instance of this class returns the same shared object.
	return topLinkObject;
}

/**
 * Initializes the object.
 */
protected void initialize() {
	super.initialize();

	// The TopLink object is static, so the first instance to initialize creates it and every later
	// instance shares it.
	if (topLinkObject == null) {
		topLinkObject = new oracle.toplink.remote.CacheSynchronizationManager();
	}
}

/**
 * The children do not have any state information that can be modified
 * by the user.
 * 
 * @return - false
 */
public boolean isChildrenModified() {
	return false;
}

/**
 * Sets whether cache synchronization operates asynchronously.
 * 
 * @param newState - TriStateBoolean.UNDEFINED, TriStateBoolean.TRUE, or TriStateBoolean.FALSE
 */
public void setAsynchronousState(TriStateBoolean newState) {
	
	if (newState == null) {
		throw new NullPointerException(
			"The asynchronous state cannot be null, has to be either "
			+ "TriStateBoolean.TRUE, TriStateBoolean.FALSE or TriStateBoolean.UNDEFINED");
	}
	
	// Setting the current state again returns without writing the node or firing a change.
	TriStateBoolean oldState = getAsynchronousState();
	
	// Do not resend change notification
	if (oldState == newState) {
		return;
	}
	
	// The asynchronous state has no model field and no use flag; the node is the only place it is
	// stored.
	getNode().isAsynchronous(newState);
	
	// No neediness update follows, because this property is not among the names
	// updateNeedinessState(String) accepts. Passing it there would hit the assertion.
	firePropertyChange(ASYNCRHONOUS_CHANGED_PROPERTY,
							 oldState,
							 newState);
}

/**
 * Set the node's clustering service value.
 * 
 * @param	service	The new clustering value
 */
public void setClusteringService(String service) {
	// Unlike the other setters, this one does not return early on an unchanged value, so it always
	// writes the node and rechecks neediness.
	String oldValue = getClusteringService();
	
	getNode().setClusteringService(service);
	
	firePropertyChange(CLUSTERING_SERVICE_CHANGED_PROPERTY,
							 oldValue,
							 service);
	
	updateNeedinessState(CLUSTERING_SERVICE_CHANGED_PROPERTY);
}
/**
 * Sets the JMS topic connection factory name.
 * @param factoryName - The factory name; can be null
 */
public void setJMSTopicConnectionFactoryName(String factoryName) {
	String oldValue = getJMSTopicConnectionFactoryName();
	
	this.jmsTopicConnectionFactoryName = factoryName;
	
	// The value is always kept in the field but reaches the node only while the use flag is on.
	// Turning the flag on later writes the kept value.
	if (useJmsTopicConnectionFactoryName()) {
		getNode().setJMSTopicConnectionFactoryName(factoryName);
	}
	
	firePropertyChange(JMS_TOPIC_CONNECTION_FACTORY_NAME_CHANGED_PROPERTY,
							 oldValue,
							 factoryName);
	
	updateNeedinessState(JMS_TOPIC_CONNECTION_FACTORY_NAME_CHANGED_PROPERTY);
}

/**
 * Sets the JMS topic name.
 * @param name - The topic name; can be null
 */
public void setJMSTopicName(String name) {
	String oldValue = getJMSTopicName();
	
	this.jmsTopicName = name;
	
	// Set the node's JMS topic name
	if (useJmsTopicName()) {
		getNode().setJMSTopicName(name);
	}
	
	firePropertyChange(JMS_TOPIC_NAME_CHANGED_PROPERTY,
							 oldValue,
							 name);
	
	updateNeedinessState(JMS_TOPIC_NAME_CHANGED_PROPERTY);
}

/**
 * Sets the JNDI password.
 * 
 * @param password - The password, can be null
 */
public void setJNDIPassword(String password) {
	String oldValue = getJNDIPassword();
	
	this.jndiPassword = password;
	
	if (useJndiLogin()) {
		// The node takes user name and password as a pair, so the current user name is written
		// again with the new password.
		getNode().setJNDILoginInfo(getJNDIUsername(),
								   password);
	}
	
	firePropertyChange(JNDI_PASSWORD_CHANGED_PROPERTY,
							 oldValue,
							 password);
	
	updateNeedinessState(JNDI_PASSWORD_CHANGED_PROPERTY);
}

/**
 * Sets the JNDI user name.
 * 
 * @param name The user name
 */
public void setJNDIUsername(String name) {
	String oldValue = getJNDIUsername();
	
	this.jndiUsername = name;
	
	if (useJndiLogin()) {
		// The current password is written again with the new name, since the node stores both
		// together.
		getNode().setJNDILoginInfo(name, getJNDIPassword());
	}
	
	firePropertyChange(JNDI_USERNAME_CHANGED_PROPERTY,
			oldValue,
			name);
	
	updateNeedinessState(JNDI_USERNAME_CHANGED_PROPERTY);
}
/**
 * Sets the multicast IP address
 * 
 * @param address - The IP address object
 */
public void setMulticastGroupAddress(IPAddress address) {
	IPAddress oldAddress = getMulticastGroupAddress();
	
	this.multicastGroupAddress = address;
	
	if (useMulticastGroupAddress()) {
		// While the use flag is on, the address must not be null, because getIPAddress() is called
		// on it.
		getNode().setMulticastGroupAddress(address.getIPAddress());
	}
	
	firePropertyChange(MULTICAST_GROUP_ADDRESS_CHANGED_PROPERTY,
							 oldAddress,
							 address);
	
	updateNeedinessState(MULTICAST_GROUP_ADDRESS_CHANGED_PROPERTY);
}

/**
 * Sets the multicast port.
 * 
 * @param port - The port value; can be null
 */
public void setMulticastPort(BigInteger port) {
	BigInteger oldPort = getMulticastPort();
	
	this.multicastPort = port;
	
	if (useMulticastPort()) {
		getNode().setMulticastPort(port);
	}
	
	firePropertyChange(MULTICAST_PORT_CHANGED_PROPERTY,
							 oldPort,
							 port);
	
	updateNeedinessState(MULTICAST_PORT_CHANGED_PROPERTY);
}

/**
 * Sets the initial context factory name.
 * @param factory - Class name of the factory, can be null.
 */
public void setNamingServiceInitialContextFactoryName(String factory) {
	String oldValue = getNamingServiceInitialContextFactoryName();

	this.namingServiceInitialContextFactoryName = factory;

	if (useNamingServiceInitialContextFactoryName()) {
		getNode().setNamingServiceInitialContextFactoryName(factory);
	}
	
	firePropertyChange(NAMING_SERVICE_INITIAL_CONTEXT_FACTORY_NAME_CHANGED_PROPERTY,
							 oldValue,
							 factory);
	
	updateNeedinessState(NAMING_SERVICE_INITIAL_CONTEXT_FACTORY_NAME_CHANGED_PROPERTY);
}

/**
 * Sets the naming service URL.
 * 
 * @param url The naming service URL.
 */
public void setNamingServiceURL(String url) {
	String oldValue = getNamingServiceURL();
	
	this.namingServiceUrl = url;
	
	if (useNamingServiceURL()) {
		getNode().setNamingServiceURL(url);
	}
	
	firePropertyChange(NAMING_SERVICE_URL_CHANGED_PROPERTY,
							 oldValue,
							 url);
	
	updateNeedinessState(NAMING_SERVICE_URL_CHANGED_PROPERTY);
}
/**
 * Sets the <code>CacheSynchronizationManagerNode</code> DOM object backing this
 * <code>CacheSynchronizationManager</code>. The node can only be set once.
 * 
 * @param node CacheSynchronizationManagerNode - The XML node
 * @exceptions IllegalStateException
 *             The node has already been set.
 */
public void setNode(CacheSynchronizationManagerNode node) {
	// Only the first non-null node is accepted; any later call throws, even with the same node.
	if (getNode() != null) {
		throw new IllegalStateException(
			"The DOM object of this CacheSynchronizationManager "
			+ "object has already been set:" + getNode());
	}

	this.node = node;
}

/**
 * Sets the packet time to live.
 * 
 * @param ttl The packet time to live.
 */
public void setPacketTimeToLive(BigInteger ttl) {
	// Setting the same BigInteger instance again returns without writing the node or firing a
	// change.
	BigInteger oldTTL = getPacketTimeToLive();
	
	// Do not resend change notification
	if (oldTTL == ttl) {
		return;
	}

	this.packetTimeToLive = ttl;
	
	if (usePacketTimeToLive()) {
		getNode().setPacketTimeToLive(ttl);
	}
	
	firePropertyChange(PACKET_TIME_TO_LIVE_CHANGED_PROPERTY,
							 oldTTL,
							 ttl);
	
	updateNeedinessState(PACKET_TIME_TO_LIVE_CHANGED_PROPERTY);
}

/**
 * Sets whether connection should be removed on error.
 * 
 * @param newState - TriStateBoolean.UNDEFINED, TriStateBoolean.TRUE, or TriStateBoolean.FALSE
 */
public void setRemoveConnectionOnErrorState(
	TriStateBoolean newState) {
		
	if (newState == null) {
		throw new NullPointerException(
			"The value cannot be null");
	}
	
	TriStateBoolean oldState = getRemoveConnectionOnErrorState();
	
	// Do not resend change notification
	if (oldState == newState) {
		return;
	}
	
	getNode().shouldRemoveConnectionOnError(newState);
	
	firePropertyChange(REMOVE_CONNECTION_ON_ERROR_CHANGED_PROPERTY,
							 oldState,
							 newState);

	
	updateNeedinessState(REMOVE_CONNECTION_ON_ERROR_CHANGED_PROPERTY);
}

/**
 * Set whether a JMS topic connection factory name is used.
 * 
 * @param use
 */
public void setUseJmsTopicConnectionFactoryName(boolean use) {
	boolean oldUse = useJmsTopicConnectionFactoryName();
	
	// Do not resend property change information
	if (oldUse == use) {
		return;
	}
	
	this.useJmsTopicConnectionFactoryName = use;
	
	if (use) {
		getNode().setJMSTopicConnectionFactoryName(getJMSTopicConnectionFactoryName());
	} else {
		// Turning the flag off removes the value from the node but keeps it in the field, so
		// turning it back on restores it.
		getNode().setJMSTopicConnectionFactoryName(null);
	}
	
	firePropertyChange(USE_JMS_TOPIC_CONNECTION_FACTORY_NAME_CHANGED_PROPERTY,
							 oldUse,
							 use);
	
	// Neediness is keyed by the value property, not the use-flag property; the use-flag names are
	// not accepted by updateNeedinessState(String).
	updateNeedinessState(JMS_TOPIC_CONNECTION_FACTORY_NAME_CHANGED_PROPERTY);
}

/**
 * Set whether a JMS topic name is used.
 * 
 * @param use
 */
public void setUseJmsTopicName(boolean use) {
	boolean oldUse = useJmsTopicName();
	
	// Do not resend property change information
	if (oldUse == use) {
		return;
	}
	
	this.useJmsTopicName = use;

	if (use) {
		getNode().setJMSTopicName(getJMSTopicName());
	} else {
		getNode().setJMSTopicName(null);
	}
	
	firePropertyChange(USE_JMS_TOPIC_NAME_CHANGED_PROPERTY,
							 oldUse,
							 use);
	
	updateNeedinessState(JMS_TOPIC_NAME_CHANGED_PROPERTY);
}

/**
 * Set whether a JNDI login is used.
 * 
 * @param use
 */
public void setUseJndiLogin(boolean use) {
	boolean oldUse = useJndiLogin();
	
	// Do not resend change notification
	if (oldUse == use) {
		return;
	}
	
	this.useJndiLogin = use;
	
	// Both values are read together because one flag decides whether the pair is written or
	// cleared.
	String username = getJNDIUsername();
	String password = getJNDIPassword();

	if (use) {
		getNode().setJNDILoginInfo(username, password);
	} else {
		getNode().setJNDILoginInfo(null, null);
	}
	
	firePropertyChange(USE_JNDI_LOGIN_CHANGED_PROPERTY,
							 oldUse,
							 use);
	
	// One flag controls both credentials, so both neediness states are rechecked.
	updateNeedinessState(JNDI_PASSWORD_CHANGED_PROPERTY);
	updateNeedinessState(JNDI_USERNAME_CHANGED_PROPERTY);
}

/**
 * Set whether a multicast group address to be used.
 * 
 * @param use
 */
public void setUseMulticastGroupAddress(boolean use) {
	boolean oldUse = useMulticastGroupAddress();
		
	// Do not resend property change information
	if (oldUse == use) {
		return;
	}
	
	this.useMulticastGroupAddress = use;
	
	if (use) {
		getNode().setMulticastGroupAddress(getMulticastGroupAddress().getIPAddress());
	} else {
		getNode().setMulticastGroupAddress(null);
	}
	
	firePropertyChange(USE_MULTICAST_GROUP_ADDRESS_CHANGED_PROPERTY,
							 oldUse,
							 use);
	
	updateNeedinessState(MULTICAST_GROUP_ADDRESS_CHANGED_PROPERTY);
}

/**
 * Set whether a multicast port is used.
 * 
 * @param use
 */
public void setUseMulticastPort(boolean use) {
	boolean oldUse = useMulticastPort();
	
	// Do not resend property change information
	if (oldUse == use) {
		return;
	}

	this.useMulticastPort = use;
	
	BigInteger multiCastPort = getMulticastPort();
	
	if (use && (multiCastPort == null)) {
		// The use flag is already true here, so this call writes 0 into the node and fires its own
		// port change before the use-flag change is fired. The branch below then writes the same
		// port to the node again.
		setMulticastPort(new BigInteger("0"));
	}
	
	if (use) {
		getNode().setMulticastPort(getMulticastPort());
	} else {
		getNode().setMulticastPort((BigInteger) null);
	}

	firePropertyChange(USE_MULTICAST_PORT_CHANGED_PROPERTY,
							 oldUse,
							 use);
	
	updateNeedinessState(MULTICAST_PORT_CHANGED_PROPERTY);
}

/**
 * Set whether a Initial Context Factory Name should be used.
 * 
 * @param use
 */
public void setUseNamingServiceInitialContextFactoryName(boolean use) {
	boolean oldUse = useNamingServiceInitialContextFactoryName();
	
	// Do not resend property change information
	if (oldUse == use) {
		return;
	}
	
	this.useNamingServiceInitialContextFactoryName = use;
	
	if (use) {
		getNode().setNamingServiceInitialContextFactoryName(getNamingServiceInitialContextFactoryName());
	} else {
		getNode().setNamingServiceInitialContextFactoryName(null);
	}
	
	firePropertyChange(USE_NAMING_SERVICE_INITIAL_CONTEXT_FACTORY_NAME_CHANGED_PROPERTY,
							 oldUse,
							 use);
	
	updateNeedinessState(NAMING_SERVICE_INITIAL_CONTEXT_FACTORY_NAME_CHANGED_PROPERTY);
}

/**
 * Set whether the naming service URL is used.
 * 
 * @param use
 */
public void setUseNamingServiceURL(boolean use) {
	boolean oldUse = useNamingServiceURL();
	
	// Do not resend property change information
	if (oldUse == use) {
		return;
	}

	this.useNamingServiceUrl = use;

	if (use) {
		getNode().setNamingServiceURL(getNamingServiceURL());
	} else {
		getNode().setNamingServiceURL(null);
	}
	
	firePropertyChange(USE_NAMING_SERVICE_URL_CHANGED_PROPERTY,
							 oldUse,
							 use);
	
	updateNeedinessState(NAMING_SERVICE_URL_CHANGED_PROPERTY);
}

/**
 * Set whether the packet time to live property is used.
 * 
 * @param use
 */
public void setUsePacketTimeToLive(boolean use) {
	boolean oldUse = usePacketTimeToLive();
	
	// Do not resend property change information
	if (oldUse == use) {
		return;
	}

	this.usePacketTimeToLive = use;

	if (use) {
		getNode().setPacketTimeToLive(getPacketTimeToLive());
	} else {
		getNode().setPacketTimeToLive((BigInteger) null);
	}
	
	firePropertyChange(USE_PACKET_TIME_TO_LIVE_CHANGED_PROPERTY,
							 oldUse,
							 use);
	
	updateNeedinessState(PACKET_TIME_TO_LIVE_CHANGED_PROPERTY);
}

/**
 * Update this object's values based on the XML node's values.
 * @precondition The node has been set.
 */
public void updateModelObject() {
	CacheSynchronizationManagerNode node = getNode();
	
	if (node == null) {
		throw new IllegalStateException("The node has not yet been set");
	}
	
	// Set the default clustering value if required
	if (node.getClusteringService() == null) {
		UIDefaults defaultObj = UIDefaults.getUIDefaults();
		node.setClusteringService(defaultObj.getString("clustering.service.default"));
	}
		
	// JMS Topic ConnectionFactory Name
	String jmsTopicConnectionFactoryName = node.getJMSTopicConnectionFactoryName();
	this.jmsTopicConnectionFactoryName = jmsTopicConnectionFactoryName;
	useJmsTopicConnectionFactoryName = (jmsTopicConnectionFactoryName != null);
	
	// JMS Topic Name
	String jmsTopicName = node.getJMSTopicName();
	this.jmsTopicName = jmsTopicName;
	useJmsTopicName = (jmsTopicName != null);
	
	// Multicast group address
	String multicastGroupAddress = node.getMulticastGroupAddress();

	if (!SwingUtility.isEmptyString(multicastGroupAddress)) {
		try {
			this.multicastGroupAddress = new IPAddress(multicastGroupAddress);
		} catch (IPAddressException exception) {
			// If a valid IP address cannot be created,
			// then multicast will not be used
			multicastGroupAddress = null;
		}
	}

	// The use flag follows the local string, which is cleared when parsing fails. An address in
	// the node that cannot be parsed therefore turns address use off instead of failing the load.
	useMulticastGroupAddress = (multicastGroupAddress != null);
	
	// After a load the field is never null, because an empty IPAddress stands in when the node had
	// none or it could not be parsed. setUseMulticastGroupAddress(true) calls getIPAddress() on
	// this field.
	if (this.multicastGroupAddress == null) {
		this.multicastGroupAddress = new IPAddress();
	}

	// Multicast port
	BigInteger multicastPort = node.getMulticastPort();
	this.multicastPort = multicastPort;
	useMulticastPort = (multicastPort != null);
	
	// Naming service fields
	String namingServiceInitialContextFactoryName =
			node.getNamingServiceInitialContextFactoryName();
	this.namingServiceInitialContextFactoryName = namingServiceInitialContextFactoryName;
	useNamingServiceInitialContextFactoryName = (namingServiceInitialContextFactoryName != null);
	
	String namingServiceUrl = node.getNamingServiceURL();
	this.namingServiceUrl = namingServiceUrl;
	useNamingServiceUrl = (namingServiceUrl != null);

	// Packet time to live, defaults to 2 when not in the node
	BigInteger packetTimeToLive = node.getPacketTimeToLive();
	usePacketTimeToLive = (packetTimeToLive != null);
	
	// The model holds 2 when the node has no value, but usePacketTimeToLive stays false. So 2
	// reaches the node only if the flag is turned on later.
	if (packetTimeToLive == null) {
		this.packetTimeToLive = new BigInteger("2");
	} else {
		this.packetTimeToLive = packetTimeToLive;
	}

	// JNDI Credentials
	String password = node.getJNDIPassword();
	this.jndiPassword = password;

	String username = node.getJNDIUserName();
	this.jndiUsername = username;
	
	// One flag covers both credentials. A node with only a user name still turns JNDI login on,
	// and the missing password then shows as needy.
	useJndiLogin = (password != null) || (username != null);

	// Runs after every field and flag has been loaded, so each check sees the final node values.
	updateNeedinessState();	
}

/**
 * Override the super method to check parameter.
 * The parameter must be a <code>CacheSynchronizationManager</code>.
 * 
 * @param copy The copy to update, must not be null.
 */
protected void updateModelObject(ModelObject copy) {
	super.updateModelObject(copy);

	if (!(copy instanceof CacheSynchronizationManager)) {
		throw new IllegalArgumentException(
			"The given model object is not an instance of "
			+ "CacheSynchronizationManager");
	}

	CacheSynchronizationManager manager = (CacheSynchronizationManager) copy;

	// Copy the user-specified values
	manager.setAsynchronousState(getAsynchronousState());
	manager.setClusteringService(getClusteringService());
	manager.setJMSTopicConnectionFactoryName(getJMSTopicConnectionFactoryName());
	manager.setJMSTopicName(getJMSTopicName());
	manager.setJNDIPassword(getJNDIPassword());
	manager.setJNDIUsername(getJNDIUsername());
	manager.setMulticastGroupAddress(getMulticastGroupAddress());
	manager.setMulticastPort(getMulticastPort());
	manager.setNamingServiceInitialContextFactoryName(getNamingServiceInitialContextFactoryName());
	manager.setNamingServiceURL(getNamingServiceURL());
	manager.setPacketTimeToLive(getPacketTimeToLive());
	manager.setRemoveConnectionOnErrorState(getRemoveConnectionOnErrorState());
	
	// Copy the use flags
	manager.setUseJmsTopicConnectionFactoryName(useJmsTopicConnectionFactoryName());
	manager.setUseJmsTopicName(useJmsTopicName());
	manager.setUseJndiLogin(useJndiLogin());
	manager.setUseMulticastGroupAddress(useMulticastGroupAddress());
	manager.setUseMulticastPort(useMulticastPort());
	manager.setUseNamingServiceInitialContextFactoryName(
			useNamingServiceInitialContextFactoryName());
	manager.setUseNamingServiceURL(useNamingServiceURL());
	manager.setUsePacketTimeToLive(usePacketTimeToLive());
}

/**
 * Update the need state of the fields.
 */
public void updateNeedinessState() {
	// This list must match the names the single-property method accepts. A new property has to be
	// added both here and there.
	updateNeedinessState(CLUSTERING_SERVICE_CHANGED_PROPERTY);
	updateNeedinessState(JMS_TOPIC_CONNECTION_FACTORY_NAME_CHANGED_PROPERTY);
	updateNeedinessState(JMS_TOPIC_NAME_CHANGED_PROPERTY);
	updateNeedinessState(JNDI_PASSWORD_CHANGED_PROPERTY);
	updateNeedinessState(JNDI_USERNAME_CHANGED_PROPERTY);
	updateNeedinessState(MULTICAST_GROUP_ADDRESS_CHANGED_PROPERTY);
	updateNeedinessState(MULTICAST_PORT_CHANGED_PROPERTY);
	updateNeedinessState(NAMING_SERVICE_INITIAL_CONTEXT_FACTORY_NAME_CHANGED_PROPERTY);
	updateNeedinessState(NAMING_SERVICE_URL_CHANGED_PROPERTY);
	updateNeedinessState(PACKET_TIME_TO_LIVE_CHANGED_PROPERTY);
	updateNeedinessState(REMOVE_CONNECTION_ON_ERROR_CHANGED_PROPERTY);
}
/**
 * Update the need state of the given propertyName.
 */
protected void updateNeedinessState(String propertyName) {
	CacheSynchronizationManagerNode node = getNode();

	// Property names are compared by reference, so callers must pass the constants declared on
	// this class. An equal string built at runtime falls through to the assertion.
	if (propertyName == CLUSTERING_SERVICE_CHANGED_PROPERTY) {
		
		// Clustering service
		String clusteringService = node.getClusteringService();
		boolean wasNeedy = getNeedinessState(CLUSTERING_SERVICE_CHANGED_PROPERTY);
		// The clustering service has no use flag and is needy whenever it is missing or blank; "
		// " counts as blank after trimming.
		boolean isNeedy = (clusteringService == null)
							|| (clusteringService.trim().length() == 0);
		// Returning here also skips updateNeedinessStates() at the end, so the combined check runs
		// only when this property's neediness actually flips.
		if (isNeedy == wasNeedy) {
			return;
		}
		setNeedinessState(CLUSTERING_SERVICE_CHANGED_PROPERTY, isNeedy);
		
	} else if (propertyName == JMS_TOPIC_CONNECTION_FACTORY_NAME_CHANGED_PROPERTY) {
		
		// JMS Topic Connection Factory Name
		boolean wasNeedy =
			getNeedinessState(JMS_TOPIC_CONNECTION_FACTORY_NAME_CHANGED_PROPERTY);
		
		String value = node.getJMSTopicConnectionFactoryName();
		boolean use = useJmsTopicConnectionFactoryName();
		// A value is needy only when its flag is on and the node holds nothing. Turning a flag off
		// clears the node value, so a disabled value is never needy.
		boolean isNeedy = use && (value == null);
		
		if (isNeedy == wasNeedy) {
			return;
		}
		setNeedinessState(JMS_TOPIC_CONNECTION_FACTORY_NAME_CHANGED_PROPERTY, isNeedy);
		
	} else if (propertyName == JMS_TOPIC_NAME_CHANGED_PROPERTY) {
			
		boolean wasNeedy = getNeedinessState(JMS_TOPIC_NAME_CHANGED_PROPERTY);
		
		String value = node.getJMSTopicName();
		boolean use = useJmsTopicName();
		boolean isNeedy = use && (value == null);
		
		if (isNeedy == wasNeedy) {
			return;
		}
		setNeedinessState(JMS_TOPIC_NAME_CHANGED_PROPERTY, isNeedy);

	} else if (propertyName == JNDI_PASSWORD_CHANGED_PROPERTY) {
			
		boolean wasNeedy = getNeedinessState(JNDI_PASSWORD_CHANGED_PROPERTY);
		
		String password = node.getJNDIPassword();
		boolean use = useJndiLogin();
		boolean isNeedy = use && (password == null);
		
		if (isNeedy == wasNeedy) {
			return;
		}
		setNeedinessState(JNDI_PASSWORD_CHANGED_PROPERTY, isNeedy);

	} else if (propertyName == JNDI_USERNAME_CHANGED_PROPERTY) {
			
		boolean wasNeedy = getNeedinessState(JNDI_USERNAME_CHANGED_PROPERTY);
		
		String username = node.getJNDIUserName();
		boolean use = useJndiLogin();
		boolean isNeedy = use && (username == null);
		
		if (isNeedy == wasNeedy) {
			return;
		}
		setNeedinessState(JNDI_USERNAME_CHANGED_PROPERTY, isNeedy);

	} else if (propertyName == MULTICAST_GROUP_ADDRESS_CHANGED_PROPERTY) {

		boolean wasNeedy = getNeedinessState(MULTICAST_GROUP_ADDRESS_CHANGED_PROPERTY);
		
		String value = node.getMulticastGroupAddress();
		boolean use = useMulticastGroupAddress();
		boolean isNeedy = use && (value == null);

		if (isNeedy == wasNeedy) {
			return;
		}
		setNeedinessState(MULTICAST_GROUP_ADDRESS_CHANGED_PROPERTY, isNeedy);
		
	} else if (propertyName == MULTICAST_PORT_CHANGED_PROPERTY) {

		boolean wasNeedy = getNeedinessState(MULTICAST_PORT_CHANGED_PROPERTY);
		
		BigInteger value = node.getMulticastPort();
		boolean use = useMulticastPort();
		boolean isNeedy = use && (value == null);
		
		if (isNeedy == wasNeedy) {
			return;
		}
		setNeedinessState(MULTICAST_PORT_CHANGED_PROPERTY, isNeedy);
	
	} else if (propertyName == NAMING_SERVICE_INITIAL_CONTEXT_FACTORY_NAME_CHANGED_PROPERTY) {
			
		boolean wasNeedy =
			getNeedinessState(NAMING_SERVICE_INITIAL_CONTEXT_FACTORY_NAME_CHANGED_PROPERTY);
		
		String value = node.getNamingServiceInitialContextFactoryName();
		boolean use = useNamingServiceInitialContextFactoryName();
		boolean isNeedy = use && (value == null);
		
		if (isNeedy == wasNeedy) {
			return;
		}
		setNeedinessState(NAMING_SERVICE_INITIAL_CONTEXT_FACTORY_NAME_CHANGED_PROPERTY, isNeedy);
	
	} else if (propertyName == NAMING_SERVICE_URL_CHANGED_PROPERTY) {
			
		boolean wasNeedy = getNeedinessState(NAMING_SERVICE_URL_CHANGED_PROPERTY);
		
		String value = node.getNamingServiceURL();
		boolean use = useNamingServiceURL();
		boolean isNeedy = use && (value == null);
		
		if (isNeedy == wasNeedy) {
			return;
		}
		setNeedinessState(NAMING_SERVICE_URL_CHANGED_PROPERTY, isNeedy);
		
	} else if (propertyName == PACKET_TIME_TO_LIVE_CHANGED_PROPERTY) {
		
		boolean wasNeedy = getNeedinessState(PACKET_TIME_TO_LIVE_CHANGED_PROPERTY);
		
		BigInteger value = node.getPacketTimeToLive();
		boolean use = usePacketTimeToLive();
		boolean isNeedy = use && (value == null);
		
		if (isNeedy == wasNeedy) {
			return;
		}
		setNeedinessState(PACKET_TIME_TO_LIVE_CHANGED_PROPERTY, isNeedy);
	} else if (propertyName == REMOVE_CONNECTION_ON_ERROR_CHANGED_PROPERTY) {
		// There is no need state for this property.
		// This property is listed in the if else if statements
		// to stop the assertion.
		return;
	} else {
		// An unknown name raises the assertion and then returns without changing any neediness
		// state.
		Assertion.ASSERT(
			new WorkbenchException(),
			"updateNeedinessState(String) was invoked for " + propertyName
				+ ", when that value is not a property name of this class");
		return;
	}

	// Verify inclusive fields
	updateNeedinessStates();
}

/**
 * There is no display string for an instance of this class.
 */
protected void updateDisplayString() {
	// No display string
}

/**
 * Returns whether jmsTopicConnectionFactoryName should be used.
 * 
 * @return - true or false
 */
public boolean useJmsTopicConnectionFactoryName() {
	return useJmsTopicConnectionFactoryName;
}

/**
 * Returns whether jmsTopicName should be used.
 * 
 * @return - true or false
 */
public boolean useJmsTopicName() {
	return useJmsTopicName;
}

/**
 * Returns whether jndiUsername and jndiPassword should be used.
 * 
 * @return - true or false
 */
public boolean useJndiLogin() {
	return useJndiLogin;
}

/**
 * Returns whether multicastGroupAddress should be used.
 * 
 * @return - true or false
 */
public boolean useMulticastGroupAddress() {
	return useMulticastGroupAddress;
}

/**
 * Returns whether multicastPort should be used.
 * 
 * @return - true or false
 */
public boolean useMulticastPort() {
	return useMulticastPort;
}

/**
 * Returns whether namingServiceInitialContextFactoryName should be used.
 * 
 * @return - true or false
 */
public boolean useNamingServiceInitialContextFactoryName() {
	return useNamingServiceInitialContextFactoryName;
}

/**
 * Returns whether namingServiceURL should be used.
 * 
 * @return - true or false
 */
public boolean useNamingServiceURL() {
	return useNamingServiceUrl;
}

/**
 * Returns whether packet time to live should be used.
 * 
 * @return true or false value to enable the packet time to live parameter.
 */
public boolean usePacketTimeToLive() {
	return usePacketTimeToLive;
}
}
