/*
 * Defines the HTML editor's table commands. Each command gets an integer id from
 * Ide.findOrCreateCmdID by a string key, and an IdeAction built from that id with a label and
 * mnemonic from HtmlArb. Static members initialise in source order: ids first, then actions, then
 * the static block, which attaches one TableIdeController instance to all seventeen actions.
 * Loading the class therefore creates every action and wires its controller before any caller can
 * read a constant.
 */
package oracle.jdevimpl.webapp.editor.html.table;

import oracle.ide.Ide;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.jdevimpl.webapp.common.addins.EditorKeys;
import oracle.jdevimpl.webapp.html.HtmlArb;

public class TableIdeCommands {
    /**
     * Each key is passed as written. Every action below is built from the id declared for it in
     * this block, so an action's id field must be declared above it.
     */
    public static final int TABLE_CMD_ID = Ide.findOrCreateCmdID("ve.dom.html.table");
    public static final int TABLE_SELECT_CMD_ID = Ide.findOrCreateCmdID("ve.dom.html.tableselect");
    public static final int COL_SELECT_CMD_ID = Ide.findOrCreateCmdID("ve.dom.html.colselect");
    public static final int ROW_SELECT_CMD_ID = Ide.findOrCreateCmdID("ve.dom.html.rowselect");
    public static final int MERGE_CELLS_CMD_ID = Ide.findOrCreateCmdID("ve.dom.html.mergecells");
    public static final int SPLIT_CELLS_CMD_ID = Ide.findOrCreateCmdID("ve.dom.html.pplitcells");
    public static final int INSERT_ROW_CMD_ID = Ide.findOrCreateCmdID("ve.dom.html.insertrow");
    public static final int INSERT_COLUMN_CMD_ID = Ide.findOrCreateCmdID("ve.dom.html.insertcolumn");
    public static final int INSERT_ROW_COLUMN_CMD_ID = Ide.findOrCreateCmdID("ve.dom.html.insertrowcolumn");
    public static final int DELETE_ROW_CMD_ID = Ide.findOrCreateCmdID("ve.dom.html.deleterow");
    public static final int DELETE_COLUMN_CMD_ID = Ide.findOrCreateCmdID("ve.dom.html.deletecolumn");
    public static final int INCREASE_ROWSPAN_CMD_ID = Ide.findOrCreateCmdID("ve.dom.html.increaserowspan");
    public static final int DECREASE_ROWSPAN_CMD_ID = Ide.findOrCreateCmdID("ve.dom.html.decreaserowspan");
    public static final int INCREASE_COLSPAN_CMD_ID = Ide.findOrCreateCmdID("ve.dom.html.increasecolspan");
    public static final int DECREASE_COLSPAN_CMD_ID = Ide.findOrCreateCmdID("ve.dom.html.decreasecolspan");
    public static final int CHANGE_TO_HEADER_CELL_CMD_ID = Ide.findOrCreateCmdID("ve.dom.html.changetoheadercell");
    public static final int CHANGE_TO_DATA_CELL_CMD_ID = Ide.findOrCreateCmdID("ve.dom.html.changetodatacell");

    // Labels and mnemonics come in pairs of resource ids
    public static final IdeAction TableAction = getAction(TABLE_CMD_ID,
                                                          HtmlArb.getString(HtmlArb.TABLE),
                                                          HtmlArb.getInteger(HtmlArb.TABLE_MNEMONIC));
    /**
     * Each action follows the same pattern: the id, a label string and an Integer mnemonic from
     * HtmlArb, passed through getAction.
     */
    public static final IdeAction TableSelectAction = getAction(TABLE_SELECT_CMD_ID,
                                                                HtmlArb.getString(HtmlArb.TABLE_SELECT),
                                                                HtmlArb.getInteger(HtmlArb.TABLE_SELECT_MNEMONIC));
    public static final IdeAction ColSelectAction = getAction(COL_SELECT_CMD_ID,
                                                              HtmlArb.getString(HtmlArb.TABLE_COL_SELECT),
                                                              HtmlArb.getInteger(HtmlArb.TABLE_COL_SELECT_MNEMONIC));
    public static final IdeAction RowSelectAction = getAction(ROW_SELECT_CMD_ID,
                                                              HtmlArb.getString(HtmlArb.TABLE_ROW_SELECT),
                                                              HtmlArb.getInteger(HtmlArb.TABLE_ROW_SELECT_MNEMONIC));
    /**
     * Merge and split, like the other editing actions, differ from the selection actions only in
     * the id and resource keys they pass.
     */
    public static final IdeAction MergeCellsAction = getAction(MERGE_CELLS_CMD_ID,
                                                               HtmlArb.getString(HtmlArb.TABLE_MERGE_CELLS),
                                                               HtmlArb.getInteger(HtmlArb.TABLE_MERGE_CELLS_MNEMONIC));
    public static final IdeAction SplitCellsAction = getAction(SPLIT_CELLS_CMD_ID,
                                                               HtmlArb.getString(HtmlArb.TABLE_SPLIT_CELLS),
                                                               HtmlArb.getInteger(HtmlArb.TABLE_SPLIT_CELLS_MNEMONIC));
    public static final IdeAction InsertRowAction = getAction(INSERT_ROW_CMD_ID,
                                                              HtmlArb.getString(HtmlArb.TABLE_INSERT_ROW),
                                                              HtmlArb.getInteger(HtmlArb.TABLE_INSERT_ROW_MNEMONIC));
    public static final IdeAction InsertColumnAction = getAction(INSERT_COLUMN_CMD_ID,
                                                                 HtmlArb.getString(HtmlArb.TABLE_INSERT_COLUMN),
                                                                 HtmlArb.getInteger(HtmlArb.TABLE_INSERT_COLUMN_MNEMONIC));
    public static final IdeAction InsertRowColumnAction = getAction(INSERT_ROW_COLUMN_CMD_ID,
                                                                    HtmlArb.getString(HtmlArb.TABLE_INSERT_ROWS_COLUMNS),
                                                                    HtmlArb.getInteger(HtmlArb.TABLE_INSERT_ROWS_COLUMNS_MNEMONIC));
    public static final IdeAction DeleteRowAction = getAction(DELETE_ROW_CMD_ID,
                                                              HtmlArb.getString(HtmlArb.TABLE_DELETE_ROW),
                                                              HtmlArb.getInteger(HtmlArb.TABLE_DELETE_ROW_MNEMONIC));
    public static final IdeAction DeleteColumnAction = getAction(DELETE_COLUMN_CMD_ID,
                                                                 HtmlArb.getString(HtmlArb.TABLE_DELETE_COLUMN),
                                                                 HtmlArb.getInteger(HtmlArb.TABLE_DELETE_COLUMN_MNEMONIC));
    /**
     * The rowspan and colspan actions are declared increase-first, and the static block registers
     * them in this same order.
     */
    public static final IdeAction IncreaseRowSpanAction = getAction(INCREASE_ROWSPAN_CMD_ID,
                                                              HtmlArb.getString(HtmlArb.TABLE_INCREASE_ROWSPAN),
                                                              HtmlArb.getInteger(HtmlArb.TABLE_INCREASE_ROWSPAN_MNEMONIC));
    public static final IdeAction IncreaseColSpanAction = getAction(INCREASE_COLSPAN_CMD_ID,
                                                              HtmlArb.getString(HtmlArb.TABLE_INCREASE_COLSPAN),
                                                              HtmlArb.getInteger(HtmlArb.TABLE_INCREASE_COLSPAN_MNEMONIC));

    public static final IdeAction DecreaseRowSpanAction = getAction(DECREASE_ROWSPAN_CMD_ID,
                                                              HtmlArb.getString(HtmlArb.TABLE_DECREASE_ROWSPAN),
                                                              HtmlArb.getInteger(HtmlArb.TABLE_DECREASE_ROWSPAN_MNEMONIC));
    public static final IdeAction DecreaseColSpanAction = getAction(DECREASE_COLSPAN_CMD_ID,
                                                              HtmlArb.getString(HtmlArb.TABLE_DECREASE_COLSPAN),
                                                              HtmlArb.getInteger(HtmlArb.TABLE_DECREASE_COLSPAN_MNEMONIC));

    /**
     * The two cell-type actions close the set. A new action must be declared above the static
     * block, because a field declared after it would still be null when addController runs.
     */
    public static final IdeAction ChangeToHeaderCellAction = getAction(CHANGE_TO_HEADER_CELL_CMD_ID,
                                                              HtmlArb.getString(HtmlArb.TABLE_CHANGE_TO_HEADER_CELL),
                                                              HtmlArb.getInteger(HtmlArb.TABLE_CHANGE_TO_HEADER_CELL_MNEMONIC));                                                              
    public static final IdeAction ChangeToDataCellAction = getAction(CHANGE_TO_DATA_CELL_CMD_ID,
                                                              HtmlArb.getString(HtmlArb.TABLE_CHANGE_TO_DATA_CELL),
                                                              HtmlArb.getInteger(HtmlArb.TABLE_CHANGE_TO_DATA_CELL_MNEMONIC));                                                              
       
    static {
        // The block sits after every action field. Static initialisers execute in source order, so
        // no addController call below sees a null action, and all seventeen share this single
        // controller.
        Controller controller = TableIdeController.getInstance();

        // Each action declared above is listed here; an action left out would get no controller
        // from this class.
        TableAction.addController(controller);
        TableSelectAction.addController(controller);
        ColSelectAction.addController(controller);
        RowSelectAction.addController(controller);
        MergeCellsAction.addController(controller);
        SplitCellsAction.addController(controller);
        InsertRowAction.addController(controller);
        InsertColumnAction.addController(controller);
        InsertRowColumnAction.addController(controller);
        DeleteRowAction.addController(controller);
        DeleteColumnAction.addController(controller);
        IncreaseRowSpanAction.addController(controller);
        IncreaseColSpanAction.addController(controller);
        DecreaseRowSpanAction.addController(controller);
        DecreaseColSpanAction.addController(controller);
        ChangeToHeaderCellAction.addController(controller);
        ChangeToDataCellAction.addController(controller);
    }

    /**
     * Every table action gets the same fixed values for EditorKeys.getAction's remaining six
     * arguments; only id, label and mnemonic vary. It runs from field initialisers, so it must not
     * read static fields of this class, which may still hold defaults.
     */
    private static IdeAction getAction(int cmdId, String label, Integer mnemonic) {
        return EditorKeys.getAction(cmdId, label, mnemonic, null, -1, null, true, null, null);
    }


    /**
     * Being private and empty, this constructor means the class is used only through its static
     * members.
     */
    private TableIdeCommands() {}
}
