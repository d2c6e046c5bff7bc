/*
 * Shows the phase listeners of the first lifecycle in the faces config as a one-column table and
 * lets the user add or remove them. The constructors and some config change events pick that first
 * lifecycle through setLifeCycle. When none exists, a mutable config creates one and flags it as
 * new, so the first listener added also attaches the lifecycle to the config in the same
 * transaction. Rows map by index both to the lifecycle's phase listener list and to its DOM nodes,
 * so removal and node lookup depend on the two lists keeping the same order.
 */
package oracle.jdevimpl.webapp.faces.config.editor.lifeCycle;

import java.awt.Component;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

import oracle.jdeveloper.faces.model.FacesConfigEvent;
import oracle.jdeveloper.faces.model.lifecycle.LifeCycle;
import oracle.jdevimpl.webapp.faces.config.editor.FacesConfigEditor;
import oracle.jdevimpl.webapp.faces.config.editor.base.AbstractTablePanel;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.NodeHolder;
import oracle.jdevimpl.webapp.faces.config.modelimpl.lifecycle.LifeCycleImpl;

import org.w3c.dom.Node;

public class LifeCyclePanel extends AbstractTablePanel
{
    public LifeCyclePanel(FacesConfigEditor fceditor)
    {
        // Passes the first lifecycle, or null when the config has none; setLifeCycle then decides
        // whether to create one.
        this(fceditor,
             (fceditor.getFacesConfig().getLifeCycles().size() > 0) ?
                 (LifeCycle) fceditor.getFacesConfig().getLifeCycles().get(0) :
                 (LifeCycle) null);
    }

    public LifeCyclePanel(FacesConfigEditor editor, LifeCycle lc)
    {
        super(editor);
        setLifeCycle(lc);
    }

    public String getHelpTopicID()
    {
        return "f1_sfconfig_lifecycle_html";
    }

    @Override
    protected Node getParentNode()
    {
        // Assumes the lifecycle object is also a NodeHolder; the row nodes are children of this
        // parent.
        return ((NodeHolder)_lifeCycle).getNode();
    }

    protected LifeCycle getLifeCycle()
    {
        return _lifeCycle;
    }

    @Override
    protected Component getDetailsPanel()
    {
        // we actually don't need a details panel for this panel
        return null;
    }

    @Override
    protected TableModel getTableModel()
    {
        return new PhaseListenersModel();
    }

    @Override
    protected Node getNode(int row)
    {
        // The row index doubles as the index into the lifecycle's phase listener DOM nodes.
        Object o = ((LifeCycleImpl)getLifeCycle()).getPhaseListenerNodes().get(row);
        return (Node)o;
    }

    @Override
    protected void removeRow(int row)
    {
        getLifeCycle().getPhaseListeners().remove(row);
    }

    @Override
    protected NodeHolder addNewItem()
    {
        // A null result means the dialog was not confirmed, and nothing is changed.
        String phaseListener = NewPhaseListenerPanel.createPhaseListener(this, getFacesConfigEditor());

        if (phaseListener != null)
        {
            getFacesConfig().startTransaction(getTranslatedString("TRANS_ADD_PHASELISETNER"));
            // The listener is added before a newly created lifecycle is attached to the config,
            // both inside one transaction.
            getLifeCycle().getPhaseListeners().add(phaseListener);
            if(_new)
            {
                getFacesConfig().getLifeCycles().add(getLifeCycle());
            }
            getFacesConfig().commitTransaction();
        }

        // Always returns null, so the caller gets no holder for the added listener.
        return null;
    }

    @Override
    protected void selectedRowChanged(int row)
    {
    }

    private void setLifeCycle(LifeCycle lifecycle)
    {
         // The flag is reset on every call and set again only when a lifecycle has to be created
         // here.
         _new = false;
        // check if previous lifecycle existed (same instance)
        if ((lifecycle == null) || (lifecycle != _lifeCycle))
        {
            _lifeCycle = lifecycle;

            // should we create a new one if it doesn't exist?
            if (_lifeCycle == null)
            {
                _new = true;
                // A read-only config leaves the lifecycle null, which getRowCount turns into an
                // empty table.
                _lifeCycle = getFacesConfig().isMutable() ? getFacesConfig().createLifeCycle() : null;
            }

            tableStructureChanged();
        }
    }

    @Override
    protected void handleFacesConfigChanged(FacesConfigEvent event)
    {
        switch (event.getChangeType())
        {
            // These three change types re-read the first lifecycle, which may now be a different
            // instance or absent; setLifeCycle ignores an unchanged instance.
            case 32768:
            case 65536:
            case 33554432:
                int lifeCycle = getFacesConfig().getLifeCycles().size();
                LifeCycle lc = (lifeCycle == 0) ? null : (LifeCycle) getFacesConfig().getLifeCycles().get(0);
                setLifeCycle(lc);
                break;
            // This change type only refreshes the rows of the current lifecycle.
            case 131072:
                tableDataChanged();
                break;
            default:
                break;
        }
    }

    // table model
    private class PhaseListenersModel extends AbstractTableModel
    {
        @Override
        public String getColumnName(int column)
        {
            switch (column)
            {
                case _INDEX:
                    // The column title is translated once and cached in _phaseListener.
                    if (_phaseListener == null)
                    {
                        _phaseListener = getTranslatedString("COLUMN_PHASE_LISTENER");
                    }

                    return _phaseListener;
                default:
                    return null;
            }
        }

        public Object getValueAt(int row, int column)
        {
            switch (column)
            {
                case _INDEX:
                    return getLifeCycle().getPhaseListeners().get(row);
                default:
                    return null;
            }
        }

        public int getRowCount()
        {
            // The lifecycle is null when a read-only config had none, so the table shows no rows.
            return getLifeCycle() == null ?
                   0 :
                   getLifeCycle().getPhaseListeners().size();
        }

        public int getColumnCount()
        {
            return 1;
        }
    }

    private LifeCycle _lifeCycle;
    private String _phaseListener;
    private boolean _new;

    private static final int _INDEX = 0;
}
