/*
 * Represents a web service connection, built either from a WSDL URL or from an XML element
 * produced by getReference, and turns itself back into a JNDI Reference. Serialization writes a
 * wsconnection element holding the WSDL URL, the encoded default service name, the basic auth
 * credentials and the stored model. Before that element goes into the Reference, secret attribute
 * values are swapped for placeholder keys and carried separately as SecureRefAddr entries.
 * Deserialization runs the same path backwards: placeholders are replaced with real values from
 * the supplied Properties, then the URL, service, credentials and model are read back. Each
 * instance creates its own model factory and serves as its own modeling error handler, ignoring
 * port and operation failures.
 */
package oracle.adf.model.connection.webservice.impl;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.naming.Name;
import javax.naming.NamingException;
import javax.naming.Reference;
import javax.wsdl.Definition;
import javax.xml.namespace.QName;

import oracle.adf.model.connection.webservice.api.JaxRpcInteraction;
import oracle.adf.model.connection.webservice.api.SaajInteraction;
import oracle.adf.model.connection.webservice.api.WebServiceConnection;
import oracle.adf.model.connection.webservice.util.MddsUtil;
import oracle.adf.model.connection.webservice.util.QNameUtil;
import oracle.adf.model.connection.webservice.util.WsdlUtil;
import oracle.adf.model.connection.webservice.util.XmlUtil;
import oracle.adf.share.jndi.SecureRefAddr;
import oracle.adf.share.jndi.XmlRefAddr;
import oracle.j2ee.ws.common.util.xml.UUID;
import oracle.j2ee.ws.mdds.ModelSerializer;
import oracle.j2ee.ws.mdds.ModuleBuilder;
import oracle.j2ee.ws.wsdl.conn.ConnectionConfig;
import oracle.webservices.mdds.MddsErrorHandler;
import oracle.webservices.mdds.MddsException;
import oracle.webservices.model.Factory;
import oracle.webservices.model.Model;
import oracle.webservices.model.Operation;
import oracle.webservices.model.Port;
import oracle.webservices.model.SerializationException;
import oracle.webservices.model.Service;
import oracle.webservices.model.soap.SoapPort;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The default Web Service Connection object
 */
public class WebServiceConnectionImpl 
  implements MddsErrorHandler, WebServiceConnection
{
    /**
     * Created by createFactory in both public constructors; it loads and stores the model, so it
     * must exist before any model is loaded or serialized.
     */
    private Factory mFactory;
    /**
     * Never null after construction, because both public constructors reject a null name.
     */
    private Name mName;
    /**
     * Written as the description attribute and parsed back with new URL, so a stored value that is
     * not a valid URL makes deserialization fail.
     */
    private java.net.URL mWsdl;
    private Model mModel;
    /**
     * May be null; in that case no service attribute is written, and deserializing an element
     * without one sets it back to null.
     */
    private javax.xml.namespace.QName mDefaultService;
	
    /**
     * Basic auth credentials, written as username and password attributes on the wsconnection
     * element when they are non-null.
     */
    private String username;
    private String password;

    // Attributes holding sensitive credentials, per element tag.
    private static final String SECURITY_KEY_STORE_ATTR[] = { "path", "store-pass", "type" };
    /**
     * Shared by the signature-key, encryption-key and recipient-key tags.
     */
    private static final String SECURITY_KEY_ATTR[]       = { "alias", "key-pass" };
    private static final String SECURITY_USERNAME_TOKEN_ATTR[] = {"name", "password", "password-type"};
    /**
     * Applied to elements named after the local part of the SOAP port extension type.
     */
    private static final String SECURITY_USERNAME_PASSWORD_ATTR[] = {"username", "password"};
    private static final String SECURITY_PROXY_ATTR[]    = {"username", "password", "authType", "realm"};
    private static final String SECURITY_TRUSTSTORE_ATTR[] = { "username", "password"};
    private static final String SECURITY_KEYSTORE_ATTR[] = { "password", "keyPassword"};
    
    /**
    * Creates a connection using a WSDL document.
    */
    public WebServiceConnectionImpl(Name name, 
                                    URL wsdl, 
                                    ConnectionConfig config,
                                    Model model, 
                                    Definition defn, 
                                    QName defaultService) 
      throws SerializationException {
        // Every failure here, including the null-argument checks, reaches the caller as a
        // SerializationException wrapping the cause.
        try {
            if (name == null)
                throw new IllegalArgumentException("name=null");
            if (wsdl == null)
                throw new IllegalArgumentException("wsdl=null");
            mFactory = createFactory();
            mName = name;
            mWsdl = wsdl;
            mDefaultService = defaultService;
            // A supplied model is used as is, and defn and config are then not consulted.
            // Otherwise the WSDL definition is loaded from the URL when none is given, and a model
            // is built for the default service and annotated. Passing this as the error handler
            // sends port and operation modeling failures to the empty callbacks below.
            if (model == null) {
                if (defn == null)
                    defn = WsdlUtil.loadWsdl(wsdl, config);
                mModel = mFactory.loadModel(defn, defaultService);
                ModuleBuilder mb = new ModuleBuilder(defn, new HashMap<String, Object>(), this);                
                mb.annotateModel(mModel, config);
            }
            else
                mModel = model;
        }
        catch(Exception e) {
            throw new SerializationException(e);
        }
    }

    /**
     * Shortcut with no credentials, so any placeholder keys in the metadata stay unresolved.
     */
    WebServiceConnectionImpl(Name name, Element metadata) 
      throws SerializationException {
        this(name, metadata, null);
    }

    /**
    * Creates a new connection using serialized metadata from an XML element.
    */
    public WebServiceConnectionImpl(Name name, 
                                    Element element, 
                                    Properties sensitiveCredentials) 
      throws SerializationException {
        // A SerializationException from deserialization is rethrown unchanged so it is not wrapped
        // twice; any other exception is wrapped.
        try {
            if (name == null)
                throw new IllegalArgumentException("name=null");
            if (element == null)
                throw new IllegalArgumentException("metadata=null");
            mFactory = createFactory();
            mName = name;
            // Must run before deserializeConnection, which reads the username and password
            // attributes and the model from the element; in the other order those values would
            // still be placeholder keys. The element is modified in place.
            restoreSensitiveCredentials(element, sensitiveCredentials);
            deserializeConnection(element);
        }
        catch(SerializationException se) {
            throw se;
        }
        catch(Exception e) {
            throw new SerializationException(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    public Name getJndiName() {
        return mName;
    }

    /**
     * {@inheritDoc}
     */
    public URL getWsdlUrl() {
        return mWsdl;
    }

    /**
     * {@inheritDoc}
     */
    public Model getModel() {
        return mModel;
    }

    /**
     * {@inheritDoc}
     */
    public Service getDefaultService() {
        // Looks the service up by the stored name on every call, so a later setDefaultService
        // changes the result.
        return mModel.getService(mDefaultService);
    }

    /**
     * Affects only later lookups and later serialization; the model already loaded is not rebuilt.
     */
    public void setDefaultService(QName defaultService) {
        mDefaultService = defaultService;
    }
	
    /**
     * Return a JAXM version of the interaction, associated with this
     * connection.
     * 
     * @return a JAXM version of the interaction, associated with this
     * connection
     */
    public SaajInteraction getSaajInteraction(Operation operation) {
        // Returns null for a null operation; the port is taken from the operation itself.
        SaajInteractionImpl result = null;
        if (operation != null) {
            result = 
                new SaajInteractionImpl(this, operation.getPort(), operation);
        }

        return result;
    }
	
    /**
     * {@inheritDoc}
     */
    public JaxRpcInteraction getJaxRpcInteraction(Port port) {
        // Returns null for a null port.
        JaxRpcInteractionImpl result = null;
        if (port != null) {
            result = new JaxRpcInteractionImpl(this, port);
        }

        return result;
    }

    /**
     * {@inheritDoc}
     */
    public JaxRpcInteraction getJaxRpcInteraction(QName serviceName, 
                                                  QName bindingName) {
        // Resolves the port for the named binding in the named service and delegates, so a null
        // port from the lookup yields a null interaction.
        return getJaxRpcInteraction(MddsUtil.findPortForBinding(getModel().getService(serviceName), bindingName));
    }

    /**
     * {@inheritDoc}
     */
    public JaxRpcInteraction getJaxRpcInteraction(QName serviceName, 
                                                  String protocol) {
        // Same as the binding variant, but the port is chosen by protocol.
        return getJaxRpcInteraction(MddsUtil.findPortForProtocol(getModel().getService(serviceName), protocol));
    }

    /**
     * {@inheritDoc}
     */
    public void close() {
    }

    /**
     * {@inheritDoc}
     */
    public Reference getReference() 
      throws NamingException {
        // The element is built inside a fragment of a fresh document so it can be wrapped by
        // XmlRefAddr, and secrets are then stripped from it.
        try {
            Document doc = new XMLDocument();
            DocumentFragment frag = doc.createDocumentFragment();
            Element elem = serializeMetaData(doc);
            frag.appendChild(elem);

            // Mutates elem in place, so the fragment inside the XmlRefAddr carries placeholder
            // keys, not secret values, and the secrets travel only in the SecureRefAddr entries
            // added below. Example: password="s3" becomes password="K" and the Properties gain
            // K=s3, where K is a new UUID string.
            Properties sensitiveCredentials = extractSensitiveCredentials(elem);

            String className = getClass().getName();
            String adfXmlAddrType = "WebServiceConnection";
            DocumentFragment contents = frag;
            XmlRefAddr addr = new XmlRefAddr(adfXmlAddrType, contents);

            // The factory class is looked up by name once and cached in a static field.
            // classForName throws NoClassDefFoundError, which is an Error and so passes through
            // the catch below.
            Class connCls = webServiceConnectionFactoryClass;
            if (connCls == null) {
                // lazyload the class
                connCls = classForName("oracle.adf.model.connection.webservice.api.WebServiceConnectionFactory");
                webServiceConnectionFactoryClass = connCls;
            }
            final String factoryClsName = 
                connCls.getName();

            // The Reference holds this class's name, the XML address and the factory class name,
            // with no factory location.
            Reference reference = 
                new Reference(className, addr, factoryClsName, null);
            addSensitiveCredentialReferences(reference, sensitiveCredentials);
            return reference;
        }
        catch(Exception e) {
            // The NamingException keeps only the cause's message.
            throw new NamingException(e.getLocalizedMessage());
        }
    }

    /**
     * For each listed tag, replaces the secret attributes on matching descendant elements with
     * placeholder keys, and returns the key-to-secret pairs.
     */
    private static Properties extractSensitiveCredentials(Element elem) {
        Properties sensitiveCredentials = new Properties();

        extractSensitiveAttributeCredentials("key-store", 
                                             SECURITY_KEY_STORE_ATTR,
                                             elem,
                                             sensitiveCredentials);
        extractSensitiveAttributeCredentials("signature-key", 
                                             SECURITY_KEY_ATTR,
                                             elem,
                                             sensitiveCredentials);
        extractSensitiveAttributeCredentials("encryption-key", 
                                             SECURITY_KEY_ATTR,
                                             elem, 
                                             sensitiveCredentials);
        extractSensitiveAttributeCredentials("recipient-key", 
                                             SECURITY_KEY_ATTR,
                                             elem, 
                                             sensitiveCredentials);
        extractSensitiveAttributeCredentials("username-token", 
                                             SECURITY_USERNAME_TOKEN_ATTR,
                                             elem, 
                                             sensitiveCredentials);
        extractSensitiveAttributeCredentials(SoapPort.EXTENSION_TYPE.getLocalPart(), 
                                             SECURITY_USERNAME_PASSWORD_ATTR,
                                             elem, sensitiveCredentials);
        extractSensitiveAttributeCredentials("proxy", 
                                             SECURITY_PROXY_ATTR, 
                                             elem, 
                                             sensitiveCredentials);
        extractSensitiveAttributeCredentials("trustStore", 
                                             SECURITY_TRUSTSTORE_ATTR, 
                                             elem, 
                                             sensitiveCredentials);
        extractSensitiveAttributeCredentials("keyStore", 
                                             SECURITY_KEYSTORE_ATTR, 
                                             elem,
                                             sensitiveCredentials);
        // getElementsByTagName matches only descendants, so the password on the top wsconnection
        // element itself needs this separate step.
        if (elem.hasAttribute("password")) {
            String newUUIDStr = new UUID().toString();
            sensitiveCredentials.setProperty(newUUIDStr, elem.getAttribute("password"));
            elem.setAttribute("password", newUUIDStr);
        }
        
        return sensitiveCredentials;
    }    

    /**
     * Reverses extractSensitiveCredentials using the same tag and attribute tables. Each
     * placeholder found in the Properties is replaced by its value and that entry is removed, so
     * every entry is consumed once. With null credentials nothing changes.
     */
    private static void restoreSensitiveCredentials(Element elem, 
                                                    Properties sensitiveCredentials) {

        // N.B. It is ok if sensitive credentials are null.
        restoreSensitiveAttributeCredentials("key-store", 
                                             SECURITY_KEY_STORE_ATTR,
                                             elem, 
                                             sensitiveCredentials);
        restoreSensitiveAttributeCredentials("signature-key", 
                                             SECURITY_KEY_ATTR,
                                             elem, 
                                             sensitiveCredentials);
        restoreSensitiveAttributeCredentials("encryption-key", 
                                             SECURITY_KEY_ATTR,
                                             elem,
                                             sensitiveCredentials);
        restoreSensitiveAttributeCredentials("recipient-key", 
                                             SECURITY_KEY_ATTR,
                                             elem,
                                             sensitiveCredentials);
        restoreSensitiveAttributeCredentials("username-token", 
                                             SECURITY_USERNAME_TOKEN_ATTR,
                                             elem,
                                             sensitiveCredentials);
        restoreSensitiveAttributeCredentials(SoapPort.EXTENSION_TYPE.getLocalPart(), 
                                             SECURITY_USERNAME_PASSWORD_ATTR,
                                             elem,sensitiveCredentials);
        restoreSensitiveAttributeCredentials("proxy", 
                                             SECURITY_PROXY_ATTR, elem,
                                             sensitiveCredentials);
        restoreSensitiveAttributeCredentials("trustStore", 
                                             SECURITY_TRUSTSTORE_ATTR,
                                             elem, sensitiveCredentials);
        restoreSensitiveAttributeCredentials("keyStore", 
                                             SECURITY_KEYSTORE_ATTR,
                                             elem, sensitiveCredentials);
        // Handles the password on elem itself, for the same descendant-only reason as in
        // extraction. A value that is not a key in the Properties is left unchanged.
        if (elem != null && sensitiveCredentials != null && elem.hasAttribute("password")) {
            String key = elem.getAttribute("password");
            String credVal = sensitiveCredentials.getProperty(key);
            if (credVal != null) {
                elem.setAttribute("password", credVal);
                sensitiveCredentials.remove(key);
            }
        }
    }

    /**
     * Each matching element gets its own key for each attribute, so repeated tags or equal secret
     * values never share a key. Attributes absent from an element are skipped.
     */
    private static void extractSensitiveAttributeCredentials(String tagName,
                                                             String[] credAttrs,
                                                             Element elem,
                                                             Properties creds) {
        NodeList nl = elem.getElementsByTagName(tagName);
        for (int i = 0, numNodes = nl.getLength(); i < numNodes; ++i) {
            Element nextElem = (Element)nl.item(i);
            for (int j = 0; j < credAttrs.length; ++j) {
                String nextCredAttr = credAttrs[j];
                if (nextElem.hasAttribute(nextCredAttr)) {
                    UUID newUUID = new UUID();
                    String newUUIDStr = newUUID.toString();
                    creds.setProperty(newUUIDStr, 
                                      nextElem.getAttribute(nextCredAttr));
                    nextElem.setAttribute(nextCredAttr, newUUIDStr);
                }
            }
        }
    }
    
    /**
     * Finds placeholders by attribute value rather than by position. Example: key-pass="K1" with
     * creds {K1=abc} becomes key-pass="abc" and K1 leaves creds; an attribute whose value is not a
     * key stays as it is.
     */
    private static void restoreSensitiveAttributeCredentials(String tagName,
                                                             String[] credAttrs,
                                                             Element elem,
                                                             Properties creds) {
        // Without credentials the placeholders are left as they are.
        if (elem == null || creds == null) {
            return;
        }
        
        NodeList nl = elem.getElementsByTagName(tagName);
        for (int i = 0, numNodes = nl.getLength(); i < numNodes; ++i) {
            Element nextElem = (Element)nl.item(i);
            for (int j = 0; j < credAttrs.length; ++j) {
                String nextCredAttr = credAttrs[j];
                if (nextElem.hasAttribute(nextCredAttr)) {
                    String nextCredVal = nextElem.getAttribute(nextCredAttr);
                    String credVal = creds.getProperty(nextCredVal);
                    if (credVal != null) {
                        nextElem.setAttribute(nextCredAttr, credVal);
                        creds.remove(nextCredVal);
                    }
                }
            }
        }
    }

    /**
     * Each secret becomes its own SecureRefAddr, whose address type is the placeholder key that
     * the matching attribute in the XML address also holds.
     */
    private void addSensitiveCredentialReferences(Reference ref, 
                                                  Properties sensitiveCredentials) { 
       for (Map.Entry nextEntry : sensitiveCredentials.entrySet()) {
            String k = (String)nextEntry.getKey();
            String v = (String)nextEntry.getValue();
            SecureRefAddr refAddr = new SecureRefAddr(k, v);
            ref.add(refAddr);
        }
    }

    private final Element serializeMetaData(Document doc) 
      throws SerializationException {
        // The element is created by doc but not attached to it.
        Element topElem = doc.createElement("wsconnection");
        serializeConnection(topElem);
        return topElem;
    }
	
    private final void serializeConnection(Element elem) 
      throws SerializationException {
        // The description attribute carries the WSDL URL, which deserializeConnection parses back.
        elem.setAttribute("description", mWsdl.toExternalForm());
        if (mDefaultService != null) {
            elem.setAttribute("service", QNameUtil.encode(mDefaultService));
        }
        // Credentials go on this same element as attributes, which is where
        // extractSensitiveCredentials looks for the top-level password.
        serializeCredentials(elem);

        serializeModel(elem);
    }
	
    private void deserializeConnection(Element elem) 
      throws MalformedURLException, SerializationException {
        // A value that is not a valid URL throws MalformedURLException, which the constructor
        // wraps.
        mWsdl = new URL(elem.getAttribute("description"));
        if (elem.hasAttribute("service")) {
            mDefaultService = QNameUtil.decode(elem.getAttribute("service"));        
        }
        else {
            // Reset explicitly so that a missing attribute means no default service.
            mDefaultService = null;
        }
        deserializeCredentials(elem);
        deserializeModel(elem);
    }

    private void serializeModel(Element elem) 
      throws SerializationException {
        // With no model, nothing is appended and the element has no model child.
        if (mModel != null) {
            elem.appendChild(mFactory.storeModel(mModel, 
                                                 elem.getOwnerDocument()));
        }
    }
	
    private void deserializeModel(Element elem) 
      throws SerializationException {
        // Only the first child named model is read.
        Element serialModel = XmlUtil.firstChildWithName(elem, "model");
        mModel = mFactory.loadModel(serialModel);
    }
	
   /**
    * Each call builds a separate factory with the model, JAX-RPC and policy serializers
    * registered; its checked exceptions reach the constructors, which wrap them.
    */
   private static Factory createFactory()
      throws IllegalAccessException, InstantiationException, ClassNotFoundException {
        Factory factory = Factory.newInstance();

        factory.registerSerializer(new ModelSerializer());
        factory.registerSerializer(new JaxRpcSerializer());
        factory.registerSerializer(new WebServicePolicySerializer());

        return factory;
    }

    /**
     * Error callbacks for ModuleBuilder. Both are empty, so modeling failures do not stop
     * construction.
     */
    public void failedToModelPort(Port port, 
                                  String location, 
                                  String msg) 
      throws MddsException {
        // ignore
    }
    
    public void failedToModelOperation(Operation operation, 
                                       String location, 
                                       String msg) 
      throws MddsException {
        // ignore
    }

    
    //////////////////////////////////////////////////////
    //
    // getter/setter for basic auth user credentials
    //

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Null values are not written, so deserializing the element later leaves those fields
     * unchanged.
     */
    private void serializeCredentials(Element elem) {
        if (getUsername() != null)
            elem.setAttribute("username", getUsername());
        if (getPassword() != null)
            elem.setAttribute("password", getPassword());
    }

    /**
     * Attributes that are present overwrite the fields; absent ones leave the current values,
     * which are null in a new instance.
     */
    private void deserializeCredentials(Element elem) {
        if (elem != null) {
            if (elem.hasAttribute("username"))
                setUsername(elem.getAttribute("username"));
            if (elem.hasAttribute("password"))
                setPassword(elem.getAttribute("password"));
        }
    }

    /**
     * Converts ClassNotFoundException into NoClassDefFoundError, an unchecked Error.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * Caches the connection factory class for getReference; null until its first successful
     * lookup.
     */
    private static Class webServiceConnectionFactoryClass;
}
