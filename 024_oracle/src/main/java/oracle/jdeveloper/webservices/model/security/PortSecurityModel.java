/*
 * Holds one port's security settings as a SecurityConfigType and points the inherited m_in and
 * m_out fields at its inbound and outbound parts. setSecurityPort links the two, so the key,
 * keystore and nonce accessors need it to have run first, either through the config constructor or
 * through populateDefaultValues. Setting the keystore, signature key or encryption key also drops
 * the matching entry from the inherited m_storage. copySecurityPort builds a separate SecurityPort
 * from an existing config, part by part.
 */
package oracle.jdeveloper.webservices.model.security;

import oracle.javatools.data.HashStructure;

public class PortSecurityModel
extends OperationSecurityModel
{
  /**
   * These are keys of entries in m_storage; each one is removed when the matching typed config is
   * set.
   */
  public static final String KEYSTORE_LOCATION="KEYSTORE_LOCATION";
  public static final String SIGNATURE_KEY="SIGNATURE_KEY";
  public static final String ENCRYPTION_KEY="ENCRYPTION_KEY";

  private static final ObjectFactory s_fac=new ObjectFactory();

  NonceConfigType m_nonceConfig;
  SecurityConfigType m_securityPort;
  KeyStoreConfigType m_keyStoreConfig;
  KeyConfigType m_signatureKey;
  KeyConfigType m_encryptionKey;

  /**
   * This constructor is package-private and is reached through createProxyPortSecurityModel with
   * true or createPortSecurityModel with false. It is the only constructor that installs a default
   * security port with empty inbound and outbound configs.
   */
  PortSecurityModel(boolean isForProxy)
  {
    super(isForProxy,true);
    populateDefaultValues();
  }
  
  public PortSecurityModel(SecurityConfigType portSecurityConfig)
  {
    super();
    setSecurityPort(portSecurityConfig);
  }
  
  /**
   * Leaves m_securityPort null, so setSecurityPort must be called before any accessor that
   * dereferences it.
   */
  public PortSecurityModel()
  {
    super();
  }


  public void copyTo(PortSecurityModel target)
  {
  }

  public HashStructure getStorage() 
  {
    return m_storage;
  }

  public void setSecurityPort(SecurityConfigType securityPort)
  {
    // securityPort must not be null. The inherited m_in and m_out are set from the inbound and
    // outbound parts that this config returns.
    m_securityPort=securityPort;
    m_in=securityPort.getInbound();
    m_out=securityPort.getOutbound();
  }

  public SecurityConfigType getSecurityPort()
  {
    return m_securityPort;
  }

  public void setNonceConfig(NonceConfigType nonceConfig)
  {
    m_securityPort.setNonceConfig(nonceConfig);
  }

  public void setKeyStoreConfig(KeyStoreConfigType keyStoreConfig)
  {
    m_storage.remove(KEYSTORE_LOCATION);
    m_securityPort.setKeyStore(keyStoreConfig);
  }
  
  public KeyStoreConfigType getKeyStoreConfig()
  {
    return m_securityPort.getKeyStore();
  }

  public void setSignatureKey(KeyConfigType signatureKey)
  {
    m_storage.remove(SIGNATURE_KEY);
    m_securityPort.setSignatureKey(signatureKey);
  }

  public KeyConfigType getSignatureKey()
  {
    return m_securityPort.getSignatureKey();
  }

  public void setEncryptionKey(KeyConfigType encryptionKey)
  {
    m_storage.remove(ENCRYPTION_KEY);
    m_securityPort.setEncryptionKey(encryptionKey);
  }

  public KeyConfigType getEncryptionKey()
  {
    return m_securityPort.getEncryptionKey();
  }
  
  public static SecurityConfigType copySecurityPort(SecurityConfigType securityPort)
  {
    // Each of the six parts is copied only when the source has it, so absent parts stay unset in
    // the copy. Keys copy alias and key pass. The nonce config copies cache TTL and clock skew,
    // and the keystore copies name, store pass and path. Inbound and outbound go through
    // copyInbound and copyOutbound.
    SecurityPort copySecurityPort=s_fac.createSecurityPort();
    
    if(securityPort.getEncryptionKey()!=null)
    {
      KeyConfigType copyEncryptionKey=s_fac.createKeyConfigType();
      copyEncryptionKey.setAlias(securityPort.getEncryptionKey().getAlias());
      copyEncryptionKey.setKeyPass(securityPort.getEncryptionKey().getKeyPass());
      copySecurityPort.setEncryptionKey(copyEncryptionKey);
    }
    
    if(securityPort.getNonceConfig()!=null)
    {
      NonceConfigType copyNonceConfigType=s_fac.createNonceConfigType();
      copyNonceConfigType.setCacheTtl(securityPort.getNonceConfig().getCacheTtl());
      copyNonceConfigType.setClockSkew(securityPort.getNonceConfig().getClockSkew());
      copySecurityPort.setNonceConfig(copyNonceConfigType);
    }
    
    if(securityPort.getSignatureKey()!=null)
    {
      KeyConfigType copySignatureKey=s_fac.createKeyConfigType();
      copySignatureKey.setAlias(securityPort.getSignatureKey().getAlias());
      copySignatureKey.setKeyPass(securityPort.getSignatureKey().getKeyPass());
      copySecurityPort.setSignatureKey(copySignatureKey);
    }
    
    if(securityPort.getKeyStore()!=null)
    {
      KeyStoreConfigType copyKeyStoreConfig=s_fac.createKeyStoreConfigType();
      copyKeyStoreConfig.setName(securityPort.getKeyStore().getName());
      copyKeyStoreConfig.setStorePass(securityPort.getKeyStore().getStorePass());
      copyKeyStoreConfig.setPath(securityPort.getKeyStore().getPath());
      copySecurityPort.setKeyStore(copyKeyStoreConfig);
    }
    
    if(securityPort.getInbound()!=null)
    {
      InboundConfigType inboundConfig=PortSecurityModel.copyInbound(securityPort.getInbound());
      copySecurityPort.setInbound(inboundConfig);
    }
    
    if(securityPort.getOutbound()!=null)
    {
      OutboundConfigType outboundConfig=PortSecurityModel.copyOutbound(securityPort.getOutbound());
      copySecurityPort.setOutbound(outboundConfig);
    }
    
    return copySecurityPort;
  }

  private TimestampConfigType copyTimeStampConfig(TimestampConfigType timestamp)
  {
    // Builds a new TimestampConfigType with the same created flag and expiry; timestamp must not
    // be null.
    TimestampConfigType copyTimeStamp=s_fac.createTimestampConfigType(); 
    copyTimeStamp.setCreated(timestamp.isCreated());
    copyTimeStamp.setExpiry(timestamp.getExpiry());
    return copyTimeStamp;
  }

  public static PortSecurityModel createProxyPortSecurityModel() throws Exception
  {
    return new PortSecurityModel(true);
  }

  public static PortSecurityModel createPortSecurityModel()
  {
    return new PortSecurityModel(false);
  }

  public void setInboundConfiguration(InboundConfigType inbound)
  {
    m_in=inbound;
    // Unlike the key setters, these accept a null security port: m_in is still set, and the config
    // is updated only when a security port exists.
    if(m_securityPort!=null)
    {
      m_securityPort.setInbound(m_in);
    }
  }

  public void setOutboundConfiguration(OutboundConfigType outbound)
  {
    m_out=outbound;
    if(m_securityPort!=null)
    {
      m_securityPort.setOutbound(m_out);
    }
  }

  private void populateDefaultValues()
  {
    ObjectFactory objFac=new ObjectFactory();

    InboundConfigType inbound=objFac.createInboundConfigType();
    OutboundConfigType outbound=objFac.createOutboundConfigType();

    // A SecurityPort with empty inbound and outbound configs is installed through setSecurityPort,
    // so m_in and m_out point at those parts.
    SecurityPort portSecurityConfig=objFac.createSecurityPort();

    portSecurityConfig.setInbound(inbound);
    portSecurityConfig.setOutbound(outbound);

    setSecurityPort(portSecurityConfig);
  }
}
