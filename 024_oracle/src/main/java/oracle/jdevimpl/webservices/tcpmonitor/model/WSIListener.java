package oracle.jdevimpl.webservices.tcpmonitor.model;

/**
 * Listener to enable and disable the WSI-BP extension
 */
public interface WSIListener {
    /**
     * True enables the WS-I extension; false disables it.
     */
    public void enableWSI(boolean  bE);    
}
