package oracle.jdeveloper.palette.wizard;

import java.util.Map;
import java.util.TreeSet;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import oracle.ide.model.Project;

/**
 * A jsp:setProperty's bean (chosen among the beans the page declares before it, or typed), its
 * property, and the value or request parameter it is set from.
 */
public class SetPropertyPanel extends FieldsPanel
{
  private final JComboBox _beanName;
  private final JTextField _propertyName;
  private final JTextField _value;
  private final JTextField _param;

  /** beans: the page's beans, each id with its class. */
  public SetPropertyPanel(Project project, Map beans)
  {
    _beanName = new JComboBox(new TreeSet(beans.keySet()).toArray());
    _beanName.setEditable(true);
    _beanName.setSelectedItem("");
    addRow("Bean Name:", _beanName);
    _propertyName = addField("Property:");
    _value = addField("Value:");
    _param = addField("Parameter:");
  }

  public String getValue()
  {
    return _value.getText();
  }

  public void setValue(String value)
  {
    _value.setText(value);
  }

  public String getParam()
  {
    return _param.getText();
  }

  public void setParam(String param)
  {
    _param.setText(param);
  }

  public String getBeanName()
  {
    return GetPropertyPanel.text(_beanName);
  }

  public void setBeanName(String name)
  {
    _beanName.setSelectedItem(name);
  }

  public String getPropertyName()
  {
    return _propertyName.getText();
  }

  public void setPropertyName(String name)
  {
    _propertyName.setText(name);
  }

  public JComboBox getNameFld()
  {
    return _beanName;
  }

  public JTextField getPropertyFld()
  {
    return _propertyName;
  }
}
