/*
 * Builds a PKCS12 store in a temporary folder holding two secret-key entries under one password,
 * and points the proxy key-store page at it by URL. The test checks the alias lists filled from
 * the store, the password check with the right and the wrong password, and the location check on
 * exit against a file that does not exist. The page's fields are set and its methods called
 * directly, without a wizard around it.
 */
package oracle.jdevimpl.webservices.wizard.jaxrpc.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.io.FileOutputStream;
import java.security.KeyStore;

import javax.crypto.spec.SecretKeySpec;

import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdevimpl.webservices.WebServicesArb;
import oracle.jdevimpl.webservices.wizard.jaxrpc.security.proxy.ProxyKeyStorePanel;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The proxy security wizard's key store page: the key aliases of the store it names, and the checks of the store's location and password. */
class ProxyKeyStorePanelTest
{
  @Test
  void theStoresKeyAliasesFillTheAliasListsAndAMissingStoreIsRefused(@TempDir File dir) throws Exception
  {
    File store = new File(dir, "client.p12");
    KeyStore ks = KeyStore.getInstance("PKCS12");
    // Loading from null creates an empty store that entries can then be added to.
    ks.load(null, null);
    KeyStore.ProtectionParameter pw = new KeyStore.PasswordProtection("secret".toCharArray());
    // Only the aliases matter to the page. Two entries give two items in each alias list.
    ks.setEntry("sign", new KeyStore.SecretKeyEntry(new SecretKeySpec(new byte[16], "AES")), pw);
    ks.setEntry("encrypt", new KeyStore.SecretKeyEntry(new SecretKeySpec(new byte[16], "AES")), pw);
    try (FileOutputStream out = new FileOutputStream(store))
    {
      ks.store(out, "secret".toCharArray());
    }

    // The proxy page is reached through its ServerKeyStorePanel type, whose fields and methods the
    // test drives.
    ServerKeyStorePanel page = new ProxyKeyStorePanel();
    page.m_keyStorePath.setText(store.toURI().toURL().toString());
    page.m_keyStorePasswd.setText("secret");
    page.populateAliasCombos();
    assertEquals(2, page.m_encryptKeyAlias.getItemCount());
    // "encrypt" is asserted first in the sign list even though it was added second, so the test
    // fixes that order.
    assertEquals("encrypt", page.m_signKeyAlias.getItemAt(0));
    page.validateKeyStorePassword();
    page.m_keyStorePasswd.setText("wrong");
    // With the wrong password, the check must fail with the bundle's key-store data message.
    assertEquals(WebServicesArb.getString(WebServicesArb.KEYSTORE_DATA_PROBLEM), assertThrows(Exception.class, page::validateKeyStorePassword).getMessage());

    page.m_keyStorePath.setText(new File(dir, "none.p12").toURI().toURL().toString());
    // The missing file is refused on exit even with an empty context, and the message is the
    // bundle's invalid-location text.
    TraversalException e = assertThrows(TraversalException.class, () -> page.onExit(new TraversableContext()));
    assertEquals(WebServicesArb.getString(WebServicesArb.INVALID_PROXY_KEYSTORE_LOCATION), e.getMessage());
  }
}
