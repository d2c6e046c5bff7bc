// One row of the member-move tables (pull up, push down, extract
// superclass): its text, whether it is included (column 0), whether what it uses comes along (column 2) and whether
// it is to be declared abstract (column 3); the member, method, field and interface rows refine what is shown.
package oracle.jdevimpl.refactoring.oprs.movemember;

import java.awt.Color;

import oracle.javatools.parser.java.v2.model.JavaType;

public abstract class MoveMemberEntry
{
  private String _text;
  private boolean _included;
  private boolean _includeDependencies;
  private boolean _abstract;

  MoveMemberEntry()
  {
  }

  String getText()
  {
    return _text;
  }

  void setText(String text)
  {
    _text = text;
  }

  boolean isIncluded()
  {
    return _included;
  }

  void setIncluded(boolean included)
  {
    _included = included;
  }

  boolean isIncludeDependencies()
  {
    return _includeDependencies;
  }

  void setIncludeDependencies(boolean includeDependencies)
  {
    _includeDependencies = includeDependencies;
  }

  /** Whether the row is to be declared abstract (column 3). */
  public boolean isAbstract()
  {
    return _abstract;
  }

  void setAbstract(boolean isAbstract)
  {
    _abstract = isAbstract;
  }

  /** Column 0 can always be checked; the others (but the text) only once the row is included. */
  boolean isEnabled(int column)
  {
    return column == 0 || column != 1 && isIncluded();
  }

  boolean isVisible(int columnOffset)
  {
    return true;
  }

  /** The text column is never edited; any other shown column while it is enabled. */
  boolean isCellEditable(int columnOffset)
  {
    return columnOffset != 1 && isVisible(columnOffset) && isEnabled(columnOffset);
  }

  /** No tooltip of its own. */
  String getTooltipAt(int column)
  {
    return null;
  }

  /** The table's own foreground (null). */
  Color getCellForeground(int column)
  {
    return null;
  }

  /** Where the row's element starts in its file: the rows are listed in source order. */
  abstract int getStartOffset();

  /** The type's name without its package or outer classes (java.util.List gives List). */
  static String getShortTypeName(JavaType type)
  {
    String name = type.getName();
    int generic = name.indexOf('<');
    String raw = generic < 0 ? name : name.substring(0, generic);
    return raw.substring(raw.lastIndexOf('.') + 1) + (generic < 0 ? "" : name.substring(generic));
  }

  public String toString()
  {
    return getText();
  }
}
