/*
 * Tests the JNDI context over a file system directory, run in a fresh temporary directory holding
 * docs/sub and docs/a.txt with "hello". Directories appear as contexts and files as streams. The
 * tests cover listing and changing the tree, refusing any ".." component, the exception each bad
 * call raises, deleting by unbind, and rebuilding the context from its reference.
 */
package oracle.aurora.namespace.filesystem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;

import javax.naming.Binding;
import javax.naming.Context;
import javax.naming.InvalidNameException;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameClassPair;
import javax.naming.NameNotFoundException;
import javax.naming.NamingEnumeration;
import javax.naming.NotContextException;
import javax.naming.OperationNotSupportedException;
import javax.naming.Reference;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FSContextImplTest {

  @TempDir
  Path dir;

  FSContextImpl ctx;

  @BeforeEach
  void tree() throws Exception {
    Files.createDirectories(dir.resolve("docs/sub"));
    Files.writeString(dir.resolve("docs/a.txt"), "hello");
    ctx = new FSContextImpl(dir.toFile());
  }

  /**
   * Collects name and class name into a sorted map, so comparisons do not depend on the order the
   * directory is listed in.
   */
  static Map<String, String> list(NamingEnumeration e) throws Exception {
    Map<String, String> m = new TreeMap<>();
    while (e.hasMore()) {
      NameClassPair p = (NameClassPair) e.next();
      m.put(p.getName(), p.getClassName());
    }
    return m;
  }

  @Test
  void browsesAndChangesADirectory() throws Exception {
    // lookup: a directory is a context, a file a stream
    Context docs = (Context) ctx.lookup("docs");
    FileStream a = (FileStream) docs.lookup("a.txt");
    try (InputStream in = a.getInputStream()) {
      assertEquals("hello", new String(in.readAllBytes()));
    }

    // list and listBindings
    assertEquals(Map.of("a.txt", FileStream.class.getName(), "sub", FSContextImpl.class.getName()),
        list(ctx.list("docs")));
    NamingEnumeration bindings = ctx.listBindings("docs");
    while (bindings.hasMore()) {
      Binding b = (Binding) bindings.next();
      // listBindings gives the objects themselves: a context for the subdirectory and a stream for
      // the file.
      Class<?> expected = b.getName().equals("sub") ? FSContextImpl.class : FileStream.class;
      assertInstanceOf(expected, b.getObject());
    }

    // createSubcontext, rename, destroySubcontext
    Context made = ctx.createSubcontext("docs/new");
    assertTrue(new File(dir.toFile(), "docs/new").isDirectory());
    assertInstanceOf(FSContextImpl.class, made);
    ctx.rename("docs/new", "docs/renamed");
    assertTrue(new File(dir.toFile(), "docs/renamed").isDirectory());
    assertFalse(new File(dir.toFile(), "docs/new").exists());
    // docs still holds a.txt, sub and renamed here, so destroying it removes a directory that is
    // not empty.
    ctx.destroySubcontext("docs");
    assertFalse(new File(dir.toFile(), "docs").exists());
  }

  @Test
  void refusesDotDot() {
    assertThrows(InvalidNameException.class, () -> ctx.lookup("../x"));
    // A ".." component is refused wherever it stands, even behind a valid one, and rename checks
    // its target name as well.
    assertThrows(InvalidNameException.class, () -> ctx.list("docs/../.."));
    assertThrows(InvalidNameException.class, () -> ctx.createSubcontext("docs/../../x"));
    assertThrows(InvalidNameException.class, () -> ctx.rename("docs/a.txt", "../a.txt"));
    // The refused rename leaves the file where it was.
    assertTrue(new File(dir.toFile(), "docs/a.txt").exists());
  }

  @Test
  void errorPaths() {
    assertThrows(NameNotFoundException.class, () -> ctx.lookup("nothing"));
    assertThrows(NotContextException.class, () -> ctx.list("docs/a.txt"));
    // destroySubcontext on a file fails as not a context, while the empty name is refused as
    // invalid.
    assertThrows(NotContextException.class, () -> ctx.destroySubcontext("docs/a.txt"));
    assertThrows(NameAlreadyBoundException.class, () -> ctx.createSubcontext("docs"));
    assertThrows(InvalidNameException.class, () -> ctx.destroySubcontext(""));
    assertThrows(NameNotFoundException.class, () -> ctx.rename("nothing", "other"));
    // Binding an arbitrary object is not supported; only the files and directories already on disk
    // are bound.
    assertThrows(OperationNotSupportedException.class, () -> ctx.bind("x", "y"));
  }

  @Test
  void unbindDeletesFilesAndDirectories() throws Exception {
    ctx.unbind("docs/a.txt");
    assertFalse(new File(dir.toFile(), "docs/a.txt").exists());
    // sub is still inside docs after the first unbind, so unbind deletes a directory with content.
    ctx.unbind("docs");
    assertFalse(new File(dir.toFile(), "docs").exists());
  }

  @Test
  void referenceMakesTheContextAgain() throws Exception {
    Reference ref = ctx.getReference();
    FSContextImpl again = (FSContextImpl) new FSContextFactory().getObjectInstance(ref, null, null, null);
    // Compared as absolute files because the rebuilt context may hold the path in another form.
    assertEquals(dir.toFile().getAbsoluteFile(), again.getBackingDirectory().getAbsoluteFile());
  }
}
