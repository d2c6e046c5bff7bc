package oracle.jdevimpl.webservices.wizard.jaxrpc.security;

import java.io.InputStream;
import java.net.URL;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

/**
 * Reads the key stores the security pages name: a JKS or PKCS#12 file opened with its password.
 */
public final class KeyStoreUtils
{
  private KeyStoreUtils()
  {
  }

  /** The key store at url opened with the password; a wrong password throws. */
  public static KeyStore loadKeyStore(URL url, String password) throws Exception
  {
    Exception last = null;
    String[] types = { KeyStore.getDefaultType(), "JKS", "PKCS12" };
    for (int i = 0; i < types.length; i++)
    {
      KeyStore ks = KeyStore.getInstance(types[i]);
      try (InputStream in = url.openStream())
      {
        ks.load(in, password.toCharArray());
        return ks;
      }
      catch (Exception e)
      {
        last = e;
      }
    }
    throw last;
  }

  /** The aliases of the key store's private keys, sorted. */
  public static List getKeyAliases(URL url, String password) throws Exception
  {
    KeyStore ks = loadKeyStore(url, password);
    List aliases = new ArrayList();
    for (Enumeration e = ks.aliases(); e.hasMoreElements(); )
    {
      String alias = (String) e.nextElement();
      if (ks.isKeyEntry(alias))
        aliases.add(alias);
    }
    Collections.sort(aliases);
    return aliases;
  }
}
