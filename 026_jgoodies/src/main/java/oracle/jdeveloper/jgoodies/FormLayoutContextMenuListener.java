/*
 * Adds a Form Layout block of commands to a context menu and carries them out. This happens when
 * the selected element's data is a component whose parent uses a JGoodies FormLayout, or a
 * container that uses one itself. Cell.of turns the context into a container, its layout and a
 * column and row: a child's own constraints, or the last column and row for a container. Each
 * action has this listener as controller, so update() enables it from that cell and handleEvent()
 * inserts, grows, edits or deletes rows and columns, or toggles a grid-painting border. After a
 * change, the container is revalidated and repainted and the context's node is marked dirty.
 */
package oracle.jdeveloper.jgoodies;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpec;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Insets;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.border.AbstractBorder;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;

import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Element;

/**
 * Puts the Form Layout commands into the editor context menu when the selected element is a
 * container laid out by a FormLayout, or a component inside one, and runs them on that layout.
 * A selected component names its cell; a selected container stands for its last row and column.
 */
public class FormLayoutContextMenuListener implements ContextMenuListener, Controller, FormLayoutConstants
{
  private static final String CATEGORY = "Form Layout";

  /** Paints the layout grid; it is the outer part of the container's border while the grid shows. */
  private static final Border GRID_BORDER = new GridBorder();

  /**
   * Each command is one IdeAction fetched by command id. The menu, update() and handleEvent() all
   * tell them apart by identity with these fields.
   */
  private final IdeAction columnProperties = action(COLUMN_PROPERTIES_CMD_ID, COLUMN_PROPERTIES, COLUMN_PROPERTIES_MNEMONIC, COLUMN_PROPERTIES_ICON);
  private final IdeAction rowProperties = action(ROW_PROPERTIES_CMD_ID, ROW_PROPERTIES, ROW_PROPERTIES_MNEMONIC, ROW_PROPERTIES_ICON);
  private final IdeAction insertRowAfter = action(INSERT_ROW_AFTER_CMD_ID, INSERT_ROW_AFTER, INSERT_ROW_AFTER_MNEMONIC, INSERT_ROW_AFTER_ICON);
  private final IdeAction insertRowBefore = action(INSERT_ROW_BEFORE_CMD_ID, INSERT_ROW_BEFORE, INSERT_ROW_BEFORE_MNEMONIC, INSERT_ROW_BEFORE_ICON);
  private final IdeAction insertColumnAfter = action(INSERT_COLUMN_AFTER_CMD_ID, INSERT_COLUMN_AFTER, INSERT_COLUMN_AFTER_MNEMONIC, INSERT_COLUMN_AFTER_ICON);
  private final IdeAction insertColumnBefore = action(INSERT_COLUMN_BEFORE_CMD_ID, INSERT_COLUMN_BEFORE, INSERT_COLUMN_BEFORE_MNEMONIC, INSERT_COLUMN_BEFORE_ICON);
  private final IdeAction showLayoutGrid = action(SHOW_LAYOUT_GRID_CMD_ID, SHOW_LAYOUT_GRID, SHOW_LAYOUT_GRID_MNEMONIC, SHOW_LAYOUT_GRID_ICON);
  private final IdeAction hideLayoutGrid = action(HIDE_LAYOUT_GRID_CMD_ID, HIDE_LAYOUT_GRID, HIDE_LAYOUT_GRID_MNEMONIC, HIDE_LAYOUT_GRID_ICON);
  private final IdeAction insertRowSpace = action(INSERT_ROW_SPACE_CMD_ID, INSERT_ROW_SPACE, INSERT_ROW_SPACE_MNEMONIC, INSERT_ROW_SPACE_ICON);
  private final IdeAction insertColumnSpace = action(INSERT_COLUMN_SPACE_CMD_ID, INSERT_COLUMN_SPACE, INSERT_COLUMN_SPACE_MNEMONIC, INSERT_COLUMN_SPACE_ICON);
  /**
   * The two space-before commands pass -1 where the others pass an icon constant.
   */
  private final IdeAction insertRowSpaceBefore = action(INSERT_ROW_SPACE_BEFORE_CMD_ID, INSERT_ROW_SPACE_BEFORE, INSERT_ROW_SPACE_BEFORE_MNEMONIC, -1);
  private final IdeAction insertColumnSpaceBefore = action(INSERT_COLUMN_SPACE_BEFORE_CMD_ID, INSERT_COLUMN_SPACE_BEFORE, INSERT_COLUMN_SPACE_BEFORE_MNEMONIC, -1);
  private final IdeAction growColumn = action(GROW_COLUMN_CMD_ID, GROW_COLUMN, GROW_COLUMN_MNEMONIC, GROW_COLUMN_ICON);
  private final IdeAction growRow = action(GROW_ROW_CMD_ID, GROW_ROW, GROW_ROW_MNEMONIC, GROW_ROW_ICON);
  private final IdeAction deleteColumn = action(DELETE_COLUMN_CMD_ID, DELETE_COLUMN, DELETE_COLUMN_MNEMONIC, DELETE_COLUMN_ICON);
  private final IdeAction deleteRow = action(DELETE_ROW_CMD_ID, DELETE_ROW, DELETE_ROW_MNEMONIC, DELETE_ROW_ICON);

  private IdeAction action(int cmdId, String label, Integer mnemonic, int icon)
  {
    // Adding this listener as controller ties the action to update() and handleEvent() below,
    // which use isMine to ignore every other action.
    IdeAction action = IdeAction.get(cmdId, null, label, CATEGORY, mnemonic, ARB, icon, null, true);
    action.addController(this);
    return action;
  }

  public void menuWillShow(ContextMenu popup)
  {
    // Adds nothing when the selection is not part of a form layout.
    Cell cell = Cell.of(popup.getContext());
    if (cell == null)
    {
      return;
    }
    popup.addSeparator();
    popup.add(popup.createMenuItem(columnProperties));
    popup.add(popup.createMenuItem(rowProperties));

    JMenu insert = popup.createSubMenu(INSERT, INSERT_MNEMONIC);
    insert.add(popup.createMenuItem(insertRowBefore));
    insert.add(popup.createMenuItem(insertRowAfter));
    insert.add(popup.createMenuItem(insertColumnBefore));
    insert.add(popup.createMenuItem(insertColumnAfter));
    popup.add(insert);

    JMenu space = popup.createSubMenu(INSERT_SPACE, INSERT_SPACE_MNEMONIC);
    space.add(popup.createMenuItem(insertRowSpaceBefore));
    space.add(popup.createMenuItem(insertRowSpace));
    space.add(popup.createMenuItem(insertColumnSpaceBefore));
    space.add(popup.createMenuItem(insertColumnSpace));
    popup.add(space);

    popup.add(popup.createMenuItem(growColumn));
    popup.add(popup.createMenuItem(growRow));
    // Only one of show and hide is offered, chosen by whether the container's outer border is the
    // grid border right now.
    popup.add(popup.createMenuItem(isGridShown(cell.container) ? hideLayoutGrid : showLayoutGrid));

    JMenu delete = popup.createSubMenu(DELETE_ROW_COLUMN, DELETE_ROW_COLUMN_MNEMONIC);
    delete.add(popup.createMenuItem(deleteColumn));
    delete.add(popup.createMenuItem(deleteRow));
    popup.add(delete);
  }

  public void menuWillHide(ContextMenu popup)
  {
  }

  public boolean handleDefaultAction(Context context)
  {
    return false;
  }

  /**
   * Identity test against the sixteen actions held in the fields above.
   */
  private boolean isMine(IdeAction action)
  {
    return action == columnProperties || action == rowProperties || action == insertRowAfter
      || action == insertRowBefore || action == insertColumnAfter || action == insertColumnBefore
      || action == showLayoutGrid || action == hideLayoutGrid || action == insertRowSpace
      || action == insertColumnSpace || action == insertRowSpaceBefore
      || action == insertColumnSpaceBefore || action == growColumn || action == growRow
      || action == deleteColumn || action == deleteRow;
  }

  /**
   * Enabled on a form layout cell. The row and column commands other than the inserts need an
   * existing row or column; the grid commands need a Swing container that shows or hides the grid.
   */
  public boolean update(IdeAction action, Context context)
  {
    if (!isMine(action))
    {
      return false;
    }
    Cell cell = Cell.of(context);
    boolean enabled = cell != null;
    if (enabled && (action == columnProperties || action == growColumn || action == deleteColumn))
    {
      // A container whose layout has no columns gives column 0 here, which leaves the column
      // commands disabled.
      enabled = cell.column >= 1;
    }
    else if (enabled && (action == rowProperties || action == growRow || action == deleteRow))
    {
      enabled = cell.row >= 1;
    }
    else if (enabled && action == showLayoutGrid)
    {
      // Only a JComponent has a settable border to wrap with the grid.
      enabled = cell.container instanceof JComponent && !isGridShown(cell.container);
    }
    else if (enabled && action == hideLayoutGrid)
    {
      enabled = isGridShown(cell.container);
    }
    // Returns true even when disabling, since this action belongs to this listener.
    action.setEnabled(enabled);
    return true;
  }

  public boolean handleEvent(IdeAction action, Context context)
  {
    if (!isMine(action))
    {
      return false;
    }
    Cell cell = Cell.of(context);
    if (cell == null)
    {
      // The selection is no longer a form layout cell; the event is still taken as handled, with
      // no change.
      return true;
    }
    FormLayout layout = cell.layout;
    if (action == insertRowAfter)
    {
      // Row + 1 is appended when the cell is in the last row: row 3 of 3 gives index 4, and 4 > 3
      // calls appendRow.
      insertRow(layout, cell.row + 1, FormSpecs.DEFAULT_ROWSPEC);
    }
    else if (action == insertRowBefore)
    {
      // Math.max keeps the index at 1 or more. A container with no rows gives row 0, so index 1,
      // and since 1 > 0 the row is appended.
      insertRow(layout, Math.max(cell.row, 1), FormSpecs.DEFAULT_ROWSPEC);
    }
    else if (action == insertColumnAfter)
    {
      insertColumn(layout, cell.column + 1, FormSpecs.DEFAULT_COLSPEC);
    }
    else if (action == insertColumnBefore)
    {
      insertColumn(layout, Math.max(cell.column, 1), FormSpecs.DEFAULT_COLSPEC);
    }
    else if (action == insertRowSpace)
    {
      insertRow(layout, cell.row + 1, FormSpecs.RELATED_GAP_ROWSPEC);
    }
    else if (action == insertRowSpaceBefore)
    {
      insertRow(layout, Math.max(cell.row, 1), FormSpecs.RELATED_GAP_ROWSPEC);
    }
    else if (action == insertColumnSpace)
    {
      insertColumn(layout, cell.column + 1, FormSpecs.RELATED_GAP_COLSPEC);
    }
    else if (action == insertColumnSpaceBefore)
    {
      insertColumn(layout, Math.max(cell.column, 1), FormSpecs.RELATED_GAP_COLSPEC);
    }
    else if (action == growColumn)
    {
      ColumnSpec spec = layout.getColumnSpec(cell.column);
      // Keeps the alignment and size and only swaps the resize weight for DEFAULT_GROW, so the
      // column takes up extra width.
      layout.setColumnSpec(cell.column, new ColumnSpec(spec.getDefaultAlignment(), spec.getSize(), FormSpec.DEFAULT_GROW));
    }
    else if (action == growRow)
    {
      RowSpec spec = layout.getRowSpec(cell.row);
      layout.setRowSpec(cell.row, new RowSpec(spec.getDefaultAlignment(), spec.getSize(), FormSpec.DEFAULT_GROW));
    }
    else if (action == showLayoutGrid)
    {
      JComponent c = (JComponent) cell.container;
      // The old border becomes the inside part of a compound border, which lets hide restore it
      // unchanged.
      c.setBorder(new CompoundBorder(GRID_BORDER, c.getBorder()));
    }
    else if (action == hideLayoutGrid)
    {
      JComponent c = (JComponent) cell.container;
      // update() enables hide only while isGridShown holds, so the border here is the compound
      // border that show made.
      c.setBorder(((CompoundBorder) c.getBorder()).getInsideBorder());
    }
    else if (action == columnProperties)
    {
      // Offers the column's current spec as encoded text for editing. A cancel returns null and
      // leaves the layout as it was.
      String text = JOptionPane.showInputDialog(cell.container, COLUMN + " " + cell.column,
                                                layout.getColumnSpec(cell.column).encode());
      if (text == null)
      {
        return true;
      }
      try
      {
        // decode throws IllegalArgumentException on text it cannot parse. The message is shown,
        // the spec stays, and changed() is skipped.
        layout.setColumnSpec(cell.column, ColumnSpec.decode(text));
      }
      catch (IllegalArgumentException e)
      {
        JOptionPane.showMessageDialog(cell.container, e.getMessage(), COLUMN, JOptionPane.ERROR_MESSAGE);
        return true;
      }
    }
    else if (action == rowProperties)
    {
      String text = JOptionPane.showInputDialog(cell.container, ROW + " " + cell.row,
                                                layout.getRowSpec(cell.row).encode());
      if (text == null)
      {
        return true;
      }
      try
      {
        layout.setRowSpec(cell.row, RowSpec.decode(text));
      }
      catch (IllegalArgumentException e)
      {
        JOptionPane.showMessageDialog(cell.container, e.getMessage(), ROW, JOptionPane.ERROR_MESSAGE);
        return true;
      }
    }
    else if (action == deleteColumn)
    {
      // Components that start in the column are removed first. If the user declines, nothing
      // changes and changed() is skipped.
      if (!removeOrigins(cell, false, DELETE_COL_TITLE, DELETE_COL_MSG))
      {
        return true;
      }
      layout.removeColumn(cell.column);
    }
    else if (action == deleteRow)
    {
      if (!removeOrigins(cell, true, DELETE_ROW_TITLE, DELETE_ROW_MSG))
      {
        return true;
      }
      layout.removeRow(cell.row);
    }
    // Reached by every branch that changed something; each early return above skips it.
    changed(cell, context);
    return true;
  }

  /** Inserts at index (1-based), or appends when index is past the last row. */
  private static void insertRow(FormLayout layout, int index, RowSpec spec)
  {
    // With 3 rows, index 4 appends and index 2 inserts a new row 2, pushing the old rows 2 and 3
    // down.
    if (index > layout.getRowCount())
    {
      layout.appendRow(spec);
    }
    else
    {
      layout.insertRow(index, spec);
    }
  }

  private static void insertColumn(FormLayout layout, int index, ColumnSpec spec)
  {
    if (index > layout.getColumnCount())
    {
      layout.appendColumn(spec);
    }
    else
    {
      layout.insertColumn(index, spec);
    }
  }

  /**
   * The layout keeps no row or column that a component starts in, so those
   * components go first, after the user confirms; components spanning into it from before
   * shrink. False when the user declines.
   */
  private static boolean removeOrigins(Cell cell, boolean row, String title, String message)
  {
    // Collects only components whose origin, gridY for a row or gridX for a column, equals the
    // cell's index.
    List<Component> origins = new ArrayList<Component>();
    Component[] components = cell.container.getComponents();
    for (int i = 0; i < components.length; i++)
    {
      CellConstraints cc = cell.layout.getConstraints(components[i]);
      if (row ? cc.gridY == cell.row : cc.gridX == cell.column)
      {
        origins.add(components[i]);
      }
    }
    if (origins.isEmpty())
    {
      return true;
    }
    // Asks only when there is something to remove. Any answer but Yes, including closing the
    // dialog, cancels the delete.
    if (JOptionPane.showConfirmDialog(cell.container, message, title, JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION)
    {
      return false;
    }
    for (Component c : origins)
    {
      cell.container.remove(c);
    }
    return true;
  }

  private static void changed(Cell cell, Context context)
  {
    // Revalidate makes the layout recompute with the changed specs; repaint redraws the grid
    // border if it is shown.
    cell.container.revalidate();
    cell.container.repaint();
    // A context without a node is still updated on screen, but nothing is marked dirty.
    if (context.getNode() != null)
    {
      context.getNode().markDirty(true);
    }
  }

  private static boolean isGridShown(Container container)
  {
    // The grid counts as shown only when the outer border is the shared GRID_BORDER instance
    // itself, compared by identity.
    return container instanceof JComponent
      && ((JComponent) container).getBorder() instanceof CompoundBorder
      && ((CompoundBorder) ((JComponent) container).getBorder()).getOutsideBorder() == GRID_BORDER;
  }

  /** The form layout cell a context's selected element stands for. */
  static final class Cell
  {
    final Container container;
    final FormLayout layout;
    final int column;
    final int row;

    /**
     * Casts the container's layout, so callers pass only containers already checked to use a
     * FormLayout.
     */
    private Cell(Container container, int column, int row)
    {
      this.container = container;
      this.layout = (FormLayout) container.getLayout();
      this.column = column;
      this.row = row;
    }

    /** The cell of the selected element, or null when it is not in or of a form layout. */
    static Cell of(Context context)
    {
      // A null context, element or data, or data that is not an AWT Component, gives null.
      Element element = context == null ? null : context.getElement();
      Object data = element == null ? null : element.getData();
      if (!(data instanceof Component))
      {
        return null;
      }
      Component component = (Component) data;
      Container parent = component.getParent();
      // Being inside a form layout wins over having one: a form-laid panel inside another
      // form-laid panel names its cell in the parent.
      if (parent != null && parent.getLayout() instanceof FormLayout)
      {
        CellConstraints cc = ((FormLayout) parent.getLayout()).getConstraints(component);
        return new Cell(parent, cc.gridX, cc.gridY);
      }
      if (component instanceof Container && ((Container) component).getLayout() instanceof FormLayout)
      {
        FormLayout layout = (FormLayout) ((Container) component).getLayout();
        // A container stands for its last column and row; with no columns or rows these are 0.
        return new Cell((Container) component, layout.getColumnCount(), layout.getRowCount());
      }
      return null;
    }
  }

  /** Draws the column and row boundaries of the container's form layout. */
  private static final class GridBorder extends AbstractBorder
  {
    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
    {
      // Draws nothing for a component whose layout is not a FormLayout, for example one whose
      // layout changed while the grid was shown.
      if (!(c instanceof Container) || !(((Container) c).getLayout() instanceof FormLayout))
      {
        return;
      }
      FormLayout.LayoutInfo info = ((FormLayout) ((Container) c).getLayout()).getLayoutInfo((Container) c);
      g.setColor(Color.RED);
      // The first and last origins bound every line, so each line runs across the whole grid.
      int top = info.rowOrigins[0];
      int bottom = info.rowOrigins[info.rowOrigins.length - 1];
      int left = info.columnOrigins[0];
      int right = info.columnOrigins[info.columnOrigins.length - 1];
      for (int i = 0; i < info.columnOrigins.length; i++)
      {
        g.drawLine(info.columnOrigins[i], top, info.columnOrigins[i], bottom);
      }
      for (int i = 0; i < info.rowOrigins.length; i++)
      {
        g.drawLine(left, info.rowOrigins[i], right, info.rowOrigins[i]);
      }
    }

    public Insets getBorderInsets(Component c)
    {
      // Zero insets: the grid takes no space, so showing it does not shift the laid-out
      // components.
      return new Insets(0, 0, 0, 0);
    }
  }
}
