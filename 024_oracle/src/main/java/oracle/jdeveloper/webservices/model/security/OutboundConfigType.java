/*
 * Declares getters and setters for five outbound security settings: username token, X.509 token,
 * SAML token, signature and encryption. Each is a separate configuration type.
 */
package oracle.jdeveloper.webservices.model.security;

public interface OutboundConfigType  {
    public void setUsernameToken(UsernameTokenConfigType u);

    public UsernameTokenConfigType getUsernameToken();
    public void setX509Token(X509TokenConfigType x);

    public X509TokenConfigType getX509Token();
    public void setSamlToken(SamlTokenConfigType s);

    public SamlTokenConfigType getSamlToken();
    public void setSignature(SignatureConfigType s);

    public SignatureConfigType getSignature();
    public void setEncrypt(EncryptConfigType e);

    public EncryptConfigType getEncrypt();
}
