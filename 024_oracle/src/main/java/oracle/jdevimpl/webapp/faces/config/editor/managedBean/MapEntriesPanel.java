/*
 * Shows the map entries of a managed-bean holder as a two-column key/value table, with two class
 * pickers above it that edit the map's key class and value class. setMapEntriesHolder swaps the
 * holder, refreshes the table and pushes the holder's classes into the pickers while _syncing is
 * set, so the shared Listener does not write them straight back. Class names the user picks go
 * through Listener, each in its own FacesConfig transaction. Adding a row runs the new-entry
 * dialog, appends the entry inside a transaction and defers the selection update with invokeLater.
 * setMapEntriesHolder writes to _key and _value, so getHeaderPanel must have created them first.
 */
package oracle.jdevimpl.webapp.faces.config.editor.managedBean;

import java.awt.Component;
import java.awt.Container;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import oracle.bali.share.nls.StringUtils;
import oracle.bali.xml.gui.jdev.controls.ModelessClassPicker;
import oracle.bali.xml.gui.swing.util.UIUtils;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.FacesConfigEvent;
import oracle.jdeveloper.faces.model.managedBean.MapEntries;
import oracle.jdeveloper.faces.model.managedBean.MapEntriesHolder;
import oracle.jdeveloper.faces.model.managedBean.MapEntry;
import oracle.jdevimpl.webapp.faces.config.editor.FacesConfigEditor;
import oracle.jdevimpl.webapp.faces.config.editor.base.AbstractTablePanel;
import oracle.jdevimpl.webapp.faces.config.editor.base.ErrorRenderer;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.NodeHolder;

import org.w3c.dom.Node;

/**
 * Edits a map entries object.
 */
public class MapEntriesPanel extends AbstractTablePanel
{
  public MapEntriesPanel(FacesConfigEditor fce,
                              MapEntriesHolder holder)
  {
    super(fce);
    setMapEntriesHolder(holder);
  }

  public MapEntriesHolder getMapEntriesHolder()
  {
    return _holder;
  }

  public void setMapEntriesHolder(MapEntriesHolder holder)
  {
    // Only a different holder triggers the refresh; passing the same holder again leaves both the
    // table and the pickers untouched.
    if (holder != _holder)
    {
      _holder = holder;
      // The model reads _holder live, so the table is refreshed only after the new holder is
      // stored.
      tableDataChanged();
      MapEntries me = _holder.getMapEntries();
      
      _syncing = true;
      if (me != null)
       {
        // The class names are set while the pickers are still being synced, and the shared
        // Listener ignores these className changes.
        _key.setClassName(me.getKeyClass());
        _value.setClassName(me.getValueClass());
       }
      else
       {
        _key.setClassName(null);
        _value.setClassName(null);
       }
      _syncing = false;
    }
  }

  protected Node getParentNode()
  {
    // The holder is expected to also be a NodeHolder; otherwise the cast throws
    // ClassCastException.
    return ((NodeHolder) _holder).getNode();
  }

  protected TableModel getTableModel()
  {
    // The new model keeps no copy of the entries; every call reads through _holder.
    return new MapEntriesModel();
  }

  protected Component getHeaderPanel()
  {
    Container c = UIUtils.createLabelFieldContainer();

    ((JComponent) c).setOpaque(FacesConfigEditor.isOpaque());

    // A read-only faces config makes both pickers non-editable.
    boolean editable = getFacesConfig().isMutable();

    // One Listener serves both pickers and tells them apart by comparing the event source with
    // _key and _value.
    MapEntriesPanel.Listener listener = new MapEntriesPanel.Listener();

    String keyClassText = getTranslatedString("MAP_ENTRY_KEY_LABEL");
    JLabel keyLabel = new JLabel(StringUtils.stripMnemonic(keyClassText));
    keyLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(keyClassText));

    ModelessClassPicker keyField = new ModelessClassPicker(getProject());
    keyField.addPropertyChangeListener("className", listener);
    keyLabel.setLabelFor(keyField.getComponentForLabel());
    keyField.setEditable(editable);

    String valueClassText = getTranslatedString("MAP_ENTRY_VALUE_LABEL");
    JLabel valueLabel = new JLabel(StringUtils.stripMnemonic(valueClassText));
    valueLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(valueClassText));

    ModelessClassPicker valueField = new ModelessClassPicker(getProject());
    valueField.addPropertyChangeListener("className", listener);
    valueLabel.setLabelFor(valueField.getComponentForLabel());
    valueField.setEditable(editable);

    c.add(keyLabel);
    c.add(keyField);
    c.add(valueLabel);
    c.add(valueField);

    // Listener compares event sources against these fields, and setMapEntriesHolder writes to
    // them.
    _key = keyField;
    _value = valueField;

    return c;
  }

  protected Node getNode(int row)
  {
    // A table row index is used directly as the position in the map entries list, and each entry
    // must be a NodeHolder.
    return ((NodeHolder) _holder.getMapEntries().getMapEntries().get(row)).getNode();
  }

  protected void removeRow(int row)
  {
    _holder.getMapEntries().getMapEntries().remove(row);
  }

  protected NodeHolder addNewItem()
  {
    // A null result means the dialog produced no entry; nothing is added, and null is returned.
    MapEntry me = NewMapEntryPanel.createMapEntry(this, getFacesConfigEditor(), _holder);

    if (me != null)
    {
      // This is the holder's node, not the new entry's node; it is final so the Runnable below can
      // capture it.
      final Node n = getParentNode();
      
      FacesConfig fc = getFacesConfig();
      // The append is wrapped in one named transaction on the faces config.
      fc.startTransaction(getTranslatedString("TRANS_ADD_MAP_ENTRY"));
      _holder.getMapEntries().getMapEntries().add(me);
      fc.commitTransaction();

      // The selection is updated only after the current event processing has finished, when the
      // model already holds the added entry.
      SwingUtilities.invokeLater(
      new Runnable()
        {
          public void run()
          {
              updateModelSelection(n);
          }
        }
    );
    }    

    return (NodeHolder) me;
  }

  protected void selectedRowChanged(int row)
  {
  }

  protected void handleFacesConfigChanged(FacesConfigEvent e)
  {
  }

  public boolean handleNodeSelectionChanged(XmlModelEvent e)
  {
	  return super.handleNodeSelectionChanged(e);
  }

  protected TableCellRenderer getColumnRenderer(int column)
  {
    // Only the key column (0) gets an ErrorRenderer bound to "key"; the value column keeps the
    // default renderer.
    return column == 0 ? new ErrorRenderer(this,"key") :
        super.getColumnRenderer(column);
  }

  private class MapEntriesModel extends AbstractTableModel
  {
    public String getColumnName(int column)
    {
      switch (column)
      {
        case _KEY_INDEX:
          // The translated header is looked up on first use and cached in _keyText; the value
          // header is handled the same way in _valueText.
          if (_keyText == null)
            _keyText = getTranslatedString("COLUMN_KEY");
          return _keyText;

        case _VALUE_INDEX:
          if (_valueText == null)
            _valueText = getTranslatedString("COLUMN_VALUE");
          return _valueText;
        
        default:
          return null;
      }
    }

    public Object getValueAt(int row, int column)
    {
      MapEntry entry = 
        (MapEntry) _holder.getMapEntries().getMapEntries().get(row);
      
      switch (column)
      {
        case _KEY_INDEX:
          return entry.getKey();

        case _VALUE_INDEX:
          {
            // A missing value is shown as the text "null". For example, an entry with key "a" and
            // no value shows "a" and "null".
            String value = entry.getValue();
            if (value == null)
              value = "null";
            return value;
          }

        default:
          return null;
      }
    }

    public int getRowCount()
    {
      // With no holder or no map entries, the table has zero rows.
      return (_holder == null || _holder.getMapEntries() == null) ? 0 :
                               _holder.getMapEntries().getMapEntries().size();
    }

    public int getColumnCount()
    {
      return 2;
    }
  }

  private class Listener implements PropertyChangeListener
  {
      public void propertyChange(PropertyChangeEvent e)
      {
          // Changes that setMapEntriesHolder makes to the pickers are ignored, so syncing never
          // starts a transaction.
          if (_syncing)
              return;
          Object source = e.getSource();
          
          if (source == _key)
          {
              getFacesConfig().startTransaction(getTranslatedString("TRANS_CHANGE_KEY_CLASS"));
              // The new class name is written to the map entries inside its own transaction
              // labelled with the key-class change.
              _holder.getMapEntries().setKeyClass(e.getNewValue().toString());
              getFacesConfig().commitTransaction();
          }
          else if (source == _value)
          {
              getFacesConfig().startTransaction(getTranslatedString("TRANS_CHANGE_VALUE_CLASS"));
              _holder.getMapEntries().setValueClass(e.getNewValue().toString());
              getFacesConfig().commitTransaction();
          }
      }
  }
  /**
   * Header texts are cached here lazily by MapEntriesModel.getColumnName.
   */
  private String _keyText;
  private String _valueText;
  
  private static final int _KEY_INDEX = 0;
  private static final int _VALUE_INDEX = 1;
  private ModelessClassPicker _key;
  private ModelessClassPicker _value;
  private MapEntriesHolder _holder;
  /**
   * This flag is true only while setMapEntriesHolder pushes the holder's classes into the pickers.
   */
  private boolean _syncing;
}
