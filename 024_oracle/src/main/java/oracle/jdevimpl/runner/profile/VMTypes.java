package oracle.jdevimpl.runner.profile;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Iterator;

import javax.swing.Icon;

import oracle.ide.model.Element;

/**
 * The base of what a profiling run reports and its windows show: threads, classes, methods and the
 * event items; each shows as its name.
 */
abstract class VMTypes implements Element
{
  String name;

  public String toString()
  {
    return name;
  }

  public Object getData()
  {
    return this;
  }

  public boolean mayHaveChildren()
  {
    return false;
  }

  public Iterator getChildren()
  {
    return null;
  }

  public String getShortLabel()
  {
    return toString();
  }

  public String getLongLabel()
  {
    return toString();
  }

  public String getToolTipText()
  {
    return toString();
  }

  public Icon getIcon()
  {
    return null;
  }

  /** Writes what readFromFile of the concrete type reads back. */
  void saveToFile(DataOutputStream stream) throws IOException
  {
  }
}
