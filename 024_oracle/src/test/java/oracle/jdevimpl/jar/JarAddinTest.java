/*
 * Builds a small .war and browses it through the archive add-in after the IDE start. NodeFactory
 * must turn the file into a JarFolder whose children are jar: URLs of the file entries only. The
 * folder must refuse to add itself, and the default editor must be a JarViewer whose table model
 * lists every zip entry, the directory entry included.
 */
package oracle.jdevimpl.jar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFactory;
import oracle.ideimpl.AddinLoader;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Browsing a .war through the archive add-in the IDE start loads. */
class JarAddinTest
{
  @Test
  void browsesWarEntriesInFolderAndViewer(@TempDir File dir) throws Exception
  {
    AddinLoader loader = IdeTestStart.start();
    // The failures are the message, so a missing JarAddin shows why it did not load.
    assertTrue(loader.getAddins().stream().anyMatch(a -> a instanceof JarAddin), loader.getFailures().toString());

    File war = new File(dir, "site.war");
    try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(war)))
    {
      // A directory entry is written on purpose: the folder's children leave it out, but the
      // viewer counts it among its three rows.
      out.putNextEntry(new ZipEntry("WEB-INF/"));
      out.closeEntry();
      out.putNextEntry(new ZipEntry("WEB-INF/web.xml"));
      out.write("<web-app/>".getBytes("UTF-8"));
      out.closeEntry();
      out.putNextEntry(new ZipEntry("index.html"));
      out.write("<html></html>".getBytes("UTF-8"));
      out.closeEntry();
    }
    URL url = URLFactory.newFileURL(war);

    Node node = NodeFactory.findOrCreate(url);
    JarFolder folder = assertInstanceOf(JarFolder.class, node);
    List<String> children = new ArrayList<String>();
    for (Iterator it = folder.getChildren(); it.hasNext(); )
      children.add(((Node) it.next()).getURL().toExternalForm());
    // Children follow the zip's entry order, and "WEB-INF/" is absent.
    assertEquals(List.of("jar:" + url + "!/WEB-INF/web.xml", "jar:" + url + "!/index.html"), children);
    assertTrue(!folder.add(folder));

    Editor editor = EditorManager.getEditorManager().openDefaultEditorInFrame(url);
    JarViewer viewer = assertInstanceOf(JarViewer.class, editor);
    JarViewerContentPanel panel = assertInstanceOf(JarViewerContentPanel.class, viewer.getGUI());
    JarFileTableModel model = panel.getTableModel();
    assertEquals(3, model.getRowCount());
    assertEquals("WEB-INF/web.xml", model.getEntryNameAtRow(1));
    // Column 2 is the entry size. "<web-app/>" is 10 bytes in UTF-8.
    assertEquals(10, model.getValueAt(1, 2));
  }
}
