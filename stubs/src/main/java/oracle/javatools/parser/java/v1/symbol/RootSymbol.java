// Stand-in for the IDE's first-generation Java parse tree root: the parsed source text.
package oracle.javatools.parser.java.v1.symbol;

public class RootSymbol
{
  private final String text;

  public RootSymbol(String text)
  {
    this.text = text;
  }

  public String getText()
  {
    return text;
  }
}
