/*
 * Drives a Table submenu for an HTML design editor. It builds the submenu of table actions,
 * decides which of those actions are enabled for the current selection, and carries out the chosen
 * command on the document model. Both menuWillShow and update run analyzeElements over the
 * selection and pass the resulting flags to _updateTableMenu. handleEvent runs the same analysis
 * to guard each command, then calls TableEditor inside a doc.beginEdit/endEdit pair. All state is
 * static and shared: the singleton, one TableEditor, two lazily built submenus, the dynamic menu
 * provider, and the action objects that both submenus hold.
 */
package oracle.jdevimpl.webapp.editor.html;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Vector;

import javax.swing.JMenu;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuManager;
import oracle.ide.controls.ToggleAction;
import oracle.ide.model.Element;
import oracle.jdeveloper.JDeveloperMenuConstants;
import oracle.jdevimpl.webapp.common.DynamicMenuListenerManager;
import oracle.jdevimpl.webapp.editor.WebAppEditor;
import oracle.jdevimpl.webapp.html.HtmlArb;
import oracle.jdevimpl.webapp.metadata.HtmlMetadataKeys;
import oracle.jdevimpl.webapp.model.content.DocumentInfo;
import oracle.jdevimpl.webapp.model.content.DocumentInfoManager;
import oracle.jdevimpl.webapp.model.content.dom.ODocument;
import oracle.jdevimpl.webapp.model.content.dom.OElement;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.content.dom.util.ModelUtil;

/**
 * This class is used to launch the table actions.  The table actions allow
 * a content model's table to be edited & to update their enabled status,
 * from the context menu.
 */
public class TableIdeController
  implements ContextMenuListener, Controller {
  /**
   * Submenu placed in the editor's context menu. _buildMenu builds it once with forCtxtMenu true,
   * and every later popup reuses it.
   */
  private static JMenu _sTableSubMenu;
  /**
   * Submenu handed out by the dynamic menu provider. It is built once against the IDE menubar with
   * forCtxtMenu false.
   */
  private static JMenu _sDynTableSubMenu;
  /**
   * Created lazily by initializeDynamicMenuProvider, so repeated calls reuse one provider object.
   */
  private static DynamicMenuListenerManager.DynamicMenuItemsProvider _sTableDynamicMenuProvider;
  /**
   * Initialising this field runs the private constructor, which sets _sTableEditor during class
   * initialisation. That assignment survives because _sTableEditor is declared later without an
   * initialiser. Adding an initialiser such as = null to it would overwrite the editor after the
   * constructor has run.
   */
  private static final TableIdeController _sTableIdeController = new TableIdeController();

  /**
   * Section values passed to mgr.add. Items given the same value share a group in the submenu; the
   * select, merge/split, insert/delete, span and cell-type groups use 1.1 through 1.5.
   */
  private static final float MAIN_SUBMENU_SECTION = 1.0f;
  private static final float SELECT_SUBMENU_SECTION = 1.1f;
  private static final float MERGESPLIT_SUBMENU_SECTION = 1.2f;
  private static final float INSERTDEL_SUBMENU_SECTION = 1.3f;
  private static final float SPAN_SUBMENU_SECTION = 1.4f;
  private static final float CELL_SUBMENU_SECTION = 1.5f;
  private static final float METHOD_SUBMENU_SECTION = 1.1f;

  /**
   * Weights passed to createMenuItem for the three select items. They rise in the order _buildMenu
   * adds those items.
   */
  private static final float SELECT_TABLE_WEIGHT = 1.0f;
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
   * The span weights interleave: increase row is 1.1, decrease row 1.11, increase column 1.12 and
   * decrease column 1.13. _buildMenu, by contrast, adds both increases before both decreases. If
   * items are ordered by weight, each increase therefore sits next to its decrease.
   */
  private static final float UP_ROWSPAN_WEIGHT = 1.1f;
  private static final float DOWN_ROWSPAN_WEIGHT = 1.11f;
  private static final float UP_COLSPAN_WEIGHT = 1.12f;
  private static final float DOWN_COLSPAN_WEIGHT = 1.13f;

  /**
   * These continue the 1.1x sequence after the span weights and are used for the cell-type
   * section.
   */
  private static final float CHANGE_TO_HEADER_WEIGHT = 1.14f;
  private static final float CHANGE_TO_DATA_WEIGHT = 1.15f;

  /**
   * The single editor that performs every structural change (insert, delete, span, cell type). The
   * constructor sets it, not this declaration.
   */
  private static TableEditor _sTableEditor;

  /**
   * Returns the instance created during class initialisation. The constructor is private, and only
   * the static field initialiser calls it.
   */
  public static TableIdeController getInstance() {
    return _sTableIdeController;
  }

  /**
   * Registers the table provider with the shared DynamicMenuListenerManager. The provider object
   * is created only on the first call, but addProvider runs on every call, so calling this again
   * hands the same provider to the manager again.
   */
  public void initializeDynamicMenuProvider() {
    if (_sTableDynamicMenuProvider == null) {
      _sTableDynamicMenuProvider = new TableDynamicMenuProvider();
    }
    DynamicMenuListenerManager.getInstance().
      addProvider(_sTableDynamicMenuProvider);
  }

  private TableIdeController() {
    _sTableEditor = new TableEditor();
  }

  public TableEditor getTableEditor() {
    return _sTableEditor;
  }

  /**
   * Adds the Table submenu only when the clicked element holds an ONode, the document has a
   * DocumentInfo, and the selection passes the table test. Because analyzeElements runs with
   * doBreak true, notInTable ends true if any selected element lies outside a table or the
   * selection is empty. For example, selecting a paragraph together with a cell's text shows no
   * submenu. Enabled states are set before the submenu is added, and the same cached JMenu
   * instance is added on every popup.
   */
  @Override
  public void menuWillShow(ContextMenu popup) {
    Context context = popup.getContext();
    Element element = context.getElement();
    if (element == null || element.getData() == null) {
      return;
    }
    // A null result here hides the submenu. handleEvent calls getDocumentInfo instead.
    DocumentInfo info =
      DocumentInfoManager.getDocumentInfoManager().findDocumentInfo(context);
    if (info == null) {
      return;
    }
    if (element.getData() instanceof ONode) {
      ElementsAnalysis eAnalysis =
        analyzeElements(context.getSelection(), true);
      if (!eAnalysis.notInTable) {
        _buildMenu(popup, true);
        _updateTableMenu(eAnalysis, context.getSelection(), info);
        popup.add(_sTableSubMenu, JDeveloperMenuConstants.SECTION_DYNAMIC_CTXT_MENU);
      }
    }
  }

  /**
   * Sets the enabled flags on the shared actions in three tiers. A null analysis, or a selection
   * spanning two tables, disables only the top TableAction and leaves the sub-actions as they were
   * last set. A read-only document or a selected table element turns everything off except Select
   * Table; Select Column and Select Row also stay on in the read-only case when no table element
   * is selected. Otherwise all sub-actions follow whether the selection lies in exactly one cell.
   * info must be non-null whenever eAnalysis is non-null.
   */
  private static void _updateTableMenu(ElementsAnalysis eAnalysis,
                                       Element[] elementArray, DocumentInfo info) {
    ((ToggleAction)TableIdeCommands.TableAction).setEnabled(true);
    // TableAction is reset to enabled first, so a disable left over from an earlier call does not
    // persist.
    if ((eAnalysis == null) || eAnalysis.inMoreThanOneTable) {
      ((ToggleAction)TableIdeCommands.TableAction).setEnabled(false);
      return;
    }
    if ((info.isReadOnly()) || eAnalysis.tableElement) {
      _setMenuState(false);
      ((ToggleAction)TableIdeCommands.TableSelectAction).setEnabled(true);
      if (!eAnalysis.tableElement) {
        ((ToggleAction)TableIdeCommands.ColSelectAction).setEnabled(true);
        ((ToggleAction)TableIdeCommands.RowSelectAction).setEnabled(true);
      }
      return;
    }
    // Example: two text nodes in different cells of one row set inMoreThanOneCell, so every
    // sub-action is switched off here, and only Select Table and Merge Cells come back on below. A
    // selection that touches the table but no cell (inAnyCell false) takes the same path.
    if (eAnalysis.inMoreThanOneCell || !eAnalysis.inAnyCell) {
      _setMenuState(false);
    }
    else {
      _setMenuState(true);
    }
    // Callers reach this point only with notInTable false. menuWillShow checks that flag before
    // calling, and update replaces such an analysis with null.
    if (!eAnalysis.notInTable) {
      ((ToggleAction)TableIdeCommands.TableSelectAction).setEnabled(true);
    }
    ((ToggleAction)TableIdeCommands.MergeCellsAction).setEnabled(true);
  }


  /**
   * Switches all sixteen sub-actions to one state. The parent TableAction is handled separately by
   * _updateTableMenu.
   */
  private static void _setMenuState(boolean state) {
    ((ToggleAction)TableIdeCommands.TableSelectAction).setEnabled(state);
    ((ToggleAction)TableIdeCommands.ColSelectAction).setEnabled(state);
    ((ToggleAction)TableIdeCommands.RowSelectAction).setEnabled(state);
    ((ToggleAction)TableIdeCommands.MergeCellsAction).setEnabled(state);
    ((ToggleAction)TableIdeCommands.SplitCellsAction).setEnabled(state);
    ((ToggleAction)TableIdeCommands.InsertRowAction).setEnabled(state);
    ((ToggleAction)TableIdeCommands.InsertColumnAction).setEnabled(state);
    ((ToggleAction)TableIdeCommands.InsertRowColumnAction).setEnabled(state);
    ((ToggleAction)TableIdeCommands.DeleteRowAction).setEnabled(state);
    ((ToggleAction)TableIdeCommands.DeleteColumnAction).setEnabled(state);
    ((ToggleAction)TableIdeCommands.IncreaseRowSpanAction).setEnabled(state);
    ((ToggleAction)TableIdeCommands.IncreaseColSpanAction).setEnabled(state);
    ((ToggleAction)TableIdeCommands.DecreaseRowSpanAction).setEnabled(state);
    ((ToggleAction)TableIdeCommands.DecreaseColSpanAction).setEnabled(state);
    ((ToggleAction)TableIdeCommands.ChangeToHeaderCellAction).setEnabled(state);
    ((ToggleAction)TableIdeCommands.ChangeToDataCellAction).setEnabled(state);
  }

  @Override
  public void menuWillHide(ContextMenu popup) {
    // No-op
  }

  /**
   * Returning false declines to handle the default action.
   */
  @Override
  public boolean handleDefaultAction(Context context) {
    return false;
  }

  /**
   * Runs a table command against the context element's document. The selection is analysed with
   * doBreak false, so every element is scanned and notInTable reflects the last element processed.
   * For example, a paragraph followed by a cell's text gives false here, even though menuWillShow
   * would have hidden the submenu for that selection. Each mutating branch opens doc.beginEdit
   * with a localised label and calls endEdit in finally, so the pair stays balanced even when the
   * catch returns false.
   */
  @Override
  public boolean handleEvent(IdeAction action, Context context) {
    Element element = context.getElement();
    if (element == null || element.getData() == null) {
      return false;
    }
    if(!(element.getData() instanceof ONode)){
      return false;
    }
    // node is the context element and drives the ancestor lookups. The selection array feeds only
    // the analysis and the loops in the span and cell-type branches.
    ONode node = (ONode)element.getData();
    ODocument doc = node.getDocument();

    ElementsAnalysis eAnalysis = analyzeElements(
      context.getSelection(), false);

    int cmdId = action.getCommandId();

    // Selects the nearest TABLE ancestor of the context node. Nothing changes when there is none.
    if (cmdId == TableIdeCommands.TABLE_SELECT_CMD_ID) {
      ONode table =
        ModelUtil.getAncestor(node, HtmlMetadataKeys.TABLE_EL);
      if (table != null) {
        DocumentInfo docInfo =
          DocumentInfoManager.getDocumentInfoManager().getDocumentInfo(context);
        docInfo.getSelectionModel().setSelection(table);
      }
    }
    else if (cmdId == TableIdeCommands.COL_SELECT_CMD_ID) {
      // The table is found first, and the cell lookup is given that table as well.
      // SelectionController then selects the column from that cell.
      ONode table =
        ModelUtil.getAncestor(node, HtmlMetadataKeys.TABLE_EL);
      if (table != null) {
        Object[] tdth = {HtmlMetadataKeys.TD_EL,HtmlMetadataKeys.TH_EL};
        ONode cell =
          ModelUtil.getAncestor(node, tdth, table);
        if (cell != null) {
          DocumentInfo docInfo =
            DocumentInfoManager.getDocumentInfoManager().getDocumentInfo(context);
          SelectionController.columnSelection(docInfo.getSelectionModel(),
                                              cell);
        }
      }
    }
    else if (cmdId == TableIdeCommands.ROW_SELECT_CMD_ID) {
      // Same lookups as column select, but SelectionController selects the row instead.
      ONode table =
        ModelUtil.getAncestor(node, HtmlMetadataKeys.TABLE_EL);
      if (table != null) {
        Object[] tdth = {HtmlMetadataKeys.TD_EL,HtmlMetadataKeys.TH_EL};
        ONode cell =
          ModelUtil.getAncestor(node, tdth, table);
        if (cell != null) {
          DocumentInfo docInfo =
            DocumentInfoManager.getDocumentInfoManager().getDocumentInfo(context);
          SelectionController.rowSelection(docInfo.getSelectionModel(),
                                           cell);
        }
      }
    }
    else if (cmdId == TableIdeCommands.MERGE_CELLS_CMD_ID) {
      if (!eAnalysis.notInTable && !eAnalysis.inMoreThanOneTable) {
      }
    }
    else if (cmdId == TableIdeCommands.SPLIT_CELLS_CMD_ID) {
      if (!eAnalysis.notInTable && !eAnalysis.inMoreThanOneTable &&
          !eAnalysis.tableElement && !eAnalysis.inMoreThanOneCell &&
          eAnalysis.inAnyCell) {
        Object[] tdth = {HtmlMetadataKeys.TD_EL,HtmlMetadataKeys.TH_EL};
        ONode cell =
        ModelUtil.getAncestor(node, tdth);
        ONode row =
          ModelUtil.getAncestor(node, HtmlMetadataKeys.TR_EL);
      }

    }

    else if (cmdId == TableIdeCommands.INSERT_ROW_CMD_ID) {
      // Insert row needs a TR ancestor but not inAnyCell. The method returns true whenever this
      // command arrives, even when the guards fail or no row is found; only an exception yields
      // false.
      if (!eAnalysis.notInTable && !eAnalysis.inMoreThanOneTable &&
          !eAnalysis.tableElement) {
        try {
          doc.beginEdit(HtmlArb.getString(HtmlArb.TABLE_INSERT_ROW));
          OElement row =
            (OElement)ModelUtil.getAncestor(node, HtmlMetadataKeys.TR_EL);
          if (row != null) {
            // insertRow is given the row, a count of 1 and true. The node it returns becomes the
            // basis for the new selection.
            ONode selectedNode = _sTableEditor.insertRow(doc, row,
              1, true);
            // The caret goes to offset 0 of the returned node's first grandchild when one exists,
            // for example the text inside the first cell. Otherwise the returned node itself is
            // selected without an offset.
            int selectedIndex = -1;
            ONode child = selectedNode.getChildAt(0);
            if (child != null) {
              ONode childC = child.getChildAt(0);
              if (childC != null) {
                selectedNode = childC;
                selectedIndex = 0;
              }
            }
            DocumentInfo docInfo =
              DocumentInfoManager.getDocumentInfoManager().getDocumentInfo(context);
            if (selectedIndex != -1) {
                docInfo.getSelectionModel().setSelection(selectedNode, selectedIndex);
            } else {
                docInfo.getSelectionModel().setSelection(selectedNode);
            }
          }
        }
        catch (Exception e) {
            return false;
        }
        finally {
            doc.endEdit();
        }
      }
      return true;
    }
    else if (cmdId == TableIdeCommands.INSERT_COLUMN_CMD_ID) {
      if (!eAnalysis.notInTable && !eAnalysis.inMoreThanOneTable &&
          !eAnalysis.tableElement && eAnalysis.inAnyCell) {
        try {
          doc.beginEdit(HtmlArb.getString(HtmlArb.TABLE_INSERT_COLUMN));
          Object[] tdth = {HtmlMetadataKeys.TD_EL,HtmlMetadataKeys.TH_EL};
          ONode cell =
          ModelUtil.getAncestor(node, tdth);
            if (cell != null) {
              _sTableEditor.insertColumn(doc, cell,
              1, true);
          }
        }
        catch (Exception e) {
            return false;
        }
        finally {
            doc.endEdit();
        }
      }
    }
    else if (cmdId == TableIdeCommands.INSERT_ROW_COLUMN_CMD_ID) {
      if (!eAnalysis.notInTable && !eAnalysis.inMoreThanOneTable &&
          !eAnalysis.inMoreThanOneRow && !eAnalysis.tableElement &&
          eAnalysis.inAnyCell) {
        Object[] tdth = {HtmlMetadataKeys.TD_EL,HtmlMetadataKeys.TH_EL};
        ONode cell =
          ModelUtil.getAncestor(node, tdth);
        ONode row =
          ModelUtil.getAncestor(node, HtmlMetadataKeys.TR_EL);
      }
    }

    else if (cmdId == TableIdeCommands.DELETE_ROW_CMD_ID) {
      // The neighbouring rows and the table are resolved before deleteRow, because node lies
      // inside the row being removed; they are found while it is still attached.
      if (!eAnalysis.notInTable && !eAnalysis.inMoreThanOneTable &&
          !eAnalysis.tableElement) {
        try {
          doc.beginEdit(HtmlArb.getString(HtmlArb.TABLE_DELETE_ROW));
          ONode row =
            ModelUtil.getAncestor(node, HtmlMetadataKeys.TR_EL);
          // The selection falls back in this order: the next row, then the previous row, then the
          // row itself if it still has a document after deleteRow, and finally the table.
          ONode selectingItem = TableUtil.getNextRow(row);
          if (selectingItem == null) {
            selectingItem = TableUtil.getPreviousRow(row);
          }
          int selectingIndex = -1;
          ONode table =
          ModelUtil.getAncestor(node, HtmlMetadataKeys.TABLE_EL);
          _sTableEditor.deleteRow(doc, row);

          DocumentInfo docInfo =
            DocumentInfoManager.getDocumentInfoManager().getDocumentInfo(context);

          // A non-null row.getDocument() after deleteRow means the row stayed in the document, so
          // it is selected again.
          if (selectingItem == null) {
              if (row.getDocument() != null) {
                  selectingItem = row;
              } else {
                  selectingItem = table;
              }
          }
          // clear() runs only when no neighbour row, row or table is available to select.
          if (selectingItem != null) {
              docInfo.getSelectionModel().setSelection(selectingItem);
          } else {
              docInfo.getSelectionModel().clear();
          }
        }
        catch (Exception e) {
            return false;
        }
        finally {
            doc.endEdit();
        }
      }
      return true;
    }
    else if (cmdId == TableIdeCommands.DELETE_COLUMN_CMD_ID) {
      // Uses the same fallback as delete row, but the neighbours are cells in the cell's own row:
      // next cell, previous cell, the cell itself if still attached, then the table.
      if (!eAnalysis.notInTable && !eAnalysis.inMoreThanOneTable &&
          !eAnalysis.tableElement && eAnalysis.inAnyCell) {
        try {
          doc.beginEdit(HtmlArb.getString(HtmlArb.TABLE_DELETE_COLUMN));
          Object[] tdth = {HtmlMetadataKeys.TD_EL,HtmlMetadataKeys.TH_EL};
          ONode cell =
            ModelUtil.getAncestor(node, tdth);
          if (cell != null) {
            ONode selectingItem = TableUtil.getNextCellInThisRow(cell);
            if (selectingItem == null) {
              selectingItem = TableUtil.getPreviousCellInThisRow(cell);
            }
            ONode table =
            ModelUtil.getAncestor(node, HtmlMetadataKeys.TABLE_EL);
            _sTableEditor.deleteColumn(doc, cell);

            DocumentInfo docInfo =
              DocumentInfoManager.getDocumentInfoManager().getDocumentInfo(context);
            if (selectingItem == null) {
                if (cell.getDocument() != null) {
                    selectingItem = cell;
                } else {
                    selectingItem = table;
                }
            }
            if (selectingItem != null) {
                docInfo.getSelectionModel().setSelection(selectingItem);
            } else {
                docInfo.getSelectionModel().clear();
            }
          }
            
        }
        catch (Exception e) {
            return false;
        }
        finally {
            doc.endEdit();
        }
      }
    }
    else if (cmdId == TableIdeCommands.INCREASE_ROWSPAN_CMD_ID) {
      // Span changes require the whole selection in one row of one table, with at least one
      // element inside a cell. The enclosing td or th of the selected elements is changed once,
      // even when two of them lie in the same cell.
      if (!eAnalysis.notInTable && !eAnalysis.inMoreThanOneTable &&
          !eAnalysis.inMoreThanOneRow && !eAnalysis.tableElement) {
        // When inAnyCell is false this branch does nothing, and the method reaches the final
        // return false.
        if (eAnalysis.inAnyCell) {
          Object[] mItems = {HtmlMetadataKeys.TD_EL,HtmlMetadataKeys.TH_EL};
          Element[] ele = context.getSelection();
          // An empty selection returns true without opening an edit.
          if (ele.length == 0) {
            return true;
          }
          try {
            doc.beginEdit(HtmlArb.getString(HtmlArb.TABLE_INCREASE_ROWSPAN));
            ONode selnode = null;
            ONode cell = null;
            List doneCells = new ArrayList(2);
            for (int i=0; i<ele.length; i++) {
              // The cast sits inside the try. If an element's data is not an ONode, the command
              // therefore returns false after endEdit has run.
              selnode = (ONode)ele[i].getData();
              cell = ModelUtil.getAncestor(selnode, mItems);
              if (cell != null && !doneCells.contains(cell)) {
                  doneCells.add(cell);
                  _sTableEditor.increaseRowSpan(cell);
              }
            }
          }
          catch (Exception e) {
              return false;

          }
          finally {
            doc.endEdit();
          }
          return true;
        }
      }
    }

    else if (cmdId == TableIdeCommands.INCREASE_COLSPAN_CMD_ID) {
      // Uses the same guards, empty-selection shortcut and per-cell deduplication as the rowspan
      // branch, applied through increaseColSpan.
      if (!eAnalysis.notInTable && !eAnalysis.inMoreThanOneTable &&
          !eAnalysis.inMoreThanOneRow && !eAnalysis.tableElement) {
        if (eAnalysis.inAnyCell) {
          Object[] mItems = {HtmlMetadataKeys.TD_EL,HtmlMetadataKeys.TH_EL};
          Element[] ele = context.getSelection();
          if (ele.length == 0) {
            return true;
          }
          try {
            doc.beginEdit(HtmlArb.getString(HtmlArb.TABLE_INCREASE_COLSPAN));
            ONode selnode = null;
            ONode cell = null;
            List doneCells = new ArrayList(2);
            for (int i=0; i<ele.length; i++) {
              selnode = (ONode)ele[i].getData();
              cell = ModelUtil.getAncestor(selnode, mItems);
              if (cell != null && !doneCells.contains(cell)) {
                  doneCells.add(cell);
                  _sTableEditor.increaseColSpan(cell);
              }
            }
          }
          catch (Exception e) {
              return false;
          }
          finally {
              doc.endEdit();
          }
          return true;
        }
      }
    }

    else if (cmdId == TableIdeCommands.DECREASE_ROWSPAN_CMD_ID) {
        // Mirrors increase rowspan using decreaseRowSpan. If a later cell throws, earlier cells
        // have already been changed within the same beginEdit/endEdit pair, and the catch only
        // returns false.
        if (!eAnalysis.notInTable && !eAnalysis.inMoreThanOneTable &&
            !eAnalysis.inMoreThanOneRow && !eAnalysis.tableElement) {
            if (eAnalysis.inAnyCell) {
                Object[] mItems = {HtmlMetadataKeys.TD_EL,HtmlMetadataKeys.TH_EL};
                Element[] ele = context.getSelection();
                if (ele.length == 0) {
                    return true;
                }
                try {
                    doc.beginEdit(HtmlArb.getString(HtmlArb.TABLE_DECREASE_ROWSPAN));
                    ONode selnode = null;
                    ONode cell = null;
                    List doneCells = new ArrayList(2);
                    for (int i=0; i<ele.length; i++) {
                      selnode = (ONode)ele[i].getData();
                      cell = ModelUtil.getAncestor(selnode, mItems);
                      if (cell != null && !doneCells.contains(cell)) {
                          doneCells.add(cell);
                          _sTableEditor.decreaseRowSpan(cell);
                      }
                    }
                }
                catch (Exception e) {
                    return false;
                }
                finally {
                    doc.endEdit();
                }
                return true;
            }
        }
    }

    else if (cmdId == TableIdeCommands.DECREASE_COLSPAN_CMD_ID) {
        // Mirrors increase colspan using decreaseColSpan, with the same guards and deduplication.
        if (!eAnalysis.notInTable && !eAnalysis.inMoreThanOneTable &&
            !eAnalysis.inMoreThanOneRow && !eAnalysis.tableElement) {
            if (eAnalysis.inAnyCell) {
                Object[] mItems = {HtmlMetadataKeys.TD_EL,HtmlMetadataKeys.TH_EL};
                Element[] ele = context.getSelection();
                if (ele.length == 0) {
                    return true;
                }
                try {
                    doc.beginEdit(HtmlArb.getString(HtmlArb.TABLE_DECREASE_COLSPAN));
                    ONode selnode = null;
                    ONode cell = null;
                    List doneCells = new ArrayList(2);
                    for (int i=0; i<ele.length; i++) {
                      selnode = (ONode)ele[i].getData();
                      cell = ModelUtil.getAncestor(selnode, mItems);
                      if (cell != null && !doneCells.contains(cell)) {
                          doneCells.add(cell);
                          _sTableEditor.decreaseColSpan(cell);
                      }
                    }
                }
                catch (Exception e) {
                    return false;
                }
                finally {
                    doc.endEdit();
                }
                return true;
            }
        }
    }

    else if ((cmdId == TableIdeCommands.CHANGE_TO_HEADER_CELL_CMD_ID) ||
             (cmdId == TableIdeCommands.CHANGE_TO_DATA_CELL_CMD_ID)) {
        // Unlike the span changes, cell-type changes allow a selection across several rows and do
        // not require inAnyCell. When no cell is selected, they fall back to the current row.
        if (!eAnalysis.notInTable && !eAnalysis.inMoreThanOneTable &&
            !eAnalysis.tableElement) {
            // toHeader is true for the header command and false for the data command, and the edit
            // label follows it.
            boolean toHeader = true;
            if (cmdId == TableIdeCommands.CHANGE_TO_DATA_CELL_CMD_ID) 
                toHeader = false;
            Object[] mItems = {HtmlMetadataKeys.TD_EL,HtmlMetadataKeys.TH_EL};
            Element[] ele = context.getSelection();
            if (ele.length == 0) {
                return true;
            }
            try {
                if (toHeader) {
                    doc.beginEdit(HtmlArb.getString(HtmlArb.TABLE_CHANGE_TO_HEADER_CELL));
                } else {
                    doc.beginEdit(HtmlArb.getString(HtmlArb.TABLE_CHANGE_TO_DATA_CELL));
                }
                // rtnList collects only the nodes that changeCellType returned in place of the
                // original cell, so those replacements can be selected afterwards. A cell returned
                // as itself is not added.
                List rtnList = null;
                if (eAnalysis.inAnyCell) {
                    rtnList = new ArrayList(2);
                    ONode selnode = null;
                    ONode cell = null;

                    // Unlike the span branches there is no doneCells check, so two selected
                    // elements in one cell each trigger a lookup and a changeCellType call.
                    for (int i=0; i<ele.length; i++) {
                      selnode = (ONode)ele[i].getData();
                      cell = ModelUtil.getAncestor(selnode, mItems);
                      if (cell != null) {
                        ONode rtnCell = _sTableEditor.changeCellType(cell, toHeader);
                          if (rtnCell != cell) {
                              rtnList.add(rtnCell);
                          }
                        
                      }
                    }
                } else {
                    // No cell in the selection: convert every cell of the current row
                    ONode row = ModelUtil.getAncestor(node, HtmlMetadataKeys.TR_EL);
                    // accumulateTds fills the Vector from the row, and the iterator form of
                    // changeCellType returns the list of nodes to select.
                    Vector tds = new Vector(2);
                    TableUtil.accumulateTds(row, tds);
                    rtnList = _sTableEditor.changeCellType(tds.iterator(), toHeader);
                }
                // The returned nodes are added to the current selection through addNode, bracketed
                // by setValueIsAdjusting(true) and (false). Nothing is added to the selection when
                // the list is empty.
                int sz = rtnList.size();
                if (sz > 0) {
                    DocumentInfo docInfo =
                      DocumentInfoManager.getDocumentInfoManager().getDocumentInfo(context);
                    docInfo.getSelectionModel().setValueIsAdjusting(true);
                    for (int i=0;i<sz;i++) {
                        docInfo.getSelectionModel().addNode((ONode)rtnList.get(i));
                    }
                    docInfo.getSelectionModel().setValueIsAdjusting(false);
                }
            }
            catch (Exception e) {
                return false;
            }
            finally {
                doc.endEdit();
            }
            return true;
        }
    }
    // Reached by every branch that does not return on its own. This includes the select commands,
    // insert column and delete column even after they succeed, and any command whose guards fail.
    // Insert row and delete row return before this point, true unless they fail.
    return false;
  }

  /**
   * Refreshes enabled states only for the top-level Table command and ignores other command ids.
   * The analysis becomes null, which disables TableAction, when the context element is missing,
   * holds no ONode, lies outside a table, or has no DocumentInfo. It always returns false.
   */
  @Override
  public boolean update(IdeAction action, Context context) {
    if (action.getCommandId() == TableIdeCommands.TABLE_CMD_ID) {
      ElementsAnalysis eAnalysis = null;
      Element element = context.getElement();
      if (element != null && element.getData() != null) {
        if (element.getData() instanceof ONode) {
          eAnalysis = analyzeElements(context.getSelection(), true);
          if (eAnalysis.notInTable) {
            eAnalysis = null;
          }
        }
      }
      DocumentInfo info =
        DocumentInfoManager.getDocumentInfoManager().findDocumentInfo(context);
      if (info == null) {
        eAnalysis = null;
      }
      _updateTableMenu(eAnalysis, context.getSelection(), info);
    }
    return false;
  }

  /**
   * Scans the selected elements and reports where they sit relative to tables, rows and cells.
   * tableParent, rowParent and cellParent remember the first table, row and cell seen, and a later
   * element with a different one sets the matching inMoreThanOne flag. With doBreak true, the scan
   * stops at the first element that is outside a table, in a second table, or the table itself.
   * With doBreak false, those elements are skipped and the scan continues.
   */
  private static ElementsAnalysis analyzeElements(Element[] elements, boolean doBreak) {
    boolean inMoreThanOneCell = false;
    boolean inMoreThanOneRow = false;
    // Starts true so that an empty selection counts as outside any table. Each element then
    // overwrites it.
    boolean notInTable = true;
    boolean inMoreThanOneTable = false;
    boolean tableElement = false;
    boolean inAnyCell = false;
    boolean onlyCellsInSelection = true;
    boolean onlyRowsInSelection = true;

    Object[] tdth = {HtmlMetadataKeys.TD_EL,HtmlMetadataKeys.TH_EL};
    ONode cellParent = null;
    ONode rowParent = null;
    ONode tableParent = null;
    ONode table = null;
    ONode cell = null;
    ONode row = null;
    ONode node = null;
    // Example with doBreak false, for three elements: text in cell A of row 1, text in cell B of
    // row 1, and text in a second table. The result is inAnyCell, inMoreThanOneCell and
    // inMoreThanOneTable true, while inMoreThanOneRow and notInTable are false.
    for (int i = 0; i < elements.length; i++) {
      node = (ONode)elements[i].getData();
      table =
        ModelUtil.getAncestor(node, HtmlMetadataKeys.TABLE_EL);
      if (table == null) {
        notInTable = true;
        onlyRowsInSelection = false;
        onlyCellsInSelection = false;
        if (doBreak) {
          break;
        }
        continue;
      }
      else {
        notInTable = false;
        // Start checking for multiple tables
        if ((tableParent != null) && (tableParent != table)) {
          inMoreThanOneTable = true;
          onlyRowsInSelection = false;
          onlyCellsInSelection = false;
          if (doBreak) {
            break;
          }
          continue;
        }
        else {
          tableParent = table;
          // getAncestor returns the node itself when the node is the table, which is how a
          // selected table element is recognised. Its cell and row checks are then skipped.
          if (table == node) {
            tableElement = true;
            onlyRowsInSelection = false;
            onlyCellsInSelection = false;
            if (doBreak) {
              break;
            }
            continue;
          }
          cell =
            ModelUtil.getAncestor(node, tdth, tableParent);
          if (cell != null) {
            // A node inside a cell clears onlyRowsInSelection, and a node under a TR clears
            // onlyCellsInSelection, so text inside an ordinary td clears both.
            onlyRowsInSelection = false;
            if ((cellParent != null) && (cellParent != cell)) {
              inMoreThanOneCell = true;
            }
            else {
              cellParent = cell;
            }
            inAnyCell = true;
          }
          row = ModelUtil.getAncestor(node, HtmlMetadataKeys.TR_EL,
                                      tableParent);
          if (row != null) {
            onlyCellsInSelection = false;
            if ((rowParent != null) && (rowParent != row)) {
              inMoreThanOneRow = true;
            }
            else {
              rowParent = row;
            }
          }
        }
      }
    }
    // Copies the locals into a new ElementsAnalysis, so each call returns a fresh object.
    ElementsAnalysis eAnalysis = new ElementsAnalysis();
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
   * Builds one of the two submenus on first use and does nothing on later calls; the class lock
   * stops two threads from both creating it. The context submenu takes its weight from
   * JDeveloperMenuConstants, while the dynamic one uses 110.0f. Otherwise both hold the same
   * sixteen shared actions in the same sections. Because the menu is cached, the MenuManager
   * passed on later calls is not used.
   */
  private static synchronized void _buildMenu(MenuManager mgr, boolean forCtxtMenu) {
    if (forCtxtMenu) {
      if (_sTableSubMenu == null) {
        _sTableSubMenu =
            mgr.createSubMenu(
            HtmlArb.getString(HtmlArb.TABLE), HtmlArb.getInteger(HtmlArb.TABLE_MNEMONIC),JDeveloperMenuConstants.
                WEIGHT_DESIGN_TABLE );
        // setAction ties the submenu to TableAction, whose enabled flag _updateTableMenu sets.
        _sTableSubMenu.setAction(TableIdeCommands.TableAction);
        mgr.add(mgr.createMenuItem((ToggleAction)TableIdeCommands.TableSelectAction, SELECT_TABLE_WEIGHT),
                _sTableSubMenu, SELECT_SUBMENU_SECTION);
        mgr.add(mgr.createMenuItem((ToggleAction)TableIdeCommands.ColSelectAction, SELECT_COLUMN_WEIGHT),
                _sTableSubMenu, SELECT_SUBMENU_SECTION);
        mgr.add(mgr.createMenuItem((ToggleAction)TableIdeCommands.RowSelectAction, SELECT_ROW_WEIGHT),
                _sTableSubMenu, SELECT_SUBMENU_SECTION);

        mgr.add(mgr.createMenuItem((ToggleAction)TableIdeCommands.MergeCellsAction, MERGE_CELLS_WEIGHT),
                _sTableSubMenu, MERGESPLIT_SUBMENU_SECTION);
        mgr.add(mgr.createMenuItem((ToggleAction)TableIdeCommands.SplitCellsAction, SPLIT_CELL_WEIGHT),
                _sTableSubMenu, MERGESPLIT_SUBMENU_SECTION);

        mgr.add(mgr.createMenuItem((ToggleAction)TableIdeCommands.InsertRowAction, INSERT_ROW_WEIGHT),
                _sTableSubMenu, INSERTDEL_SUBMENU_SECTION);
        mgr.add(mgr.createMenuItem((ToggleAction)TableIdeCommands.InsertColumnAction,
                                   INSERT_COLUMN_WEIGHT),
                _sTableSubMenu, INSERTDEL_SUBMENU_SECTION);
        mgr.add(mgr.createMenuItem((ToggleAction)TableIdeCommands.InsertRowColumnAction,
                                   INSERT_ROWCOLUMN_WEIGHT),
                _sTableSubMenu, INSERTDEL_SUBMENU_SECTION);
        mgr.add(mgr.createMenuItem((ToggleAction)TableIdeCommands.DeleteRowAction, DELETE_ROW_WEIGHT),
                _sTableSubMenu, INSERTDEL_SUBMENU_SECTION);
        mgr.add(mgr.createMenuItem((ToggleAction)TableIdeCommands.DeleteColumnAction, DELETE_COLUMN_WEIGHT),
                _sTableSubMenu, INSERTDEL_SUBMENU_SECTION);

        mgr.add(mgr.createMenuItem((ToggleAction)TableIdeCommands.IncreaseRowSpanAction,
                                   UP_ROWSPAN_WEIGHT),
                _sTableSubMenu, SPAN_SUBMENU_SECTION);
        mgr.add(mgr.createMenuItem((ToggleAction)TableIdeCommands.IncreaseColSpanAction,
                                   UP_COLSPAN_WEIGHT),
                _sTableSubMenu, SPAN_SUBMENU_SECTION);
        mgr.add(mgr.createMenuItem((ToggleAction)TableIdeCommands.DecreaseRowSpanAction,
                                   DOWN_ROWSPAN_WEIGHT),
                _sTableSubMenu, SPAN_SUBMENU_SECTION);
        mgr.add(mgr.createMenuItem((ToggleAction)TableIdeCommands.DecreaseColSpanAction,
                                   DOWN_COLSPAN_WEIGHT),
                _sTableSubMenu, SPAN_SUBMENU_SECTION);

        mgr.add(mgr.createMenuItem((ToggleAction)TableIdeCommands.ChangeToHeaderCellAction,
                                   CHANGE_TO_HEADER_WEIGHT),
                _sTableSubMenu, CELL_SUBMENU_SECTION);
        mgr.add(mgr.createMenuItem((ToggleAction)TableIdeCommands.ChangeToDataCellAction,
                                   CHANGE_TO_DATA_WEIGHT),
                _sTableSubMenu, CELL_SUBMENU_SECTION);

      }
    }
    else {
      if (_sDynTableSubMenu == null) {
        _sDynTableSubMenu =
            mgr.createSubMenu(
            HtmlArb.getString(HtmlArb.TABLE), HtmlArb.getInteger(HtmlArb.TABLE_MNEMONIC), 110.0f);
        _sDynTableSubMenu.setAction(TableIdeCommands.TableAction);
        mgr.add(mgr.createMenuItem((ToggleAction)TableIdeCommands.TableSelectAction, SELECT_TABLE_WEIGHT),
                _sDynTableSubMenu, SELECT_SUBMENU_SECTION);
        mgr.add(mgr.createMenuItem((ToggleAction)TableIdeCommands.ColSelectAction, SELECT_COLUMN_WEIGHT),
                _sDynTableSubMenu, SELECT_SUBMENU_SECTION);
        mgr.add(mgr.createMenuItem((ToggleAction)TableIdeCommands.RowSelectAction, SELECT_ROW_WEIGHT),
                _sDynTableSubMenu, SELECT_SUBMENU_SECTION);

        mgr.add(mgr.createMenuItem((ToggleAction)TableIdeCommands.MergeCellsAction, MERGE_CELLS_WEIGHT),
                _sDynTableSubMenu, MERGESPLIT_SUBMENU_SECTION);
        mgr.add(mgr.createMenuItem((ToggleAction)TableIdeCommands.SplitCellsAction, SPLIT_CELL_WEIGHT),
                _sDynTableSubMenu, MERGESPLIT_SUBMENU_SECTION);

        mgr.add(mgr.createMenuItem((ToggleAction)TableIdeCommands.InsertRowAction, INSERT_ROW_WEIGHT),
                _sDynTableSubMenu, INSERTDEL_SUBMENU_SECTION);
        mgr.add(mgr.createMenuItem((ToggleAction)TableIdeCommands.InsertColumnAction,
                                   INSERT_COLUMN_WEIGHT),
                _sDynTableSubMenu, INSERTDEL_SUBMENU_SECTION);
        mgr.add(mgr.createMenuItem((ToggleAction)TableIdeCommands.InsertRowColumnAction,
                                   INSERT_ROWCOLUMN_WEIGHT),
                _sDynTableSubMenu, INSERTDEL_SUBMENU_SECTION);
        mgr.add(mgr.createMenuItem((ToggleAction)TableIdeCommands.DeleteRowAction, DELETE_ROW_WEIGHT),
                _sDynTableSubMenu, INSERTDEL_SUBMENU_SECTION);
        mgr.add(mgr.createMenuItem((ToggleAction)TableIdeCommands.DeleteColumnAction, DELETE_COLUMN_WEIGHT),
                _sDynTableSubMenu, INSERTDEL_SUBMENU_SECTION);

        mgr.add(mgr.createMenuItem((ToggleAction)TableIdeCommands.IncreaseRowSpanAction,
                                   UP_ROWSPAN_WEIGHT),
                _sDynTableSubMenu, SPAN_SUBMENU_SECTION);
        mgr.add(mgr.createMenuItem((ToggleAction)TableIdeCommands.IncreaseColSpanAction,
                                   UP_COLSPAN_WEIGHT),
                _sDynTableSubMenu, SPAN_SUBMENU_SECTION);
        mgr.add(mgr.createMenuItem((ToggleAction)TableIdeCommands.DecreaseRowSpanAction,
                                   DOWN_ROWSPAN_WEIGHT),
                _sDynTableSubMenu, SPAN_SUBMENU_SECTION);
        mgr.add(mgr.createMenuItem((ToggleAction)TableIdeCommands.DecreaseColSpanAction,
                                   DOWN_COLSPAN_WEIGHT),
                _sDynTableSubMenu, SPAN_SUBMENU_SECTION);

        mgr.add(mgr.createMenuItem((ToggleAction)TableIdeCommands.ChangeToHeaderCellAction,
                                   CHANGE_TO_HEADER_WEIGHT),
                _sDynTableSubMenu, CELL_SUBMENU_SECTION);
        mgr.add(mgr.createMenuItem((ToggleAction)TableIdeCommands.ChangeToDataCellAction,
                                   CHANGE_TO_DATA_WEIGHT),
                _sDynTableSubMenu, CELL_SUBMENU_SECTION);

      }
    }
  }

  /**
   * Holder for the flags that analyzeElements computes. Each field keeps its default until
   * analyzeElements assigns it.
   */
  private static class ElementsAnalysis {
    boolean inAnyCell;
    boolean inMoreThanOneCell;
    boolean inMoreThanOneRow;
    boolean notInTable;
    boolean inMoreThanOneTable;
    boolean tableElement;
    boolean onlyCellsInSelection;
    boolean onlyRowsInSelection;
  }

  /**
   * Supplies the dynamic Table submenu: it builds the submenu against the IDE menubar if needed
   * and returns it as the only item. The editor and context arguments are not consulted.
   */
  private static class TableDynamicMenuProvider
    implements DynamicMenuListenerManager.DynamicMenuItemsProvider {
    public Collection gatherDynamicActions(WebAppEditor xmlEditor,
                                           Context context) {
      // Building first guarantees that _sDynTableSubMenu is non-null by the time it is added to
      // the list.
      TableIdeController._buildMenu(Ide.getMenubar(),false);
      ArrayList table = new ArrayList(1);
      table.add(TableIdeController._sDynTableSubMenu);
      return table;
    }
  }

}
