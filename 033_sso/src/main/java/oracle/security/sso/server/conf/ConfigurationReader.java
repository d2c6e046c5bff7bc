package oracle.security.sso.server.conf;

/** 
 * Responsible for reading the SSO server configuration from the persistent
 * store.
 *
 */
public interface ConfigurationReader {
    /**
     * Returns the server configuration.
     * 
     * @throws ConfigurationException
     *              Thrown if an error occurs while accessing configuration
     *              data
     */
    public ServerConfiguration getServerConfiguration() 
        throws ConfigurationException;   
        
        
    /**
     * Returns a partner configuration.
     * 
     * @param id
     *              The id of the partner   
     * @throws ConfigurationException
     *              Thrown if an error occurs while accessing configuration
     *              data or if an invalid partner identifier is specified
     */
    public PartnerConfiguration getPartnerConfiguration(String id) 
        throws ConfigurationException;
    
 }
