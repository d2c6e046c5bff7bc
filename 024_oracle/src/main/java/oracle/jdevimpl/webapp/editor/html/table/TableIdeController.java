/*
 * Runs the Table submenu of the HTML visual editor: it builds the menu once, sets which table
 * actions are enabled from an analysis of the current XML selection, and carries out the table
 * edit when one of those actions fires. menuWillShow and update both read the selection under a
 * read lock, classify it through analyzeElements and pass the result to _updateTableMenu, which
 * flips the enabled state of shared toggle actions. handleEvent classifies the selection again,
 * this time examining every node, then dispatches by command id to private static helpers. Most
 * helpers wrap their TableEditor work in one view transaction and roll it back on failure. All
 * state is static: one controller instance, one TableEditor, two lazily built submenus and one
 * dynamic menu provider.
 */
package oracle.jdevimpl.webapp.editor.html.table;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Vector;

import javax.swing.JMenu;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.jdev.selection.XmlSelectionElement;
import oracle.bali.xml.model.Selection;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlView;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuManager;
import oracle.ide.controls.ToggleAction;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.model.Element;
import oracle.jdeveloper.JDeveloperMenuConstants;
import oracle.jdevimpl.webapp.common.DynamicMenuListenerManager;
import oracle.jdevimpl.webapp.editor.WebAppEditor;
import oracle.jdevimpl.webapp.html.HtmlArb;
import oracle.jdevimpl.webapp.metadata.HtmlMetadataKeys;
import oracle.jdevimpl.webapp.model.content.dom.util.XmlDomUtils;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Serves both as the popup-menu listener that adds the Table submenu and as the controller that
 * decides enablement and executes the table commands. The constructor is private, so the instance
 * held in the static singleton field is the only one, and every helper is static and works through
 * shared static state.
 */
public class TableIdeController implements ContextMenuListener, Controller
{
    /**
     * Table Menu
     */
    private static JMenu _sTableSubMenu;
    /**
     * Second copy of the Table submenu, built for the dynamic menu provider on the main menu bar
     * rather than for the popup; its items wrap the same action objects as the popup copy, so
     * enabling or disabling an action affects both copies.
     */
    private static JMenu _sDynTableSubMenu;
    /**
     * Created on the first call to initializeDynamicMenuProvider and reused on later calls.
     */
    private static DynamicMenuListenerManager.DynamicMenuItemsProvider _sTableDynamicMenuProvider;
    /**
     * Created eagerly during class initialization. Its constructor assigns the static editor field
     * declared further down. This works because that field has no initializer of its own that
     * would run afterwards and reset it to null.
     */
    private static final TableIdeController _sTableIdeController = new TableIdeController();

    /**
     * Menu section absolute weights...
     */
    private static final float MAIN_SUBMENU_SECTION = 1.0f;
    /**
     * Section weights group the submenu items: selection, merge and split, insert and delete, span
     * changes and cell-type changes each get their own section, numbered 1.1 to 1.5.
     */
    private static final float SELECT_SUBMENU_SECTION = 1.1f;
    private static final float MERGESPLIT_SUBMENU_SECTION = 1.2f;
    private static final float INSERTDEL_SUBMENU_SECTION = 1.3f;
    private static final float SPAN_SUBMENU_SECTION = 1.4f;
    private static final float CELL_SUBMENU_SECTION = 1.5f;
    private static final float METHOD_SUBMENU_SECTION = 1.1f;

    /**
     * Weights for menu items
     */
    private static final float SELECT_TABLE_WEIGHT = 1.0f;
    /**
     * Item weights order the entries inside a section; the selection, merge/split and
     * insert/delete items use the range 1.0 to 1.9.
     */
    private static final float SELECT_COLUMN_WEIGHT = 1.1f;
    private static final float SELECT_ROW_WEIGHT = 1.2f;
    private static final float MERGE_CELLS_WEIGHT = 1.3f;
    private static final float SPLIT_CELL_WEIGHT = 1.4f;
    private static final float INSERT_ROW_WEIGHT = 1.5f;
    private static final float INSERT_COLUMN_WEIGHT = 1.6f;
    private static final float INSERT_ROWCOLUMN_WEIGHT = 1.7f;
    private static final float DELETE_ROW_WEIGHT = 1.8f;
    private static final float DELETE_COLUMN_WEIGHT = 1.9f;
    /**
     * Span and cell-type items sit in their own sections, so their weights restart near 1.1. The
     * span weights interleave row and column: 1.1 for increase row span, 1.11 for decrease row
     * span, 1.12 for increase column span and 1.13 for decrease column span. This differs from the
     * order in which _buildMenu adds them.
     */
    private static final float UP_ROWSPAN_WEIGHT = 1.1f;
    private static final float DOWN_ROWSPAN_WEIGHT = 1.11f;
    private static final float UP_COLSPAN_WEIGHT = 1.12f;
    private static final float DOWN_COLSPAN_WEIGHT = 1.13f;
    private static final float CHANGE_TO_HEADER_WEIGHT = 1.14f;
    private static final float CHANGE_TO_DATA_WEIGHT = 1.15f;

    /**
     * Single TableEditor shared by every edit helper and by the split and insert dialogs. It is
     * assigned by the private constructor during class initialization and exposed through
     * getTableEditor.
     */
    private static TableEditor _sTableEditor;

    /**
     * Returns the eagerly built singleton; no locking is needed because it already exists once the
     * class is initialized.
     */
    public static TableIdeController getInstance()
    {
        return _sTableIdeController;
    }

    /**
     * Registers the table provider with the dynamic menu manager so the Table submenu can appear
     * on the menu bar. The provider object is created on the first call and kept, while
     * addProvider is invoked again on every call.
     */
    public void initializeDynamicMenuProvider()
    {
        if(_sTableDynamicMenuProvider == null)
            _sTableDynamicMenuProvider = new TableDynamicMenuProvider();
        DynamicMenuListenerManager dynamicMenuListenerManager =DynamicMenuListenerManager.getInstance();
        dynamicMenuListenerManager.addProvider(_sTableDynamicMenuProvider);
    }


    /**
     * Private, so the static field holds the only instance; the shared editor is created here as
     * part of that single construction.
     */
    private TableIdeController()
    {
        _sTableEditor = new TableEditor();
    }

    public TableEditor getTableEditor()
    {
        return _sTableEditor;
    }

    /* ---- ContextMenuListener method ---- */

    public void menuWillShow(ContextMenu popup)
    {
        // Called before the popup appears. The Table submenu is added only when the context
        // element wraps an XML selection, an XML context with an active view exists, and the
        // selection scan finds no examined node outside a table. Any other popup returns without
        // touching the menu.
        Context context = popup.getContext();
        Element element = context.getElement();
        if(element == null || element.getData() == null)
        {
            return;
        }
        if (!(element.getData() instanceof XmlSelectionElement))
        {
            return;
        }
        JDevXmlContext xmlContext = JDevXmlContext.getXmlContext(context);

        if(xmlContext == null || xmlContext.getActiveView() == null)
        {
            return;
        }

        // The model read lock covers both the analysis and the enablement update, so the selection
        // and DOM cannot change between them. The finally block releases it even when the analysis
        // or the menu building throws.
        xmlContext.getModel().acquireReadLock();
        try
        {
            xmlContext.getModel().getXmlMetadataResolver();
            // doBreak is true here, so the scan stops at the first node that is outside a table,
            // in a second table, or is itself a table element; that is enough to decide the menu
            // state.
            ElementsAnalysis eAnalysis = analyzeElements(xmlContext.getActiveView(),
                    true);
            if (!eAnalysis.notInTable)
            {
                // Builds the popup copy of the submenu only on the first show; later shows reuse
                // the existing items and only their enabled state is recomputed.
                _buildMenu(popup, true);
                // Enablement is computed after the menu exists and before it is added, so the
                // popup opens with the current state.
                _updateTableMenu(eAnalysis, xmlContext.getActiveView().getSelection().getSelectedNodesArray(), xmlContext.getActiveView().isReadOnly());
                popup.add(_sTableSubMenu,
                        JDeveloperMenuConstants.SECTION_DYNAMIC_CTXT_MENU);
            }
        }
        finally
        {
            xmlContext.getModel().releaseReadLock();
        }
    }

    /**
     * Sets the enabled state of every shared table action from the analysis, the raw selected
     * nodes and the view's read-only flag. A null analysis, a selection spanning several tables,
     * or an immutable table disables the top-level Table action and leaves the item states
     * unchanged. Example: two adjacent cells in one row of an editable table set
     * inMoreThanOneCell, so _setMenuState(false) turns every item off. The 1 by 2 selection shape
     * then turns merge, insert row, delete row and both cell-type actions back on, while column
     * insert and delete stay off.
     */
    private static void _updateTableMenu(ElementsAnalysis eAnalysis,
            Node[] elementArray, boolean readOnly)
    {
        ((ToggleAction)TableIdeCommands.TableAction).setEnabled(true);
        // The Table action was just enabled, so only these three conditions turn it off; every
        // other path leaves it on.
        if (eAnalysis == null || eAnalysis.inMoreThanOneTable || eAnalysis.immutable)
        {
            ((ToggleAction) TableIdeCommands.TableAction).setEnabled(false);
            return;
        }

        // Editable view where cells, rows or content are selected rather than a whole table
        // element.
        if (!readOnly && !eAnalysis.tableElement)
        {
            // This is only a starting point. The merge check below always overrides the merge
            // state. The row, column and cell-type checks can only switch items on, so a single
            // cell keeps every item on except merge.
            if(!eAnalysis.inMoreThanOneCell && eAnalysis.inAnyCell)
            {
                _setMenuState(true);
            }
            else
            {
                _setMenuState(false);
            }

            // Select Table stays available whenever the selection is inside a table, even when
            // several cells are selected and _setMenuState turned it off.
            if (!eAnalysis.notInTable)
            {
                ((ToggleAction)TableIdeCommands.TableSelectAction).setEnabled(true);
            }


            // tableInfo describes the rectangular block of cells the selection covers. It stays
            // null for an empty selection, for a non-rectangular selection, or when building it
            // throws. A null value leaves merge disabled and the row, column and cell-type items
            // as _setMenuState left them.
            TableSelectionData tableInfo = null;
            if (elementArray.length > 0)
            {
                try
                {
                    tableInfo = TableSelectionData.createTableSelectionData(elementArray);
                    if (tableInfo != null)
                    {
                        if (!tableInfo.isContiguousArea())
                        {
                            //No shape is available - exceptional case
                            tableInfo = null;
                        }
                    }
                }
                catch (Exception e)
                {
                    //No shape is available for the selection
                    tableInfo = null;
                }
            }
            // Merge needs a block larger than one cell. Blocks of 2 rows by 1 column or 1 row by 3
            // columns enable it; a 1 by 1 block disables it, even after _setMenuState(true).
            if (tableInfo != null && (tableInfo.getRowCount() != 1 || tableInfo.getColCount() != 1))
            {
                ((ToggleAction) TableIdeCommands.MergeCellsAction)
                        .setEnabled(true);
            }
            else
            {
                ((ToggleAction) TableIdeCommands.MergeCellsAction).setEnabled(false);
            }
            // A block one row tall allows row insert and delete, and one column wide allows column
            // insert and delete; either case allows the cell-type changes. A 2 by 2 block enables
            // none of these.
            if (tableInfo != null)
            {
                boolean cellType = false;
                if (tableInfo.getRowCount() == 1)
                {
                    ((ToggleAction) TableIdeCommands.DeleteRowAction)
                            .setEnabled(true);
                    ((ToggleAction) TableIdeCommands.InsertRowAction)
                            .setEnabled(true);
                    cellType = true;
                }
                if (tableInfo.getColCount() == 1)
                {
                    ((ToggleAction) TableIdeCommands.DeleteColumnAction)
                            .setEnabled(true);
                    ((ToggleAction) TableIdeCommands.InsertColumnAction)
                            .setEnabled(true);
                    cellType = true;
                }

                if (cellType)
                {
                    ((ToggleAction) TableIdeCommands.ChangeToHeaderCellAction).setEnabled(true);
                    ((ToggleAction) TableIdeCommands.ChangeToDataCellAction).setEnabled(true);
                }
            }
        }
        else
        {
            // Read-only view or a whole table selected: only the selection actions stay usable.
            // Select Table is always on here; column and row selection are on only when the
            // selection is not the table element itself.
            _setMenuState(false);
            ((ToggleAction)TableIdeCommands.TableSelectAction).setEnabled(true);
            if (!eAnalysis.tableElement)
            {
                ((ToggleAction)TableIdeCommands.ColSelectAction).setEnabled(true);
                ((ToggleAction)TableIdeCommands.RowSelectAction).setEnabled(true);
            }
        }

    }

    /**
     * Turns all sixteen item actions on or off together; the top-level Table action is not
     * touched.
     */
    private static void _setMenuState(boolean state)
    {
        ((ToggleAction) TableIdeCommands.TableSelectAction).setEnabled(state);
        ((ToggleAction) TableIdeCommands.ColSelectAction).setEnabled(state);
        ((ToggleAction) TableIdeCommands.RowSelectAction).setEnabled(state);
        ((ToggleAction) TableIdeCommands.MergeCellsAction).setEnabled(state);
        ((ToggleAction) TableIdeCommands.SplitCellsAction).setEnabled(state);
        ((ToggleAction) TableIdeCommands.InsertRowAction).setEnabled(state);
        ((ToggleAction) TableIdeCommands.InsertColumnAction).setEnabled(state);
        ((ToggleAction) TableIdeCommands.InsertRowColumnAction).setEnabled(state);
        ((ToggleAction) TableIdeCommands.DeleteRowAction).setEnabled(state);
        ((ToggleAction) TableIdeCommands.DeleteColumnAction).setEnabled(state);
        ((ToggleAction) TableIdeCommands.IncreaseRowSpanAction).setEnabled(state);
        ((ToggleAction) TableIdeCommands.IncreaseColSpanAction).setEnabled(state);
        ((ToggleAction) TableIdeCommands.DecreaseRowSpanAction).setEnabled(state);
        ((ToggleAction) TableIdeCommands.DecreaseColSpanAction).setEnabled(state);
        ((ToggleAction) TableIdeCommands.ChangeToHeaderCellAction).setEnabled(state);
        ((ToggleAction) TableIdeCommands.ChangeToDataCellAction).setEnabled(state);
    }


    /**
     * Nothing is done when the popup closes: the submenu is reused and its action states are
     * recomputed on each show.
     */
    public void menuWillHide(ContextMenu popup)
    {
    }

    /**
     * Returns false for every context, so this listener never claims the default action.
     */
    public boolean handleDefaultAction(Context context)
    {
        return false;
    }

    /* ---- Controller methods ---- */

    public boolean handleEvent(IdeAction action, Context context)
    {
        // Executes a table command. It takes the selected nodes, the first node, its owner
        // document and a full analysis under the view read lock, then releases the lock before any
        // edit starts its own transaction. The same context checks as menuWillShow return false
        // early, and so does an immutable table.
        Element element = context.getElement();
        if(element == null || element.getData() == null)
        {
            return false;
        }

        if (!(element.getData() instanceof XmlSelectionElement))
        {
            return false;
        }

        JDevXmlContext xmlContext = JDevXmlContext.getXmlContext(context);

        if(xmlContext == null || xmlContext.getActiveView() == null)
        {
            return false;
        }

        XmlView view = xmlContext.getActiveView();
        view.acquireReadLock();
        Node[] nodes;
        Node node;
        Document doc;
        ElementsAnalysis eAnalysis;
        try
        {
            nodes = xmlContext.getActiveView().getSelection()
                    .getSelectedNodesArray();
            // The first selected node anchors the ancestor lookups of every command below; the
            // full node array is used only by merge, the span commands and the cell-type commands.
            node = nodes[0];
            doc = node.getOwnerDocument();

            // doBreak is false, so every selected node is examined and the flags describe the
            // whole selection; for example, inMoreThanOneCell is still detected when an earlier
            // node lies outside the table.
            eAnalysis = analyzeElements(view, false);
        }
        finally
        {
            view.releaseReadLock();
        }
        if (eAnalysis.immutable)
        {
            return false;
        }
        // Dispatches on the command id. Only insert row and delete row always return true. The
        // span and cell-type branches return true when their conditions hold and false otherwise.
        // The remaining branches end at the final return false, even when they changed the
        // document or the selection.
        int cmdId = action.getCommandId();
        if (cmdId == TableIdeCommands.TABLE_SELECT_CMD_ID)
        {
            // Each ancestor lookup takes its own short read lock and releases it before the
            // selection changes, because the lock taken for the analysis was already released.
            view.acquireReadLock();
            Node table = XmlDomUtils.getAncestorOrNode(view, node,
                    HtmlMetadataKeys.TABLE_EL);
            view.releaseReadLock();
            if (table != null)
            {
                selectTable(table, xmlContext);
            }
        }
        else if (cmdId == TableIdeCommands.COL_SELECT_CMD_ID)
        {
            view.acquireReadLock();
            Node table = XmlDomUtils.getAncestorOrNode(view, node,
                    HtmlMetadataKeys.TABLE_EL);
            view.releaseReadLock();
            if (table != null)
            {
                // Looks for the enclosing td or th of the first node, passing the table found
                // above as an extra argument. Column selection is then applied to the view's
                // selection through TableUtil.
                Object[] tdth = { HtmlMetadataKeys.TD_EL, HtmlMetadataKeys.TH_EL };
                view.acquireReadLock();
                Node cell = XmlDomUtils.getAncestorOrNode(view, node, tdth,
                        table);
                view.releaseReadLock();
                if (cell != null)
                {
                    Selection selection = view.getSelection();
                    TableUtil.selectColumn(selection, cell);
                }
            }
        }
        else if (cmdId == TableIdeCommands.ROW_SELECT_CMD_ID)
        {
            view.acquireReadLock();
            Node table = XmlDomUtils.getAncestorOrNode(view, node,
                    HtmlMetadataKeys.TABLE_EL);
            view.releaseReadLock();
            if (table != null)
            {
                // Same cell lookup as the column branch; the row is then selected through
                // TableUtil on the active view's selection.
                Object[] tdth = { HtmlMetadataKeys.TD_EL, HtmlMetadataKeys.TH_EL };
                view.acquireReadLock();
                Node cell = XmlDomUtils.getAncestorOrNode(view, node, tdth,
                        table);
                view.releaseReadLock();
                if (cell != null)
                {
                    Selection selection = xmlContext.getActiveView()
                            .getSelection();
                    TableUtil.selectRow(selection, cell);
                }
            }
        }
        else if (cmdId == TableIdeCommands.MERGE_CELLS_CMD_ID)
        {
            // Recomputes the selection block the same way _updateTableMenu does. The command
            // therefore does nothing unless the selection is a rectangle of more than one cell,
            // whatever state the action was in when invoked.
            if (!eAnalysis.notInTable && !eAnalysis.inMoreThanOneTable)
            {
                TableSelectionData tableInfo = null;
                if (nodes.length > 0)
                {
                    try
                    {
                        tableInfo = TableSelectionData
                                .createTableSelectionData(nodes);
                        if (tableInfo != null)
                        {
                            if (!tableInfo.isContiguousArea())
                            {
                                //No shape is available - exceptional case
                                tableInfo = null;
                            }
                        }
                    }
                    catch (Exception e)
                    {
                        //No shape is available for the selection
                        tableInfo = null;
                    }
                }
                if (tableInfo != null && (tableInfo.getRowCount() != 1
                        || tableInfo.getColCount() != 1))
                {
                    mergeCells(xmlContext, doc, tableInfo, _sTableEditor);
                }
            }
        }
        else if (cmdId == TableIdeCommands.SPLIT_CELLS_CMD_ID)
        {
            // Split requires exactly one cell inside one table, with no table element selected.
            // Both the cell and its row must be found; the dialog is then given the shared editor,
            // the context and the cell, and nothing else happens in this branch.
            if (!eAnalysis.notInTable && !eAnalysis.inMoreThanOneTable
                    && !eAnalysis.tableElement && !eAnalysis.inMoreThanOneCell
                    && eAnalysis.inAnyCell)
            {
                Object tdth[] = { HtmlMetadataKeys.TD_EL,
                        HtmlMetadataKeys.TH_EL };
                view.acquireReadLock();
                Node cell = XmlDomUtils.getAncestorOrNode(view, node, tdth);
                Node row = XmlDomUtils.getAncestorOrNode(view, node,
                        HtmlMetadataKeys.TR_EL);
                view.releaseReadLock();
                if (cell != null && row != null)
                {
                    SplitCellDialog scDlg = new SplitCellDialog(
                            _sTableEditor, xmlContext, cell);
                }
            }
        }
        else if (cmdId == TableIdeCommands.INSERT_ROW_CMD_ID)
        {
            // Insert row needs no cell, only a node inside a single table that is not the table
            // element. The branch returns true whether or not the insert ran.
            if (!eAnalysis.notInTable && !eAnalysis.inMoreThanOneTable
                    && !eAnalysis.tableElement)
            {
                insertRow(xmlContext, doc, node);
            }
            return true;
        }
        else if (cmdId == TableIdeCommands.INSERT_COLUMN_CMD_ID)
        {
            // Unlike insert row, insert column also requires that the selection touch a cell,
            // since the column is located through that cell.
            if (!eAnalysis.notInTable && !eAnalysis.inMoreThanOneTable
                    && !eAnalysis.tableElement && eAnalysis.inAnyCell)
            {
                insertColumn(xmlContext, doc, node, _sTableEditor);
            }
        }
        else if (cmdId == TableIdeCommands.INSERT_ROW_COLUMN_CMD_ID)
        {
            // Inserting rows or columns through the dialog additionally requires that the
            // selection touch only one row. The dialog is given both the row and the cell of the
            // first node.
            if (!eAnalysis.notInTable && !eAnalysis.inMoreThanOneTable
                    && !eAnalysis.inMoreThanOneRow && !eAnalysis.tableElement
                    && eAnalysis.inAnyCell)
            {
                Object tdth[] = { HtmlMetadataKeys.TD_EL,
                        HtmlMetadataKeys.TH_EL };
                view.acquireReadLock();
                Node cell = XmlDomUtils.getAncestorOrNode(view, node, tdth);
                Node row = XmlDomUtils.getAncestorOrNode(view, node,
                        HtmlMetadataKeys.TR_EL);
                view.releaseReadLock();
                if (cell != null && row != null)
                {
                    InsertRowsColsDialog irDlg = new InsertRowsColsDialog(
                            _sTableEditor, xmlContext, row, cell);
                }
            }
        }
        else if (cmdId == TableIdeCommands.DELETE_ROW_CMD_ID)
        {
            // Same condition as insert row; the delete helper moves the selection to a
            // neighbouring row, and the branch returns true either way.
            if (!eAnalysis.notInTable && !eAnalysis.inMoreThanOneTable
                    && !eAnalysis.tableElement)
            {
                deleteRow(xmlContext, doc, node, _sTableEditor);
            }
            return true;
        }
        else if (cmdId == TableIdeCommands.DELETE_COLUMN_CMD_ID)
        {
            // Same condition as insert column; the cell of the first node decides which column
            // goes.
            if (!eAnalysis.notInTable && !eAnalysis.inMoreThanOneTable
                    && !eAnalysis.tableElement && eAnalysis.inAnyCell)
            {
                deleteColumn(xmlContext, doc, node, _sTableEditor);
            }
        }
        else if (cmdId == TableIdeCommands.INCREASE_ROWSPAN_CMD_ID)
        {
            // The four span commands share one condition: the selection lies in one table and
            // within one row, touches a cell, and does not include the table element. When it
            // holds they return true, otherwise false.
            if (!eAnalysis.notInTable && !eAnalysis.inMoreThanOneTable
                    && !eAnalysis.inMoreThanOneRow && !eAnalysis.tableElement
                    && eAnalysis.inAnyCell)
            {
                if (nodes.length > 0)
                {
                    increaseRowSpan(xmlContext, nodes, _sTableEditor);
                }
                return true;
            }
            else
            {
                return false;
            }
        }
        else if (cmdId == TableIdeCommands.INCREASE_COLSPAN_CMD_ID)
        {
            if (!eAnalysis.notInTable && !eAnalysis.inMoreThanOneTable
                    && !eAnalysis.inMoreThanOneRow && !eAnalysis.tableElement
                    && eAnalysis.inAnyCell)
            {
                if (nodes.length > 0)
                {
                    increaseColSpan(xmlContext, nodes, _sTableEditor);
                }
                return true;
            }
            else
            {
                return false;
            }
        }
        else if (cmdId == TableIdeCommands.DECREASE_ROWSPAN_CMD_ID)
        {
            if (!eAnalysis.notInTable && !eAnalysis.inMoreThanOneTable
                    && !eAnalysis.inMoreThanOneRow && !eAnalysis.tableElement
                    && eAnalysis.inAnyCell)
            {
                if (nodes.length > 0)
                {
                    decreaseRowSpan(xmlContext, nodes, _sTableEditor);
                }
                return true;
            }
            else
            {
                return false;
            }
        }
        else if (cmdId == TableIdeCommands.DECREASE_COLSPAN_CMD_ID)
        {
            if (!eAnalysis.notInTable && !eAnalysis.inMoreThanOneTable
                    && !eAnalysis.inMoreThanOneRow && !eAnalysis.tableElement
                    && eAnalysis.inAnyCell)
            {
                if (nodes.length > 0)
                {
                    decreaseColSpan(xmlContext, nodes, _sTableEditor);
                }
                return true;
            }
            else
            {
                return false;
            }
        }
        else if (cmdId == TableIdeCommands.CHANGE_TO_HEADER_CELL_CMD_ID
                || cmdId == TableIdeCommands.CHANGE_TO_DATA_CELL_CMD_ID)
        {
            // Header and data conversion share one branch. toHeader picks the direction, and
            // inAnyCell tells changeCellType whether to convert the touched cells or every cell of
            // the first node's row.
            if (!eAnalysis.notInTable && !eAnalysis.inMoreThanOneTable
                    && !eAnalysis.tableElement)
            {
                if (nodes.length > 0)
                {
                    boolean toHeader = true;
                    if (cmdId == TableIdeCommands.CHANGE_TO_DATA_CELL_CMD_ID)
                    {
                        toHeader = false;
                    }
                    changeCellType(xmlContext, nodes, _sTableEditor, toHeader,
                            eAnalysis.inAnyCell);
                }
                return true;
            }
            else
            {
                return false;
            }
        }
        return false;
    }

    /**
     * This method should return true if the associated action is enabled;
     * otherwise it should return false.
     */
    public boolean update(IdeAction action, Context context)
    {
        // Handles only the top-level Table command; any other id returns false at once. For that
        // command the shared action states are recomputed under the model read lock. The method
        // returns false on every path, so the enabled state reaches the menu through the actions,
        // not through the return value.
        if (action.getCommandId() != TableIdeCommands.TABLE_CMD_ID)
        {
            return false;
        }
        JDevXmlContext xmlContext = JDevXmlContext.getXmlContext(context);
        if (xmlContext == null)
        {
            return false;
        }
        xmlContext.getModel().acquireReadLock();
        try
        {
            ElementsAnalysis eAnalysis = null;
            Element element = context.getElement();
            if (element != null && element.getData() != null
                    && element.getData() instanceof XmlSelectionElement)
            {
                if (xmlContext == null || xmlContext.getActiveView() == null)
                {
                    return false;
                }

                // When the scan reports a node outside a table, the analysis is replaced by null,
                // which _updateTableMenu treats as missing and disables the Table action. The same
                // happens when the context element is not an XML selection, because the analysis
                // then stays null.
                eAnalysis = analyzeElements(xmlContext.getActiveView(), true);
                if (eAnalysis.notInTable)
                {
                    eAnalysis = null;
                }
            }

            _updateTableMenu(eAnalysis, xmlContext.getActiveView()
                    .getSelection().getSelectedNodesArray(), xmlContext
                    .getActiveView().isReadOnly());
        }
        finally
        {
            xmlContext.getModel().releaseReadLock();
        }
        return false;
    }

    /**
     * Walks the selected nodes and classifies them by their table, row and cell ancestors. Each
     * node's table ancestor, or the node itself when it is a table, is compared with the first
     * table seen. Inside that table, its td/th and tr ancestors are compared with the first cell
     * and row seen. With doBreak true the walk stops at the first node that is outside a table, in
     * a different table, or is the table itself. Example: the text of two cells in one row sets
     * inAnyCell and inMoreThanOneCell, and leaves inMoreThanOneRow false.
     */
    private static ElementsAnalysis analyzeElements(XmlView view,
            boolean doBreak)
    {
        Node[] elements = view.getSelection().getSelectedNodesArray();
        boolean inMoreThanOneCell = false;
        boolean inMoreThanOneRow = false;
        // notInTable starts true, so an empty selection reports not-in-table. All other flags then
        // stay false, except the two only* flags, which stay true.
        boolean notInTable = true;
        boolean inMoreThanOneTable = false;
        boolean tableElement = false;
        boolean inAnyCell = false;
        boolean onlyCellsInSelection = true;
        boolean onlyRowsInSelection = true;
        Object tdth[] = { HtmlMetadataKeys.TD_EL, HtmlMetadataKeys.TH_EL };
        Node cellParent = null;
        Node rowParent = null;
        Node tableParent = null;
        for (int i = 0; i < elements.length; i++)
        {
            Node node = elements[i];
            Node table = XmlDomUtils.getAncestorOrNode(node,
                    HtmlMetadataKeys.TABLE_EL);
            if (table == null)
            {
                // notInTable holds the outcome of the last node examined. With doBreak false, a
                // node outside a table followed by one inside leaves it false.
                notInTable = true;
                onlyRowsInSelection = false;
                onlyCellsInSelection = false;
                if (doBreak)
                {
                    break;
                }
            }
            else
            {
                notInTable = false;
                // When a second table is seen, the reference table is cleared, so the next node in
                // any table becomes the new reference. The immutability check after the loop
                // therefore sees only the reference left at the end.
                if (tableParent != null && tableParent != table)
                {
                    // selected elements are in more than one table
                    inMoreThanOneTable = true;
                    tableParent = null;
                    onlyRowsInSelection = false;
                    onlyCellsInSelection = false;
                    if (doBreak)
                    {
                        break;
                    }
                }
                else
                {
                    tableParent = table;
                    // getAncestorOrNode returns the node itself when it is a table, so equality
                    // means the table element itself is selected.
                    if (table == node)
                    {
                        tableElement = true;
                        onlyRowsInSelection = false;
                        onlyCellsInSelection = false;
                        if (doBreak)
                        {
                            break;
                        }
                    }
                    else
                    {
                        // A node can lie inside both a cell and a row, and both checks run: text
                        // in a td sets inAnyCell and also records its tr. onlyRowsInSelection
                        // turns false for any node with a cell ancestor, and onlyCellsInSelection
                        // for any node with a row ancestor.
                        Node cell = XmlDomUtils.getAncestorOrNode(node, tdth,
                                tableParent);
                        if (cell != null)
                        {
                            onlyRowsInSelection = false;
                            if (cellParent != null && cellParent != cell)
                            {
                                inMoreThanOneCell = true;
                            }
                            else
                            {
                                cellParent = cell;
                            }
                            inAnyCell = true;
                        }
                        Node row = XmlDomUtils.getAncestorOrNode(node,
                                HtmlMetadataKeys.TR_EL, tableParent);
                        if (row != null)
                        {
                            onlyCellsInSelection = false;
                            if (rowParent != null && rowParent != row)
                            {
                                inMoreThanOneRow = true;
                            }
                            else
                            {
                                rowParent = row;
                            }
                        }
                    }
                }
            }
        }
        ElementsAnalysis eAnalysis = new ElementsAnalysis();
        // Immutability is judged on the reference table only. When set, it blocks every command in
        // handleEvent and disables the Table action in _updateTableMenu.
        if (tableParent != null && view.getXmlMetadataResolver().isImmutable(tableParent))
        {
            eAnalysis.immutable = true;
        }
        eAnalysis.inAnyCell = inAnyCell;
        eAnalysis.inMoreThanOneCell = inMoreThanOneCell;
        eAnalysis.inMoreThanOneRow = inMoreThanOneRow;
        eAnalysis.notInTable = notInTable;
        eAnalysis.inMoreThanOneTable = inMoreThanOneTable;
        eAnalysis.tableElement = tableElement;
        eAnalysis.onlyCellsInSelection = onlyCellsInSelection;
        eAnalysis.onlyRowsInSelection = onlyRowsInSelection;
        return eAnalysis;
    }

    /**
     * Builds one of the two submenus at most once: the popup copy when forCtxtMenu is true, the
     * menu-bar copy otherwise. It is synchronized, so two concurrent first calls cannot both see
     * null and build duplicate menus. Both copies hold the same sixteen item actions in the same
     * sections; they differ only in the manager passed in and the submenu's own weight.
     */
    private static synchronized void _buildMenu(MenuManager mgr,
            boolean forCtxtMenu)
    {
        // Popup copy, placed with the IDE's design-table weight constant.
        if (forCtxtMenu && _sTableSubMenu == null)
        {
            _sTableSubMenu = mgr.createSubMenu(HtmlArb.getString(HtmlArb.TABLE),
                    HtmlArb.getInteger(HtmlArb.TABLE_MNEMONIC), JDeveloperMenuConstants.WEIGHT_DESIGN_TABLE);
            // Attaching the Table action through Swing's setAction ties the submenu's enabled
            // state to that action, which _updateTableMenu turns off for multi-table or immutable
            // selections.
            _sTableSubMenu.setAction(TableIdeCommands.TableAction);
            mgr.add(mgr.createMenuItem(
                    (ToggleAction) TableIdeCommands.TableSelectAction,
                    SELECT_TABLE_WEIGHT), _sTableSubMenu, SELECT_SUBMENU_SECTION);
            mgr.add(mgr.createMenuItem(
                    (ToggleAction) TableIdeCommands.ColSelectAction,
                    SELECT_COLUMN_WEIGHT), _sTableSubMenu, SELECT_SUBMENU_SECTION);
            mgr.add(mgr.createMenuItem(
                    (ToggleAction) TableIdeCommands.RowSelectAction,
                    SELECT_ROW_WEIGHT), _sTableSubMenu, SELECT_SUBMENU_SECTION);
            mgr.add(mgr.createMenuItem(
                    (ToggleAction) TableIdeCommands.MergeCellsAction,
                    MERGE_CELLS_WEIGHT), _sTableSubMenu,
                    MERGESPLIT_SUBMENU_SECTION);
            mgr.add(mgr.createMenuItem(
                    (ToggleAction) TableIdeCommands.SplitCellsAction,
                    SPLIT_CELL_WEIGHT), _sTableSubMenu,
                    MERGESPLIT_SUBMENU_SECTION);
            mgr.add(mgr.createMenuItem(
                    (ToggleAction) TableIdeCommands.InsertRowAction,
                    INSERT_ROW_WEIGHT), _sTableSubMenu, INSERTDEL_SUBMENU_SECTION);
            mgr.add(mgr.createMenuItem(
                    (ToggleAction) TableIdeCommands.InsertColumnAction,
                    INSERT_COLUMN_WEIGHT), _sTableSubMenu,
                    INSERTDEL_SUBMENU_SECTION);
            mgr.add(mgr.createMenuItem(
                    (ToggleAction) TableIdeCommands.InsertRowColumnAction,
                    INSERT_ROWCOLUMN_WEIGHT), _sTableSubMenu,
                    INSERTDEL_SUBMENU_SECTION);
            mgr.add(mgr.createMenuItem(
                    (ToggleAction) TableIdeCommands.DeleteRowAction,
                    DELETE_ROW_WEIGHT), _sTableSubMenu,
                    INSERTDEL_SUBMENU_SECTION);
            mgr.add(mgr.createMenuItem(
                    (ToggleAction) TableIdeCommands.DeleteColumnAction,
                    DELETE_COLUMN_WEIGHT), _sTableSubMenu,
                    INSERTDEL_SUBMENU_SECTION);
            mgr.add(mgr.createMenuItem(
                    (ToggleAction) TableIdeCommands.IncreaseRowSpanAction,
                    UP_ROWSPAN_WEIGHT), _sTableSubMenu, SPAN_SUBMENU_SECTION);
            mgr.add(mgr.createMenuItem(
                    (ToggleAction) TableIdeCommands.IncreaseColSpanAction,
                    UP_COLSPAN_WEIGHT), _sTableSubMenu, SPAN_SUBMENU_SECTION);
            mgr.add(mgr.createMenuItem(
                    (ToggleAction) TableIdeCommands.DecreaseRowSpanAction,
                    DOWN_ROWSPAN_WEIGHT), _sTableSubMenu, SPAN_SUBMENU_SECTION);
            mgr.add(mgr.createMenuItem(
                    (ToggleAction) TableIdeCommands.DecreaseColSpanAction,
                    DOWN_COLSPAN_WEIGHT), _sTableSubMenu, SPAN_SUBMENU_SECTION);
            mgr.add(mgr.createMenuItem(
                    (ToggleAction) TableIdeCommands.ChangeToHeaderCellAction,
                    CHANGE_TO_HEADER_WEIGHT), _sTableSubMenu, CELL_SUBMENU_SECTION);
            mgr.add(mgr.createMenuItem(
                    (ToggleAction) TableIdeCommands.ChangeToDataCellAction,
                    CHANGE_TO_DATA_WEIGHT), _sTableSubMenu, CELL_SUBMENU_SECTION);
        }
        else if (!forCtxtMenu && _sDynTableSubMenu == null)
        {
            // Menu-bar copy; its submenu weight is the literal 110.0f rather than the design-table
            // constant. Its items and sections mirror the popup copy.
            _sDynTableSubMenu = mgr.createSubMenu(HtmlArb.getString(HtmlArb.TABLE),
                    HtmlArb.getInteger(HtmlArb.TABLE_MNEMONIC), 110.0f);
            _sDynTableSubMenu.setAction(TableIdeCommands.TableAction);
            mgr.add(mgr.createMenuItem(
                    (ToggleAction) TableIdeCommands.TableSelectAction,
                    SELECT_TABLE_WEIGHT), _sDynTableSubMenu, SELECT_SUBMENU_SECTION);
            mgr.add(mgr.createMenuItem(
                    (ToggleAction) TableIdeCommands.ColSelectAction,
                    SELECT_COLUMN_WEIGHT), _sDynTableSubMenu, SELECT_SUBMENU_SECTION);
            mgr.add(mgr.createMenuItem(
                    (ToggleAction) TableIdeCommands.RowSelectAction,
                    SELECT_ROW_WEIGHT), _sDynTableSubMenu, SELECT_SUBMENU_SECTION);
            mgr.add(mgr.createMenuItem(
                    (ToggleAction) TableIdeCommands.MergeCellsAction,
                    MERGE_CELLS_WEIGHT), _sDynTableSubMenu,
                    MERGESPLIT_SUBMENU_SECTION);
            mgr.add(mgr.createMenuItem(
                    (ToggleAction) TableIdeCommands.SplitCellsAction,
                    SPLIT_CELL_WEIGHT), _sDynTableSubMenu,
                    MERGESPLIT_SUBMENU_SECTION);
            mgr.add(mgr.createMenuItem(
                    (ToggleAction) TableIdeCommands.InsertRowAction,
                    INSERT_ROW_WEIGHT), _sDynTableSubMenu,
                    INSERTDEL_SUBMENU_SECTION);
            mgr.add(mgr.createMenuItem(
                    (ToggleAction) TableIdeCommands.InsertColumnAction,
                    INSERT_COLUMN_WEIGHT), _sDynTableSubMenu,
                    INSERTDEL_SUBMENU_SECTION);
            mgr.add(mgr.createMenuItem(
                    (ToggleAction) TableIdeCommands.InsertRowColumnAction,
                    INSERT_ROWCOLUMN_WEIGHT), _sDynTableSubMenu,
                    INSERTDEL_SUBMENU_SECTION);
            mgr.add(mgr.createMenuItem(
                    (ToggleAction) TableIdeCommands.DeleteRowAction,
                    DELETE_ROW_WEIGHT), _sDynTableSubMenu,
                    INSERTDEL_SUBMENU_SECTION);
            mgr.add(mgr.createMenuItem(
                    (ToggleAction) TableIdeCommands.DeleteColumnAction,
                    DELETE_COLUMN_WEIGHT), _sDynTableSubMenu,
                    INSERTDEL_SUBMENU_SECTION);
            mgr.add(mgr.createMenuItem(
                    (ToggleAction) TableIdeCommands.IncreaseRowSpanAction,
                    UP_ROWSPAN_WEIGHT), _sDynTableSubMenu, SPAN_SUBMENU_SECTION);
            mgr.add(mgr.createMenuItem(
                    (ToggleAction) TableIdeCommands.IncreaseColSpanAction,
                    UP_COLSPAN_WEIGHT), _sDynTableSubMenu, SPAN_SUBMENU_SECTION);
            mgr.add(mgr.createMenuItem(
                    (ToggleAction) TableIdeCommands.DecreaseRowSpanAction,
                    DOWN_ROWSPAN_WEIGHT), _sDynTableSubMenu, SPAN_SUBMENU_SECTION);
            mgr.add(mgr.createMenuItem(
                    (ToggleAction) TableIdeCommands.DecreaseColSpanAction,
                    DOWN_COLSPAN_WEIGHT), _sDynTableSubMenu, SPAN_SUBMENU_SECTION);
            mgr.add(mgr.createMenuItem(
                    (ToggleAction) TableIdeCommands.ChangeToHeaderCellAction,
                    CHANGE_TO_HEADER_WEIGHT), _sDynTableSubMenu, CELL_SUBMENU_SECTION);
            mgr.add(mgr.createMenuItem(
                    (ToggleAction) TableIdeCommands.ChangeToDataCellAction,
                    CHANGE_TO_DATA_WEIGHT), _sDynTableSubMenu, CELL_SUBMENU_SECTION);
        }
    }

    /**
     * Converts cells between td and th inside one transaction labelled by direction. When the
     * selection touches a cell, each selected node's enclosing cell is converted on its own, and
     * only the nodes the editor returns in place of their input are collected. Otherwise every
     * cell of the first node's row is gathered and converted in one editor call. The collected
     * nodes are then set into the selection one by one before the commit.
     */
    private static void changeCellType(JDevXmlContext xmlContext, Node[] nodes,
            TableEditor tableEditor, boolean toHeader, boolean inAnyCell)
    {
        Object[] mItems = { HtmlMetadataKeys.TD_EL, HtmlMetadataKeys.TH_EL };
        try
        {
            if (toHeader)
            {
                xmlContext.getActiveView().startTransaction(
                        HtmlArb.getString(HtmlArb.TABLE_CHANGE_TO_HEADER_CELL));
            }
            else
            {
                xmlContext.getActiveView().startTransaction(
                        HtmlArb.getString(HtmlArb.TABLE_CHANGE_TO_DATA_CELL));
            }
            List rtnList = null;
            if (inAnyCell)
            {
                rtnList = new ArrayList(2);
                for (int i = 0; i < nodes.length; i++)
                {
                    Node selnode = nodes[i];
                    Node cell = XmlDomUtils.getAncestorOrNode(
                            xmlContext.getActiveView(), selnode, mItems);
                    if (cell != null)
                    {
                        Node rtnCell = tableEditor.changeCellType(cell,
                                toHeader);
                        if (rtnCell != cell)
                        {
                            rtnList.add(rtnCell);
                        }
                    }
                }
            }
            else
            {
                // Without a touched cell, the first node's tr ancestor supplies the cells through
                // TableUtil.accumulateTds, and the editor's returned list becomes the nodes to
                // reselect.
                Node row = XmlDomUtils.getAncestorOrNode(
                        xmlContext.getActiveView(), nodes[0],
                        HtmlMetadataKeys.TR_EL);
                Vector tds = new Vector(2);
                TableUtil.accumulateTds(row, tds);
                rtnList = tableEditor.changeCellType(tds.iterator(), toHeader);

            }
            int sz = rtnList.size();
            for (int i = 0; i < sz; i++)
            {
                xmlContext.getActiveView().getSelection()
                        .set((Node) rtnList.get(i));
            }
            xmlContext.getActiveView().commitTransaction();
        }
        catch (XmlCommitException e)
        {
            // A commit failure rolls back and is shown in a message. An Error or RuntimeException
            // rolls back and is rethrown. Every edit helper below follows the same pattern.
            xmlContext.getActiveView().rollbackTransaction();
            MessageDialog.error(Ide.getMainWindow(), e.getLocalizedMessage(),
                    HtmlArb.getString(toHeader ? 130 : 132), null);
        }
        catch (Error er)
        {
            xmlContext.getActiveView().rollbackTransaction();
            throw er;
        }
        catch (RuntimeException re)
        {
            xmlContext.getActiveView().rollbackTransaction();
            throw re;
        }
    }

    /**
     * Decreases the column span once for each distinct enclosing cell of the selected nodes, all
     * in one transaction. doneCells removes duplicates: if a td and the text inside it are both
     * selected, both resolve to the same cell and its span changes once, not twice.
     */
    private static void decreaseColSpan(JDevXmlContext xmlContext,
            Node[] nodes, TableEditor tableEditor)
    {
        try
        {
            Object[] mItems = { HtmlMetadataKeys.TD_EL, HtmlMetadataKeys.TH_EL };
            xmlContext.getActiveView().startTransaction(
                    HtmlArb.getString(HtmlArb.TABLE_DECREASE_COLSPAN));
            List doneCells = new ArrayList(2);
            for (int i = 0; i < nodes.length; i++)
            {
                Node selnode = nodes[i];
                Node cell = XmlDomUtils.getAncestorOrNode(
                        xmlContext.getActiveView(), selnode, mItems);
                if (cell != null && !doneCells.contains(cell))
                {
                    doneCells.add(cell);
                    tableEditor.decreaseColSpan(cell);
                }
            }
            xmlContext.getActiveView().commitTransaction();
        }
        catch (XmlCommitException e)
        {
            xmlContext.getActiveView().rollbackTransaction();
            MessageDialog.error(Ide.getMainWindow(), e.getLocalizedMessage(), HtmlArb.getString(HtmlArb.TABLE_DECREASE_COLSPAN), null);
        }
        catch (Error er)
        {
            xmlContext.getActiveView().rollbackTransaction();
            throw er;
        }
        catch (RuntimeException re)
        {
            xmlContext.getActiveView().rollbackTransaction();
            throw re;
        }
    }

    /**
     * Row-span counterpart of decreaseColSpan. Nodes outside any td or th are skipped; if none
     * resolves to a cell, the transaction commits with no edits.
     */
    private static void decreaseRowSpan(JDevXmlContext xmlContext,
            Node[] nodes, TableEditor tableEditor)
    {
        try
        {
            Object[] mItems = { HtmlMetadataKeys.TD_EL, HtmlMetadataKeys.TH_EL };
            xmlContext.getActiveView().startTransaction(
                    HtmlArb.getString(HtmlArb.TABLE_DECREASE_ROWSPAN));
            List doneCells = new ArrayList(2);
            for (int i = 0; i < nodes.length; i++)
            {
                Node selnode = nodes[i];
                Node cell = XmlDomUtils.getAncestorOrNode(
                        xmlContext.getActiveView(), selnode, mItems);
                if (cell != null && !doneCells.contains(cell))
                {
                    doneCells.add(cell);
                    tableEditor.decreaseRowSpan(cell);
                }
            }
            xmlContext.getActiveView().commitTransaction();
        }
        catch (XmlCommitException e)
        {
            xmlContext.getActiveView().rollbackTransaction();
            MessageDialog.error(Ide.getMainWindow(), e.getLocalizedMessage(), HtmlArb.getString(HtmlArb.TABLE_DECREASE_ROWSPAN), null);
        }
        catch (Error er)
        {
            xmlContext.getActiveView().rollbackTransaction();
            throw er;
        }
        catch (RuntimeException re)
        {
            xmlContext.getActiveView().rollbackTransaction();
            throw re;
        }
    }

    /**
     * Increases the column span of each distinct cell the selection touches. Example: text
     * selected in two different cells of one row gives two entries in doneCells and two editor
     * calls, one per cell.
     */
    private static void increaseColSpan(JDevXmlContext xmlContext,
            Node[] nodes, TableEditor tableEditor)
    {
        try
        {
            Object[] mItems = { HtmlMetadataKeys.TD_EL, HtmlMetadataKeys.TH_EL };
            xmlContext.getActiveView().startTransaction(
                    HtmlArb.getString(HtmlArb.TABLE_INCREASE_COLSPAN));
            List doneCells = new ArrayList(2);
            for (int i = 0; i < nodes.length; i++)
            {
                Node selnode = nodes[i];
                Node cell = XmlDomUtils.getAncestorOrNode(
                        xmlContext.getActiveView(), selnode, mItems);
                if (cell != null && !doneCells.contains(cell))
                {
                    doneCells.add(cell);
                    tableEditor.increaseColSpan(cell);
                }
            }
            xmlContext.getActiveView().commitTransaction();
        }
        catch (XmlCommitException e)
        {
            xmlContext.getActiveView().rollbackTransaction();
            MessageDialog.error(Ide.getMainWindow(), e.getLocalizedMessage(), HtmlArb.getString(HtmlArb.TABLE_INCREASE_COLSPAN), null);
        }
        catch (Error er)
        {
            xmlContext.getActiveView().rollbackTransaction();
            throw er;
        }
        catch (RuntimeException re)
        {
            xmlContext.getActiveView().rollbackTransaction();
            throw re;
        }
    }

    /**
     * Row-span increase for each distinct enclosing cell; the editor calls follow the order of the
     * selected nodes. The cell-type array is built before the try, so it exists for the whole
     * transaction.
     */
    private static void increaseRowSpan(JDevXmlContext xmlContext,
            Node[] nodes, TableEditor tableEditor)
    {
        Object[] mItems = { HtmlMetadataKeys.TD_EL, HtmlMetadataKeys.TH_EL };
        try
        {
            xmlContext.getActiveView().startTransaction(
                    HtmlArb.getString(HtmlArb.TABLE_INCREASE_ROWSPAN));
            List doneCells = new ArrayList(2);
            for (int i = 0; i < nodes.length; i++)
            {
                Node selnode = nodes[i];
                Node cell = XmlDomUtils.getAncestorOrNode(
                        xmlContext.getActiveView(), selnode, mItems);
                if (cell != null && !doneCells.contains(cell))
                {
                    doneCells.add(cell);
                    tableEditor.increaseRowSpan(cell);
                }
            }
            xmlContext.getActiveView().commitTransaction();
        }
        catch (XmlCommitException e)
        {
            xmlContext.getActiveView().rollbackTransaction();
            MessageDialog.error(Ide.getMainWindow(), e.getLocalizedMessage(), HtmlArb.getString(HtmlArb.TABLE_INCREASE_ROWSPAN), null);
        }
        catch (Error er)
        {
            xmlContext.getActiveView().rollbackTransaction();
            throw er;
        }
        catch (RuntimeException re)
        {
            xmlContext.getActiveView().rollbackTransaction();
            throw re;
        }
    }

    /**
     * Deletes the column of the first node's enclosing cell and moves the selection to a
     * neighbour. The neighbour is chosen before the delete: the next cell in the same row, else
     * the previous one. The table is looked up before the delete, so the lookup runs on the
     * unchanged tree. If the row had no other cell, the deleted cell is reselected when it still
     * reports an owner document, otherwise the table. The selection is cleared only when that
     * table is null too.
     */
    private static void deleteColumn(JDevXmlContext xmlContext, Document doc,
            Node node, TableEditor tableEditor)
    {
        try
        {
            xmlContext.getActiveView().startTransaction(
                    HtmlArb.getString(HtmlArb.TABLE_DELETE_COLUMN));
            Object tdth[] = { HtmlMetadataKeys.TD_EL, HtmlMetadataKeys.TH_EL };
            Node cell = XmlDomUtils.getAncestorOrNode(
                    xmlContext.getActiveView(), node, tdth);
            // With no enclosing cell, nothing is deleted and the transaction commits without
            // changes.
            if (cell != null)
            {
                Node selectingItem = TableUtil.getNextCellInThisRow(cell);
                if (selectingItem == null)
                {
                    selectingItem = TableUtil.getPreviousCellInThisRow(cell);
                }
                Node table = XmlDomUtils.getAncestorOrNode(
                        xmlContext.getActiveView(), node,
                        HtmlMetadataKeys.TABLE_EL);
                tableEditor.deleteColumn(doc, cell);
                if( selectingItem == null)
                {
                    if( cell.getOwnerDocument() != null)
                    {
                        selectingItem = cell;
                    }
                    else
                    {
                        selectingItem = table;
                    }
                }
                if (selectingItem != null)
                {
                    xmlContext.getActiveView().getSelection().set(selectingItem);
                }
                else
                {
                    xmlContext.getActiveView().getSelection().clear();
                }
            }
            xmlContext.getActiveView().commitTransaction();
        }
        catch (XmlCommitException e)
        {
            xmlContext.getActiveView().rollbackTransaction();
            MessageDialog.error(Ide.getMainWindow(), e.getLocalizedMessage(), HtmlArb.getString(HtmlArb.TABLE_DELETE_COLUMN), null);
        }
        catch (Error er)
        {
            xmlContext.getActiveView().rollbackTransaction();
            throw er;
        }
        catch (RuntimeException re)
        {
            xmlContext.getActiveView().rollbackTransaction();
            throw re;
        }
    }

    /**
     * Row counterpart of deleteColumn: the neighbour is the next row, else the previous row, of
     * the first node's tr ancestor. When there is neither, the row itself or the table is
     * selected. Example: deleting the last row of a three-row table selects the second row.
     */
    private static void deleteRow(JDevXmlContext xmlContext, Document doc,
            Node node, TableEditor tableEditor)
    {
        try
        {
            xmlContext.getActiveView().startTransaction(
                    HtmlArb.getString(HtmlArb.TABLE_DELETE_ROW));
            Node row = XmlDomUtils.getAncestorOrNode(
                    xmlContext.getActiveView(), node,
                    HtmlMetadataKeys.TR_EL);
            Node selectingItem = TableUtil.getNextRow(row);
            if( selectingItem == null )
            {
                selectingItem = TableUtil.getPreviousRow(row);
            }
            int selectingIndex = -1;
            Node table = XmlDomUtils.getAncestorOrNode(
                    xmlContext.getActiveView(), node,
                    HtmlMetadataKeys.TABLE_EL);
            tableEditor.deleteRow(doc, row);
            if( selectingItem == null)
            {
                if( row.getOwnerDocument() != null)
                {
                    selectingItem = row;
                }
                else
                {
                    selectingItem = table;
                }
            }
            if (selectingItem != null)
            {
                xmlContext.getActiveView().getSelection().set(selectingItem);
            }
            else
            {
                xmlContext.getActiveView().getSelection().clear();
            }
            xmlContext.getActiveView().commitTransaction();
        }
        catch (XmlCommitException e)
        {
            xmlContext.getActiveView().rollbackTransaction();
            MessageDialog.error(Ide.getMainWindow(), e.getLocalizedMessage(), HtmlArb.getString(HtmlArb.TABLE_DELETE_ROW), null);
        }
        catch (Error er)
        {
            xmlContext.getActiveView().rollbackTransaction();
            throw er;
        }
        catch (RuntimeException re)
        {
            xmlContext.getActiveView().rollbackTransaction();
            throw re;
        }
    }

    /**
     * Inserts a column through the editor at the first node's enclosing cell, inside one
     * transaction. This method does not change the selection, and with no enclosing cell nothing
     * is inserted.
     */
    private static void insertColumn(JDevXmlContext xmlContext, Document doc,
            Node node, TableEditor tableEditor)
    {
        try
        {
            xmlContext.getActiveView().startTransaction(
                    HtmlArb.getString(HtmlArb.TABLE_INSERT_COLUMN));
            Object tdth[] = { HtmlMetadataKeys.TD_EL, HtmlMetadataKeys.TH_EL };
            Node cell = XmlDomUtils.getAncestorOrNode(
                    xmlContext.getActiveView(), node, tdth);
            if (cell != null)
            {
                tableEditor.insertColumn(doc, cell, 1, true);
            }
            xmlContext.getActiveView().commitTransaction();
        }
        catch (XmlCommitException e)
        {
            xmlContext.getActiveView().rollbackTransaction();
            MessageDialog.error(Ide.getMainWindow(), e.getLocalizedMessage(), HtmlArb.getString(HtmlArb.TABLE_INSERT_COLUMN), null);
        }
        catch (Error er)
        {
            xmlContext.getActiveView().rollbackTransaction();
            throw er;
        }
        catch (RuntimeException re)
        {
            xmlContext.getActiveView().rollbackTransaction();
            throw re;
        }
    }

    /**
     * Inserts a row relative to the first node's tr through the static editor, rather than through
     * an editor passed as a parameter. It then selects into the returned node: its first child's
     * first child when both exist, otherwise the returned node itself.
     */
    private static void insertRow(JDevXmlContext xmlContext, Document doc,
            Node node)
    {
        try
        {
            xmlContext.getActiveView().startTransaction(
                    HtmlArb.getString(HtmlArb.TABLE_INSERT_ROW));
            Node row = XmlDomUtils.getAncestorOrNode(
                    xmlContext.getActiveView(), node,
                    HtmlMetadataKeys.TR_EL);
            if (row != null)
            {
                Node selectedNode = _sTableEditor.insertRow(doc, row, 1, true);
                int selectedIndex = -1;
                Node child = selectedNode.getFirstChild();
                if( child != null )
                {
                    Node childC = child.getFirstChild();
                    if( childC != null)
                    {
                        selectedNode = childC;
                        selectedIndex = 0;
                    }
                }
                if (selectedIndex != -1)
                {
                    xmlContext.getActiveView().getSelection().set(selectedNode);
                }
                else
                {
                    xmlContext.getActiveView().getSelection().set(selectedNode);
                }
            }
            xmlContext.getActiveView().commitTransaction();
        }
        catch (XmlCommitException e)
        {
            xmlContext.getActiveView().rollbackTransaction();
            MessageDialog.error(Ide.getMainWindow(), e.getLocalizedMessage(), HtmlArb.getString(HtmlArb.TABLE_INSERT_ROW), null);
        }
        catch (Error er)
        {
            xmlContext.getActiveView().rollbackTransaction();
            throw er;
        }
        catch (RuntimeException re)
        {
            xmlContext.getActiveView().rollbackTransaction();
            throw re;
        }
    }

    /**
     * Merges the rectangular block described by tableInfo, passing its cell grid, its top-left row
     * and column index, and its row and column counts. Example: a 2 by 3 block starting at row 1,
     * column 0 passes 1, 0, 2, 3. Afterwards the merged cell is selected; if the editor returned
     * null, the block's table is selected, and if that is null too the selection is cleared.
     */
    private static void mergeCells(JDevXmlContext xmlContext, Document doc,
            TableSelectionData tableInfo, TableEditor tableEditor)
    {
        try
        {
            xmlContext.getActiveView().startTransaction(
                    HtmlArb.getString(HtmlArb.TABLE_MERGE_CELLS));
            Node mergedCell = tableEditor.mergeCells(doc, tableInfo.getTableCellsInfo(),
                    tableInfo.getFirstCellRowIndex(),
                    tableInfo.getFirstCellColIndex(), tableInfo.getRowCount(),
                    tableInfo.getColCount());
            if (mergedCell != null)
            {
                xmlContext.getActiveView().getSelection().set(mergedCell);
            }
            else if(tableInfo.getTableNode() != null)
            {
                xmlContext.getActiveView().getSelection().set(tableInfo.getTableNode());
            }
            else
            {
                xmlContext.getActiveView().getSelection().clear();
            }
            xmlContext.getActiveView().commitTransaction();
        }
        catch (XmlCommitException e)
        {
            xmlContext.getActiveView().rollbackTransaction();
            MessageDialog.error(Ide.getMainWindow(), e.getLocalizedMessage(), HtmlArb.getString(HtmlArb.TABLE_MERGE_CELLS), null);
        }
        catch (Error er)
        {
            xmlContext.getActiveView().rollbackTransaction();
            throw er;
        }
        catch (RuntimeException re)
        {
            xmlContext.getActiveView().rollbackTransaction();
            throw re;
        }
    }

    /**
     * Replaces the selection with the table inside a transaction whose label and error title are
     * the literal text Select Table. Null arguments return without starting a transaction.
     */
    private static void selectTable(Node table, JDevXmlContext xmlContext)
    {
        if (table == null || xmlContext == null)
        {
            return;
        }
        try
        {
            xmlContext.getActiveView().startTransaction("Select Table");
            xmlContext.getActiveView().getSelection().set(table);
            xmlContext.getActiveView().commitTransaction();
        }
        catch (XmlCommitException e)
        {
            xmlContext.getActiveView().rollbackTransaction();
            MessageDialog.error(Ide.getMainWindow(), e.getLocalizedMessage(), "Select Table", null);
        }
        catch (Error er)
        {
            xmlContext.getActiveView().rollbackTransaction();
            throw er;
        }
        catch (RuntimeException re)
        {
            xmlContext.getActiveView().rollbackTransaction();
            throw re;
        }
    }


    /**
     * Supplies the menu-bar copy of the Table submenu to the dynamic menu manager. The submenu is
     * built with the main menu bar's manager on the first request. Every request returns that same
     * instance in a one-element collection, whatever editor and context are passed.
     */
    private static class TableDynamicMenuProvider implements DynamicMenuListenerManager.DynamicMenuItemsProvider
    {
        public Collection gatherDynamicActions(WebAppEditor editor,
                                               Context context)
        {

            _buildMenu(Ide.getMenubar(), false);

            ArrayList table = new ArrayList(1);
            table.add(_sDynTableSubMenu);
            return table;
        }
    }


    /**
     * Flag record produced by analyzeElements and read by menuWillShow, update, _updateTableMenu
     * and handleEvent. Every field except immutable is copied from the scan; immutable is set only
     * when the reference table is reported immutable.
     */
    private static class ElementsAnalysis
    {
        boolean immutable;
        boolean inAnyCell;
        boolean inMoreThanOneCell;
        boolean inMoreThanOneRow;
        /**
         * Reflects the last node examined rather than all of them, so a mixed selection can leave
         * it false.
         */
        boolean notInTable;
        boolean inMoreThanOneTable;
        boolean tableElement;
        /**
         * onlyCellsInSelection stays true only if every examined node was inside the reference
         * table, was not the table itself and had no tr ancestor; onlyRowsInSelection likewise
         * requires no td or th ancestor.
         */
        boolean onlyCellsInSelection;
        boolean onlyRowsInSelection;
    }
}
