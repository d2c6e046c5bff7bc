package oracle.jdeveloper.audit.bean;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

/**
 * A field choosing a value among enumerals, each shown by its label: subclasses map a value to
 * its label (stringOf) and back (valueOf).
 */
public abstract class AbstractEnumerationField extends PropertyField
  implements ActionListener
{
  protected AbstractEnumerationField()
  {
    combo.addActionListener(this);
  }

  public abstract String stringOf(Object value);

  public abstract Object valueOf(String text);

  /** Sets the labels to choose from. */
  public void setEnumerals(String[] labels)
  {
    combo.setModel(new DefaultComboBoxModel(labels));
  }

  public Component getComponent()
  {
    return combo;
  }

  public Object getValue()
  {
    return valueOf((String)combo.getSelectedItem());
  }

  public void setValue(Object value)
  {
    combo.setSelectedItem(stringOf(value));
  }

  /** A choice shows its label as the tip too (the whole label where the box is narrow). */
  public void actionPerformed(ActionEvent event)
  {
    combo.setToolTipText((String)combo.getSelectedItem());
  }

  private final JComboBox combo = new JComboBox();
}
