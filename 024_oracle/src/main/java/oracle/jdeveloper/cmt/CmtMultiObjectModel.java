package oracle.jdeveloper.cmt;

import java.util.ArrayList;
import java.util.List;

import oracle.bali.inspector.PropertyEditorAdapter;
import oracle.bali.inspector.PropertyModel;
import oracle.ideimpl.inspector.AbstractInlineExtension;

/**
 * The inspector's properties of one or more selected subcomponents: the properties they all
 * have, by their groups (SwingGroupProvider), each shown with its value as the source writes it
 * (empty when they differ) and its group; a value set is written for every one of them. A value of
 * a type an inspector extension edits (a border, a model) is chosen by the extension's tags (and
 * custom editor).
 */
public class CmtMultiObjectModel extends PropertyModel
{
  private static final SwingGroupProvider GROUPS = new SwingGroupProvider();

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
    java.util.Collections.sort(names, new java.util.Comparator()
    {
      public int compare(Object a, Object b)
      {
        int byGroup = group((String) a).compareTo(group((String) b));
        return byGroup != 0 ? byGroup : ((String) a).compareTo((String) b);
      }
    });
  }

  /** The name of the group of the property. */
  private String group(String name)
  {
    return GROUPS.getGroup(name, state(0, name).getProperty().getPropertyType()).getName(java.util.Locale.getDefault());
  }

  /** The columns the inspector asks for by id: the name, value and group shown, the editor factory not. */
  public Object[] getColumnMapping()
  {
    return new Object[] { "name", "value", "group", "editorFactory" };
  }

  public int getRowCount()
  {
    return names.size();
  }

  public int getColumnCount()
  {
    return 3;
  }

  /**
   * Column 0 the property's display name, column 1 the value's source text, column 2 its group, column 3
   * the editor of a value an inspector extension edits (else null).
   */
  public Object getValueAt(int row, int column)
  {
    String name = (String) names.get(row);
    if (column == 0)
      return state(0, name).getProperty().getDisplayName();
    if (column == 2)
      return group(name);
    if (column == 3)
    {
      AbstractInlineExtension extension = AbstractInlineExtension.forType(state(0, name).getProperty().getPropertyType());
      return extension == null ? null : new ExtensionEditor(extension, state(0, name).getLiveValue(), name);
    }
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

  /**
   * The in-place editor of a value an inspector extension edits: its tags; a tag picked (and the
   * custom editor's OK, where the extension has one) gives the value's Java source.
   */
  private static final class ExtensionEditor extends PropertyEditorAdapter
  {
    private final String title;

    ExtensionEditor(AbstractInlineExtension extension, Object value, String title)
    {
      super(extension, value == null ? Object.class : value.getClass());
      this.title = title;
      try
      {
        extension.setValue(value);
      }
      catch (IllegalArgumentException e)
      {
        // a value the extension does not take: it starts from none
      }
    }

    public javax.swing.table.TableCellEditor getInPlaceEditor(java.util.Locale locale)
    {
      return new TagCellEditor();
    }

    private final class TagCellEditor extends javax.swing.AbstractCellEditor
      implements javax.swing.table.TableCellEditor, java.awt.event.ActionListener
    {
      private final javax.swing.JComboBox tags = new javax.swing.JComboBox(getPropertyEditor().getTags());
      private Object source;

      public java.awt.Component getTableCellEditorComponent(javax.swing.JTable table, Object value, boolean selected,
                                                            int row, int column)
      {
        source = value;
        tags.setSelectedIndex(-1);
        tags.addActionListener(this);
        return tags;
      }

      public Object getCellEditorValue()
      {
        return source;
      }

      /** A tag picked: the extension takes it, then its custom editor where it has one. */
      public void actionPerformed(java.awt.event.ActionEvent e)
      {
        if (tags.getSelectedIndex() < 0)
          return;
        tags.removeActionListener(this);
        java.beans.PropertyEditor editor = getPropertyEditor();
        editor.setAsText((String) tags.getSelectedItem());
        if (editor.supportsCustomEditor())
        {
          java.awt.Component custom = editor.getCustomEditor();
          oracle.bali.ewt.dialog.JEWTDialog dialog = oracle.bali.ewt.dialog.JEWTDialog.createDialog(
            tags, title, oracle.bali.ewt.dialog.JEWTDialog.BUTTON_OK | oracle.bali.ewt.dialog.JEWTDialog.BUTTON_CANCEL);
          dialog.setContent(custom);
          if (custom instanceof java.beans.VetoableChangeListener) // the custom editor gives its value on OK
            dialog.addVetoableChangeListener((java.beans.VetoableChangeListener) custom);
          if (!dialog.runDialog())
          {
            fireEditingCanceled();
            return;
          }
        }
        source = editor.getJavaInitializationString();
        fireEditingStopped();
      }
    }
  }

  private CmtPropertyState state(int j, String name)
  {
    return (nodes != null && nodes[j] != null) ? nodes[j].getPropertyState(name) : subs[j].getPropertyState(name);
  }
}
