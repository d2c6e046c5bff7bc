package oracle.jdevimpl.xml.j2ee;

import java.lang.reflect.Method;
import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdevimpl.xml.DetailPanel;
import oracle.jdevimpl.xml.MasterPanel;

/**
 * A list page over descriptor elements whose detail page edits a few text properties of the
 * selected element (its bound getX/setX pairs): the first property names the element and must be
 * given; a property with choices is an editable combo box. Subclasses say where the list is, and
 * may follow additions and changes (notifyAdd, notifyUpdate).
 */
public abstract class PropertiesPanel extends MasterPanel
{
  private final String _itemKey;
  private final String[] _labels;
  private final String[] _properties;
  private final String[][] _choices;
  private final String _dialogTitle;
  private final String _noNameError;
  private boolean _readOnly;
  /** The element the detail page shows (the selected one), or null. */
  protected Object _curData;

  protected PropertiesPanel(String listLabel, String helpID, String itemKey, String dialogTitle,
                            String noNameError, String[] labels, String[] properties,
                            String[][] choices)
  {
    super(listLabel, helpID);
    _noNameError = noNameError;
    _itemKey = itemKey;
    _dialogTitle = dialogTitle;
    _labels = labels;
    _properties = properties;
    _choices = choices;
  }

  /** The list the page edits. */
  protected abstract ElementList findElementList(TraversableContext tc);

  protected void onEntryImpl(TraversableContext tc)
  {
    setElementList(findElementList(tc));
  }

  /** A read-only page adds, deletes and changes nothing. */
  public void setReadOnly(boolean readOnly)
  {
    _readOnly = readOnly;
  }

  public Object create(TraversableContext tc)
  {
    if (_readOnly || getElementList() == null)
      return null;
    Object created = super.create(tc);
    if (created != null)
    {
      try
      {
        notifyAdd(created);
      }
      catch (TraversalException e)
      {
        e.showMessageDialog(this);
      }
    }
    return created;
  }

  public Object[] delete(TraversableContext tc)
  {
    return _readOnly ? new Object[0] : super.delete(tc);
  }

  /** A new element was added to the list. */
  protected void notifyAdd(Object added) throws TraversalException
  {
  }

  /** An element's properties changed; old holds a copy of its former values (null when none was made). */
  protected void notifyUpdate(Object old, Object changed) throws TraversalException
  {
  }

  /** A copy of an element's values before a change, for notifyUpdate (none unless a subclass makes one). */
  protected Object copyOf(Object data)
  {
    return null;
  }

  protected DetailPanel newCreatePanel()
  {
    return new Details(true);
  }

  protected Traversable newDetailPanel()
  {
    return new Details(false);
  }

  protected String getElementListItemKey()
  {
    return _itemKey;
  }

  protected String getDisplayName(Object data)
  {
    return get(data, _properties[0]);
  }

  /** The value of property of element data (its bound getter). */
  public static String get(Object data, String property)
  {
    Object value = invoke(data, "get" + property, null);
    return value == null ? null : value.toString();
  }

  /** Sets property of element data (its bound setter); null takes the property's element out. */
  public static void set(Object data, String property, String value)
  {
    invoke(data, "set" + property, value);
  }

  private static Object invoke(Object data, String name, String value)
  {
    Class[] intfs = data.getClass().getInterfaces();
    for (int i = 0; i < intfs.length; i++)
    {
      try
      {
        Method m = name.startsWith("get") ? intfs[i].getMethod(name)
                                          : intfs[i].getMethod(name, String.class);
        return name.startsWith("get") ? m.invoke(data) : m.invoke(data, value);
      }
      catch (NoSuchMethodException e)
      {
        continue;
      }
      catch (Exception e)
      {
        throw new IllegalStateException(name, e);
      }
    }
    throw new IllegalArgumentException(name);
  }

  private class Details extends DetailPanel
  {
    private final JComponent[] fields = new JComponent[_properties.length];

    Details(boolean isForDialog)
    {
      super(isForDialog, PropertiesPanel.this.getHelpID());
      for (int i = 0; i < _properties.length; i++)
      {
        if (_choices != null && _choices[i] != null)
        {
          JComboBox combo = new JComboBox(_choices[i]);
          combo.setEditable(true);
          fields[i] = addLabeledComponent(_labels[i], combo);
        }
        else
          fields[i] = i == 0 ? addWatchedTextField(_labels[i]) : addLabeledTextField(_labels[i]);
        fields[i].setEnabled(!_readOnly);
      }
    }

    protected void onEntryImpl(TraversableContext tc, Object data)
    {
      if (!isForDialog())
        _curData = data;
      for (int i = 0; i < fields.length; i++)
      {
        String value = get(data, _properties[i]);
        if (fields[i] instanceof JComboBox)
          ((JComboBox) fields[i]).setSelectedItem(value);
        else
          ((JTextField) fields[i]).setText(value);
      }
    }

    private String value(int i)
    {
      Object v = fields[i] instanceof JComboBox ? ((JComboBox) fields[i]).getSelectedItem()
                                                : ((JTextField) fields[i]).getText();
      return v == null || v.toString().trim().length() == 0 ? null : v.toString().trim();
    }

    protected void onExitImpl(TraversableContext tc, Object data) throws TraversalException
    {
      if (_readOnly)
        return;
      ArrayList errors = new ArrayList();
      if (!ModelUtil.hasLength(value(0)))
        errors.add(_noNameError);
      maybeThrowTraversalException(errors, _dialogTitle);
      boolean changed = false;
      for (int i = 0; i < fields.length && !changed; i++)
        changed = !ModelUtil.areEqual(value(i), get(data, _properties[i]));
      if (!changed)
        return;
      Object old = isForDialog() ? null : copyOf(data);
      for (int i = 0; i < fields.length; i++)
        set(data, _properties[i], value(i));
      if (!isForDialog())
        notifyUpdate(old, data);
    }

    protected String getDialogTitle()
    {
      return _dialogTitle;
    }
  }
}
