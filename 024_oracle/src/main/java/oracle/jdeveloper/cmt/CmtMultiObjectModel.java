package oracle.jdeveloper.cmt;

import java.util.ArrayList;
import java.util.List;

import oracle.bali.inspector.PropertyModel;

/**
 * The inspector's properties of one or more selected subcomponents: the properties they all
 * have, each shown with its value as the source writes it (empty when they differ); a value set
 * is written for every one of them.
 */
public class CmtMultiObjectModel extends PropertyModel
{
  private final CmtSubcomponent[] subs;
  /** The model nodes the subcomponents were selected as (an entry null for one selected itself), or null. */
  private final CmtModelNode[] nodes;
  private final List names = new ArrayList();

  public CmtMultiObjectModel(CmtSubcomponent[] subs)
  {
    this(subs, null);
  }

  /** Properties of the selected nodes' subcomponents, each state as its node gives it. */
  public CmtMultiObjectModel(CmtSubcomponent[] subs, CmtModelNode[] nodes)
  {
    this.subs = subs;
    this.nodes = nodes;
    if (subs.length == 0)
      return;
    CmtPropertyState[] states = subs[0].getPropertyStates();
    next:
    for (int i = 0; i < states.length; i++)
    {
      String name = states[i].getProperty().getName();
      for (int j = 1; j < subs.length; j++)
      {
        if (state(j, name) == null)
          continue next;
      }
      names.add(name);
    }
    java.util.Collections.sort(names);
  }

  public int getRowCount()
  {
    return names.size();
  }

  public int getColumnCount()
  {
    return 2;
  }

  /** Column 0 the property's name, column 1 the value's source text. */
  public Object getValueAt(int row, int column)
  {
    String name = (String) names.get(row);
    if (column == 0)
      return name;
    String text = state(0, name).getValueText();
    for (int j = 1; j < subs.length; j++)
    {
      String other = state(j, name).getValueText();
      if ((text == null) ? other != null : !text.equals(other))
        return "";
    }
    return text;
  }

  public boolean isCellEditable(int row, int column)
  {
    return column == 1 && !state(0, (String) names.get(row)).isReadOnly();
  }

  /**
   * Writes the source text as the property's value of each subcomponent, in a transaction of each
   * source committed (its file's node takes the changed text), as the designer's explorers do.
   */
  public void setValueAt(Object value, int row, int column)
  {
    if (column != 1)
      return;
    String name = (String) names.get(row);
    java.util.Set sources = new java.util.LinkedHashSet();
    for (int j = 0; j < subs.length; j++)
    {
      CmtComponentSource source = (CmtComponentSource) subs[j].getOuterComponent();
      if (sources.add(source))
        source.beginTrans();
      state(j, name).setValueText((String) value);
    }
    for (java.util.Iterator i = sources.iterator(); i.hasNext(); )
      ((CmtComponentSource) i.next()).commit(name);
    fireTableRowsUpdated(row, row);
  }

  private CmtPropertyState state(int j, String name)
  {
    return (nodes != null && nodes[j] != null) ? nodes[j].getPropertyState(name) : subs[j].getPropertyState(name);
  }
}
