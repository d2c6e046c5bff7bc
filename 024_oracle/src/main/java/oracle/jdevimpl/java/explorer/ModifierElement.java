package oracle.jdevimpl.java.explorer;

import java.text.MessageFormat;

import oracle.ide.util.FastStringWriter;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;

/**
 * A structure item for a declaration with modifiers (a class, a method, a field): its label, tool tip and
 * icon come from the declaration through the subclass, shown as the structure pane's options say.
 */
public class ModifierElement extends JavaCodeElement
{
  protected final SourceElement symbol;
  protected final JavaExplorerOptions options;

  /** symbol: the declaration (a SourceElement of its file). */
  protected ModifierElement(Object symbol, JavaExplorerOptions options)
  {
    super((SourceElement) symbol);
    this.symbol = (SourceElement) symbol;
    this.options = options;
  }

  protected JavaExplorerOptions getOptions()
  {
    return options;
  }

  /** The declared name. */
  public String getSymbolName()
  {
    return getSymbolName(symbol);
  }

  /** The element of the class the declaration is in. */
  public ClassElement getEnclosingClass()
  {
    for (SourceElement e = symbol.getParent(); e != null; e = e.getParent())
      if (e instanceof SourceClass)
        return new ClassElement((SourceClass) e, options);
    return null;
  }

  /** Prints an element of the declaration (its name, its type ...). */
  protected static void print(Object element, FastStringWriter buffer)
  {
    if (element instanceof SourceElement)
      ((SourceElement) element).print(buffer, 0);
  }

  protected static String format(String pattern, Object arg)
  {
    return pattern == null ? String.valueOf(arg) : MessageFormat.format(pattern, new Object[] { arg });
  }
}
