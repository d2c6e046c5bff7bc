/*
 * Builds an XML view over a small HTML page, a web-app editor that records each
 * rebuildViewDocument call, and a GUI on that view owned by the editor. The Refresh action bound
 * to the view rebuilds through that owner only while the GUI is shown: nothing before guiShown,
 * one rebuild with the argument true after it, and nothing more after guiHidden.
 */
package oracle.jdevimpl.webapp.editor.action;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.jdev.JDevViewHostedGui;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlView;
import oracle.ide.view.View;
import oracle.jdevimpl.webapp.editor.Editor;
import oracle.jdevimpl.webapp.editor.WebAppEditor;
import oracle.jdevimpl.webapp.model.content.SelectionModel;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The page editor's Refresh: the editor whose GUI is shown rebuilds its view document, at once; none when no GUI is shown. */
class RefreshActionTest
{
  @TempDir
  Path dir;

  @Test
  void refreshRebuildsTheViewDocumentOfTheEditorWhoseGuiIsShown() throws Exception
  {
    Path page = dir.resolve("index.html");
    Files.writeString(page, "<html><body><p>hi</p></body></html>");
    XMLSourceNode node = new XMLSourceNode(page.toUri().toURL());
    JDevXmlContext context = new JDevXmlContext(node);
    // The model is attached to its own context before the view is built on it.
    context.getModel().attachContext(context);
    XmlView view = new XmlView(context.getModel());

    List<Boolean> rebuilds = new ArrayList<Boolean>();
    // Only rebuildViewDocument matters here: it records its argument and reports success, while
    // the other methods return null or do nothing.
    WebAppEditor editor = new WebAppEditor()
    {
      public Editor getEditor() { return null; }
      public SelectionModel getSelectionModel() { return null; }
      public JDevXmlContext getXmlContext() { return null; }
      public boolean rebuildViewDocument(boolean always) { rebuilds.add(always); return true; }
      public void updateFeedbackText(String string) { }
      public void clearFeedbackText() { }
      public void setReferenceDevice(String device) { }
    };
    // A local GUI on the view that can name its owning view; its owner is the editor, so a refresh
    // that reaches this GUI ends at the editor's rebuild.
    class HostedGui extends XmlGui implements JDevViewHostedGui
    {
      View owner;
      HostedGui() { super(view); }
      public void setOwningJDevView(View v) { owner = v; }
      public View getOwningJDevView() { return owner; }
    }
    HostedGui gui = new HostedGui();
    gui.setOwningJDevView(editor);

    RefreshAction refresh = new RefreshAction("Refresh");
    refresh.setModel(view);

    // No GUI is shown yet, so the action finds nothing to rebuild and the list stays empty.
    refresh.actionPerformed(null);
    assertEquals(List.of(), rebuilds);

    gui.guiShown();
    refresh.actionPerformed(null);
    // One rebuild is recorded, and its argument true asks for it to happen at once.
    assertEquals(List.of(true), rebuilds);

    gui.guiHidden();
    refresh.actionPerformed(null);
    // Once hidden, the GUI no longer counts, so the list still holds just the one earlier call.
    assertEquals(List.of(true), rebuilds);
  }
}
