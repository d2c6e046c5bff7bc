package oracle.jdeveloper.palette.wizard;

import java.util.Map;
import java.util.TreeSet;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import oracle.ide.model.Project;

/** A jsp:getProperty's bean (chosen among the beans the page declares before it, or typed) and property. */
public class GetPropertyPanel extends FieldsPanel
{
  private final JComboBox _beanName;
  private final JTextField _propertyName;

  /** beans: the page's beans, each id with its class. */
  public GetPropertyPanel(Project project, Map beans)
  {
    _beanName = new JComboBox(new TreeSet(beans.keySet()).toArray());
    _beanName.setEditable(true);
    _beanName.setSelectedItem("");
    addRow("Bean Name:", _beanName);
    _propertyName = addField("Property:");
  }

  public String getBeanName()
  {
    return text(_beanName);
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

  /** The text chosen or typed in an editable combo box. */
  static String text(JComboBox box)
  {
    Object item = box.getEditor().getItem();
    return item == null ? null : item.toString();
  }
}
