/*
 * Keeps the last-used new-table settings as a plain bean: text values for width, border size, cell
 * padding, cell spacing, rows, columns and header, plus four boolean flags. Every field has a
 * setter, and all but specifyWidth and enableWidth also have a getter.
 */
package oracle.jdevimpl.webapp.common;

/**
 * The table settings the new-table dialog last used (size, border, padding, spacing, rows,
 * columns and header cells), kept in the visual editor options to preset the next table.
 */
public class TableSettings
{
  public String getWidth() { return width; }
  public void setWidth(String width) { this.width = width; }

  public boolean getUsePercent() { return usePercent; }
  public void setUsePercent(boolean usePercent) { this.usePercent = usePercent; }

  public void setSpecifyWidth(boolean specifyWidth) { this.specifyWidth = specifyWidth; }

  public void setEnableWidth(boolean enableWidth) { this.enableWidth = enableWidth; }

  public String getBorderSize() { return borderSize; }
  public void setBorderSize(String borderSize) { this.borderSize = borderSize; }

  public String getCellPadding() { return cellPadding; }
  public void setCellPadding(String cellPadding) { this.cellPadding = cellPadding; }

  public String getCellSpacing() { return cellSpacing; }
  public void setCellSpacing(String cellSpacing) { this.cellSpacing = cellSpacing; }

  public String getRows() { return rows; }
  public void setRows(String rows) { this.rows = rows; }

  public String getColumns() { return columns; }
  public void setColumns(String columns) { this.columns = columns; }

  public String getHeader() { return header; }
  public void setHeader(String header) { this.header = header; }

  /**
   * Sizes and counts are held as strings, so nothing here parses or range-checks them. A string
   * field stays null and a flag stays false until its setter is called.
   */
  private String width;
  private boolean usePercent;
  private boolean specifyWidth;
  private boolean enableWidth;
  private String borderSize;
  private String cellPadding;
  private String cellSpacing;
  private String rows;
  private String columns;
  private String header;
}
