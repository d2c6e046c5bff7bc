/*
 * Adds a visual-editor painter that draws group bounds around elements whose namespace starts with
 * urn:jsptagdir:. initExtension registers an inner provider with the editor's position manager,
 * and the provider only delegates to getPainter. releaseExtension removes that same provider, so
 * the two calls must be paired on one editor. A single GroupBoundsPainter is reused across
 * matching positions until it reports itself released, and then a new one is created.
 */
package oracle.jdevimpl.webapp.jsp.tag;

import oracle.jdevimpl.webapp.editor.Editor;
import oracle.jdevimpl.webapp.editor.EditorExtension;
import oracle.jdevimpl.webapp.model.content.EditPosition;
import oracle.jdevimpl.webapp.view.PositionInfo;
import oracle.jdevimpl.webapp.view.PositionManager;
import oracle.jdevimpl.webapp.view.plugin.GroupBoundsPainter;
import oracle.jdevimpl.webapp.view.plugin.PositionPainter;
import oracle.jdevimpl.webapp.view.plugin.PositionPainterProvider;

public class TagFileJspVisualEditorExtension 
  implements EditorExtension
{
  //----------------------------------------------------------------------------
  //  instance data
  //----------------------------------------------------------------------------
  private GroupBoundsPainter     _mTagFileSelectionPainter;

  /**
   * Kept so releaseExtension can remove the exact instance that was registered. It is null before
   * initExtension and after releaseExtension.
   */
  private PositionPainterProvider _mProvider;

  public TagFileJspVisualEditorExtension()
  {
  }
  
  public void initExtension(Editor editor)
  {
    _mProvider = new TagFilePainterProvider();

    editor.getViewManager().getPositionManager().addPainterProvider(_mProvider);
  }

  public void releaseExtension(Editor editor)
  {
    editor.getViewManager().getPositionManager().removePainterProvider(_mProvider);
    
    _mProvider = null;
  }
  
  protected PositionPainter getPainter(EditPosition sourcePosition, EditPosition viewPosition, 
                                       PositionInfo positionInfo, PositionManager manager)
  {
    String sourceNamespace = sourcePosition.getNode().getContentInfo().getNamespaceUri();
    
    boolean isTagFileNs = sourceNamespace != null && sourceNamespace.startsWith("urn:jsptagdir:"); 
    
    if (!isTagFileNs) return null;

    viewPosition.getNode();
    
    // Paints only when the view position is on a node and the source position is either on its
    // node or inside a node with no children, that is, an empty element.
    if (viewPosition.isOn() && 
        (sourcePosition.isOn() || sourcePosition.isIn() && sourcePosition.getNode().getChildCount() == 0))
    {
      // Later matches receive the existing painter's group painter, so they join its group. The
      // first match after creation or release gets the new GroupBoundsPainter itself.
      if (_mTagFileSelectionPainter != null && !_mTagFileSelectionPainter.isReleased())
        return _mTagFileSelectionPainter.getGroupPainter();
      else
      {
        _mTagFileSelectionPainter = new GroupBoundsPainter();
        return _mTagFileSelectionPainter;
      }
    }
    
    return null;
  }
  
  private class TagFilePainterProvider implements PositionPainterProvider
  {
    public PositionPainter getPainter(EditPosition sourcePosition, EditPosition viewPosition, 
                                      PositionInfo positionInfo, PositionManager manager)
    {
      return TagFileJspVisualEditorExtension.this.getPainter(sourcePosition, viewPosition, 
                                                             positionInfo, manager);
    }
  }
}
