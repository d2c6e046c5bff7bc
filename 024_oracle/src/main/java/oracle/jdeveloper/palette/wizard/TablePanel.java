/*
 * Collects a table's attributes in one FieldsPanel column: text fields for counts and sizes, an
 * editable alignment box, two radio buttons for the width's unit and, when creating, four for the
 * header cells. Each radio set sits in a ButtonGroup, so choosing one clears the others; getHeader
 * and setHeader translate the header choice to and from the HEADER_ strings.
 */
package oracle.jdeveloper.palette.wizard;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * A table's attributes: rows, columns, border, cell padding and spacing, alignment, width (in
 * percent or pixels) and, for a new table, its header cells (none, left column, top row or both).
 */
public class TablePanel extends FieldsPanel
{
  /**
   * These are the strings getHeader returns and setHeader accepts, so callers compare against them
   * rather than against the button labels.
   */
  public static final String HEADER_NONE = "none";
  public static final String HEADER_LEFT = "left";
  public static final String HEADER_TOP = "top";
  public static final String HEADER_LEFT_TOP = "lefttop";

  private final JTextField _rows;
  private final JTextField _columns;
  private final JTextField _border;
  private final JTextField _cellPadding;
  private final JTextField _cellSpacing;
  private final JComboBox _alignment = new JComboBox(new String[] { "", "left", "center", "right" });
  private final JTextField _width;
  /**
   * Percent and None start selected, so usePercent is true and getHeader gives HEADER_NONE until
   * either is changed.
   */
  private final JRadioButton _percent = new JRadioButton("Percent", true);
  private final JRadioButton _pixel = new JRadioButton("Pixels");
  private final JRadioButton _headerNone = new JRadioButton("None", true);
  private final JRadioButton _headerLeft = new JRadioButton("Left");
  private final JRadioButton _headerTop = new JRadioButton("Top");
  private final JRadioButton _headerLeftTop = new JRadioButton("Left and Top");

  public TablePanel(boolean isCreating)
  {
    _rows = addField("Rows:");
    _columns = addField("Columns:");
    _border = addField("Border:");
    _cellPadding = addField("Cell Padding:");
    _cellSpacing = addField("Cell Spacing:");
    _alignment.setEditable(true);
    addRow("Alignment:", _alignment);
    _width = addField("Width:");
    // A null label makes the unit buttons span both columns, on the row under the width field.
    addRow(null, group(_percent, _pixel));
    // When editing, the header buttons are never shown, yet they still exist with None selected,
    // so getHeader then gives HEADER_NONE unless setHeader was called.
    if (isCreating)
    {
      addRow("Header:", group(_headerNone, _headerLeft, _headerTop, _headerLeftTop));
    }
  }

  /**
   * Puts the buttons side by side in a FlowLayout panel and in one ButtonGroup, so only one of
   * them is selected at a time.
   */
  private static JPanel group(JRadioButton... buttons)
  {
    JPanel panel = new JPanel();
    ButtonGroup group = new ButtonGroup();
    for (JRadioButton button : buttons)
    {
      group.add(button);
      panel.add(button);
    }
    return panel;
  }

  public void setRows(String rows)
  {
    _rows.setText(rows);
  }

  public String getRows()
  {
    // Rows and columns are trimmed, so " 3 " reads as "3"; the other fields come back as typed.
    return _rows.getText().trim();
  }

  public void setColumns(String columns)
  {
    _columns.setText(columns);
  }

  public String getColumns()
  {
    return _columns.getText().trim();
  }

  public void setBorderSize(String border)
  {
    _border.setText(border);
  }

  public String getBorderSize()
  {
    return _border.getText();
  }

  public void setCellPadding(String padding)
  {
    _cellPadding.setText(padding);
  }

  public String getCellPadding()
  {
    return _cellPadding.getText();
  }

  public void setCellSpacing(String spacing)
  {
    _cellSpacing.setText(spacing);
  }

  public String getCellSpacing()
  {
    return _cellSpacing.getText();
  }

  public void setAlignment(String alignment)
  {
    _alignment.setSelectedItem(alignment);
  }

  public String getAlignment()
  {
    // Reads the editor so a typed alignment counts before it is committed; null becomes the empty
    // string.
    Object item = _alignment.getEditor().getItem();
    return item == null ? "" : item.toString();
  }

  public void setWidthNo(String width)
  {
    _width.setText(width);
  }

  public String getWidthNo()
  {
    return _width.getText();
  }

  public void selectPercent()
  {
    _percent.setSelected(true);
  }

  public void selectPixel()
  {
    _pixel.setSelected(true);
  }

  public void setUsePercent(boolean usePercent)
  {
    (usePercent ? _percent : _pixel).setSelected(true);
  }

  public boolean usePercent()
  {
    return _percent.isSelected();
  }

  /**
   * The header cells chosen: HEADER_NONE, HEADER_LEFT, HEADER_TOP or HEADER_LEFT_TOP.
   */
  public String getHeader()
  {
    // Checks left, then top, then left-and-top; with Left and Top chosen, the first two checks are
    // false, giving HEADER_LEFT_TOP.
    return isHeaderLeft() ? HEADER_LEFT : isHeaderTop() ? HEADER_TOP
      : isHeaderLeftTop() ? HEADER_LEFT_TOP : HEADER_NONE;
  }

  /**
   * Chooses the header cells by a value getHeader gave; any other value chooses none.
   */
  public void setHeader(String header)
  {
    (HEADER_LEFT.equals(header) ? _headerLeft : HEADER_TOP.equals(header) ? _headerTop
      : HEADER_LEFT_TOP.equals(header) ? _headerLeftTop : _headerNone).setSelected(true);
  }

  public boolean isHeaderNone()
  {
    return _headerNone.isSelected();
  }

  public boolean isHeaderLeft()
  {
    return _headerLeft.isSelected();
  }

  public boolean isHeaderTop()
  {
    return _headerTop.isSelected();
  }

  public boolean isHeaderLeftTop()
  {
    return _headerLeftTop.isSelected();
  }
}
