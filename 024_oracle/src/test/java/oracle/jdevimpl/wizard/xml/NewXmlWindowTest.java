/*
 * Drives the running IDE through its menus and dialogs with the WindowUser helpers. A web project
 * is created first, and the XML wizard then writes shop.xml into the directory it proposes. The
 * document is selected in the navigator, extended with two item elements by typing, saved, and
 * searched with an XPath expression whose results are read from the Messages log. Steps that touch
 * the disk poll the file rather than assuming the write has finished.
 */
package oracle.jdevimpl.wizard.xml;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import oracle.ide.Ide;
import oracle.ide.resource.GalleryArb;
import oracle.javatools.editor.BasicEditorPane;
import oracle.jdevimpl.resource.WizardsArb;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** File > New > XML Document in a new web project: the document is written and shown; typed and saved, Search > XPath Search... logs the nodes an expression selects. */
class NewXmlWindowTest
{
  @TempDir
  File dir;

  @Test
  void aNewXmlDocumentIsSearchedWithXPath() throws Exception
  {
    start();
    menu("File", "New", "Web Project");
    Window project = dialog("Create Web Project");
    fill(project, "Project Name:", "Data");
    fill(project, "Directory Name:", new File(dir, "Data").getPath());
    press(project, "Finish");
    closed(project);

    // The menu item and the wizard title are taken from resource bundles by number instead of
    // being given as literal text.
    menu("File", "New", GalleryArb.getString(114));
    Window wizard = dialog(WizardsArb.getString(171));
    fill(wizard, "File Name:", "shop.xml");
    // The path is read from the wizard's own Directory field before OK, since the default folder
    // comes from the wizard, not from the test.
    Path xml = Path.of(field(wizard, "Directory:").getText(), "shop.xml");
    press(wizard, "OK");
    closed(wizard);
    waitFor(() -> Files.exists(xml), "the document");
    assertTrue(read(xml).startsWith("<?xml version"), read(xml));

    select("Application1.jws", "Data.jpr", "shop.xml");
    // Swing components are read on the event dispatch thread, and the first editor pane in the
    // main window is taken as the one showing shop.xml.
    BasicEditorPane pane = onEdt(() -> all(Ide.getMainWindow(), BasicEditorPane.class).get(0));
    onEdt(() -> {
      pane.requestFocusInWindow();
      // The caret moves to the end so the typed elements follow the existing declaration instead
      // of landing before it.
      pane.setCaretPosition(pane.getDocument().getLength());
      return null;
    });
    type(pane, "\n<shop><item>pen</item><item>ink</item></shop>\n");
    menu("File", "Save");
    waitFor(() -> read(xml).contains("<item>ink</item>"), "the saved document");

    assertTrue(menuItem("Search", "XPath Search...").isEnabled());
    menu("Search", "XPath Search...");
    Window search = windowShowing("XPath");
    type(field(search, "XPath"), "//item");
    press(search, "OK");
    closed(search);
    // logTab is given the second item's text, and its result must also hold the first item, so
    // both elements matched by //item appear in the log.
    String log = logTab("Messages", "<item>ink</item>");
    assertTrue(log.contains("<item>pen</item>"), log);
  }

  /**
   * A file that cannot be read yields "", so the waitFor conditions stay false until the file
   * exists and holds the text, instead of throwing.
   */
  private static String read(Path p)
  {
    try
    {
      return Files.readString(p);
    }
    catch (java.io.IOException e)
    {
      return "";
    }
  }
}
