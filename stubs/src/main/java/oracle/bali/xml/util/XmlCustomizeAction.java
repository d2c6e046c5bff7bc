// Stand-in for the IDE's XML editing actions: "customize" a node (the event's source): the stand-in makes it the model's selection, which the properties views show.
package oracle.bali.xml.util;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import oracle.bali.xml.model.XmlModel;

import org.w3c.dom.Node;

public class XmlCustomizeAction extends AbstractAction
{
  private XmlModel _model;

  public XmlCustomizeAction()
  {
    super("Properties...");
  }

  public void setModel(XmlModel model)
  {
    _model = model;
  }

  public XmlModel getModel()
  {
    return _model;
  }

  public void actionPerformed(ActionEvent e)
  {
    if (_model != null && e.getSource() instanceof Node)
      _model.getSelection().set((Node) e.getSource());
  }
}
