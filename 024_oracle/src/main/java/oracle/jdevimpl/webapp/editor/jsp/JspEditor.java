package oracle.jdevimpl.webapp.editor.jsp;

import java.awt.BorderLayout;
import java.awt.Container;

import javax.swing.JLabel;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.jdevimpl.webapp.editor.Editor;
import oracle.jdevimpl.webapp.editor.html.HtmlEditor;
import oracle.jdevimpl.webapp.editor.html.toolbar.ToolbarIdeController;
import oracle.jdevimpl.webapp.model.content.DocumentInfoManager;
import oracle.jdevimpl.webapp.model.content.SelectionModel;

/**
 * The page editor of JSP pages (JspEditorAddin opens it, by name, for the JSP source nodes; the
 * JSF and JSP add-ins register their extensions for it). It edits the web DOM of its page through
 * the page's DocumentInfo; the page view is the one its Editor is given.
 */
public class JspEditor extends HtmlEditor
{
  private Editor _editor;
  private final JLabel _feedback = new JLabel();

  public JspEditor()
  {
    Container gui = (Container)getGUI();
    gui.add(_feedback, BorderLayout.SOUTH);
  }

  /** The page's editor, made for the page of the editor's context the first time. */
  public synchronized Editor getEditor()
  {
    if (_editor == null)
      _editor = new Editor(DocumentInfoManager.getDocumentInfoManager().getDocumentInfo(getContext()));
    return _editor;
  }

  public SelectionModel getSelectionModel()
  {
    return getEditor().getSelectionModel();
  }

  public JDevXmlContext getXmlContext()
  {
    return JDevXmlContext.getXmlContext(getContext());
  }

  /** The view document is the page view's (its Editor's view manager): none is rebuilt here. */
  public boolean rebuildViewDocument(boolean always)
  {
    return false;
  }

  public void updateFeedbackText(String string)
  {
    _feedback.setText(string);
  }

  public void clearFeedbackText()
  {
    _feedback.setText(null);
  }

  /** The device the page view lays the page out for: the view's (none here). */
  public void setReferenceDevice(String device)
  {
  }

  /** JSP pages have no tool bar commands of their own. */
  public ToolbarIdeController getToolbarIdeController()
  {
    return null;
  }
}
