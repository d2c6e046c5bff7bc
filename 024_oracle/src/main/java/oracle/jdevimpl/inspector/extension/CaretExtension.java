/*
 * Offers a single DefaultCaret choice for caret properties and writes the caret back as a
 * no-argument constructor call.
 */
package oracle.jdevimpl.inspector.extension;

import javax.swing.text.Caret;
import javax.swing.text.DefaultCaret;

import oracle.ideimpl.inspector.AbstractInlineExtension;

public final class CaretExtension
  extends AbstractInlineExtension
{
  private static final String[] TAGS    = new String[]{"DefaultCaret"};
  private static final Class[] CLASSES  = new Class[]
  {
    DefaultCaret.class
  };

  public CaretExtension()
  {
  }

  public String getJavaInitializationString()
  {
    // A DefaultCaret subclass is still written as a plain DefaultCaret, and any other caret gives
    // null.
    return (value instanceof DefaultCaret) ? "new javax.swing.text.DefaultCaret()" : "null";
  }

  public String[] getTags()
  {
    return TAGS;
  }

  public void setSelectedTag(
    String s)
  {
    // The tag is ignored; every selection installs a fresh caret.
    setValue(new DefaultCaret());
  }

  public Class[] getImplementationClasses()
  {
    return CLASSES;
  }

  protected boolean isValid(
    Object value)
  {
    return (value == null) || (value instanceof Caret);
  }
}
