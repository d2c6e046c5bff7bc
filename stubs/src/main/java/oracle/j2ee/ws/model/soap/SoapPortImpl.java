// Stand-in for the vendor web-service stack's SOAP port extension implementation (oracle.j2ee.ws.model.soap.SoapPortImpl).
package oracle.j2ee.ws.model.soap;

import oracle.webservices.model.soap.SoapPort;

public class SoapPortImpl implements SoapPort
{
  private String mUsername;
  private String mPassword;
  private String mProxyHost;
  private String mProxyUsername;
  private String mProxyPassword;
  private String mProxyAuthType;
  private String mProxyRealm;
  private String mTrustStoreFileName;
  private String mTrustStorePassword;
  private String mTrustStoreType;
  private String mTrustStoreKeyType;
  private String mKeyStoreFileName;
  private String mKeyStorePassword;
  private String mKeyStoreType;
  private String mKeyStoreKeyType;
  private String mKeyPassword;
  private String mAddressUrl;
  private int mProxyPort = -1;

  public String getUsername()
  {
    return mUsername;
  }

  public void setUsername(String v)
  {
    mUsername = v;
  }

  public String getPassword()
  {
    return mPassword;
  }

  public void setPassword(String v)
  {
    mPassword = v;
  }

  public String getProxyHost()
  {
    return mProxyHost;
  }

  public void setProxyHost(String v)
  {
    mProxyHost = v;
  }

  public String getProxyUsername()
  {
    return mProxyUsername;
  }

  public void setProxyUsername(String v)
  {
    mProxyUsername = v;
  }

  public String getProxyPassword()
  {
    return mProxyPassword;
  }

  public void setProxyPassword(String v)
  {
    mProxyPassword = v;
  }

  public String getProxyAuthType()
  {
    return mProxyAuthType;
  }

  public void setProxyAuthType(String v)
  {
    mProxyAuthType = v;
  }

  public String getProxyRealm()
  {
    return mProxyRealm;
  }

  public void setProxyRealm(String v)
  {
    mProxyRealm = v;
  }

  public String getTrustStoreFileName()
  {
    return mTrustStoreFileName;
  }

  public void setTrustStoreFileName(String v)
  {
    mTrustStoreFileName = v;
  }

  public String getTrustStorePassword()
  {
    return mTrustStorePassword;
  }

  public void setTrustStorePassword(String v)
  {
    mTrustStorePassword = v;
  }

  public String getTrustStoreType()
  {
    return mTrustStoreType;
  }

  public void setTrustStoreType(String v)
  {
    mTrustStoreType = v;
  }

  public String getTrustStoreKeyType()
  {
    return mTrustStoreKeyType;
  }

  public void setTrustStoreKeyType(String v)
  {
    mTrustStoreKeyType = v;
  }

  public String getKeyStoreFileName()
  {
    return mKeyStoreFileName;
  }

  public void setKeyStoreFileName(String v)
  {
    mKeyStoreFileName = v;
  }

  public String getKeyStorePassword()
  {
    return mKeyStorePassword;
  }

  public void setKeyStorePassword(String v)
  {
    mKeyStorePassword = v;
  }

  public String getKeyStoreType()
  {
    return mKeyStoreType;
  }

  public void setKeyStoreType(String v)
  {
    mKeyStoreType = v;
  }

  public String getKeyStoreKeyType()
  {
    return mKeyStoreKeyType;
  }

  public void setKeyStoreKeyType(String v)
  {
    mKeyStoreKeyType = v;
  }

  public String getKeyPassword()
  {
    return mKeyPassword;
  }

  public void setKeyPassword(String v)
  {
    mKeyPassword = v;
  }

  public String getAddressUrl()
  {
    return mAddressUrl;
  }

  public void setAddressUrl(String v)
  {
    mAddressUrl = v;
  }

  public int getProxyPort()
  {
    return mProxyPort;
  }

  public void setProxyPort(int v)
  {
    mProxyPort = v;
  }
}
