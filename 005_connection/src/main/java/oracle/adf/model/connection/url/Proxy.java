package oracle.adf.model.connection.url;

import java.net.InetSocketAddress;

/**
 * The HTTP proxy a URL connection goes through.
 */
public class Proxy {

    private String mHost;
    private int mPort;

    public Proxy(String host, int port) {
        mHost = host;
        mPort = port;
    }

    public String getHost() {
        return mHost;
    }

    public int getPort() {
        return mPort;
    }

    /**
     * The proxy in the form java.net opens connections with.
     */
    java.net.Proxy toNetProxy() {
        return new java.net.Proxy(java.net.Proxy.Type.HTTP, new InetSocketAddress(mHost, mPort));
    }
}
