/*
 * Declares the JAX-RPC side of an interaction with one port: the service and interface class
 * names, and stub factories that take an optional service, class loader or interface class.
 */
package oracle.adf.model.connection.webservice.api;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.Stub;

import oracle.webservices.model.Port;

/**
 * Produces JAX-RPC stubs for one port, set up with the connection's endpoint, credentials, proxy,
 * SSL and runtime settings.
 */
public interface JaxRpcInteraction extends WebServiceInteraction {
    Port getPort();

    String getServiceClassName();
    void setServiceClassName(String serviceClassName);

    String getInterfaceClassName();
    void setInterfaceClassName(String interfaceClassName);

    Stub createStub() throws ClassNotFoundException, ServiceException;
    Stub createStub(ClassLoader loader) throws ClassNotFoundException, ServiceException;
    Stub createStub(Service service) throws ClassNotFoundException, ServiceException;
    Stub createStub(Service service, ClassLoader loader) throws ClassNotFoundException, ServiceException;
    /**
     * Takes the interface as a Class, so no class name is resolved and ClassNotFoundException is
     * not declared.
     */
    Stub createStub(Service service, Class interfaceClass, ClassLoader loader) throws ServiceException;
}
