/*
 * Edits the list entries of a holder: a header with a class picker for the value class, and a
 * one-column table of the entry values. setListEntriesHolder swaps the holder, refreshes the rows
 * and pushes the holder's value class into the picker while _syncing is set, so the picker
 * listener does not write that value back as a user edit. Picker edits and added entries are
 * written to the model inside named faces config transactions. Table rows index the holder's
 * values list and its list-entry DOM nodes in parallel.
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
import javax.swing.table.TableModel;

import oracle.bali.share.nls.StringUtils;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.gui.jdev.controls.ModelessClassPicker;
import oracle.bali.xml.gui.swing.util.UIUtils;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.jdeveloper.faces.model.FacesConfigEvent;
import oracle.jdeveloper.faces.model.managedBean.ListEntries;
import oracle.jdeveloper.faces.model.managedBean.ListEntriesHolder;
import oracle.jdevimpl.webapp.faces.config.editor.FacesConfigEditor;
import oracle.jdevimpl.webapp.faces.config.editor.base.AbstractTablePanel;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.NodeHolder;
import oracle.jdevimpl.webapp.faces.config.modelimpl.managedBean.ListEntriesImpl;

import org.w3c.dom.Node;

public class ListEntriesPanel extends AbstractTablePanel
{
    public ListEntriesPanel(FacesConfigEditor editor, ListEntriesHolder obj)
    {
        super(editor);

        setListEntriesHolder(obj);
    }

    public void setListEntriesHolder(ListEntriesHolder obj)
    {
        // Passing the same holder does nothing; a different one refreshes the rows and resyncs the
        // picker.
        if (_holder != obj)
        {
            _holder = obj;
            tableDataChanged();

            ListEntries le = _holder.getListEntries();
            // The Listener ignores these className changes.
            _syncing = true;
            // A holder without list entries clears the picker.
            if (le != null)
              _value.setClassName(le.getValueClass());
            else
              _value.setClassName(null);
            _syncing = false;
        }
    }

    public ListEntriesHolder getListEntriesHolder()
    {
        return _holder;
    }

    @Override
    protected TableModel getTableModel()
    {
        return new ListEntriesModel();
    }

    @Override
    protected Node getParentNode()
    {
        return ((NodeHolder) _holder).getNode();
    }

    @Override
    protected Component getHeaderPanel()
    {
        Container container = UIUtils.createLabelFieldContainer();
        ((JComponent)container).setOpaque(FacesConfigEditor.isOpaque());

        // A single listener instance watches the picker's className property.
        Listener listener = new Listener();
        
        String text = getTranslatedString("LIST_ENTRY_VALUE_LABEL");
        JLabel vcLabel = new JLabel(StringUtils.stripMnemonic(text));
        vcLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(text));
        ModelessClassPicker value = new ModelessClassPicker(getProject());
        vcLabel.setLabelFor(value.getComponentForLabel());
        value.addPropertyChangeListener("className", listener);
        // The picker is editable only while the faces config is mutable.
        value.setEditable(getFacesConfig().isMutable());        
        container.add(vcLabel);
        container.add(value);
        // Kept so that setListEntriesHolder can push the value class into the picker.
        _value = value;

        return container;
    }

    @Override
    protected Node getNode(int row)
    {
        // The row index doubles as the index into the list-entry DOM nodes, which must follow the
        // order of getValues.
        Object o = ((ListEntriesImpl)_holder.getListEntries()).getListEntryNodes().get(row);
        return (Node)o;
    }

    @Override
    protected void removeRow(int row)
    {
        _holder.getListEntries().getValues().remove(row);
    }

    @Override
    protected NodeHolder addNewItem()
    {
        ListEntriesImpl listEntriesImpl = (ListEntriesImpl)_holder.getListEntries();
        // The dialog gets the list-entries element as its parent; a null node means nothing was
        // created.
        Node entry = NewListEntryPanel.createListEntry(this, listEntriesImpl.getNode());

        if (entry != null)
        {
            // get the parent node before the refresh is triggered
            final Node parentNode = getParentNode();
            // now add the new value to the list entries
            getFacesConfig().startTransaction(getTranslatedString("TRANS_ADD_LIST_ENTRY"));
            // Only the text value of the dialog's node is added to the values list, not the node
            // itself.
            _holder.getListEntries().getValues().add(DomUtils.getTextNodeValue(entry));
            getFacesConfig().commitTransaction();
            // update the selection once the current event has been processed
            SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                    updateModelSelection(parentNode);
                }
            });
        }

        // Always returns null, because the new row is selected by the deferred update instead.
        return null;
    }

    @Override
    protected void selectedRowChanged(int index)
    {
    }

    public boolean handleNodeSelectionChanged(XmlModelEvent changeEvent)
    {
        return super.handleNodeSelectionChanged(changeEvent);
    }


    @Override
    protected void handleFacesConfigChanged(FacesConfigEvent fcevent)
    {
    }

    private class Listener implements PropertyChangeListener
    {
        public void propertyChange(PropertyChangeEvent event)
        {
            // Skips changes made while syncing, a cleared picker with a null value, and holders
            // without list entries, so the value class is written only to existing list entries.
            if (_syncing || event.getNewValue() == null || _holder.getListEntries() == null)
              return;
            // The write is wrapped in its own named transaction.
            getFacesConfig().startTransaction(getTranslatedString("TRANS_CHANGE_VALUE_CLASS"));
            // The new class name is non-null here.
            _holder.getListEntries().setValueClass(event.getNewValue().toString());
            getFacesConfig().commitTransaction();
        }
    }

    // table model
    private class ListEntriesModel extends AbstractTableModel
    {
        @Override
        public String getColumnName(int column)
        {
            switch (column)
            {
                case _VALUE_INDEX:
                    // The column title is translated once and cached in _valueColumn.
                    if (_valueColumn == null)
                    {
                        _valueColumn = getTranslatedString("COLUMN_VALUE");
                    }

                    return _valueColumn;
                default:
                    return null;
            }
        }

        public Object getValueAt(int row, int column)
        {
            // Called only for rows below getRowCount, which returns 0 when _holder or its list entries are null. A null
            // value is shown as the text "null".
            String value = (String)_holder.getListEntries().getValues().get(row);
            if (value == null)
              value = "null";
            return value;
        }

        public int getRowCount()
        {
            // Both null cases yield zero rows, so the table stays empty without a holder or list
            // entries.
            return (_holder == null || _holder.getListEntries() == null) ?
                   0 :
                   _holder.getListEntries().getValues().size();
        }

        public int getColumnCount()
        {
            return 1;
        }
    }

    private String _valueColumn;
    private ModelessClassPicker _value;
    private ListEntriesHolder _holder;
    private boolean _syncing;

    private static final int _VALUE_INDEX = 0;
}
