package oracle.jdevimpl.webapp.editor;

import oracle.jdevimpl.webapp.controller.EditorController;
import oracle.jdevimpl.webapp.model.content.DocumentInfo;
import oracle.jdevimpl.webapp.model.content.SelectionModel;
import oracle.jdevimpl.webapp.model.content.dom.ODocument;
import oracle.jdevimpl.webapp.model.content.dom.view.OViewDocument;

/**
 * The visual page editor component of a web page: it edits the web DOM of one page (its
 * DocumentInfo) through that page's selection. This is the part the page editors (WebAppEditor)
 * and their actions use; the rendering view is not here.
 */
public class Editor extends XmlGuiEditor
{
  private final DocumentInfo _info;
  private boolean _enabled = true;
  private ViewManager _viewManager;
  private EditorController _controller;

  public Editor(DocumentInfo info)
  {
    _info = info;
  }

  public DocumentInfo getDocumentInfo() { return _info; }

  /** The page's web DOM (the document being edited). */
  public ODocument getSourceDocument() { return _info.getDocument(); }

  public SelectionModel getSelectionModel() { return _info.getSelectionModel(); }

  public boolean isEnabled() { return _enabled; }

  public void setEnabled(boolean enabled) { _enabled = enabled; }

  /** Whether a drag may start from the page: only while the editor is enabled. */
  public boolean getCanStartDrag() { return _enabled; }

  /** A drag from the view is under way; the view's display (a plain stand-in) starts none. */
  public boolean isDragInProgress() { return false; }

  /** The page view (its view document, shown content, layout); null until a view is set up. */
  public ViewManager getViewManager() { return _viewManager; }

  public void setViewManager(ViewManager viewManager) { _viewManager = viewManager; }

  /** The input controller of the editor (its commands). */
  public synchronized EditorController getController()
  {
    if (_controller == null)
      _controller = new EditorController(this);
    return _controller;
  }

  /** The component that shows the page: the view's, null without a view. */
  public java.awt.Component getGUI() { return _viewManager == null ? null : _viewManager.getRenderComponent(); }

  /** The view document the page view shows; null without a view. */
  public OViewDocument getViewDocument() { return _viewManager == null ? null : _viewManager.getViewDocument(); }
}
