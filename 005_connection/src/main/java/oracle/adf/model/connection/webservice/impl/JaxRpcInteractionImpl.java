/*
 * Builds configured JAX-RPC client stubs for one port of a web service connection. The service and
 * interface class names live in a JAX-RPC extension stored on the Port. The setters create and
 * attach that extension lazily, and the getters read it back, returning null when it is absent.
 * Stub creation runs through a chain of createStub overloads. It picks a typed or a dynamic
 * Service, loads the interface class and asks the Service for the port stub. It then copies the
 * endpoint, credentials, proxy, SSL and runtime configuration onto the stub as properties.
 */
package oracle.adf.model.connection.webservice.impl;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.ServiceFactory;
import javax.xml.rpc.Stub;

import oracle.adf.model.connection.webservice.api.JaxRpcInteraction;
import oracle.adf.model.connection.webservice.api.JaxRpcPort;
import oracle.adf.model.connection.webservice.api.WebServiceConnection;
import oracle.j2ee.ws.saaj.util.SSLUtil;
import oracle.webservices.model.Port;
import oracle.webservices.model.soap.SoapPort;

import org.w3c.dom.Element;

public class JaxRpcInteractionImpl extends WebServiceInteractionImpl implements JaxRpcInteraction {
    /**
     * Shared by every instance and created on first use by getFactory, so it stays null until some
     * stub needs a Service from the factory.
     */
    private static ServiceFactory FACTORY = null;

    JaxRpcInteractionImpl(WebServiceConnection connection, Port port) {
        super(connection, port);
    }

    public Port getPort() {
        return super.getPort();
    }

    /**
     * Returns null when the port carries no JAX-RPC extension, and createStub(ClassLoader) treats
     * that null as the dynamic service case.
     */
    public String getServiceClassName() {
        String serviceClassName = null;
        JaxRpcPort portMetadata = getPortMetadata(getPort());
        if (portMetadata != null) {
            serviceClassName = portMetadata.getServiceClassName();
        }
        return serviceClassName;
    }

    /**
     * Creates the extension and attaches it to the port on the first set, so a later getter on the
     * same Port sees the value.
     */
    public void setServiceClassName(String serviceClassName) {
        JaxRpcPort portMetadata = getPortMetadata(getPort());
        if (portMetadata == null) {
            portMetadata = new JaxRpcPortImpl();
            getPort().addExtension(JaxRpcSerializer.EXTENSION_TYPE, portMetadata);
        }
        portMetadata.setServiceClassName(serviceClassName);
    }

    public String getInterfaceClassName() {
        String interfaceClassName = null;
        JaxRpcPort portMetadata = getPortMetadata(getPort());
        if (portMetadata != null) {
            interfaceClassName = portMetadata.getInterfaceClassName();
        }
        return interfaceClassName;
    }

    /**
     * Uses the same lazy attach as setServiceClassName, so both names end up in one extension
     * object on the port.
     */
    public void setInterfaceClassName(String interfaceClassName) {
        JaxRpcPort portMetadata = getPortMetadata(getPort());
        if (portMetadata == null) {
            portMetadata = new JaxRpcPortImpl();
            getPort().addExtension(JaxRpcSerializer.EXTENSION_TYPE, portMetadata);
        }
        portMetadata.setInterfaceClassName(interfaceClassName);
    }

    /**
     * Uses this class's own loader to load both the service class and the interface class.
     */
    public Stub createStub() throws ClassNotFoundException, ServiceException {
        return createStub(getClass().getClassLoader());
    }

    /**
     * A non-null service class name selects a generated Service loaded through the shared factory.
     * Otherwise the Service is built from the connection's WSDL URL and the name of the service
     * that owns this port.
     */
    public Stub createStub(ClassLoader loader) throws ClassNotFoundException, ServiceException {
        Service service = null;
        if (getServiceClassName() != null) {
            // typed web service
            Class serviceClass = loader.loadClass(getServiceClassName());
            service = getFactory().loadService(serviceClass);
        } else {
            // dynamic web service
            service = createDyanmicService();
        }
        return createStub(service, loader);
    }

    public Stub createStub(Service service) throws ClassNotFoundException, ServiceException {
        return createStub(service, getClass().getClassLoader());
    }

    /**
     * A null loader falls back to the system class loader before the interface class named in the
     * port extension is loaded.
     */
    public Stub createStub(Service service, ClassLoader loader)
        throws ClassNotFoundException, ServiceException {
        if (loader == null) {
            loader = ClassLoader.getSystemClassLoader();
        }

        Class iface = loader.loadClass(getInterfaceClassName());
        return createStub(service, iface, loader);
    }

    /**
     * Looks up the stub by the Port's name and sets the endpoint address to getUrl() before the
     * other configuration steps. The setup steps only add properties and skip null values.
     */
    public Stub createStub(Service service, Class interfaceClass, ClassLoader loader)
        throws ServiceException {
        try {
            Stub stub = (Stub) service.getPort(getPort().getName(), interfaceClass);

            stub._setProperty(javax.xml.rpc.Stub.ENDPOINT_ADDRESS_PROPERTY, getUrl());

            // SSL setup may throw IOException or GeneralSecurityException while reading key
            // stores. The catch below wraps those in ServiceException, and ServiceException itself
            // is rethrown unchanged, so it is never double-wrapped.
            setupSecurityProperties(stub);
            setupProxyProperties(stub);
            setupSslProperties(stub);
            setupRuntimeConfig(stub);

            return stub;
        } catch (ServiceException e) {
            // let ServiceExceptions through as-is
            throw e;
        } catch (Exception e) {
            // and wrap anything else so that we only need to throw ServiceException
            throw new ServiceException(e);
        }
    }

    /**
     * Lazy initialisation of the static factory; the first caller creates it and later callers
     * reuse the same instance.
     */
    private ServiceFactory getFactory() throws ServiceException {
        if (FACTORY == null) {
            FACTORY = ServiceFactory.newInstance();
        }
        return FACTORY;
    }

    /**
     * The dynamic case needs the connection's WSDL URL and the QName of the service that owns this
     * port, and it needs no generated classes.
     */
    private Service createDyanmicService() throws ServiceException {
        return getFactory().createService(getConnection().getWsdlUrl(),
                                          getPort().getService().getName());
    }

    /**
     * Skipped entirely when createRuntimeConfig yields null, which leaves the stub without an
     * interceptor configuration property.
     */
    private void setupRuntimeConfig(Stub stub) {
        Element runtimeConfig = createRuntimeConfig();
        if (runtimeConfig != null) {
            stub._setProperty("oracle.webservices.dii.interceptor.pipeline.port.config",
                              runtimeConfig);
        }
    }

    /**
     * Returns null when no extension of JaxRpcSerializer.EXTENSION_TYPE is registered on the port.
     * The cast assumes any such extension is a JaxRpcPort.
     */
    protected static JaxRpcPort getPortMetadata(Port port) {
        return (JaxRpcPort) port.getExtension(JaxRpcSerializer.EXTENSION_TYPE);
    }

    /**
     * Username and password are resolved independently. The port's SOAP extension wins, the
     * connection is the fallback, and a value that is still null sets no property. Example: an
     * extension username "svc" with no extension password sends "svc" together with the
     * connection's password.
     */
    private void setupSecurityProperties(Stub stub) {
        SoapPort soapExt = getSoapExt();
        String username = null;
        String password = null;

        if (soapExt != null) {
            username = soapExt.getUsername();
        }
        if (username == null) {
            username = getConnection().getUsername();
        }
        if (username != null) {
            stub._setProperty(javax.xml.rpc.Stub.USERNAME_PROPERTY, username);
        }

        if (soapExt != null) {
            password = soapExt.getPassword();
        }
        if (password == null) {
            password = getConnection().getPassword();
        }
        if (password != null) {
            stub._setProperty(javax.xml.rpc.Stub.PASSWORD_PROPERTY, password);
        }
    }

    /**
     * Does nothing without a SOAP port extension. Each proxy setting is copied only when it is
     * present.
     */
    private void setupProxyProperties(Stub stub) {
        SoapPort soapExt = getSoapExt();
        if (soapExt == null) {
            return;
        }
        String proxyHost = soapExt.getProxyHost();
        if (proxyHost != null) {
            stub._setProperty("http.proxyHost", proxyHost);
        }

        int proxyPort = soapExt.getProxyPort();
        // Negative ports count as unset, so -1 adds nothing, while 8080 is stored as the string
        // "8080".
        if (proxyPort >= 0) {
            stub._setProperty("http.proxyPort", Integer.toString(proxyPort));
        }

        String proxyUserName = soapExt.getProxyUsername();
        if (proxyUserName != null) {
            stub._setProperty("http.proxyUsername", proxyUserName);
        }

        String proxyPassword = soapExt.getProxyPassword();
        if (proxyPassword != null) {
            stub._setProperty("http.proxyPassword", proxyPassword);
        }

        String proxyAuthType = soapExt.getProxyAuthType();
        if (proxyAuthType != null) {
            stub._setProperty("http.proxyAuthType", proxyAuthType);
        }

        String proxyRealm = soapExt.getProxyRealm();
        if (proxyRealm != null) {
            stub._setProperty("http.proxyAuthRealm", proxyRealm);
        }
    }

    /**
     * Builds an SSL socket factory only when a trust store or key store file name is configured.
     * The missing one is passed as a null File, so either store alone is enough to install the
     * factory.
     */
    private void setupSslProperties(Stub stub) throws IOException, GeneralSecurityException {
        SoapPort soapExt = getSoapExt();
        if (soapExt == null) {
            return;
        }

        String trustStoreLocation = soapExt.getTrustStoreFileName();
        String keyStoreLocation = soapExt.getKeyStoreFileName();

        if (trustStoreLocation != null || keyStoreLocation != null) {
            stub._setProperty("oracle.soap.transport.sslSocketFactory",
                              SSLUtil.createSSLSocketFactory((trustStoreLocation != null)
                                                             ? new File(trustStoreLocation) : null,
                                                             soapExt.getTrustStorePassword(),
                                                             soapExt.getTrustStoreType(),
                                                             soapExt.getTrustStoreKeyType(),
                                                             (keyStoreLocation != null)
                                                             ? new File(keyStoreLocation) : null,
                                                             soapExt.getKeyStorePassword(),
                                                             soapExt.getKeyStoreType(),
                                                             soapExt.getKeyStoreKeyType(),
                                                             soapExt.getKeyPassword(), null));
        }
    }
}
