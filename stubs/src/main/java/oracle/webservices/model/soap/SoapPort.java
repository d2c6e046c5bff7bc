// Stand-in for the vendor web-service stack's SOAP port extension (oracle.webservices.model.soap.SoapPort): endpoint, credentials, proxy and SSL stores.
package oracle.webservices.model.soap;

import javax.xml.namespace.QName;

public interface SoapPort
{
  QName EXTENSION_TYPE = new QName("urn:webservices:model:soap", "soap-port");

  String getAddressUrl();
  void setAddressUrl(String url);

  String getUsername();
  String getPassword();

  String getProxyHost();
  /** A negative port means none is set. */
  int getProxyPort();
  String getProxyUsername();
  String getProxyPassword();
  String getProxyAuthType();
  String getProxyRealm();

  String getTrustStoreFileName();
  String getTrustStorePassword();
  String getTrustStoreType();
  String getTrustStoreKeyType();

  String getKeyStoreFileName();
  String getKeyStorePassword();
  String getKeyStoreType();
  String getKeyStoreKeyType();
  String getKeyPassword();
}
