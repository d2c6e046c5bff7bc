package oracle.jdevimpl.compare;

import java.awt.Component;

import oracle.javatools.compare.CompareView;
import oracle.javatools.compare.algorithm.text.TextCompareModel;
import oracle.javatools.compare.view.EditorPaneView;

/**
 * The editor of a compare node: the two sides side by side, stepping through the differences
 * (first difference shown when it opens).
 */
public class CompareEditor extends oracle.ide.editor.Editor implements CompareViewOwner
{
  private CompareView _compareView;

  public void open()
  {
    super.open();
    CompareNode node = (CompareNode)getContext().getNode();
    EditorPaneView view = new EditorPaneView((TextCompareModel)node.getModel());
    view.goToFirstDifference();
    _compareView = view;
  }

  public CompareView getCompareView()
  {
    return _compareView;
  }

  public Component getGUI()
  {
    return _compareView != null ? _compareView.getComponent() : null;
  }

  /** The difference navigation, copy and select all of the compare view. */
  public oracle.ide.controller.Controller getController()
  {
    return CompareController.getDefaultController();
  }
}
