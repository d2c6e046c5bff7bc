/*
 * A checked exception for configuration access failures, carrying an optional message.
 */
package oracle.security.sso.server.conf;

public class ConfigurationException extends Exception {
    public ConfigurationException() {
        super();
    }
    
    public ConfigurationException(String message) {
        super(message);
    }
}
