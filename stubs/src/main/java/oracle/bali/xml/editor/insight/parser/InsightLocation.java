// Stand-in for the IDE's XML code insight: where the caret stands in a document's text (the open start tags around it, the text it is in).
package oracle.bali.xml.editor.insight.parser;

import java.util.List;

import oracle.bali.xml.dom.buffer.locator.AttributeLocator;
import oracle.javatools.buffer.ReadTextBuffer;

public class InsightLocation
{
  private final ReadTextBuffer _buffer;
  private final int _caret;
  private final List _elementDeclarations;
  private final TextInfo _textInfo;

  public InsightLocation(ReadTextBuffer buffer, int caret, List elementDeclarations, TextInfo textInfo)
  {
    _buffer = buffer;
    _caret = caret;
    _elementDeclarations = elementDeclarations;
    _textInfo = textInfo;
  }

  public ReadTextBuffer getTextBuffer()
  {
    return _buffer;
  }

  public int getCaretPosition()
  {
    return _caret;
  }

  /** The start tags open at the caret, outermost first. */
  public List getElementDeclarations()
  {
    return _elementDeclarations;
  }

  /** The text the caret is in, or null. */
  public TextInfo getCurrentTextInfo()
  {
    return _textInfo;
  }

  /** A run of text of the document. */
  public static class TextInfo
  {
    private final AttributeLocator _locator;

    public TextInfo(AttributeLocator locator)
    {
      _locator = locator;
    }

    public AttributeLocator getLocator()
    {
      return _locator;
    }
  }

  // the namespace declarations in scope at the caret
  private oracle.bali.xml.dom.buffer.parser.NamespaceDeclarations _namespaceDeclarations =
    new oracle.bali.xml.dom.buffer.parser.NamespaceDeclarations();

  public InsightLocation(ReadTextBuffer buffer, int caret, List elementDeclarations, TextInfo textInfo,
                         oracle.bali.xml.dom.buffer.parser.NamespaceDeclarations namespaceDeclarations)
  {
    this(buffer, caret, elementDeclarations, textInfo);
    _namespaceDeclarations = namespaceDeclarations;
  }

  public oracle.bali.xml.dom.buffer.parser.NamespaceDeclarations getNamespaceDeclarations()
  {
    return _namespaceDeclarations;
  }
}
