/*
 * Edits an object folder's name pattern in one text field. setFilter loads the pattern of an
 * ObjectFilter and shows "%" for a null or any other filter; getFilter always builds a new
 * ObjectFilter from the trimmed text; getDefaultFocus gives callers the field to focus first.
 */
package oracle.jdevimpl.cm.dt.browser.jdbc;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.jdeveloper.cm.dt.ConnectionArb;
import oracle.jdeveloper.cm.dt.ConnectionFilter;
import oracle.jdeveloper.cm.dt.browser.jdbc.ObjectFilter;

/**
 * The name filter of an object folder: a SQL LIKE pattern ("%" when empty).
 */
public class FilterPanel extends JPanel
{
  private final JTextField _pattern = new JTextField(20);

  public FilterPanel()
  {
    super(new BorderLayout(0, 5));
    JLabel label = new JLabel(ConnectionArb.getString(ConnectionArb.FILTER_PANEL_TITLE));
    label.setLabelFor(_pattern);
    add(label, BorderLayout.NORTH);
    add(_pattern, BorderLayout.CENTER);
  }

  public void setFilter(ConnectionFilter filter)
  {
    _pattern.setText((filter instanceof ObjectFilter) ? ((ObjectFilter) filter).getFilter() : "%");
  }

  public ConnectionFilter getFilter()
  {
    String text = _pattern.getText().trim();
    // A blank or all-space entry such as "  " trims to "" and becomes "%".
    return new ObjectFilter(text.length() == 0 ? "%" : text);
  }

  public Component getDefaultFocus()
  {
    return _pattern;
  }
}
