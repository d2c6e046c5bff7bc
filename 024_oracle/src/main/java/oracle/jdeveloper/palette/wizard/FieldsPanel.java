package oracle.jdeveloper.palette.wizard;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Base of the element creators' attribute panels: a column of labelled fields, the first of which
 * takes the focus.
 */
public class FieldsPanel extends JPanel
{
  private int _rows;
  private Component _first;

  protected FieldsPanel()
  {
    super(new GridBagLayout());
  }

  /** Adds a labelled text field and returns it. */
  protected JTextField addField(String label)
  {
    JTextField field = new JTextField();
    addRow(label, field);
    return field;
  }

  /** Adds a check box on a row of its own and returns it. */
  protected JCheckBox addCheckBox(String label)
  {
    JCheckBox box = new JCheckBox(label);
    addRow(null, box);
    return box;
  }

  protected void addRow(String label, JComponent component)
  {
    Insets insets = new Insets(5, 5, 0, 5);
    if (label != null)
    {
      JLabel l = new JLabel(label);
      l.setLabelFor(component);
      add(l, new GridBagConstraints(0, _rows, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                    GridBagConstraints.NONE, insets, 0, 0));
    }
    add(component, new GridBagConstraints(label != null ? 1 : 0, _rows, label != null ? 1 : 2, 1, 1.0, 0.0,
                                          GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                          insets, 0, 0));
    if (_first == null)
      _first = component;
    _rows++;
  }

  public Component getInitialFocus()
  {
    return _first;
  }
}
