package oracle.security.sso.server.policy;

/**
 * Policy lookups that map partner application URIs to integer auth levels, and auth levels to
 * authentication class names.
 */
public interface PolicyManagerInterface {

    /**
     * This method returns the authentication level for a given access URI.
     * The URI is the PApp's partner application unique identifier.
     *
     * @param pAppURI partner application unique identifier URI.
     *
     * @return authLevel for an sso enable PApp
     *
     */
    public int getAuthLevel(String pAppURI);
    
    /**
     * This method sets the given authentication level of the URI given.
     * The URI is the PApp's partner application unique identifier.
     *
     * @param pAppURI partner application unique identifier URI.
     * @param authLevel authLevel of the given pAppURI
     *
     */    
    public void setAuthLevel(String pAppURI, int authLevel);
    
    /**
     * This method returns the authentication classes that are configured for
     * a given auth Level.
     *
     * @param authLevel authentication Level.
     *
     * @return full qualified name os authentication object
     *
     */        
    public String getAuthClassName(int authLevel);    

    /**
     * Associates className with the given auth level.
     */
    public void setAuthClassName(int authLevel, String className);

    /**
     * Reports whether weak authentication mode is enabled.
     */
    public boolean isWeakAuthModeOn();

    /**
     * Enables or disables weak authentication mode.
     */
    public void setWeakAuthMode(Boolean status);
}
