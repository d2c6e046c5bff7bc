package oracle.adf.model.connection.webservice.api;

/**
 * The JAX-RPC extension of a port: the generated service and interface classes to use.
 */
public interface JaxRpcPort {
    String getServiceClassName();
    void setServiceClassName(String serviceClassName);

    String getInterfaceClassName();
    void setInterfaceClassName(String interfaceClassName);
}
