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

  // the listener a view registers for the action: the enabled state is updated on the changes that need it
  private oracle.bali.xml.model.XmlModelListener _listener;

  public oracle.bali.xml.model.XmlModelListener getModelListener()
  {
    if (_listener == null)
      _listener = new oracle.bali.xml.model.XmlModelListener()
      {
        public void modelChanged(oracle.bali.xml.model.XmlModelEvent event)
        {
          if (needToUpdateEnabled(event))
            updateEnabled();
        }

        public void invalidate(oracle.bali.xml.model.XmlModelEvent event)
        {
          updateEnabled();
        }
      };
    return _listener;
  }

  /** Whether a change may change the enabled state: a change of the selection. */
  protected boolean needToUpdateEnabled(oracle.bali.xml.model.XmlModelEvent event)
  {
    return event.isSelectionChanged();
  }
}
