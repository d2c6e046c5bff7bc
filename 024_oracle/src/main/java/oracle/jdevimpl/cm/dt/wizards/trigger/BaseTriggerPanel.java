/*
 * Shared base for trigger wizard panels. It holds the trigger being built, a schema combo model
 * and a flag for whether the schema may change, and it relays edit activity to the owning
 * TriggerPanel. init must run before the accessors return anything useful, and setParent must run
 * before updateOK has any effect. List models attached through property change events report every
 * add, remove and change back through updateOK, so the parent can recheck its OK state. Focus
 * handling gives a JList with no selection a default one.
 */
package oracle.jdevimpl.cm.dt.wizards.trigger;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.ListModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import oracle.ide.controls.NonNullableComboBoxModel;
import oracle.ide.panels.TraversalException;
import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.Schema;
import oracle.javatools.db.Trigger;
import oracle.jdeveloper.cm.dt.ui.BaseInfoPanel;
import oracle.jdeveloper.cm.dt.verifier.trigger.TriggerVerifier;

public class BaseTriggerPanel extends BaseInfoPanel  implements PropertyChangeListener, FocusListener, ListDataListener
{
  private Trigger _trigger;
  private ComboBoxModel _schemas;
  private boolean _canChangeSchema;
  private TriggerPanel _parent;

  public void init(DBObjectProvider provider, Trigger newTrigger, Schema[] allSchemas,
                   boolean allowSchemaChange, TriggerVerifier verifier)
  {
    super.init(provider, verifier);
    _trigger = newTrigger;
    _canChangeSchema = allowSchemaChange;
    // The schema model is built only on the first init; later calls keep the existing model and
    // ignore a different allSchemas array.
    if(_schemas == null)
    {
      _schemas = new NonNullableComboBoxModel(allSchemas);
    }
  }

  // TraversablePanel Implementation
  public void commit() throws TraversalException
  {
  }

  // Accessors
  protected Trigger getTrigger()
  {
    return _trigger;
  }

  protected ComboBoxModel getSchemas()
  {
    return _schemas;
  }

  /**
   * Always reports true here; a subclass can override this protected method to gate the OK state.
   */
  protected boolean getCurrentOKState()
  {
    return true;
  }

  protected boolean canChangeSchema()
  {
    return _canChangeSchema;
  }

  void setParent(TriggerPanel parent)
  {
    if(_parent != parent)
    {
      _parent = parent;
    }
  }

  /**
   * Without a parent set, OK updates are silently dropped.
   */
  protected void updateOK()
  {
    if(_parent != null)
    {
      _parent.updateOK();
    }
  }

  /**
   * Two list models, where the constructor fills exactly one with objs in array order and leaves
   * the other empty; e.g. selected=true with {"A","B"} gives selected [A, B] and available [].
   */
  protected final static class ModelPair
  {
    private DefaultListModel _avail;
    private DefaultListModel _sel;

    void initModels()
    {
      _avail = new DefaultListModel();
      _sel = new DefaultListModel();
    }

    protected ModelPair(String[] objs, boolean selected)
    {
      initModels();
      DefaultListModel model = selected ? _sel : _avail;
      for(int i = 0; i < objs.length; ++i)
      {
        model.addElement(objs[i]);
      }
    }

    public ListModel getAvailableModel()
    {
      return _avail;
    }

    public ListModel getSelectedModel()
    {
      return _sel;
    }
  }

  // FocusListener Implementation
  public void focusGained(FocusEvent fe)
  {
    Object src = fe.getSource();
    if(src instanceof JList)
    {
      JList list = (JList)src;
      // Acts only when nothing is selected, so an existing selection is kept; an empty list gives
      // a first visible index of -1 and no selection.
      if(list.getSelectedIndex() == -1)
      {
        int index = list.getFirstVisibleIndex();
        if(index != -1)
        {
          list.setSelectedIndex(index);
        }
      }
    }
  }
  public void focusLost(FocusEvent fe) {}

  // PropertyChangeListener Implementation
  public void propertyChange(PropertyChangeEvent evt)
  {
    Object oldObj = evt.getOldValue();
    Object newObj = evt.getNewValue();
    // Detaches from the replaced model first so its events no longer reach updateOK.
    if(oldObj instanceof ListModel)
    {
      ((ListModel)oldObj).removeListDataListener(this);
    }
    if(newObj instanceof ListModel)
    {
      ((ListModel)newObj).addListDataListener(this);
      // updateOK runs only when the new value is a ListModel.
      updateOK();
    }
  }

  //ListDataListener implementation
  public void intervalAdded(ListDataEvent e)
  {
    // Every list data event, whatever its interval, re-runs the parent's OK check.
    updateOK();
  }

  public void intervalRemoved(ListDataEvent e)
  {
    updateOK();
  }

  public void contentsChanged(ListDataEvent e)
  {
    updateOK();
  }
}
