/*
 * Holds the two generated class names of a port's JAX-RPC extension; both stay null until set, and
 * JaxRpcSerializer sets only those present as attributes.
 */
package oracle.adf.model.connection.webservice.impl;

import oracle.adf.model.connection.webservice.api.JaxRpcPort;

/**
 * The JAX-RPC extension of a port.
 */
public class JaxRpcPortImpl implements JaxRpcPort {
    private String mServiceClassName;
    private String mInterfaceClassName;

    public String getServiceClassName() {
        return mServiceClassName;
    }

    public void setServiceClassName(String serviceClassName) {
        mServiceClassName = serviceClassName;
    }

    public String getInterfaceClassName() {
        return mInterfaceClassName;
    }

    public void setInterfaceClassName(String interfaceClassName) {
        mInterfaceClassName = interfaceClassName;
    }
}
