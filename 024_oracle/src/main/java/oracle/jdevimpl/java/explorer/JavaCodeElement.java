package oracle.jdevimpl.java.explorer;

import java.text.MessageFormat;

import javax.swing.Icon;

import oracle.ide.util.FastStringWriter;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceHasName;
import oracle.javatools.parser.java.v2.model.SourceImport;
import oracle.javatools.parser.java.v2.model.SourceName;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;

/**
 * A structure item for an element of a Java source file (its symbol). Its text, tooltip and icon come from
 * the symbol through getDisplayText, getTooltipText and getIcon, which the item kinds override.
 */
public class JavaCodeElement extends CodeElement
{
  private final SourceElement symbol;

  protected JavaCodeElement(SourceElement symbol)
  {
    this.symbol = symbol;
  }

  public SourceElement getSymbol()
  {
    return symbol;
  }

  public Object getData()
  {
    return symbol;
  }

  public int getStartOffset()
  {
    return symbol.getStartOffset();
  }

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

  /** The symbol's name. */
  protected String getDisplayText(SourceElement symbol)
  {
    return getSymbolName(symbol);
  }

  protected String getTooltipText(SourceElement symbol)
  {
    return getDisplayText(symbol);
  }

  protected Icon getIcon(SourceElement symbol)
  {
    return null;
  }

  /** The name of a declaration, import or type reference as written; else the symbol's text. */
  protected static String getSymbolName(SourceElement symbol)
  {
    if (symbol instanceof SourceImport)
      return ((SourceImport) symbol).getName();
    if (symbol instanceof SourceTypeReference)
      return ((SourceTypeReference) symbol).getName();
    if (symbol instanceof SourceHasName)
    {
      SourceName name = ((SourceHasName) symbol).getNameElement();
      if (name != null)
        return ((SourceElement) name).getText();
    }
    return symbol.getText();
  }

  protected static String format(String pattern, String argument)
  {
    return MessageFormat.format(pattern, new Object[] { argument });
  }

  protected static FastStringWriter allocFastStringBuffer()
  {
    return new FastStringWriter();
  }

  protected static void freeFastStringBuffer(FastStringWriter buffer)
  {
    buffer.close();
  }

  /** Writes the element's source text (nothing for null). */
  protected static void print(SourceElement element, FastStringWriter buffer)
  {
    if (element != null)
      element.print(buffer, 0);
  }
}
