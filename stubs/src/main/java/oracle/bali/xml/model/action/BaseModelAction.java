// Stand-in for the XML editing library's model action: a Swing action (name, accelerator, command) working on the XML view it is set to.
package oracle.bali.xml.model.action;

import javax.swing.AbstractAction;
import javax.swing.KeyStroke;

import oracle.bali.xml.model.XmlView;

public abstract class BaseModelAction extends AbstractAction
{
  private XmlView _model;

  /** The two flags are the library's own action options; this stand-in does not use them. */
  protected BaseModelAction(String name, KeyStroke accelerator, String command,
                            boolean flag1, boolean flag2)
  {
    super(name);
    putValue(ACCELERATOR_KEY, accelerator);
    putValue(ACTION_COMMAND_KEY, command);
  }

  public void setModel(XmlView model)
  {
    _model = model;
  }

  public XmlView getModel()
  {
    return _model;
  }
}
