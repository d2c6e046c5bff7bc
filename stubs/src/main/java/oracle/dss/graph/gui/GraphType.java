// Stand-in for the data-view beans' graph type page: picks the type family and subtype of a graph.
package oracle.dss.graph.gui;

import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JPanel;

import oracle.dss.graph.Graph;
import oracle.dss.graph.GraphTypeAndSubtype;
import oracle.dss.graph.Type;

public class GraphType extends JPanel
{
  private final GraphTypeConverterAdapter converter = new GraphTypeConverterAdapter();
  private final JComboBox types = new JComboBox();
  private final JComboBox subtypes = new JComboBox();

  public GraphType()
  {
    super(new GridLayout(2, 1));
    Vector all = converter.getTypes();
    for (int i = 0; i < all.size(); i++)
      types.addItem(all.elementAt(i));
    types.addActionListener(e -> fillSubtypes());
    fillSubtypes();
    add(types);
    add(subtypes);
  }

  private void fillSubtypes()
  {
    subtypes.removeAllItems();
    Type t = (Type) types.getSelectedItem();
    for (int i = 0; t != null && i < t.subtypes.size(); i++)
      subtypes.addItem(t.subtypes.elementAt(i));
  }

  public void select(int type, int subtype)
  {
    types.setSelectedIndex(type);
    subtypes.setSelectedIndex(subtype);
  }

  public GraphTypeAndSubtype getTypeAndSubtype()
  {
    return new GraphTypeAndSubtype(types.getSelectedIndex(), Math.max(0, subtypes.getSelectedIndex()));
  }

  /** Sets the chosen type on graph. */
  public void apply(Graph graph)
  {
    converter.setTypeAndSubtype(graph, getTypeAndSubtype());
  }
}
