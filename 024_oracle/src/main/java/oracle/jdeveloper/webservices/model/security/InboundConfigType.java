/*
 * Defines the inbound security configuration as five optional parts, each with a getter and
 * setter: username-token, X509-token and SAML-token verification, signature verification, and
 * decryption settings.
 */
package oracle.jdeveloper.webservices.model.security;

public interface InboundConfigType {
        void setVerifyUsernameToken(VerifyUsernameTokenConfigType v);
        VerifyUsernameTokenConfigType getVerifyUsernameToken();

        void setVerifyX509Token(VerifyX509TokenConfigType v);
        VerifyX509TokenConfigType getVerifyX509Token();

        void setVerifySamlToken(VerifySamlTokenConfigType v);
        VerifySamlTokenConfigType getVerifySamlToken();

        void setVerifySignature(VerifySignatureConfigType v);
        VerifySignatureConfigType getVerifySignature();

        void setDecrypt(DecryptConfigType v);
        DecryptConfigType getDecrypt();


}
