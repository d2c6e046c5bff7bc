/*
 * Drives the Rm tool through BindToolsTest.run on a fresh namespace. The namespace holds the URL
 * /test/home and a directory /test/dir containing /test/dir/inner. A lookupLink that throws
 * NameNotFoundException shows a name is gone, and a bare lookupLink call that returns shows it
 * remains. ToolsException messages are compared as exact English text.
 */
package oracle.aurora.namespace.shell;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Locale;

import javax.naming.NameNotFoundException;

import oracle.aurora.namespace.SessionBasedContext;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RmTest {

  @BeforeAll
  static void english() {
    Locale.setDefault(Locale.US);
  }

  SessionBasedContext root;

  @BeforeEach
  void namespace() throws Exception {
    SessionBasedContext.reset();
    root = SessionBasedContext.root();
    BindToolsTest.run(new BindURL(), "/test/home", "http://a.example/");
    // The directory must exist before the bind below, since binding under a missing directory
    // fails.
    root.createSubcontext("/test/dir");
    BindToolsTest.run(new BindURL(), "/test/dir/inner", "http://a.example/");
  }

  @Test
  void removesAName() throws Exception {
    BindToolsTest.run(new Rm(), "/test/home");
    assertThrows(NameNotFoundException.class, () -> root.lookupLink("/test/home"));
  }

  @Test
  void removesADirectoryWithR() throws Exception {
    BindToolsTest.run(new Rm(), "-r", "/test/dir");
    assertThrows(NameNotFoundException.class, () -> root.lookupLink("/test/dir"));
  }

  @Test
  void refusesADirectoryWithoutR() throws Exception {
    // The directory comes first in the arguments, so the refusal is expected before /test/home is
    // reached. Afterward the directory's contents and /test/home still resolve.
    ToolsException e = assertThrows(ToolsException.class,
        () -> BindToolsTest.run(new Rm(), "/test/dir", "/test/home"));
    assertEquals("cannot remove /test/dir : use \"-r\" to remove directory \"dir\"",
        e.getMessage());
    // the command stops at the directory: later names stay
    root.lookupLink("/test/dir/inner");
    root.lookupLink("/test/home");
  }

  @Test
  void reportsAnIdlFileItCannotRemove() throws Exception {
    // The failure over x.idl is expected to leave /test/home in place.
    assertThrows(ToolsException.class, () -> BindToolsTest.run(new Rm(), "-idl", "x.idl", "/test/home"));
    root.lookupLink("/test/home");
  }

  @Test
  void argumentErrors() {
    // With no arguments at all the exact usage line comes back.
    ToolsException e = assertThrows(ToolsException.class, () -> BindToolsTest.run(new Rm()));
    assertEquals("Usage: rm [-r] name  [options]", e.getMessage());

    // A name starting with ./ is refused with its own message.
    e = assertThrows(ToolsException.class, () -> BindToolsTest.run(new Rm(), "./x"));
    assertEquals("cannot remove the current directory", e.getMessage());

    // The message ends with the missing parent, /nodir.
    e = assertThrows(ToolsException.class, () -> BindToolsTest.run(new Rm(), "/nodir/x"));
    assertEquals("cannot remove /nodir/x : /nodir", e.getMessage());
  }
}
