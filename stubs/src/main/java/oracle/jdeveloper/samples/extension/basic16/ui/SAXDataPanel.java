// Stand-in for the SAX handler sample's shuttle panel (not in the code base): the handler methods to generate (picked from a list), the class name and the package (a combo of recent packages).
package oracle.jdeveloper.samples.extension.basic16.ui;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class SAXDataPanel extends JPanel
{
  private final JList methods = new JList();
  private final JTextField className = new JTextField("MySAXHandler", 20);
  private final JComboBox packages = new JComboBox();

  public SAXDataPanel()
  {
    super(new BorderLayout());
    packages.setEditable(true);
    JPanel fields = new JPanel(new GridLayout(2, 2));
    fields.add(new JLabel("Class Name:"));
    fields.add(className);
    fields.add(new JLabel("Package:"));
    fields.add(packages);
    add(fields, BorderLayout.NORTH);
    add(new JScrollPane(methods), BorderLayout.CENTER);
  }

  /** The methods offered. */
  public void setMethods(String[] names)
  {
    methods.setListData(names);
  }

  public void setMethods(List names)
  {
    methods.setListData(names.toArray());
  }

  /** The methods chosen. */
  public String[] getMethods()
  {
    List chosen = methods.getSelectedValuesList();
    return (String[]) chosen.toArray(new String[chosen.size()]);
  }

  /** Chooses the methods to generate. */
  public void setSelectedMethods(String[] names)
  {
    java.util.List<Integer> indices = new java.util.ArrayList<Integer>();
    for (int i = 0; i < methods.getModel().getSize(); i++)
      for (String n : names)
        if (n.equals(methods.getModel().getElementAt(i)))
          indices.add(i);
    int[] idx = new int[indices.size()];
    for (int i = 0; i < idx.length; i++)
      idx[i] = indices.get(i);
    methods.setSelectedIndices(idx);
  }

  public JComboBox getComboBox()
  {
    return packages;
  }

  public String getClassName()
  {
    return className.getText().trim();
  }

  public void setClassName(String name)
  {
    className.setText(name);
  }

  public String getPackageName()
  {
    Object item = packages.isEditable() ? packages.getEditor().getItem() : packages.getSelectedItem();
    return item == null ? "" : item.toString().trim();
  }
}
