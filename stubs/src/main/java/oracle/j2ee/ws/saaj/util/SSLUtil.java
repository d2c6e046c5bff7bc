// Stand-in for the vendor web-service stack's SSL helper (oracle.j2ee.ws.saaj.util.SSLUtil), over the JDK's JSSE.
package oracle.j2ee.ws.saaj.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class SSLUtil
{
  /**
   * A socket factory trusting the trust store and presenting the key store; a null file leaves
   * that side to the JDK's defaults. Null types and algorithms take the JDK's defaults.
   */
  public static SSLSocketFactory createSSLSocketFactory(File trustStore, String trustStorePassword,
                                                        String trustStoreType, String trustManagerAlgorithm,
                                                        File keyStore, String keyStorePassword,
                                                        String keyStoreType, String keyManagerAlgorithm,
                                                        String keyPassword, SecureRandom random)
    throws NoSuchAlgorithmException, KeyManagementException, IOException, CertificateException,
           UnrecoverableKeyException, KeyStoreException
  {
    TrustManagerFactory tmf = null;
    if (trustStore != null)
    {
      tmf = TrustManagerFactory.getInstance(trustManagerAlgorithm != null ? trustManagerAlgorithm
                                            : TrustManagerFactory.getDefaultAlgorithm());
      tmf.init(load(trustStore, trustStorePassword, trustStoreType));
    }
    KeyManagerFactory kmf = null;
    if (keyStore != null)
    {
      kmf = KeyManagerFactory.getInstance(keyManagerAlgorithm != null ? keyManagerAlgorithm
                                          : KeyManagerFactory.getDefaultAlgorithm());
      String pw = keyPassword != null ? keyPassword : keyStorePassword;
      kmf.init(load(keyStore, keyStorePassword, keyStoreType), pw != null ? pw.toCharArray() : null);
    }
    SSLContext ctx = SSLContext.getInstance("TLS");
    ctx.init(kmf != null ? kmf.getKeyManagers() : null, tmf != null ? tmf.getTrustManagers() : null, random);
    return ctx.getSocketFactory();
  }

  private static KeyStore load(File f, String password, String type)
    throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException
  {
    KeyStore ks = KeyStore.getInstance(type != null ? type : KeyStore.getDefaultType());
    try (InputStream in = new FileInputStream(f))
    {
      ks.load(in, password != null ? password.toCharArray() : null);
    }
    return ks;
  }
}
