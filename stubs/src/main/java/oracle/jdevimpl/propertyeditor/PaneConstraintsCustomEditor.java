// Stands in for the IDE's custom editor of PaneConstraints: the component's and its split component's names shown, its side (position) chosen and its proportion typed.
package oracle.jdevimpl.propertyeditor;

import java.awt.GridLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.jdeveloper.layout.PaneConstraints;

public class PaneConstraintsCustomEditor extends JPanel
{
  public JLabel nameLabel = new JLabel();
  public JLabel splitLabel = new JLabel();
  public JComboBox position = new JComboBox(new String[] { PaneConstraints.TOP, PaneConstraints.BOTTOM,
                                                           PaneConstraints.LEFT, PaneConstraints.RIGHT,
                                                           PaneConstraints.ROOT });
  public JTextField proportion = new JTextField();

  public PaneConstraintsCustomEditor(PaneConstraints value)
  {
    super(new GridLayout(4, 2));
    add(new JLabel("Name:"));
    add(nameLabel);
    add(new JLabel("Splits:"));
    add(splitLabel);
    add(new JLabel("Position:"));
    add(position);
    add(new JLabel("Proportion:"));
    add(proportion);
    reset(value);
  }

  /** Shows the constraints' fields (the default constraints' for null). */
  public void reset(PaneConstraints value)
  {
    if (value == null)
      value = new PaneConstraints();
    nameLabel.setText(value.name);
    splitLabel.setText(value.splitComponentName);
    position.setSelectedItem(value.position);
    proportion.setText(Float.toString(value.proportion));
  }
}
