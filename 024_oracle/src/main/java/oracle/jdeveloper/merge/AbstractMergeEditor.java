package oracle.jdeveloper.merge;

import java.awt.BorderLayout;
import java.awt.Component;
import java.io.IOException;

import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.ide.Context;
import oracle.ide.editor.Editor;
import oracle.javatools.compare.CompareModel;
import oracle.javatools.compare.CompareView;
import oracle.javatools.compare.CompareViewFactory;
import oracle.jdeveloper.resource.MergeArb;
import oracle.jdevimpl.compare.CompareViewOwner;

/**
 * The editor of a merge: the model of the merge (made by the subclass) in a compare view, a
 * status line counting the conflicts and those resolved, saving the result and restarting the
 * merge. Once saved the merge is complete until it is restarted.
 */
public abstract class AbstractMergeEditor extends Editor implements CompareViewOwner
{
  /** Attribute of the merged node: the merge result has changes not saved yet. */
  public static final int ATTRIBUTE_MERGE_DIRTY = 1 << 12;
  /** Attribute of the merged node: every conflict is resolved, so the result may be saved. */
  public static final int ATTRIBUTE_MERGE_SAVEABLE = 1 << 13;

  private CompareView _compareView;
  private boolean _complete;
  private final JLabel _statusLabel = new JLabel();
  private final JPanel _gui = new JPanel(new BorderLayout());

  public void open()
  {
    super.open();
    showModel(createMergeModel(getContext()));
  }

  public void close()
  {
    deinstallUndoableEditListener();
    super.close();
  }

  public Component getGUI()
  {
    return _gui;
  }

  public CompareView getCompareView()
  {
    return _compareView;
  }

  /** The model of the merge of the context's node. */
  protected CompareModel createMergeModel(Context context)
  {
    return createMergeModelImpl(context);
  }

  protected abstract CompareModel createMergeModelImpl(Context context);

  /** Writes the merge result; true when it was written. */
  protected abstract boolean saveMergeImpl(Context context, CompareModel compareModel)
    throws IOException;

  /** Performs the merge again; true when it was restarted. */
  protected abstract boolean restartMergeImpl(Context context) throws IOException;

  /** Called once the view shows a model: the subclass starts listening to the view's edits. */
  protected void installUndoableEditListener()
  {
  }

  /** Called before the view is dropped or changes its model. */
  protected void deinstallUndoableEditListener()
  {
  }

  public boolean isCompleteState()
  {
    return _complete;
  }

  /** Saves the merge result. */
  public boolean saveMerge() throws IOException
  {
    boolean saved = saveMergeImpl(getContext(), _compareView.getModel());
    if (saved && getContext().getNode() != null)
      getContext().getNode().getAttributes().unset(ATTRIBUTE_MERGE_DIRTY);
    return saved;
  }

  /** After a save: the merge is done and says so until it is restarted. */
  public void moveToCompleteState()
  {
    _complete = true;
    updateStatusLabel();
  }

  /** Performs the merge again from the start. */
  public boolean restartMerge() throws IOException
  {
    return restartMergeImpl();
  }

  boolean restartMergeImpl() throws IOException
  {
    boolean restarted = restartMergeImpl(getContext());
    _complete = false;
    updateStatusLabel();
    return restarted;
  }

  /** Builds the merge anew in a new view. */
  protected void reopen()
  {
    deinstallUndoableEditListener();
    _complete = false;
    showModel(createMergeModel(getContext()));
  }

  /** Shows the counts of conflicts, or that the merge is complete. */
  protected void updateStatusLabel()
  {
    CompareModel model = _compareView != null ? _compareView.getModel() : null;
    if (_complete)
      _statusLabel.setText(MergeArb.getString(MergeArb.MERGE_STATUS_COMPLETE));
    else if (model == null || model.getConflictCount() == 0)
      _statusLabel.setText(MergeArb.getString(MergeArb.MERGE_STATUS_ZERO));
    else
      _statusLabel.setText(MergeArb.format(MergeArb.MERGE_STATUS_FORMAT, new Object[] {
        Integer.valueOf(model.getConflictCount()), Integer.valueOf(model.getResolvedCount()),
        Integer.valueOf(model.getConflictCount() - model.getResolvedCount()) }));
  }

  /** The status line's text. */
  public String getStatusText()
  {
    return _statusLabel.getText();
  }

  private void showModel(CompareModel model)
  {
    _compareView = CompareViewFactory.createCompareView(model);
    _gui.removeAll();
    _gui.add(_statusLabel, BorderLayout.NORTH);
    _gui.add(_compareView.getComponent(), BorderLayout.CENTER);
    installUndoableEditListener();
    updateStatusLabel();
  }
}
