// Stand-in for the IDE's XML editing library: an action on the selected nodes of a model (delete, cut,
// copy), enabled while nodes are selected and, for an action that changes the model, the model is writable.
package oracle.bali.xml.util;

import javax.swing.KeyStroke;

import oracle.bali.xml.model.AbstractModel;

public abstract class XmlTransferableSelectionAction extends XmlSelectionAction
{
  private final boolean _mutatesModel;

  protected XmlTransferableSelectionAction(String name, KeyStroke accelerator, String command,
                                           boolean followsSelection, boolean mutatesModel)
  {
    super(name, accelerator, command, followsSelection);
    _mutatesModel = mutatesModel;
  }

  protected boolean isEnabledImpl()
  {
    AbstractModel model = getModel();
    return model != null && model.getSelection() != null && !model.getSelection().isEmpty() &&
           !(_mutatesModel && model.isReadOnly());
  }
}
