// Stand-in for the Swing binding layer's iterator binding oracle.jbo.uicli.binding.JUIteratorBinding: a current-row position over the rows a form shows.
package oracle.jbo.uicli.binding;

import java.util.List;

public class JUIteratorBinding {
  private final Object formBinding;
  private final List<?> rows;
  private int current;

  public JUIteratorBinding(Object formBinding, List<?> rows) {
    this.formBinding = formBinding;
    this.rows = rows;
  }

  public Object getFormBinding() { return formBinding; }

  public int getRowCount() { return rows.size(); }

  /** Index of the current row; -1 when there are no rows. */
  public int getCurrentRowIndex() { return rows.isEmpty() ? -1 : current; }

  public void first() { current = 0; }
  public void previous() { if (current > 0) current--; }
  public void next() { if (current < rows.size() - 1) current++; }
  public void last() { current = Math.max(0, rows.size() - 1); }
}
