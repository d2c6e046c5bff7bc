/*
 * Holds one packet monitor's settings as mutable fields with plain get/set pairs. These cover the
 * listen host and tunnel port, the XML formatting flag, the forwarded URL, and three proxy groups:
 * configured, custom and saved. The constructor fills defaults through initFields. copyTo and
 * copyToImpl then move values into another instance. Ports and hosts are stored as unchecked
 * strings, and flags as Boolean objects, so a setter can store null.
 */
package oracle.jdevimpl.webservices.tcpmonitor.preferences;

import oracle.javatools.marshal.TransientMarker;

/**
 * Customizable options for the TCP/IP packet monitor.
 */
public final class TCPMonitorOptions {
    private String m_port;
    private String m_host;
    private Boolean m_formatXML;
    private String m_savedProxyHost;
    private String m_savedProxyPort;
    /**
     * initFields never assigns this field, so getSavedUseProxy returns null until a value is set
     * or copied in.
     */
    private Boolean m_savedUseProxy;
    private Boolean m_hasLocalHost;

    /**
     * Defaults to null in initFields, so callers of getForwardedURL must allow for a missing URL.
     */
    private String m_forwardedURL;
    
    private Boolean m_useConfiguredProxy;
    private Boolean m_isDefault;
    private String m_customProxyHost;
    private String m_customProxyPort;
    private String m_customNoProxyFor;
    private Boolean m_isForwardProxy;

    void initFields() {
        m_port = "8099";
        m_host = "127.0.0.1";
        m_formatXML = new Boolean(true);
        m_savedProxyHost = "";
        m_savedProxyPort = "";
        m_hasLocalHost = new Boolean(false);
        m_forwardedURL = null;
        m_useConfiguredProxy = new Boolean(false);
        m_isDefault = new Boolean(false);
        m_customProxyHost = "";
        m_customProxyPort = ""; 
        m_customNoProxyFor= "";  
        m_isForwardProxy = new Boolean(false);        
        
    }
    
    public TCPMonitorOptions() {
        initFields();
    }

    public void setHost(String host) {
        m_host = host;
    }

    public String getHost() {
        return m_host;
    }

    public void setTunnelPort(String tunnelPort) {
        m_port = tunnelPort;
    }

    public String getTunnelPort() {
        return m_port;
    }

    public void setFormatXML(Boolean formatXML) {
        m_formatXML = formatXML;
    }

    public Boolean getFormatXML() {
        return m_formatXML;
    }

    /**
     * The saved proxy accessors declare TransientMarker in their throws clause, but their bodies
     * only read or assign the field and never throw it.
     */
    public void setSavedProxyHost(String proxyHost) throws TransientMarker {
        m_savedProxyHost = proxyHost;
    }

    public String getSavedProxyHost() throws TransientMarker {
        return m_savedProxyHost;
    }

    public void setSavedProxyPort(String proxyPort) throws TransientMarker {
        m_savedProxyPort = proxyPort;
    }

    public String getSavedProxyPort() throws TransientMarker {
        return m_savedProxyPort;
    }

    public void setSavedUseProxy(Boolean useProxy) throws TransientMarker {
        m_savedUseProxy = useProxy;
    }

    public Boolean getSavedUseProxy() throws TransientMarker {
        return m_savedUseProxy;
    }

    public Boolean getHasLocalHost() {
        return m_hasLocalHost;
    }

    public void setHasLocalHost(Boolean hasLocalHost) {
        m_hasLocalHost = hasLocalHost;
    }
  
    /**
     * The parameter has the same name as the field, so the this. qualifier is required; without it
     * the assignment would change only the parameter.
     */
    public void setForwardedURL(String m_forwardedURL) {
        this.m_forwardedURL = m_forwardedURL;
    }

    public String getForwardedURL() {
        return m_forwardedURL;
    }
    
    public void setUseConfiguredProxy(Boolean useConfiguredProxy) {
        m_useConfiguredProxy = useConfiguredProxy;
    }

    public Boolean getUseConfiguredProxy() {
        return m_useConfiguredProxy;
    }    
    
    public void setIsDefault(Boolean isDefault) {
        m_isDefault= isDefault;
    }

    public Boolean getIsDefault() {
        return m_isDefault;
    }    
    
    public void setCustomProxyHost(String customProxyHost) {
        m_customProxyHost = customProxyHost;
    }

    public String getCustomProxyHost() {
        return m_customProxyHost;
    }    

    public void setCustomProxyPort(String customProxyPort) {
        m_customProxyPort = customProxyPort;
    }

    public String getCustomProxyPort() {
        return m_customProxyPort;
    }

    public void setCustomNoProxyFor(String customNoProxyFor) {
        m_customNoProxyFor = customNoProxyFor;
    }

    public String getCustomNoProxyFor() {
        return m_customNoProxyFor;
    }
    
    public void setIsForwardProxy(Boolean isForwardProxy) {
        m_isForwardProxy = isForwardProxy;
    }

    public Boolean getIsForwardProxy() {
        return m_isForwardProxy;
    }
        
    public String toString() {
        return getHost()+":"+getTunnelPort();
    }

    /**
     * A null argument gets a fresh default instance, which copyToImpl then overwrites. A non-null
     * argument that is not a TCPMonitorOptions fails the cast with ClassCastException. The filled
     * target is returned.
     */
    public Object copyTo(Object o) {
        TCPMonitorOptions newCopy = (o) != null ? (TCPMonitorOptions)o : new
            TCPMonitorOptions();
        copyToImpl(newCopy);
        return newCopy;
    }

    /**
     * Assigns references only, which suffices because String and Boolean values are immutable.
     * hasLocalHost is not among the assigned fields, so the target keeps its own value.
     */
    protected final void copyToImpl(TCPMonitorOptions o) {
        o.m_port = m_port;
        o.m_host = m_host;
        o.m_forwardedURL = m_forwardedURL;
        o.m_isDefault = m_isDefault;
        o.m_formatXML= m_formatXML;
        o.m_useConfiguredProxy = m_useConfiguredProxy;
        o.m_isForwardProxy = m_isForwardProxy;
        o.m_customProxyHost = m_customProxyHost;
        o.m_customProxyPort = m_customProxyPort;
        o.m_customNoProxyFor = m_customNoProxyFor;
        o.m_savedProxyHost = m_savedProxyHost;
        o.m_savedProxyPort = m_savedProxyPort;
        o.m_savedUseProxy = m_savedUseProxy;
    }
}
