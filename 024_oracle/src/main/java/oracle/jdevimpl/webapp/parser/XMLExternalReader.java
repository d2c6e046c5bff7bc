package oracle.jdevimpl.webapp.parser;

import oracle.jdeveloper.xml.dtd.grammar.Entity;

import org.xml.sax.SAXException;

/**
 * The scanner of an external subset: it reads the readers of the scanner it was made from, those
 * above the reader startInput on. There a parameter entity reference may stand inside a
 * declaration, where white space may: it is read on in its value, and the value's reader is
 * closed at its end.
 */
public class XMLExternalReader
  extends XMLReader
{
  /**
   * How many readers were open below the external text (0: all of it is external).
   */
  int startInput;

  XMLExternalReader(XMLReader internal)
  {
    super(internal.parser, internal.err, internal.resolver, false);
    this.internal = internal;
  }

  XMLCharReader top()
  {
    XMLCharReader top = super.top();
    while (top != null && top.isEOF() && top.getPrevReader() != null && depth() > startInput + 1)
    {
      popXMLReader();
      top = super.top();
    }
    return top;
  }

  public boolean skipWhiteSpace()
  {
    boolean skipped = false;
    while (true)
    {
      skipped |= super.skipWhiteSpace();
      XMLCharReader top = top();
      if (parser == null || top == null || top.peek(0) != '%' || !isNameStart(top.peek(1)))
        return skipped;
      read();
      try
      {
        Entity entity = parser.parseEntity(true);
        if (entity != null)
          pushEntityRef(entity);
      }
      catch (Exception e)
      {
        if (err != null)
        {
          err.setException(e);
          err.error0(250, 0);
        }
      }
      skipped = true;
    }
  }
}
