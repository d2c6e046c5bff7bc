/*
 * Keeps a dialog's OK button enabled only while every registered field passes its validator. Each
 * field is stored in a map with its Validator, and one shared listener adapter is attached to the
 * field's document, or to the combo box and its model. Unregistering removes both the map entry
 * and the listeners. Each relevant event, and each register, unregister or attach call, runs
 * updateOKButton, which walks the map and stops at the first failing field. While no dialog is
 * attached, the button is left alone until attach supplies one.
 */
package oracle.jdeveloper.wizard.apptemplate;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.text.JTextComponent;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.util.ModelUtil;

/**
 * JEWTDialogFieldValidator.java
 */

final class JEWTDialogFieldValidator
{
  public static interface Validator
  {
    /**
     * Receives the component exactly as it was registered, so implementations cast it to the type
     * they expect.
     */
    boolean isValid(JComponent field);
  }
    

  public static final Validator EMPTY_FIELD_VALIDATOR = new Validator()
  {
    public boolean isValid(JComponent field)
    {
      JTextComponent tc = (JTextComponent) field;
      // Trimming first means whitespace-only text, such as "   ", counts as empty.
      String text = tc.getText().trim();
      return ModelUtil.hasLength(text);
    }
  };

  public static final Validator EMPTY_COMBOBOX_VALIDATOR = new Validator()
  {
    public boolean isValid(JComponent field)
    {
      JComboBox cb = (JComboBox) field;
      // Fails when the model is missing, the model has no entries, or nothing is selected.
      return cb.getModel() != null &&
             cb.getModel().getSize() != 0 &&
             cb.getSelectedItem() != null;
    }
  };
      
    
  private JEWTDialog _dlg;
  private Map        _requiredComponents;
  private EventAdapter _eventAdapter;

  /**
   * Must run before attach, because attach calls updateOKButton, which reads the map.
   */
  void initFields()
  {
    _requiredComponents = new HashMap();
    _eventAdapter = new EventAdapter();
  }

    
  public JEWTDialogFieldValidator()
  {
    // With no dialog, the OK button is not touched until attach is given one.
    this(null);
  }

  /**
   * Constructor
   */
  public JEWTDialogFieldValidator(JEWTDialog dlg)
  {
    initFields();
    attach(dlg);
  }
  
  /**
   * Attach to a specific dialog.
   *
   * @param dlg
   */
  public void attach(JEWTDialog dlg)
  {
    _dlg = dlg;
    // Applies the current state at once, so attaching with no required fields enables OK.
    updateOKButton();
  }

  public void requireTextComponent(JTextComponent tc)
  {
    requireTextComponent(tc, EMPTY_FIELD_VALIDATOR);
  }

  public void requireTextComponent(JTextComponent tc, Validator validator)
  {
    // A null field is ignored, while a null validator is rejected.
    if (tc != null)
    {
      if (validator == null) throw new IllegalArgumentException();
      _requiredComponents.put(tc, validator);
      tc.getDocument().addDocumentListener(_eventAdapter);
      updateOKButton();
    }
  }

  public void unrequireTextComponent(JTextComponent tc)
  {
    // Only a field that was registered has its listener removed, so an unknown field does nothing.
    if (_requiredComponents.remove(tc) != null)
    {
      tc.getDocument().removeDocumentListener(_eventAdapter);
      updateOKButton();
    }
  }

  public void requireComboBox(JComboBox cb)
  {
    requireComboBox(cb, EMPTY_COMBOBOX_VALIDATOR);
  }

  public void requireComboBox(JComboBox cb, Validator validator)
  {
    if (cb != null)
    {
      if (validator == null) throw new IllegalArgumentException();
      _requiredComponents.put(cb, validator);
      cb.addItemListener(_eventAdapter);
      cb.addPropertyChangeListener(_eventAdapter);
      // Listens to the model that is current now; swapping the model fires the "model" property
      // event, which triggers a recheck.
      cb.getModel().addListDataListener(_eventAdapter);
      updateOKButton();
    }
  }

  public void unrequireComboBox(JComboBox cb)
  {
    if (_requiredComponents.remove(cb) != null)
    {
      cb.removeItemListener(_eventAdapter);
      cb.removePropertyChangeListener(_eventAdapter);
      cb.getModel().removeListDataListener(_eventAdapter);
      updateOKButton();
    }
  }

  private void updateOKButton()
  {
    if (_dlg != null)
    {
      boolean enabled = true;
      // With an empty map the loop never runs and OK stays enabled.
      Iterator iter = _requiredComponents.entrySet().iterator();
      while (iter.hasNext())
      {
        Map.Entry entry = (Map.Entry) iter.next();
        JComponent field = (JComponent) entry.getKey();
        Validator validator = (Validator) entry.getValue();
        if (!validator.isValid(field))
        {
          enabled = false;
          break;
        }
      }
      _dlg.setOKButtonEnabled(enabled);
    }
  }

  private final class EventAdapter
    implements PropertyChangeListener, ListDataListener,
               ItemListener, DocumentListener
  {
    public void insertUpdate(DocumentEvent e)  { updateOKButton(); }
    public void removeUpdate(DocumentEvent e)  { updateOKButton(); }
    /**
     * Attribute-only changes leave the text unchanged, so no recheck is needed.
     */
    public void changedUpdate(DocumentEvent e) {                   }
    public void itemStateChanged(ItemEvent e)  { updateOKButton(); }
    public void contentsChanged(ListDataEvent e)  { updateOKButton(); }
    public void intervalRemoved(ListDataEvent e)  { updateOKButton(); }
    /**
     * Additions are rechecked, since the model size affects validity.
     */
    public void intervalAdded(ListDataEvent e)   { updateOKButton(); }
    public void propertyChange(PropertyChangeEvent evt)
    {
      Object src = evt.getSource();
      // All other property changes and sources are ignored.
      if (src instanceof JComboBox && evt.getPropertyName().equals("model"))
      {
        updateOKButton();
      }
    }
  }
}
