/*
 * Holds outbound authentication settings as a PropertyGroup. It keeps references to a
 * username-token config and an X.509 token config. The name, password, password-type, nonce and
 * created accessors all read and write through the username-token config. setUsernameTokenConfig
 * must therefore be called with a non-null value first, or those accessors throw
 * NullPointerException. Validation goes through one shared validator that reports no errors.
 */
package oracle.jdeveloper.webservices.model.security;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import oracle.jdeveloper.webservices.model.CoreHashStructureModel;
import oracle.jdeveloper.webservices.model.PropertyGroup;
import oracle.jdeveloper.webservices.model.Validator;

public class OutboundAuthenticationModel extends PropertyGroup {
    public static final String X509_TOKEN_CONFIG = "VERIFY_X509_TOKEN_CONFIG";
    public static final String USERNAME_TOKEN_CONFIG =
        "VERIFY_USERNAME_TOKEN_CONFIG";

    /**
     * Created on first use and shared by every instance.
     */
    private static Validator s_validator;
    UsernameTokenConfigType m_usernameTokenConfig;
    X509TokenConfigType m_x509TokenConfig;
    String name;
    String password;
    String passwordType;
    boolean addNonce;
    boolean addCreated;

    /**
     * Creates the shared validator the first time and returns that same instance afterwards.
     */
    protected Validator getDefaultValidator() {
        if (s_validator == null)
            s_validator = new OutboundAuthenticationModelValidator();
        return s_validator;
    }

    public void setUsernameTokenConfig(UsernameTokenConfigType usernameTokenConfig) {
        m_usernameTokenConfig = usernameTokenConfig;
    }

    public UsernameTokenConfigType getUsernameTokenConfig() {
        return m_usernameTokenConfig;
    }

    public void setX509TokenConfig(X509TokenConfigType x509TokenConfig) {
        m_x509TokenConfig = x509TokenConfig;
    }

    public X509TokenConfigType getX509TokenConfig() {
        return m_x509TokenConfig;
    }

    /**
     * Writes straight into the username-token config, which must not be null.
     */
    public void setName(String name) {
        m_usernameTokenConfig.setName(name);
    }

    public String getName() {
        return m_usernameTokenConfig.getName();
    }

    public void setPassword(String password) {
        m_usernameTokenConfig.setPassword(password);
    }

    /**
     * Reads from the username-token config each time, so changes made directly on that config show
     * up here.
     */
    public String getPassword() {
        return m_usernameTokenConfig.getPassword();
    }

    public void setPasswordType(String passwordType) {
        m_usernameTokenConfig.setPasswordType(passwordType);
    }

    public String getPasswordType() {
        return m_usernameTokenConfig.getPasswordType();
    }

    /**
     * Sets the flag on the username-token config, not on a field of this model.
     */
    public void setAddNonce(boolean addNonce) {
        m_usernameTokenConfig.setAddNonce(addNonce);
    }

    public boolean isAddNonce() {
        return m_usernameTokenConfig.isAddNonce();
    }

    public void setAddCreated(boolean addCreated) {
        m_usernameTokenConfig.setAddCreated(addCreated);
    }

    public boolean isAddCreated() {
        return m_usernameTokenConfig.isAddCreated();
    }

    @SuppressWarnings("unchecked")
    private static class OutboundAuthenticationModelValidator extends Validator {
        private OutboundAuthenticationModelValidator() {
            super(null);
        }

        protected List getValidationErrors(CoreHashStructureModel model,
                                           String[] properties,
                                           boolean multiple,
                                           Map validatorMap) {
            return Collections.EMPTY_LIST;
        }
    }
}
