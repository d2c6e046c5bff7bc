package oracle.jdevimpl.cm.dt.newobj.plsql;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The new PL/SQL object dialog's panel: the object's name and, when the type is not given by the
 * selection, its type.
 */
public class NewPlsqlPanel extends JPanel
{
  final JTextField fldName = new JTextField(20);
  private final JComboBox _cbType = new JComboBox();
  private final JLabel _lblType = new JLabel("Type:");

  public NewPlsqlPanel()
  {
    super(new GridBagLayout());
    GridBagConstraints c = new GridBagConstraints();
    c.insets = new Insets(2, 2, 2, 2);
    c.anchor = GridBagConstraints.WEST;
    add(new JLabel("Name:"), c);
    c.gridx = 1;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.weightx = 1;
    add(fldName, c);
    c.gridx = 0;
    c.gridy = 1;
    c.fill = GridBagConstraints.NONE;
    c.weightx = 0;
    add(_lblType, c);
    c.gridx = 1;
    add(_cbType, c);
  }

  /** Whether the user picks the type (else it is the one the selection gave). */
  public void setUseType(boolean useType)
  {
    _lblType.setVisible(useType);
    _cbType.setVisible(useType);
  }

  public void setTypesList(List types)
  {
    _cbType.removeAllItems();
    for (int i = 0; types != null && i < types.size(); i++)
      _cbType.addItem(types.get(i));
  }

  public String getObjectType()
  {
    return (String)_cbType.getSelectedItem();
  }

  public String getObjectName()
  {
    return fldName.getText().trim();
  }
}
