// Stand-in for the compare library's side-by-side view: the two texts in editor panes, stepping through the differences.
package oracle.javatools.compare.view;

import java.awt.Component;
import java.awt.GridLayout;

import javax.swing.Action;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.Element;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.compare.CompareModel;
import oracle.javatools.compare.CompareView;
import oracle.javatools.compare.ContributorKind;
import oracle.javatools.compare.algorithm.sequence.DifferenceBlock;
import oracle.javatools.compare.algorithm.text.TextCompareContributor;
import oracle.javatools.compare.algorithm.text.TextCompareModel;
import oracle.javatools.editor.BasicEditorPane;

public class EditorPaneView implements CompareView, NavigableView
{
  private TextCompareModel model;
  private final BasicEditorPane first = new BasicEditorPane();
  private final BasicEditorPane second = new BasicEditorPane();
  private final JPanel panel = new JPanel(new GridLayout(1, 2));
  private int current = -1;

  public EditorPaneView(TextCompareModel model)
  {
    this.model = model;
    show(first, ContributorKind.FIRST);
    show(second, ContributorKind.SECOND);
    panel.add(new JScrollPane(first));
    panel.add(new JScrollPane(second));
  }

  private void show(BasicEditorPane pane, ContributorKind kind)
  {
    TextBuffer buffer = ((TextCompareContributor) model.getContributor(kind)).getTextBuffer();
    pane.setText(buffer.getString(0, buffer.getLength()));
    pane.setEditable(false);
  }

  public CompareModel getModel()
  {
    return model;
  }

  public Component getComponent()
  {
    return panel;
  }

  /** The pane that has the focus, else the second (current) side. */
  public BasicEditorPane getCurrentEditorPane()
  {
    return first.hasFocus() ? first : second;
  }

  /** Copy and select-all of the current pane. */
  public Action[] getEditActions()
  {
    return new Action[] { new DefaultEditorKit.CopyAction() };
  }

  /** The index of the difference shown now, -1 before the first. */
  public int getCurrentDifference()
  {
    return current;
  }

  public boolean hasNextDifference()
  {
    return current + 1 < model.getDifferenceCount();
  }

  public boolean hasPreviousDifference()
  {
    return current > 0;
  }

  public boolean goToNextDifference()
  {
    if (!hasNextDifference())
      return false;
    goTo(current + 1);
    return true;
  }

  public boolean goToPreviousDifference()
  {
    if (!hasPreviousDifference())
      return false;
    goTo(current - 1);
    return true;
  }

  public void goToFirstDifference()
  {
    if (model.getDifferenceCount() > 0)
      goTo(0);
  }

  public void goToLastDifference()
  {
    if (model.getDifferenceCount() > 0)
      goTo(model.getDifferenceCount() - 1);
  }

  private void goTo(int index)
  {
    current = index;
    DifferenceBlock block = model.getDifferenceBlocks()[index];
    caretToLine(first, block.getFirstStart());
    caretToLine(second, block.getSecondStart());
  }

  private static void caretToLine(BasicEditorPane pane, int line)
  {
    Element root = pane.getDocument().getDefaultRootElement();
    Element row = root.getElement(Math.min(line, root.getElementCount() - 1));
    if (row != null)
      pane.setCaretPosition(row.getStartOffset());
  }

  public void setModel(CompareModel model)
  {
    this.model = (TextCompareModel) model;
    show(first, ContributorKind.FIRST);
    show(second, ContributorKind.SECOND);
    current = -1;
  }
}
