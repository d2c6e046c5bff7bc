/*
 * Attaches a drag-gesture listener for copy, move and link drags to a web-app editor's view
 * manager, and detaches it on release. The listener is a ModelDragHandler bound to the editor's
 * current XML GUI. It starts a drag only when its base check passes and the editor reports that
 * dragging may start.
 */
package oracle.jdevimpl.webapp.editor.dnd;

import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.util.TooManyListenersException;

import oracle.bali.xml.gui.swing.dnd.ModelDragHandler;
import oracle.jdevimpl.webapp.editor.WebAppEditor;
import oracle.jdevimpl.webapp.editor.WebAppEditorExtension;

public class DragHandlerExtension implements WebAppEditorExtension {
  public DragHandlerExtension() {
  }

  public void initExtension(WebAppEditor editor) {
    // Editors without an XML context get no handler, and releaseExtension then finds _webAppEditor
    // null and returns.
    if (editor.getXmlContext() == null) {
      return;
    }
    _webAppEditor = editor;
    final int dnd_actions = DnDConstants.ACTION_COPY_OR_MOVE | DnDConstants.ACTION_LINK;
    try {
      // Built after _webAppEditor is assigned because its constructor reads the current XML GUI
      // from it.
      _dragHandler = new EditorDragHandler();
      _webAppEditor.getEditor().getViewManager().addDragGestureListener(dnd_actions, _dragHandler);
    } catch (TooManyListenersException e) {
    }
  }

  public void releaseExtension(WebAppEditor editor) {
    if (_webAppEditor == null) {
      return;
    }
    _webAppEditor.getEditor().getViewManager().removeDragGestureListener(_dragHandler);
    // Clearing the editor makes a second release call a no-op.
    _webAppEditor = null;
  }

  protected boolean canStartDrag() {
    return _webAppEditor.getEditor().getCanStartDrag();
  }

  private class EditorDragHandler extends ModelDragHandler {
    public EditorDragHandler() {
      super(_webAppEditor.getCurrentXmlGui(), null, null);
    }

    protected boolean shouldStartDrag(DragGestureEvent dge) {
      return super.shouldStartDrag(dge) && DragHandlerExtension.this.canStartDrag();
    }
  }

  private ModelDragHandler _dragHandler;
  private WebAppEditor _webAppEditor;
}
