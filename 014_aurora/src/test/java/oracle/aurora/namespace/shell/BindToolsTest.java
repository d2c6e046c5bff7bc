/*
 * Runs the namespace shell's binding tools against a fresh session-based namespace and checks what
 * they leave in it: the bound URL and mail Session, the execute and read rights given by -g and
 * -rg, and the ToolsException message for each bad call. Every test starts from
 * SessionBasedContext.reset(). run() is the shared way to drive a tool and is also used by RmTest.
 * Messages are compared as exact text, so the default locale is fixed before any test.
 */
package oracle.aurora.namespace.shell;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URL;
import java.util.Locale;

import javax.mail.Session;

import oracle.aurora.namespace.SessionBasedContext;
import oracle.aurora.namespace.SessionBasedReference;
import oracle.aurora.realm.User;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BindToolsTest {

  @BeforeAll
  static void english() {
    // The assertions compare exact English messages, so the default locale is set once for the
    // class.
    Locale.setDefault(Locale.US);
  }

  @BeforeEach
  void freshNamespace() {
    // Clears the namespace before each test. Without this, a name such as /test/home bound by one
    // test would make another test's bind fail with "Cannot create object".
    SessionBasedContext.reset();
  }

  /**
   * initialize() always comes before invoke(argv). A ToolsException from either call reaches the
   * caller, where assertThrows catches it.
   */
  static void run(ToolImpl tool, String... argv) throws Exception {
    tool.initialize();
    tool.invoke(argv);
  }

  /**
   * Keeps the order of the rights array, so assertArrayEquals checks both the names and their
   * order.
   */
  static String[] names(User[] users) {
    String[] names = new String[users.length];
    for (int i = 0; i < users.length; i++)
      names[i] = users[i].getName();
    return names;
  }

  @Test
  void bindsUrlAndMailSession() throws Exception {
    // -g takes one comma-separated list, which is expected back as SCOTT then BLAKE, in the given
    // order.
    run(new BindURL(), "/test/home", "http://www.site.example/a", "-g", "SCOTT,BLAKE");
    run(new BindMailSession(), "/test/ms", "-mf", "sender@mail.example", "-mu", "mailuser",
        "-mh", "mailhost.example");

    SessionBasedContext root = SessionBasedContext.root();
    // lookup resolves to the bound URL object itself, while lookupLink returns the reference that
    // holds the rights.
    assertEquals(new URL("http://www.site.example/a"), root.lookup("/test/home"));
    SessionBasedReference ref = (SessionBasedReference) root.lookupLink("/test/home");
    assertArrayEquals(new String[] {"SCOTT", "BLAKE"}, names(ref.getExecuteRights()));

    // The -mf, -mu and -mh values are expected as the mail.from, mail.user and mail.host
    // properties of the bound Session.
    Session session = (Session) root.lookup("/test/ms");
    assertEquals("sender@mail.example", session.getProperty("mail.from"));
    assertEquals("mailuser", session.getProperty("mail.user"));
    assertEquals("mailhost.example", session.getProperty("mail.host"));
  }

  @Test
  void badUrlAndTooFewArgumentsGiveTheirMessages() {
    ToolsException e = assertThrows(ToolsException.class,
        () -> run(new BindURL(), "/test/home", "nohttp"));
    // A value with no protocol gives this exact text, which names the exception and the rejected
    // url.
    assertEquals("MalformedURLException: url(nohttp)", e.getMessage());

    // A name with no URL gives the usage text, not a parse error.
    e = assertThrows(ToolsException.class, () -> run(new BindURL(), "/test/home"));
    assertTrue(e.getMessage().startsWith("Usage: bindurl"), e.getMessage());

    // Leaving out -mh also counts as too few arguments and gives the bindms usage text.
    e = assertThrows(ToolsException.class,
        () -> run(new BindMailSession(), "/test/ms", "-mf", "a@b.example", "-mu", "u"));
    assertTrue(e.getMessage().startsWith("Usage: bindms"), e.getMessage());
  }

  @Test
  void optionErrors() {
    // -g as the last argument, with no schema list after it, has its own message instead of the
    // usage text.
    ToolsException e = assertThrows(ToolsException.class,
        () -> run(new BindURL(), "/test/home", "http://a.example/", "-g"));
    assertEquals("Missing the schemas to grant to", e.getMessage());

    // An unknown option falls back to the usage text.
    e = assertThrows(ToolsException.class,
        () -> run(new BindURL(), "/test/home", "http://a.example/", "-bogus"));
    assertTrue(e.getMessage().startsWith("Usage: bindurl"), e.getMessage());

    // -mh with nothing after it gives the missing-field message, even with -rebind parsed before
    // it.
    e = assertThrows(ToolsException.class,
        () -> run(new BindMailSession(), "/test/ms", "-mf", "a", "-mu", "u", "-rebind", "-mh"));
    assertEquals("Missing <mail_host> field", e.getMessage());
  }

  @Test
  void bindsOnceUnlessRebind() throws Exception {
    // The first bind succeeds. Binding the same name again without -rebind is refused, and with
    // -rebind the new URL replaces the old one.
    run(new BindURL(), "/test/home", "http://a.example/");
    ToolsException e = assertThrows(ToolsException.class,
        () -> run(new BindURL(), "/test/home", "http://b.example/"));
    assertEquals("Cannot create object: /test/home", e.getMessage());

    run(new BindURL(), "/test/home", "http://b.example/", "-rebind");
    assertEquals(new URL("http://b.example/"), SessionBasedContext.root().lookup("/test/home"));
  }

  @Test
  void recursiveGrantReachesTheDirectories() throws Exception {
    // -rg also grants read rights on the enclosing directory /test. A later plain -g bind in the
    // same directory leaves those rights as SCOTT only.
    run(new BindURL(), "/test/home", "http://a.example/", "-rg", "SCOTT");
    SessionBasedContext test = (SessionBasedContext) SessionBasedContext.root().lookup("/test");
    assertArrayEquals(new String[] {"SCOTT"}, names(test.reference().getReadRights()));

    run(new BindURL(), "/test/other", "http://a.example/", "-g", "BLAKE");
    assertArrayEquals(new String[] {"SCOTT"}, names(test.reference().getReadRights()));
  }

  @Test
  void bindingUnderAMissingDirectoryFails() {
    // Only the path and the " : " separator are pinned down; the rest of the message is not
    // checked.
    ToolsException e = assertThrows(ToolsException.class,
        () -> run(new BindURL(), "/nodir/home", "http://a.example/"));
    assertTrue(e.getMessage().startsWith("/nodir/home : "), e.getMessage());
  }
}
