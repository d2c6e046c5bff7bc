package oracle.jdevimpl.runner.debug;

import java.util.List;

import javax.swing.tree.TreePath;

import oracle.jdevimpl.debugger.support.DebugDataCompositeInfo;
import oracle.jdevimpl.debugger.support.DebugDataInfo;

/**
 * A data panel whose rows are expressions (watches, inspectors, smart data): each top-level row
 * shows what its EvaluatorItem's expression gives in the stopped frame, or the value pinned for
 * the process.
 */
abstract class EvaluatorPanel extends DataPanel
{
  private final Evaluator evaluator = new Evaluator(false);

  EvaluatorPanel(DataWindow dockableWindow, DataPanelSettings dataPanelSettings)
  {
    super(dockableWindow, dataPanelSettings);
  }

  /**
   * Evaluates ei and adds its row to root (to the panel's top level, shown at once, when root is
   * null). With hideIfInvalid, an expression that gives nothing adds no row; with hideIfNull, nor
   * does one that gives the null reference.
   */
  void addDataItem(List root, EvaluatorItem ei, boolean hideIfInvalid, boolean hideIfNull)
  {
    Object value = evaluate(ei);
    if (hideIfInvalid && value == null)
      return;
    if (hideIfNull && value != null)
    {
      DebugDataInfo data = Evaluator.getDataInfo(value);
      if (data instanceof DebugDataCompositeInfo && ((DebugDataCompositeInfo) data).isNull())
        return;
    }
    EvaluatorDataItem item = new EvaluatorDataItem(ei, value);
    if (root == null)
      addTopDataItem(item);
    else
      root.add(item);
  }

  /** The pinned value of ei for the process, else what its expression gives now (null when nothing). */
  private Object evaluate(EvaluatorItem ei)
  {
    if (debuggingProcess != null && ei.isPinned(debuggingProcess))
      return ei.getPinned(debuggingProcess);
    if (vm == null)
      return null;
    evaluator.setDebugContext(vm, thread, frame);
    try
    {
      return evaluator.evaluate(ei.getExpression());
    }
    catch (RuntimeException e)
    {
      return null;
    }
  }

  /** The row of one EvaluatorItem. */
  class EvaluatorDataItem extends DataItem
  {
    final EvaluatorItem ei;

    EvaluatorDataItem(EvaluatorItem ei, Object value)
    {
      super(value, ei.getName(), ei.getExpression());
      this.ei = ei;
    }

    String getValue()
    {
      if (info == null)
        return "(not available)";
      return super.getValue();
    }

    boolean canEditExpression()
    {
      return ei.getTemporary() == null;
    }

    /** Asks for a new expression; the row is evaluated again with it. False when cancelled. */
    boolean editExpression(String title, String prompt, String historyName, TreePath treePath)
    {
      String exp = EditWatchDialog.showEditWatchDialog(title, prompt, historyName, ei.getExpression());
      if (exp == null)
        return false;
      ei.setExpression(exp);
      modifyInfo(evaluate(ei), ei.getName(), exp, treePath);
      return true;
    }
  }
}
