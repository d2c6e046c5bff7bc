/*
 * SSOServerException subtype with a no-argument form and one passing an error code to the
 * superclass.
 */
package oracle.security.sso.server.token;

public class InvaidConfigurationException  extends SSOServerException
{
    public InvaidConfigurationException () {
        super();
    }

    public InvaidConfigurationException(String errorCode) {
        super(errorCode);
    }
}
