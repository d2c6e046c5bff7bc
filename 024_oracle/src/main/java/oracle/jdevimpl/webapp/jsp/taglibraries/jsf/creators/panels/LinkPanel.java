/*
 * Wraps one JSF EL text field panel, titled with the value label, for editing a value expression.
 * setValue and getValue pass the expression straight to that field and back, and getInitialFocus
 * returns the field's inner text component so a dialog can focus it.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.jsf.creators.panels;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

import oracle.ide.Context;
import oracle.jdeveloper.el.ELTextFieldPanel;
import oracle.jdeveloper.el.ELType;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.JsfArb;

public class LinkPanel extends JPanel
{
  private ELTextFieldPanel _elTextFieldPanel;
  private Context _mContext;
  
  public LinkPanel(Context context)
  {
    _mContext = context;
    _populate();  
  }

  private void _populate()
  {
    setLayout(new GridBagLayout());
    // The field is created in the constructor, so setValue and getValue can be used as soon as the
    // panel exists.
    _elTextFieldPanel = new ELTextFieldPanel(_mContext, null, ELType.JSF, JsfArb.getString(JsfArb.DT_VALUE_LBL));
    // Weight 1.0 with horizontal fill lets the field stretch across the panel's width.
    add(_elTextFieldPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, 
      GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
      new Insets(5, 5, 5, 5), 0, 0));
  
  }
    
  public void setValue(String value)
  {
    _elTextFieldPanel.setExpression(value);
  }
  
  public Component getInitialFocus()
  {
    return _elTextFieldPanel.getTextField();
  }
  
  public String getValue()
  {
    return _elTextFieldPanel.getExpression();
  }
}
