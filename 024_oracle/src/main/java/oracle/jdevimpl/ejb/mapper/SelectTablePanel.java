/*
 * Single-select variant of the database object picker, used by invokeBrowseTableDialog to choose
 * one table. getListControl builds the scrolling list once and forces single selection; onExit
 * turns the selection into a schema-qualified name and makes it the only chosen entry before the
 * superclass's exit logic runs. The add, remove and save hooks do nothing here.
 */
package oracle.jdevimpl.ejb.mapper;

import java.awt.datatransfer.Transferable;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.panels.SelectDatabaseObjectsPanel;
import oracle.jdeveloper.resource.EJBArb;

class SelectTablePanel extends SelectDatabaseObjectsPanel
{

    private JScrollPane _listControl;

    protected JComponent getListControl()
    {
        // Built once and reused, so single selection is set only on the first call.
        if (_listControl == null)
        {
            availableTablesList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            JLabel availableTablesLabel = new JLabel();
            _listControl = new JScrollPane(availableTablesList);
            ResourceUtils.resLabel(availableTablesLabel, availableTablesList, EJBArb.getString(1003));
        }

        return _listControl;
    }

    public void onExit(TraversableContext tc) throws TraversalException
    {
        String schemaDotTable = (String) availableTablesList.getSelectedValue();
        if (ModelUtil.hasLength(_currSchema))
        {
            // For example schema SCOTT and selection EMP give SCOTT.EMP; without a schema the bare
            // name is kept.
            schemaDotTable = _currSchema + "." + schemaDotTable;
        }
        _chosenTablesSet.clear();
        _chosenTablesSet.add(schemaDotTable);
        super.onExit(tc);
    }

    public String getHelpID()
    {
        return "f1_ejb_mapwiz_selecttablepanel_html";
    }

    protected void savePendingEntityNameChanges() throws TraversalException
    {
    }

	protected Object addSelectedObjects(Transferable[] selectedItems)
	{
		return null;
	}

	protected void removeSelectedObjects(Transferable[] selectedItems)
	{
	}
}
