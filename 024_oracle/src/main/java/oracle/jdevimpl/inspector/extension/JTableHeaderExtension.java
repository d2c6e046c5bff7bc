/*
 * Offers one JTableHeader choice for table header properties. Any tag installs a new header, and
 * the source written is a no-argument constructor call.
 */
package oracle.jdevimpl.inspector.extension;

import javax.swing.table.JTableHeader;

import oracle.ideimpl.inspector.AbstractInlineExtension;

public final class JTableHeaderExtension
  extends AbstractInlineExtension
{
  private static final String[] TAGS    = new String[]{"JTableHeader"};
  private static final Class[] CLASSES  = new Class[]
  {
    JTableHeader.class
  };

  public JTableHeaderExtension()
  {
  }

  public String getJavaInitializationString()
  {
    return (value instanceof JTableHeader) ? "new javax.swing.table.JTableHeader()" : "null";
  }

  public String[] getTags()
  {
    return TAGS;
  }

  public void setSelectedTag(
    String s)
  {
    setValue(new JTableHeader());
  }

  public Class[] getImplementationClasses()
  {
    return CLASSES;
  }

  protected boolean isValid(
    Object value)
  {
    // JTableHeader is a concrete class, so only it, its subclasses or null pass.
    return (value == null) || (value instanceof JTableHeader);
  }
}
