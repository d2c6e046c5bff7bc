// Stand-in for the IDE's found symbol (oracle.jdevimpl.java.util.FoundSymbol): the text of a symbol found in a buffer and its span.
package oracle.jdevimpl.java.util;

public class FoundSymbol
{
  public String string;
  public int startOffset;
  public int endOffset;
}
