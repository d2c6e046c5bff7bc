// Stand-in for the IDE's XML editing library: an editor action on the selection of an XML model (a view), enabled as its subclass says.
package oracle.bali.xml.util;

import javax.swing.AbstractAction;
import javax.swing.KeyStroke;

import oracle.bali.xml.model.AbstractModel;

public abstract class XmlSelectionAction extends AbstractAction
{
  private AbstractModel _model;
  private final boolean _followsSelection;

  /**
   * @param followsSelection whether the editor updates the action's enabled state as the
   *                         selection changes (kept; the stand-in updates it when the model is set)
   */
  protected XmlSelectionAction(String name, KeyStroke accelerator, String command,
                               boolean followsSelection)
  {
    super(name);
    putValue(ACCELERATOR_KEY, accelerator);
    putValue(ACTION_COMMAND_KEY, command);
    _followsSelection = followsSelection;
  }

  /** The model (usually an editor's view) whose selection the action works on; null when unbound. */
  public AbstractModel getModel()
  {
    return _model;
  }

  public void setModel(AbstractModel model)
  {
    _model = model;
    updateEnabled();
  }

  public void updateEnabled()
  {
    setEnabled(isEnabledImpl());
  }

  protected boolean isEnabledImpl()
  {
    return _model != null;
  }
}
