package oracle.jdevimpl.webapp.editor;

/**
 * The page view of a table: its grid of cells as laid out (the table commands and drops find
 * their row and column through it).
 */
public interface TableView
{
  int getTotalColumns();

  /** A column's left edge, relative to the table. */
  int getColX(int column);

  int getColWidth(int column);

  /** The table's place in the view. */
  java.awt.Point getTableLocation();
}
