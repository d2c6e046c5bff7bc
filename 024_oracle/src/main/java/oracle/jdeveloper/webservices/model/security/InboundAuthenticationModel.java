/*
 * Keeps the inbound security settings of a web service as a property group wrapped around one
 * InboundConfigType held in m_in. createInboundAuthModel builds a model whose configuration
 * already has username-token and X509-token children. The boolean accessors then read and write
 * flags of the username-token child directly. getMarshallableType wraps the same configuration as
 * the inbound part of a new SecurityConfigType for writing out.
 */
package oracle.jdeveloper.webservices.model.security;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;

import oracle.jdeveloper.webservices.model.CoreHashStructureModel;
import oracle.jdeveloper.webservices.model.PropertyGroup;
import oracle.jdeveloper.webservices.model.Validator;

public class InboundAuthenticationModel extends PropertyGroup {
    public static final String VERIFY_X509_TOKEN_CONFIG =
        "VERIFY_X509_TOKEN_CONFIG";
    public static final String VERIFY_USERNAME_TOKEN_CONFIG =
        "VERIFY_USERNAME_TOKEN_CONFIG";
    private static Validator s_validator;
    /**
     * Set by the factory or by setInboundConfigType; the verify accessors dereference it, so a
     * null value gives a NullPointerException.
     */
    InboundConfigType m_in;

    /**
     * Private, so instances come from createInboundAuthModel.
     */
    private InboundAuthenticationModel() {
    }

    public static InboundAuthenticationModel createInboundAuthModel() throws Exception {
        // The returned context is discarded; a JAXBException from this call propagates to the
        // caller.
        JAXBContext.newInstance("oracle.jdeveloper.webservices.model.security");
        ObjectFactory objFac = new ObjectFactory();
        InboundAuthenticationModel inboundAuthModel;
        inboundAuthModel = new InboundAuthenticationModel();
        InboundConfigType in = objFac.createInboundConfigType();
        // Both token children are set before the model is returned, so the username-token
        // accessors have an element to work on.
        in.setVerifyUsernameToken(objFac.createVerifyUsernameTokenConfigType());
        in.setVerifyX509Token(objFac.createVerifyX509TokenConfigType());
        inboundAuthModel.setInboundConfigType(in);
        return inboundAuthModel;
    }

    protected Validator getDefaultValidator() {
        // Created lazily on the first call and then shared by all instances through the static
        // field.
        if (s_validator == null) {
            s_validator = new InboundAuthenticationModelValidator();
        }
        return s_validator;
    }

    public void setVerifyUserToken(VerifyUsernameTokenConfigType verifyUserToken) {
        this.m_in.setVerifyUsernameToken(verifyUserToken);
    }

    public VerifyUsernameTokenConfigType getVerifyUserToken() {
        return this.m_in.getVerifyUsernameToken();
    }

    public void setVerifyX509(VerifyX509TokenConfigType verifyX509Token) {
        this.m_in.setVerifyX509Token(verifyX509Token);
    }

    public VerifyX509TokenConfigType getVerifyX509Token() {
        return this.m_in.getVerifyX509Token();
    }

    public void setVerifyUsername(boolean verifyUsername) {
        // Writes the require-created flag, the same one setRequireCreated writes, so
        // isVerifyUsername and isRequireCreated always agree.
        this.m_in.getVerifyUsernameToken().setRequireCreated(verifyUsername);
    }

    public boolean isVerifyUsername() {
        return this.m_in.getVerifyUsernameToken().isRequireCreated();
    }

    public void setRequireNonce(boolean x) {
        this.m_in.getVerifyUsernameToken().setRequireNonce(x);
    }

    public boolean isRequireNonce() {
        return this.m_in.getVerifyUsernameToken().isRequireNonce();
    }

    public void setRequireCreated(boolean x) {
        this.m_in.getVerifyUsernameToken().setRequireCreated(x);
    }

    public boolean isRequireCreated() {
        return this.m_in.getVerifyUsernameToken().isRequireCreated();
    }

    public SecurityConfigType getMarshallableType() {
        SecurityConfigType secConfType;
        secConfType = null;
        try {
            // Any exception in this block is caught and leaves secConfType null, so callers get
            // null instead of an exception.
            JAXBContext.newInstance("oracle.jdeveloper.webservices.model.security");
            ObjectFactory obj = new ObjectFactory();
            SecurityConfigType secConf = obj.createSecurityConfigType();
            secConf.setInbound(this.m_in);
            secConfType = secConf;
        } catch (Exception e) {
        }
        return secConfType;
    }

    public void setInboundConfigType(InboundConfigType in) {
        this.m_in = in;
    }

    public InboundConfigType getInboundConfigType() {
        return this.m_in;
    }

    private static class InboundAuthenticationModelValidator extends
                                                             Validator {
        private InboundAuthenticationModelValidator() {
            super(null);
        }

        protected List getValidationErrors(CoreHashStructureModel model,
                                           String[] properties,
                                           boolean exclude, Map validators) {
            // Reports no errors for any model, property list or flags.
            return Collections.EMPTY_LIST;
        }
    }

 }
