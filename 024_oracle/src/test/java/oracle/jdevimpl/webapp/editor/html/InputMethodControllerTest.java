package oracle.jdevimpl.webapp.editor.html;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.net.URL;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.Context;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.webapp.editor.AbstractWebAppEditor;
import oracle.jdevimpl.webapp.editor.Editor;
import oracle.jdevimpl.webapp.html.HtmlSourceNode;
import oracle.jdevimpl.webapp.model.content.DocumentInfoManager;
import oracle.jdevimpl.webapp.model.content.NamespaceManager;
import oracle.jdevimpl.webapp.model.content.dom.html.OHtmlDocument;
import oracle.jdevimpl.webapp.util.NamespaceConstants;
import oracle.jdevimpl.webapp.model.content.SelectionModel;
import oracle.jdevimpl.webapp.view.DisplayManager;

import org.junit.jupiter.api.Test;

/** The HTML editor's add-in hangs the input method controller on the page view's display. */
class InputMethodControllerTest
{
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
  void aCaretTheViewDoesNotShowHasNoTextLocation() throws Exception
  {
    IdeTestStart.start();
    HtmlEditorAddin addin = new HtmlEditorAddin();
    addin.initialize();
    String name = InputMethodController.class.getName();
    assertTrue(AbstractWebAppEditor.getExtensionClassNames(addin.getEditorClass(), true).contains(name));

    HtmlSourceNode page = new HtmlSourceNode(new URL("file:/tmp/ime.html"));
    Editor editor = new Editor(DocumentInfoManager.getDocumentInfoManager().getDocumentInfo(new Context(page)));
    editor.setViewManager(new DisplayManager());
    PageEditor pageEditor = new PageEditor(editor, page.getXmlContext(null));
    InputMethodController controller = (InputMethodController) Class.forName(name).getDeclaredConstructor().newInstance();
    controller.initExtension(pageEditor);

    OHtmlDocument document =
      new OHtmlDocument(NamespaceManager.getInstance().getNamespaceId(NamespaceConstants.DEFAULT_HTML_NAMESPACE));
    editor.getDocumentInfo().setDocument(document);
    editor.getSelectionModel().setSelection(document, 0);
    assertEquals(new Rectangle(), controller.getTextLocation(null));
    controller.releaseExtension(pageEditor);
  }
}
