package oracle.jdevimpl.java.explorer;

import java.text.MessageFormat;

import javax.swing.Icon;

import oracle.ide.model.DefaultElement;
import oracle.ide.util.FastStringWriter;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFieldVariable;

/**
 * An element of the structure explorer that stands for a declaration with modifiers (a class, a
 * field): its label, tool tip and icon come from the declaration through the subclass.
 */
public abstract class ModifierElement extends DefaultElement
{
  protected final SourceElement symbol;
  protected final JavaExplorerOptions options;

  /** symbol: the declaration (a SourceElement of its file). */
  ModifierElement(Object symbol, JavaExplorerOptions options)
  {
    this.symbol = (SourceElement) symbol;
    this.options = options;
  }

  protected abstract String getDisplayText(SourceElement symbol);

  protected abstract String getTooltipText(SourceElement symbol);

  protected abstract Icon getIcon(SourceElement symbol);

  public String getShortLabel()
  {
    return getDisplayText(symbol);
  }

  public String getToolTipText()
  {
    return getTooltipText(symbol);
  }

  public Icon getIcon()
  {
    return getIcon(symbol);
  }

  public Object getData()
  {
    return symbol;
  }

  /** The declared name. */
  public String getSymbolName()
  {
    return getSymbolName(symbol);
  }

  protected String getSymbolName(SourceElement symbol)
  {
    if (symbol instanceof SourceClass)
      return ((SourceClass) symbol).getName();
    if (symbol instanceof SourceFieldVariable)
      return ((SourceFieldVariable) symbol).getName();
    return symbol.getText();
  }

  /** The element of the class the declaration is in. */
  public ClassElement getEnclosingClass()
  {
    for (SourceElement e = symbol.getParent(); e != null; e = e.getParent())
      if (e instanceof SourceClass)
        return new ClassElement((SourceClass) e, options);
    return null;
  }

  protected static FastStringWriter allocFastStringBuffer()
  {
    return new FastStringWriter();
  }

  protected static void freeFastStringBuffer(FastStringWriter buffer)
  {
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
