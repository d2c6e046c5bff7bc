/*
 * Lists the context attributes of the current resource-ref mapping's lookup context in a
 * two-column name/value table, with a dialog for adding one. The lookup context is created on
 * entry so the table always has a list to edit. On exit it is removed again when it has no
 * attributes and no location, so a mapping that had no lookup context gets none just from a visit.
 * TablePanel drives the table through the overridden hooks below.
 */
package oracle.jdevimpl.deploy.war.oc4j;

import java.util.ArrayList;

import javax.swing.JTextField;

import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.xml.oc4j.war.ContextAttribute;
import oracle.jdeveloper.xml.oc4j.war.ResourceRefMapping;
import oracle.jdevimpl.deploy.res.WarArb;
import oracle.jdevimpl.xml.DetailPanel;
import oracle.jdevimpl.xml.TablePanel;

/**
 * The lookup context attributes (name and value) of the resource-ref mapping being edited; the
 * lookup context is made when the mapping has none and dropped again when it is left empty.
 */
public class Oc4jLookupContextPanel
  extends TablePanel
{
  public Oc4jLookupContextPanel()
  {
    super(WarArb.getString(WarArb.OC4J_LOOKUP_CONTEXT_LIST_LABEL), null, 1);
  }

  protected void onEntryImpl(final TraversableContext tc)
  {
    ResourceRefMapping mapping = Oc4jWebAppEditor.getResourceRefMapping(tc);
    // With no mapping in the context, the table gets no list.
    setElementList(mapping != null ?
                   mapping.getOrCreateLookupContext().getContextAttributes() : null);
  }

  public void onExit(final TraversableContext tc)
    throws TraversalException
  {
    super.onExit(tc);
    ResourceRefMapping mapping = Oc4jWebAppEditor.getResourceRefMapping(tc);
    // An empty lookup context is dropped only when it also has no location; one with a location is
    // kept even with no attributes. The base exit has already run by this point.
    if (mapping != null && mapping.getLookupContext() != null &&
        mapping.getLookupContext().getContextAttributes().isEmpty() &&
        !ModelUtil.hasLength(mapping.getLookupContext().getLocation()))
      mapping.setLookupContext(null);
  }

  protected String getElementListItemKey()
  {
    return "context-attribute";
  }

  protected DetailPanel newCreatePanel()
  {
    return new Details(true);
  }

  protected int getTableColumnCount()
  {
    return 2;
  }

  protected String getTableColumnName(final int column)
  {
    switch (column)
    {
      case 0: return WarArb.getString(WarArb.OC4J_LOOKUP_CONTEXT_NAME_HEADING);
      case 1: return WarArb.getString(WarArb.OC4J_LOOKUP_CONTEXT_VALUE_HEADING);
      // Columns beyond the two declared get a placeholder heading rather than failing.
      default: return WarArb.getString(WarArb.OC4J_LOOKUP_CONTEXT_UNKNOWN_HEADING);
    }
  }

  protected Object getTableValueAt(final Object data,
                                   final int row,
                                   final int column)
  {
    // Each row's data is one ContextAttribute from the element list.
    ContextAttribute attribute = (ContextAttribute)data;
    switch (column)
    {
      case 0: return attribute.getName();
      case 1: return attribute.getValue();
      default: return WarArb.getString(WarArb.OC4J_LOOKUP_CONTEXT_UNKNOWN_VALUE);
    }
  }

  protected void setTableValueAt(final Object data,
                                 final Object value,
                                 final int row, final int column)
  {
    ContextAttribute attribute = (ContextAttribute)data;
    switch (column)
    {
      // Edits to any other column change nothing.
      case 0: attribute.setName((String)value); break;
      case 1: attribute.setValue((String)value); break;
    }
  }

  /**
   * The dialog form for a new attribute, with one field for the name and one for the value.
   */
  private class Details
    extends DetailPanel
  {
    private final JTextField nameField =
      addWatchedTextField(WarArb.getString(WarArb.OC4J_LOOKUP_CONTEXT_ATTRIBUTE_NAME_LABEL));

    private final JTextField valueField =
      addWatchedTextField(WarArb.getString(WarArb.OC4J_LOOKUP_CONTEXT_ATTRIBUTE_VALUE_LABEL));

    Details(boolean isForDialog)
    {
      super(isForDialog, null);
    }

    protected void onEntryImpl(final TraversableContext tc, final Object data)
    {
      ContextAttribute attribute = (ContextAttribute)data;
      nameField.setText(attribute.getName());
      valueField.setText(attribute.getValue());
    }

    /** Both the name and the value are required; nothing is set when either is missing. */
    protected void onExitImpl(final TraversableContext tc,
                              final Object data)
      throws TraversalException
    {
      ContextAttribute attribute = (ContextAttribute)data;
      ArrayList errorMessages = new ArrayList();
      String name = nameField.getText();
      String value = valueField.getText();
      // Both checks run before anything is thrown, so an attribute missing both gets two messages
      // under one title. The attribute is changed only after the check passes.
      if (!ModelUtil.hasLength(name))
        errorMessages.add(WarArb.getString(WarArb.OC4J_LOOKUP_CONTEXT_NO_ATTRIBUTE_NAME_ERROR));
      if (!ModelUtil.hasLength(value))
        errorMessages.add(WarArb.getString(WarArb.OC4J_LOOKUP_CONTEXT_NO_ATTRIBUTE_VALUE_ERROR));
      maybeThrowTraversalException(errorMessages,
                                   WarArb.getString(WarArb.OC4J_LOOKUP_CONTEXT_ATTRIBUTE_VALIDATION_TITLE));
      attribute.setName(name);
      attribute.setValue(value);
    }

    protected String getDialogTitle()
    {
      return WarArb.getString(WarArb.OC4J_CREATE_LOOKUP_CONTEXT_ATTRIBUTE_TITLE);
    }
  }
}
