package oracle.jdeveloper.webservices.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.xml.namespace.QName;

import oracle.javatools.data.HashStructure;
import oracle.javatools.data.ListStructure;

/**
 * Handler object represents a JAX-RPC Handler.
 */
public class Handler {

    public static final String HANDLER_NAME = "HANDLER_NAME";
    public static final String HANDLER_CLASS = "HANDLER_CLASS";
    public static final String HANDLER_INIT_PARAMS = "HANDLER_INIT_PARAMS";
    public static final String HANDLER_ROLES = "HANDLER_ROLES";
    public static final String HANDLER_HEADERS = "HANDLER_HEADERS";

    /**
     * Creates a new instance of Handler
     */
    public Handler() {
        // All three lists are created up front, so a new handler always has a list for the getters
        // to read and the setters to clear.
        m_storage = HashStructure.newInstance();
        // create the key/value pair of initialization parameters
        ListStructure initParams = ListStructure.newInstance();
        // create the list of roles
        ListStructure roles = ListStructure.newInstance();

        // create the list of headers
        ListStructure headers = ListStructure.newInstance();

        m_storage.putListStructure(HANDLER_INIT_PARAMS, initParams);
        m_storage.putListStructure(HANDLER_ROLES, roles);
        m_storage.putListStructure(HANDLER_HEADERS, headers);
    }

    /**
     * The copy gets its own storage, and its init params and headers are rebuilt as new entries,
     * so later edits to either handler do not reach the other.
     */
    public static Handler copyFrom(Handler other) {
        Handler copy = new Handler();
        copy.setClassName(other.getClassName());
        copy.setName(other.getName());
        copy.setInitParams(other.getInitParams());
        copy.setHeaders(other.getHeaders());
        copy.setRoles(other.getRoles());

        return copy;
    }

    /**
     * Wraps the given structure as is, without creating the lists; every setter writes straight
     * into it.
     */
    public Handler(HashStructure handler) {
        m_storage = handler;
    }

    /**
     * Returns the live storage, so changes made through it show up in this handler.
     */
    public HashStructure getStorage() {
        return m_storage;
    }

    /**
     * Gets the init params list.
     * @return the init params list
     */
    public ListStructure getInitParamsList() {
        return m_storage.getListStructure(HANDLER_INIT_PARAMS);
    }

    /**
     * Gets the roles list.
     * @return the roles list
     */
    public ListStructure getRolesList() {
        return m_storage.getListStructure(HANDLER_ROLES);
    }

    /**
     * Gets the headers list.
     * @return the headers list
     */
    public ListStructure getHeadersList() {
        return m_storage.getListStructure(HANDLER_HEADERS);
    }

    /**
     * Returns the handler headers as QName[].
     * @return the header names as QName[].
     */
    public QName[] getHeaders() {
        ListStructure headersList = getHeadersList();

        // Each entry is a HashStructure with the three keys written by setHeaders. The QName
        // constructor throws if the local name or prefix is null, and turns a null namespace into
        // "".
        List qnames = new ArrayList();
        for (int i = 0; i < headersList.size(); i++) {
            HashStructure headerHash = (HashStructure)headersList.get(i);

            String localName = headerHash.getString("QNAME_LOCALNAME");
            String prefix = headerHash.getString("QNAME_PREFIX");
            String ns = headerHash.getString("QNAME_NS");

            QName qname = new QName(ns, localName, prefix);
            qnames.add(qname);
        }

        // An empty list gives a zero-length array, not null.
        return (QName[])qnames.toArray(new QName[qnames.size()]);
    }

    /**
     * Returns the roles for this handler.
     * @return the roles as a string array
     */
    public String[] getRoles() {
        ListStructure rolesList = getRolesList();

        List roles = new ArrayList();
        for (int i = 0; i < rolesList.size(); i++) {
            // Entries must be Strings, as setRoles stores them.
            String role = (String)rolesList.get(i);
            roles.add(role);
        }

        return (String[])roles.toArray(new String[roles.size()]);
    }

    /**
     * Gets the init parameters for this Handler.
     * @return the names and values of the init parameters
     */
    public Properties getInitParams() {
        ListStructure initParamsList = getInitParamsList();

        Properties initParams = new Properties();
        for (int i = 0; i < initParamsList.size(); i++) {
            HashStructure initParam = (HashStructure)initParamsList.get(i);
            String name = initParam.getString("INIT_PARAM_NAME");
            String value = initParam.getString("INIT_PARAM_VALUE");

            // Properties rejects a null name or value with a NullPointerException. If two entries
            // share a name, the later one wins.
            initParams.put(name, value);
        }

        return initParams;
    }

    /**
     * Gets the handler name.
     * @return the name of the handler
     */
    public String getName() {
        return m_storage.getString(HANDLER_NAME);
    }

    /**
     * Gets the classname for this handler.
     * @return the classname of this handler
     */
    public String getClassName() {
        return m_storage.getString(HANDLER_CLASS);
    }

    /**
     * Sets the name of this handler. The name is not verified as being unique.
     * @param name the name for this handler
     */
    public void setName(String name) {
        m_storage.putString(HANDLER_NAME, name);
    }

    /**
     * Sets the fully qualified classname for this handler.
     * @param clazz the fully qualified classname
     */
    public void setClassName(String clazz) {
        m_storage.putString(HANDLER_CLASS, clazz);
    }

    /**
     * Sets the headers for this handler as a QName[].
     * @param headers the QNames that describe this handler's headers
     */
    public void setHeaders(QName[] headers) {
        ListStructure headersListStruct = getHeadersList();
        // Replaces rather than merges. A null array throws only after the list has been cleared.
        headersListStruct.clear();

        for (int i = 0; i < headers.length; i++) {
            QName qname = headers[i];

            String localName = qname.getLocalPart();
            String prefix = qname.getPrefix();
            String ns = qname.getNamespaceURI();

            // store the parts of the header QName
            HashStructure qnameHash = HashStructure.newInstance();
            qnameHash.putString("QNAME_LOCALNAME", localName);
            qnameHash.putString("QNAME_PREFIX", prefix);
            qnameHash.putString("QNAME_NS", ns);
            headersListStruct.add(qnameHash);
        }
    }

    /**
     * Sets the roles for this handler.
     * @param roles the roles for this handler
     */
    public void setRoles(String[] roles) {
        ListStructure rolesListStruct = getRolesList();
        rolesListStruct.clear();
        for (int i = 0; i < roles.length; i++) {
            String roleName = roles[i];

            rolesListStruct.add(roleName);
        }
    }

    /**
     * Sets the init parameters for this Handler. A handler may have 0 to many
     * initialization parameters.
     * @param initParams the names and values of the init parameters
     */
    public void setInitParams(Properties initParams) {
        ListStructure initParamsListStructure = getInitParamsList();
        initParamsListStructure.clear();
        // The list follows the Properties key order, which is hash order rather than insertion
        // order. Only direct entries are taken, and a non-String key throws ClassCastException.
        Iterator keys = initParams.keySet().iterator();
        while (keys.hasNext()) {
            String name = (String)keys.next();
            String value = initParams.getProperty(name);

            HashStructure initParamStructure = HashStructure.newInstance();

            initParamStructure.putString("INIT_PARAM_NAME", name);
            initParamStructure.putString("INIT_PARAM_VALUE", value);

            initParamsListStructure.add(initParamStructure);
        }
    }

    /**
     * Creates and returns a WSA <code>Handler</code> object.
     * @return a WSA <code>Handler</code> object
     */
    public oracle.j2ee.ws.common.tools.api.Handler getWSAHandlerObject() {
        // A new WSA handler is built on each call from the current stored values.
        oracle.j2ee.ws.common.tools.api.Handler handler = new oracle.j2ee.ws.common.tools.api.Handler();

        // set the handler classname
        handler.setHandlerClass(getClassName());
        handler.setHandlerName(getName());
        // set the init params
        handler.setInitParams(getInitParams());
        // set the headers
        handler.setSoapHeaders(getHeaders());
        // set the roles
        handler.setSoapRoles(getRoles());

        return handler;
    }

    /**
     * Returns this Handler's name.
     */
    public String toString() {
        // Null when no name has been set.
        return getName();
    }
    private HashStructure m_storage;
}
