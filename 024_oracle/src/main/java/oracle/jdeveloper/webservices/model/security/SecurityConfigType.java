/*
 * Defines a security configuration: a key store, signature and encryption keys, nonce settings,
 * and inbound and outbound settings, each a single nested element, plus a list of properties.
 */
package oracle.jdeveloper.webservices.model.security;

import java.util.List;

public interface SecurityConfigType 
{
    void setKeyStore(KeyStoreConfigType keyStore);
    KeyStoreConfigType getKeyStore();
    
    void setSignatureKey(KeyConfigType signatureKey);
    KeyConfigType getSignatureKey();
    
    void setEncryptionKey(KeyConfigType encryptionKey);
    KeyConfigType getEncryptionKey();
    
    void setNonceConfig(NonceConfigType nonceConfig);
    NonceConfigType getNonceConfig();
    
    void setInbound(InboundConfigType inbound);
    InboundConfigType getInbound();
    
    void setOutbound(OutboundConfigType outbound);
    OutboundConfigType getOutbound();
    
    List getProperty();
}
