/*
 * Tests JDKPanel's tree of library lists and the listener that commits an edited JDK. The first
 * test reads the tree a new panel builds. The second test feeds the listener a JDKEditPanel
 * holding a JDK named "Copy", commits it, and checks the JDK's derived paths and the tree. It then
 * checks that a nameless JDK is refused, but only when no display is present.
 */
package oracle.jdevimpl.library;

import java.awt.GraphicsEnvironment;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;

import oracle.ide.net.URLFactory;
import oracle.javatools.data.HashStructure;
import oracle.jdeveloper.library.JDK;
import oracle.jdeveloper.library.JDKAdapter;
import oracle.jdeveloper.library.JLibraryManager;
import oracle.jdeveloper.library.ListWrapper;

import org.junit.jupiter.api.Test;

/** The J2SE panel of the library dialog. */
class JDKPanelTest
{
  @Test
  void listsTheJdksOfEachLibraryList()
  {
    JDKPanel panel = new JDKPanel();
    // The root holds exactly one library list, labelled "User", whose first leaf is the default
    // JDK. On a Java 17.0.2 runtime, for example, the leaf's label reads "Java 17.0.2".
    assertEquals(1, panel._root.getChildCount());
    LibraryListNode list = (LibraryListNode) panel._root.getChildAt(0);
    assertEquals("User", list.toString());
    LeafNode leaf = (LeafNode) list.getChildAt(0);
    assertEquals(JLibraryManager.getDefaultJDK(), leaf.getLibrary());
    assertEquals("Java " + System.getProperty("java.version"), leaf.toString());
  }

  @Test
  void committingANewJdkAddsItToItsList()
  {
    JDKPanel panel = new JDKPanel();
    ListWrapper list = panel.getLibraryLists()[0];
    // The new JDK's name is set straight in its HashStructure under "name", and its executable is
    // java.home/bin/java.
    JDKAdapter edited = new JDKAdapter(HashStructure.newInstance());
    edited.getHashStructure().putString("name", "Copy");
    File java = new File(System.getProperty("java.home"), "bin/java");
    edited.setJavaExecutable(URLFactory.newFileURL(java));
    JDKEditPanel editPanel = new JDKEditPanel();
    editPanel.setLibraryLists(panel.getLibraryLists());
    editPanel.setLibraryList(list);
    editPanel.setLibrary(edited);

    // initialize binds the listener to the edit panel and a fresh empty adapter, and
    // actionPerformed, here given a null event, commits the panel's library.
    panel.listener.initialize(editPanel, new JDKAdapter(HashStructure.newInstance()));
    panel.listener.actionPerformed(null);
    JDK made = (JDK) panel.listener.getLibrary();
    assertNotNull(made);
    assertEquals(made, list.findJDK("Copy"));
    assertEquals(URLFactory.newFileURL(java), made.getJavaExecutable());
    // The SDK bin directory is derived as the executable's parent: for /jdk/bin/java it is the
    // /jdk/bin/ directory URL.
    assertEquals(URLFactory.newDirURL(java.getParentFile()), made.getSDKBinDir());
    assertNotNull(panel.addToTree(list, made));
    assertEquals(2, panel._root.getChildAt(0).getChildCount());

    // a blank name is refused and the list keeps what it had; the refusal
    // shows a modal error message, so this part only runs without a display
    if (GraphicsEnvironment.isHeadless())
    {
      editPanel.setLibrary(new JDKAdapter(HashStructure.newInstance()));
      panel.listener.initialize(editPanel, new JDKAdapter(HashStructure.newInstance()));
      assertThrows(IllegalStateException.class, () -> panel.listener.actionPerformed(null));
    }
    // Two JDKs stay on the list, the default and "Copy", whether or not the blank-name branch ran.
    assertEquals(2, list.getJdkList().size());
  }
}
