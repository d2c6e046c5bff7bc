/*
 * Checks the three kinds of list that hold a tag library's Java library. An add-in list loads a
 * library by name once and hands back that same one on later loads. A user list adds a library
 * under a file id inside its own folder. A project list creates a library once and resolves it
 * after the project refers to it by name.
 */
package oracle.jdeveloper.library;

import static org.junit.jupiter.api.Assertions.*;

import java.net.URL;

import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.model.JProjectLibraries;

import org.junit.jupiter.api.Test;

/** The library lists TldUtils puts a tag library's Java library in: add-in, user and project lists. */
class TagLibraryJavaLibrariesTest
{
  @Test
  void addinLibraryIsLoadedOnceLockedWithItsPaths()
  {
    AddinLibraryList list = new AddinLibraryList("JSF add-in");
    URLPath cp = new URLPath();
    cp.add(URLFactory.newURL("file:/tmp/jsf-impl.jar"));
    // The last argument becomes the deployed-by-default setting, and a library loaded this way is
    // locked.
    JLibrary lib = list.loadLibrary("JSF Tag Libraries", cp, null, null, Boolean.TRUE);
    assertEquals("JSF Tag Libraries", lib.getName());
    assertTrue(lib.isLocked());
    assertEquals(Boolean.TRUE, lib.getDeployedByDefault());
    assertEquals(1, lib.getClassPath().size());
    // Loading the same name again returns the first library, and the second call's null class path
    // does not replace the one-entry path.
    assertSame(lib, list.loadLibrary("JSF Tag Libraries", null, null, null, Boolean.TRUE));
    assertEquals(1, list.findLibrary("JSF Tag Libraries").getClassPath().size());
  }

  @Test
  void userListAddsUnderAFileIdInItsDirectory()
  {
    MutableLibraryList user = new MutableLibraryList("User", false);
    URL dir = user.getURL();
    // A user list named User lives in a libraries/User/ folder.
    assertTrue(dir.getPath().endsWith("/libraries/User/"), dir.toString());
    // The id is a .library file in that folder, with underscores in place of spaces.
    URL id = URLFactory.newURL(dir, "JSTL_Tag_Libraries.library");
    JLibrary lib = user.addLibrary("JSTL Tag Libraries", id);
    lib.setName("JSTL Tag Libraries");
    assertSame(lib, user.findLibrary(id));
  }

  @Test
  void projectLibraryIsCreatedOnceAndResolvedAfterItsReferenceIsAdded()
  {
    Project project = new Project();
    JProjectLibraries prjLibs = JProjectLibraries.getInstance(project);
    JProjectLibraryList libs = prjLibs.getProjectLibraryList();
    JLibrary lib = JLibraryManager.createLibrary("Web Tag Libraries", libs);
    assertNotNull(lib);
    // A second create under the same name returns null.
    assertNull(JLibraryManager.createLibrary("Web Tag Libraries", libs));
    assertEquals("Web Tag Libraries", libs.findLibrary("Web Tag Libraries").getName());
    prjLibs.addLibrary("Web Tag Libraries");
    // Once the project has added the name, resolveLibrary finds the library, and an unknown name
    // gives null.
    assertEquals("Web Tag Libraries", prjLibs.resolveLibrary("Web Tag Libraries").getName());
    assertNull(prjLibs.resolveLibrary("No Such Library"));
  }
}
