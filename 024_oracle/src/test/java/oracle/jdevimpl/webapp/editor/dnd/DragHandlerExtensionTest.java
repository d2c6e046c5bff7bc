/*
 * Starts the IDE and confirms the drag extension is registered for a minimal page editor class. It
 * then builds that editor around a proxy view manager that mirrors drag gesture listener calls in
 * a list. Initializing the extension must add exactly one listener, and whether a drag may start
 * follows the editor's enabled flag. Releasing the extension must leave the list empty again.
 */
package oracle.jdevimpl.webapp.editor.dnd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.Context;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.webapp.editor.AbstractWebAppEditor;
import oracle.jdevimpl.webapp.editor.Editor;
import oracle.jdevimpl.webapp.editor.ViewManager;
import oracle.jdevimpl.webapp.editor.WebAppEditorExtension;
import oracle.jdevimpl.webapp.html.HtmlSourceNode;
import oracle.jdevimpl.webapp.model.content.DocumentInfoManager;
import oracle.jdevimpl.webapp.model.content.SelectionModel;

import org.junit.jupiter.api.Test;

/** From the IDE start, a page editor's drag extension hangs its drag handler on the page view while it is open. */
class DragHandlerExtensionTest
{
  /**
   * Minimal concrete editor: it passes getEditor and getSelectionModel through to the wrapped
   * Editor and returns the given XML context. rebuildViewDocument reports false and the feedback
   * and device methods do nothing.
   */
  static class PageEditor extends AbstractWebAppEditor
  {
    final Editor editor;
    final JDevXmlContext context;

    PageEditor(Editor editor, JDevXmlContext context)
    {
      this.editor = editor;
      this.context = context;
    }

    public Editor getEditor() { return editor; }
    public SelectionModel getSelectionModel() { return editor.getSelectionModel(); }
    public JDevXmlContext getXmlContext() { return context; }
    public boolean rebuildViewDocument(boolean always) { return false; }
    public void updateFeedbackText(String string) { }
    public void clearFeedbackText() { }
    public void setReferenceDevice(String device) { }
  }

  @Test
  void theDragHandlerIsOnTheViewWhileTheExtensionIsInitialized() throws Exception
  {
    IdeTestStart.start();
    String name = DragHandlerExtension.class.getName();
    assertTrue(AbstractWebAppEditor.getExtensionClassNames(PageEditor.class, true).contains(name));

    List<Object> listeners = new ArrayList<Object>();
    // addDragGestureListener records its second argument and removeDragGestureListener removes its
    // first. Every call, whatever its method, returns null, so the list is the only state the
    // proxy keeps.
    ViewManager view = (ViewManager) Proxy.newProxyInstance(getClass().getClassLoader(),
      new Class[] { ViewManager.class }, (proxy, method, args) -> {
        if (method.getName().equals("addDragGestureListener"))
          listeners.add(args[1]);
        else if (method.getName().equals("removeDragGestureListener"))
          listeners.remove(args[0]);
        return null;
      });
    HtmlSourceNode page = new HtmlSourceNode(new URL("file:/tmp/drag.html"));
    Editor editor = new Editor(DocumentInfoManager.getDocumentInfoManager().getDocumentInfo(new Context(page)));
    editor.setViewManager(view);
    PageEditor pageEditor = new PageEditor(editor, page.getXmlContext(null));

    // The extension is created reflectively from the same class name checked against the registry
    // above, through its no-argument constructor.
    DragHandlerExtension extension = (DragHandlerExtension) Class.forName(name).getDeclaredConstructor().newInstance();
    extension.initExtension(pageEditor);
    // One listener proves initExtension registered exactly one drag handler on the view.
    assertEquals(1, listeners.size());
    assertTrue(extension.canStartDrag());
    editor.setEnabled(false);
    assertFalse(extension.canStartDrag());
    extension.releaseExtension(pageEditor);
    assertTrue(listeners.isEmpty());
  }
}
