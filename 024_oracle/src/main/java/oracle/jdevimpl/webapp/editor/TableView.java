package oracle.jdevimpl.webapp.editor;

/**
 * The page view of a table: its grid of cells as laid out (the table commands and drops find
 * their row and column through it).
 */
public interface TableView
{
}
