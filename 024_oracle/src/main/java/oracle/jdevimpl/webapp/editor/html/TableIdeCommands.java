/*
 * Defines the command IDs and IDE actions for HTML table editing: selecting, merging and splitting
 * cells, inserting and deleting rows and columns, changing spans, and switching cell type. Each ID
 * is found or created by name through Ide. Each action is built from its ID through getAction,
 * with a label and mnemonic taken from HtmlArb. Static fields initialize in text order before the
 * static block, so all actions exist when the block attaches the TableIdeController instance to
 * each of them.
 */
package oracle.jdevimpl.webapp.editor.html;

import oracle.ide.Ide;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.jdevimpl.webapp.common.addins.EditorKeys;
import oracle.jdevimpl.webapp.html.HtmlArb;

/**
 * Contains definitions for HTML Table IDE commands and actions
 * @see oracle.ide.controller.Controller 
 */
public class TableIdeCommands {
  // Actual Command IDs:

  public static final int TABLE_CMD_ID =
    Ide.findOrCreateCmdID("ve.html.table");
  /**
   * Each ID is tied to its string name, so code that looks up the same name gets the same ID.
   */
  public static final int TABLE_SELECT_CMD_ID =
    Ide.findOrCreateCmdID("ve.html.tableselect");
  public static final int COL_SELECT_CMD_ID =
    Ide.findOrCreateCmdID("ve.html.colselect");
  public static final int ROW_SELECT_CMD_ID =
    Ide.findOrCreateCmdID("ve.html.rowselect");
  /**
   * The merge and split IDs back the cell actions defined further down; their names must stay in
   * step with any other lookups of those names.
   */
  public static final int MERGE_CELLS_CMD_ID =
    Ide.findOrCreateCmdID("ve.html.mergecells");
  public static final int SPLIT_CELLS_CMD_ID =
    Ide.findOrCreateCmdID("ve.html.pplitcells");
  /**
   * The insert IDs cover a single row, a single column, and a combined rows-and-columns command
   * with its own action.
   */
  public static final int INSERT_ROW_CMD_ID =
    Ide.findOrCreateCmdID("ve.html.insertrow");
  public static final int INSERT_COLUMN_CMD_ID =
    Ide.findOrCreateCmdID("ve.html.insertcolumn");
  public static final int INSERT_ROW_COLUMN_CMD_ID =
    Ide.findOrCreateCmdID("ve.html.insertrowcolumn");
  public static final int DELETE_ROW_CMD_ID =
    Ide.findOrCreateCmdID("ve.html.deleterow");
  public static final int DELETE_COLUMN_CMD_ID =
    Ide.findOrCreateCmdID("ve.html.deletecolumn");
  /**
   * Each span change has its own ID per direction and axis, giving four commands in all.
   */
  public static final int INCREASE_ROWSPAN_CMD_ID =
    Ide.findOrCreateCmdID("ve.html.increaserowspan");
  public static final int DECREASE_ROWSPAN_CMD_ID =
    Ide.findOrCreateCmdID("ve.html.decreaserowspan");
  public static final int INCREASE_COLSPAN_CMD_ID =
    Ide.findOrCreateCmdID("ve.html.increasecolspan");
  public static final int DECREASE_COLSPAN_CMD_ID =
    Ide.findOrCreateCmdID("ve.html.decreasecolspan");
  /**
   * Header and data cell conversion are separate commands rather than one toggle.
   */
  public static final int CHANGE_TO_HEADER_CELL_CMD_ID =
    Ide.findOrCreateCmdID("ve.html.changetoheadercell");
  public static final int CHANGE_TO_DATA_CELL_CMD_ID =
    Ide.findOrCreateCmdID("ve.html.changetodatacell");


  // IDE Actions:

  public static final IdeAction TableAction =
    getAction(TABLE_CMD_ID, HtmlArb.getString(HtmlArb.TABLE),
              HtmlArb.getInteger(HtmlArb.TABLE_MNEMONIC));
    
  /**
   * The three select actions share the same construction path as every other action here; only the
   * ID, label and mnemonic differ.
   */
  public static final IdeAction TableSelectAction =
    getAction(TABLE_SELECT_CMD_ID,
              HtmlArb.getString(HtmlArb.TABLE_SELECT),
              HtmlArb.getInteger(HtmlArb.TABLE_SELECT_MNEMONIC));
  
  public static final IdeAction ColSelectAction =
    getAction(COL_SELECT_CMD_ID,
              HtmlArb.getString(HtmlArb.TABLE_COL_SELECT),
              HtmlArb.getInteger(HtmlArb.TABLE_COL_SELECT_MNEMONIC));

  public static final IdeAction RowSelectAction =
    getAction(ROW_SELECT_CMD_ID,
              HtmlArb.getString(HtmlArb.TABLE_ROW_SELECT),
              HtmlArb.getInteger(HtmlArb.TABLE_ROW_SELECT_MNEMONIC));
    
  /**
   * Each action must have a matching addController call in the static block, or it would be built
   * without this controller attached.
   */
  public static final IdeAction MergeCellsAction =
    getAction(MERGE_CELLS_CMD_ID,
              HtmlArb.getString(HtmlArb.TABLE_MERGE_CELLS),
              HtmlArb.getInteger(HtmlArb.TABLE_MERGE_CELLS_MNEMONIC));
    
  public static final IdeAction SplitCellsAction =
    getAction(SPLIT_CELLS_CMD_ID,
              HtmlArb.getString(HtmlArb.TABLE_SPLIT_CELLS),
              HtmlArb.getInteger(HtmlArb.TABLE_SPLIT_CELLS_MNEMONIC));
    
  public static final IdeAction InsertRowAction =
    getAction(INSERT_ROW_CMD_ID,
              HtmlArb.getString(HtmlArb.TABLE_INSERT_ROW),
              HtmlArb.getInteger(HtmlArb.TABLE_INSERT_ROW_MNEMONIC));
    
  public static final IdeAction InsertColumnAction =
    getAction(INSERT_COLUMN_CMD_ID,
              HtmlArb.getString(HtmlArb.TABLE_INSERT_COLUMN),
              HtmlArb.getInteger(HtmlArb.TABLE_INSERT_COLUMN_MNEMONIC));

  /**
   * This combined insert action uses the rows-and-columns label, which is distinct from the single
   * row and column labels.
   */
  public static final IdeAction InsertRowColumnAction =
    getAction(INSERT_ROW_COLUMN_CMD_ID,
              HtmlArb.getString(HtmlArb.TABLE_INSERT_ROWS_COLUMNS),
              HtmlArb.getInteger(HtmlArb.TABLE_INSERT_ROWS_COLUMNS_MNEMONIC));
    
  public static final IdeAction DeleteRowAction =
    getAction(DELETE_ROW_CMD_ID,
              HtmlArb.getString(HtmlArb.TABLE_DELETE_ROW),
              HtmlArb.getInteger(HtmlArb.TABLE_DELETE_ROW_MNEMONIC));
    
  public static final IdeAction DeleteColumnAction =
    getAction(DELETE_COLUMN_CMD_ID,
              HtmlArb.getString(HtmlArb.TABLE_DELETE_COLUMN),
              HtmlArb.getInteger(HtmlArb.TABLE_DELETE_COLUMN_MNEMONIC));
    
  /**
   * The span actions are declared as row increase, column increase, row decrease, column decrease,
   * and the static block registers them in that same order.
   */
  public static final IdeAction IncreaseRowSpanAction =
    getAction(INCREASE_ROWSPAN_CMD_ID,
              HtmlArb.getString(HtmlArb.TABLE_INCREASE_ROWSPAN),
              HtmlArb.getInteger(HtmlArb.TABLE_INCREASE_ROWSPAN_MNEMONIC));
    
  public static final IdeAction IncreaseColSpanAction =
    getAction(INCREASE_COLSPAN_CMD_ID,
              HtmlArb.getString(HtmlArb.TABLE_INCREASE_COLSPAN),
              HtmlArb.getInteger(HtmlArb.TABLE_INCREASE_COLSPAN_MNEMONIC));

  public static final IdeAction DecreaseRowSpanAction =
    getAction(DECREASE_ROWSPAN_CMD_ID,
              HtmlArb.getString(HtmlArb.TABLE_DECREASE_ROWSPAN),
              HtmlArb.getInteger(HtmlArb.TABLE_DECREASE_ROWSPAN_MNEMONIC));
    
  public static final IdeAction DecreaseColSpanAction =
    getAction(DECREASE_COLSPAN_CMD_ID,
              HtmlArb.getString(HtmlArb.TABLE_DECREASE_COLSPAN),
              HtmlArb.getInteger(HtmlArb.TABLE_DECREASE_COLSPAN_MNEMONIC));

  /**
   * The cell-type actions are the last fields, so they are initialized just before the static
   * block runs.
   */
  public static final IdeAction ChangeToHeaderCellAction =
    getAction(CHANGE_TO_HEADER_CELL_CMD_ID,
              HtmlArb.getString(HtmlArb.TABLE_CHANGE_TO_HEADER_CELL),
              HtmlArb.getInteger(HtmlArb.TABLE_CHANGE_TO_HEADER_CELL_MNEMONIC));
    
  public static final IdeAction ChangeToDataCellAction =
    getAction(CHANGE_TO_DATA_CELL_CMD_ID,
              HtmlArb.getString(HtmlArb.TABLE_CHANGE_TO_DATA_CELL),
              HtmlArb.getInteger(HtmlArb.TABLE_CHANGE_TO_DATA_CELL_MNEMONIC));

  /**
   * Only the ID, name and mnemonic vary between table actions; every other argument passed to
   * EditorKeys.getAction is fixed at null, -1 or true.
   */
  private static IdeAction getAction(int cmdID, String name, Integer mnemonic) {
    return EditorKeys.getAction(cmdID, name, mnemonic, null, -1, null, true,
                                null, null);
  }

  /**
   * Not instantiable
   */
  private TableIdeCommands() {}

    static {
        // Runs after all the action fields above are set, so none of the addController calls sees
        // a null action; one controller object is added to all seventeen actions.
        Controller controller = TableIdeController.getInstance();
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
}
