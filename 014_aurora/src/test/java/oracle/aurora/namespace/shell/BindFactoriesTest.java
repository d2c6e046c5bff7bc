/*
 * Tests the two object factories for bound references: one makes a URL from the reference's "url"
 * address, the other a mail session whose mail.host, mail.user and mail.from properties come from
 * the mailHost, mailUser and mailFrom addresses. It also fixes what each does with a malformed or
 * incomplete reference.
 */
package oracle.aurora.namespace.shell;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.net.URL;

import javax.mail.Session;
import javax.naming.Reference;
import javax.naming.StringRefAddr;

import org.junit.jupiter.api.Test;

class BindFactoriesTest {

  @Test
  void turnReferencesIntoUrlAndMailSession() throws Exception {
    Reference url = new Reference("java.net.URL");
    url.add(new StringRefAddr("url", "http://www.site.example/x"));
    assertEquals(new URL("http://www.site.example/x"),
        new BindURLFactory().getObjectInstance(url, null, null, null));

    Reference ms = new Reference("javax.mail.Session");
    ms.add(new StringRefAddr("mailHost", "mailhost.example"));
    ms.add(new StringRefAddr("mailUser", "mailuser"));
    ms.add(new StringRefAddr("mailFrom", "sender@mail.example"));
    Session session = (Session) new BindMailSessionFactory().getObjectInstance(ms, null, null, null);
    assertEquals("sender@mail.example", session.getProperty("mail.from"));
    assertEquals("mailuser", session.getProperty("mail.user"));
    assertEquals("mailhost.example", session.getProperty("mail.host"));
  }

  @Test
  void aMailSessionBoundWithoutAUserIsMade() {
    Reference ms = new Reference("javax.mail.Session");
    ms.add(new StringRefAddr("mailFrom", "sender@mail.example"));
    ms.add(new StringRefAddr("mailHost", "mailhost.example"));
    // Without a mailUser address the session is still made and keeps the host.
    Session session = (Session) new BindMailSessionFactory().getObjectInstance(ms, null, null, null);
    assertEquals("mailhost.example", session.getProperty("mail.host"));
  }

  @Test
  void malformedOrIncompleteReferences() {
    Reference url = new Reference("java.net.URL");
    url.add(new StringRefAddr("url", "nohttp"));
    // A string that is not a valid URL makes the factory return null rather than throw.
    assertNull(new BindURLFactory().getObjectInstance(url, null, null, null));

    Reference ms = new Reference("javax.mail.Session");
    ms.add(new StringRefAddr("mailFrom", "sender@mail.example"));
    // Without a mailHost address the factory ends in NullPointerException.
    assertThrows(NullPointerException.class,
        () -> new BindMailSessionFactory().getObjectInstance(ms, null, null, null));
  }
}
