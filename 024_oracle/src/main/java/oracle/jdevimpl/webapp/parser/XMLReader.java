package oracle.jdevimpl.webapp.parser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import oracle.jdeveloper.xml.dtd.grammar.Entity;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

/**
 * The old parsers' scanner: the readers of the document and of the entities it opens, the one on
 * top (input) read now, and the scans of the markup the parsers read with it (names, quoted
 * strings, comments, sections), with the names of the encodings a document may declare. The
 * external reader (getExternalReader) reads the same readers as the one it was made from.
 */
public class XMLReader
  implements Locator
{
  /**
   * Whether a character below 128 is white space.
   */
  public static final boolean[] isWhiteSpaceChar = new boolean[128];

  /**
   * The IANA names of encodings (upper case) and the Java encodings of them.
   */
  public static final Map encodingMap = new HashMap();

  /**
   * Older names of encodings (upper case, as JDK 1.1.6 knew them) and the Java encodings of them.
   */
  public static final Map encodingMap116 = new HashMap();

  static
  {
    isWhiteSpaceChar[' '] = isWhiteSpaceChar['\t'] = isWhiteSpaceChar['\n'] = isWhiteSpaceChar['\r'] = true;
    String[] iana = {
      "ISO-8859-1", "ISO8859_1", "ISO-8859-2", "ISO8859_2", "ISO-8859-3", "ISO8859_3",
      "ISO-8859-4", "ISO8859_4", "ISO-8859-5", "ISO8859_5", "ISO-8859-6", "ISO8859_6",
      "ISO-8859-7", "ISO8859_7", "ISO-8859-8", "ISO8859_8", "ISO-8859-9", "ISO8859_9",
      "US-ASCII", "ASCII", "UTF-16", "UTF-16", "SHIFT_JIS", "SJIS", "EUC-JP", "EUC_JP",
      "ISO-2022-JP", "ISO2022JP", "EUC-KR", "EUC_KR", "BIG5", "Big5", "GB2312", "GB2312",
      "KOI8-R", "KOI8_R", "WINDOWS-1252", "Cp1252", "WINDOWS-1250", "Cp1250", "WINDOWS-1251", "Cp1251"
    };
    for (int i = 0; i < iana.length; i += 2)
      encodingMap.put(iana[i], iana[i + 1]);
    String[] old = {
      "LATIN1", "8859_1", "ISO_8859-1", "8859_1", "ISO_8859_1", "8859_1", "L1", "8859_1",
      "LATIN2", "8859_2", "ISO_8859-2", "8859_2", "ASCII", "ASCII", "CSASCII", "ASCII",
      "UTF8", "UTF8", "UNICODE", "Unicode", "SJIS", "SJIS", "CSSHIFTJIS", "SJIS",
      "EUCJIS", "EUC_JP", "CSEUCPKDFMTJAPANESE", "EUC_JP", "CP1252", "Cp1252"
    };
    for (int i = 0; i < old.length; i += 2)
      encodingMap116.put(old[i], old[i + 1]);
  }


  /**
   * The reader read now (on the internal reader; an external reader reads its internal one's).
   */
  XMLCharReader input;

  final AbstractParser parser;
  final ParserError err;
  final EntityResolver resolver;
  /**
   * The reader this one was made from (itself when it was not made by getExternalReader).
   */
  XMLReader internal;
  private XMLExternalReader external;

  public XMLReader(AbstractParser parser, ParserError err, EntityResolver resolver, int validationMode)
  {
    this(parser, err, resolver, validationMode > 0);
  }

  public XMLReader(AbstractParser parser, ParserError err, EntityResolver resolver, boolean validating)
  {
    this.parser = parser;
    this.err = err;
    this.resolver = resolver;
    internal = this;
    valMode = validating ? 1 : 0;
  }

  /**
   * 1 when the parse validates.
   */
  int valMode;

  /**
   * Points the error manager at this reader's place, so errors found while another reader scans
   * a value read here are reported where the value stands.
   */
  public void syncCurrentPos()
  {
    if (err != null)
      err.setLocator(this);
  }

  private XMLCharReader in()
  {
    return internal.input;
  }

  /**
   * The reader read next.
   */
  XMLCharReader top()
  {
    return in();
  }

  /**
   * How many readers are open.
   */
  int depth()
  {
    int depth = 0;
    for (XMLCharReader r = in(); r != null; r = r.getPrevReader())
      depth++;
    return depth;
  }

  private void setIn(XMLCharReader reader)
  {
    internal.input = reader;
  }

  public String getSystemId()
  {
    return in() == null ? null : in().getSystemId();
  }

  public String getPublicId()
  {
    return in() == null ? null : in().getPublicId();
  }

  public int getLineNumber()
  {
    return in() == null ? -1 : in().lineAndColumn()[0];
  }

  public int getColumnNumber()
  {
    return in() == null ? -1 : in().lineAndColumn()[1];
  }

  /**
   * The place of the next character in the buffer of the reader on top.
   */
  public int getCurrentPosition()
  {
    return in() == null ? 0 : in().pos;
  }

  /**
   * Whether the reader on top is the document's (no entity opened in it).
   */
  public boolean isTopLevelReader()
  {
    return in() == null || in().getPrevReader() == null;
  }

  /**
   * The reader of the external subset, reading the same readers as this one.
   */
  public XMLExternalReader getExternalReader()
  {
    if (internal.external == null)
      internal.external = new XMLExternalReader(internal);
    if (internal.external != this)
      internal.external.startInput = depth() - 1;
    return internal.external;
  }

  /**
   * The reader the external reader was made from. An external entity read to its end is closed.
   */
  public XMLReader getInternalReader()
  {
    if (internal != this && in() != null && in().isEOF() && in().getPrevReader() != null)
      popXMLReader();
    return internal;
  }

  public void reset()
  {
    setIn(null);
  }

  public void close()
  {
    setIn(null);
  }

  public void pushXMLReader(XMLCharReader reader)
  {
    reader.setPrevReader(in());
    setIn(reader);
  }

  public void pushXMLReader(Reader reader, String systemId, String publicId)
    throws IOException
  {
    StringBuilder text = new StringBuilder();
    char[] chunk = new char[4096];
    for (int n; (n = reader.read(chunk)) > 0;)
      text.append(chunk, 0, n);
    pushXMLReader(new XMLCharReader(text.toString(), systemId, publicId));
  }

  public void pushXMLReader(InputStream stream, String systemId, String publicId)
    throws IOException
  {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    byte[] chunk = new byte[4096];
    for (int n; (n = stream.read(chunk)) > 0;)
      bytes.write(chunk, 0, n);
    pushXMLReader(new XMLCharReader(decode(bytes.toByteArray()), systemId, publicId));
  }

  public void pushXMLReader(InputStream stream, ParserHandler handler, String systemId)
    throws IOException
  {
    pushXMLReader(stream, systemId, null);
  }

  /**
   * The document in stream, read in the encoding named (as its declaration would name it).
   */
  public void pushXMLReader(InputStream stream, ParserHandler handler, String systemId, String encoding)
    throws IOException
  {
    if (encoding == null)
      pushXMLReader(stream, systemId, null);
    else
      pushXMLReader(new InputStreamReader(stream, java.nio.charset.Charset.forName(encoding)), systemId, null);
  }

  public void pushXMLReader(Reader reader, ParserHandler handler, String systemId)
    throws IOException
  {
    pushXMLReader(reader, systemId, null);
  }

  /**
   * A document already read into characters: the encoding named is not needed.
   */
  public void pushXMLReader(Reader reader, ParserHandler handler, String systemId, String encoding)
    throws IOException
  {
    pushXMLReader(reader, systemId, null);
  }

  public void pushXMLReader(URL url, String systemId, ParserHandler handler)
    throws IOException
  {
    pushXMLReader(url, systemId, (String) null);
  }

  public void pushXMLReader(URL url, String systemId, String publicId)
    throws IOException
  {
    InputStream stream = url.openStream();
    try
    {
      pushXMLReader(stream, systemId, publicId);
    }
    finally
    {
      stream.close();
    }
  }

  /**
   * The text of bytes in the encoding its byte order mark or XML declaration names (UTF-8 when
   * neither does).
   */
  private static String decode(byte[] bytes)
    throws IOException
  {
    if (bytes.length >= 2 && ((bytes[0] == (byte) 0xFE && bytes[1] == (byte) 0xFF) ||
                              (bytes[0] == (byte) 0xFF && bytes[1] == (byte) 0xFE)))
      return new String(bytes, "UTF-16");
    int start = bytes.length >= 3 && bytes[0] == (byte) 0xEF && bytes[1] == (byte) 0xBB && bytes[2] == (byte) 0xBF ? 3 : 0;
    String encoding = "UTF8";
    String head = new String(bytes, 0, Math.min(bytes.length, 200), "ISO8859_1");
    int decl = head.indexOf("encoding");
    if (head.startsWith("<?xml", start) && decl > 0 && decl < head.indexOf("?>"))
    {
      int q = decl + 8;
      while (q < head.length() && head.charAt(q) != '"' && head.charAt(q) != '\'')
        q++;
      int qEnd = q < head.length() ? head.indexOf(head.charAt(q), q + 1) : -1;
      if (qEnd > q)
      {
        String name = head.substring(q + 1, qEnd).toUpperCase();
        if (encodingMap.containsKey(name))
          encoding = (String) encodingMap.get(name);
        else if (encodingMap116.containsKey(name))
          encoding = (String) encodingMap116.get(name);
        else if (!name.equals("UTF-8"))
          encoding = name;
      }
    }
    return new String(bytes, start, bytes.length - start, encoding);
  }

  /**
   * Reads on in the value of entity (an external one from its system id): false when it is being
   * read already or cannot be opened.
   */
  public boolean pushEntityRef(Entity entity)
    throws SAXException, IOException
  {
    for (XMLCharReader r = in(); r != null; r = r.getPrevReader())
      if (r.entity == entity)
      {
        if (err != null)
          err.error1(251, 0, entity.getName());
        return false;
      }
    XMLCharReader reader;
    if (entity.getSystemId() != null)
    {
      InputSource source = resolver == null ? null : resolver.resolveEntity(entity.getPublicId(), entity.getSystemId());
      if (source == null)
        source = new InputSource(entity.getSystemId());
      XMLCharReader prev = in();
      try
      {
        pushXMLReader(source);
      }
      catch (IOException e)
      {
        if (err != null)
        {
          err.setException(e);
          err.error1(112, 1, entity.getSystemId());
        }
        return false;
      }
      finally
      {
        if (source.getCharacterStream() != null)
          source.getCharacterStream().close();
        if (source.getByteStream() != null)
          source.getByteStream().close();
      }
      reader = in();
      if (reader == prev)
        return false;
    }
    else
    {
      reader = XMLEntity.getReader(this, entity);
      if (reader == null)
        return false;
      pushXMLReader(reader);
    }
    reader.entity = entity instanceof XMLEntity ? (XMLEntity) entity : null;
    return true;
  }

  public void pushXMLReader(InputSource source)
    throws IOException
  {
    if (source.getCharacterStream() != null)
      pushXMLReader(source.getCharacterStream(), source.getSystemId(), source.getPublicId());
    else if (source.getByteStream() != null)
      pushXMLReader(source.getByteStream(), source.getSystemId(), source.getPublicId());
    else if (source.getSystemId() != null)
    {
      String systemId = source.getSystemId();
      URL url;
      if (parser != null && systemId.indexOf(':') < 2)
        url = new URL(parser.getBaseURL(), systemId);
      else
        url = new URL(systemId);
      if (source.getEncoding() == null)
        pushXMLReader(url, url.toString(), source.getPublicId());
      else
      {
        // The document is read in the encoding the source names.
        InputStream stream = url.openStream();
        try
        {
          pushXMLReader(stream, (ParserHandler) null, url.toString(), source.getEncoding());
        }
        finally
        {
          stream.close();
        }
      }
    }
  }

  /**
   * Ends the reader on top: reading goes on in the one it was opened in.
   */
  public void popXMLReader()
  {
    if (in() != null)
      setIn(in().getPrevReader());
  }

  public boolean isEOF()
  {
    return top() == null || top().isEOF();
  }

  /**
   * The next character (-1 at the end of the reader on top).
   */
  public int read()
  {
    return top() == null ? -1 : top().read();
  }

  public int peek()
  {
    return top() == null ? -1 : top().peek(0);
  }

  /**
   * Puts c back in front of the next character.
   */
  public void push(char c)
  {
    if (in() != null)
      in().push(c);
  }

  public boolean tryRead(char c)
  {
    return tryRead((int) c);
  }

  public boolean tryRead(int c)
  {
    if (c < 0 || peek() != c)
      return false;
    read();
    return true;
  }

  /**
   * Reads the characters chars[offset .. offset + length) when they come next.
   */
  public boolean tryRead(char[] chars, int offset, int length)
  {
    XMLCharReader r = top();
    if (r == null)
      return false;
    for (int i = 0; i < length; i++)
      if (r.peek(i) != chars[offset + i])
        return false;
    r.pos += length;
    return true;
  }

  private static boolean isWhiteSpace(int c)
  {
    return c >= 0 && c < 128 && isWhiteSpaceChar[c];
  }

  /**
   * Skips white space: whether there was any.
   */
  public boolean skipWhiteSpace()
  {
    boolean skipped = false;
    while (isWhiteSpace(peek()))
    {
      read();
      skipped = true;
    }
    return skipped;
  }

  public void requireWhiteSpace()
    throws SAXException
  {
    if (!skipWhiteSpace() && err != null)
      err.error0(190, 0);
  }

  /**
   * Reads the '%' and the white space after it that mark a parameter entity's declaration.
   */
  public boolean checkParEntity()
    throws SAXException
  {
    if (peek() != '%' || !isWhiteSpace(top().peek(1)))
      return false;
    read();
    requireWhiteSpace();
    return true;
  }

  static boolean isNameStart(int c)
  {
    return c >= 0 && (Character.isLetter(c) || c == '_' || c == ':');
  }

  private static boolean isNameChar(int c)
  {
    return c >= 0 && (Character.isLetterOrDigit(c) || c == '_' || c == ':' || c == '.' || c == '-' || c == 0xB7);
  }

  /**
   * A name (prefix and local part), interned; null when none comes next.
   */
  public String scanQName()
    throws SAXException
  {
    if (!isNameStart(peek()))
    {
      if (err != null)
        err.error0(108, 0);
      return null;
    }
    return scanNameChars();
  }

  /**
   * A name token (name characters, any first), interned; null when none comes next.
   */
  public String scanNmToken()
    throws SAXException
  {
    if (!isNameChar(peek()))
    {
      if (err != null)
        err.error0(108, 0);
      return null;
    }
    return scanNameChars();
  }

  private String scanNameChars()
  {
    StringBuilder name = new StringBuilder();
    while (isNameChar(peek()))
      name.append((char) read());
    return name.toString().intern();
  }

  /**
   * A string in single or double quotes, without them.
   */
  public String scanQuotedString()
    throws SAXException
  {
    int quote = peek();
    if (quote != '"' && quote != '\'')
    {
      if (err != null)
        err.error0(105, 0);
      return "";
    }
    read();
    StringBuilder text = new StringBuilder();
    for (int c; (c = read()) != quote;)
    {
      if (c < 0)
      {
        if (err != null)
          err.error0(193, 0);
        break;
      }
      text.append((char) c);
    }
    return text.toString();
  }

  /**
   * A public id literal, its white space runs made one space.
   */
  public String scanPubIdLiteral()
    throws SAXException
  {
    return scanQuotedString().trim().replaceAll("\\s+", " ");
  }

  /**
   * Reads a character reference after its '&', when one comes next: its character, or -1.
   */
  private int scanCharRef()
  {
    XMLCharReader r = top();
    if (r == null || r.peek(0) != '&' || r.peek(1) != '#')
      return -1;
    int i = 2;
    int radix = 10;
    if (r.peek(2) == 'x' || r.peek(2) == 'X')
    {
      radix = 16;
      i = 3;
    }
    int value = 0;
    int digits = 0;
    for (int c; (c = r.peek(i)) >= 0 && Character.digit(c, radix) >= 0; i++, digits++)
      value = Math.min(value * radix + Character.digit(c, radix), Character.MAX_CODE_POINT + 1);
    if (digits == 0 || value > Character.MAX_CODE_POINT || r.peek(i) != ';')
      return -1;
    r.pos += i + 1;
    return value;
  }

  /**
   * An entity's value up to delimiter, a parameter entity reference ('%') or the end; character
   * references are replaced.
   */
  public String scanEntityString(int delimiter)
  {
    StringBuilder text = new StringBuilder();
    for (int c; (c = peek()) >= 0 && c != delimiter && c != '%';)
    {
      int ref = scanCharRef();
      if (ref >= 0)
        text.appendCodePoint(ref);
      else
        text.append((char) read());
    }
    return text.toString();
  }

  /**
   * An attribute value up to quote, '<', '&' (not a character reference), '>' or the end.
   */
  public String scanAttrString(int quote)
  {
    StringBuilder text = new StringBuilder();
    for (int c; (c = peek()) >= 0 && c != quote && c != '<' && c != '>';)
    {
      if (c == '&')
      {
        int ref = scanCharRef();
        if (ref < 0)
          break;
        text.appendCodePoint(ref);
      }
      else
        text.append((char) read());
    }
    return text.toString();
  }

  /**
   * An unquoted attribute value up to white space, '>', terminator, '<', '&' or the end.
   */
  public String scanAttrStringWithoutQuotes(int terminator)
  {
    StringBuilder text = new StringBuilder();
    for (int c; (c = peek()) >= 0 && !isWhiteSpace(c) && c != '>' && c != terminator && c != '<' && c != '&';)
      text.append((char) read());
    return text.toString();
  }

  /**
   * Reads up to and past end; the text before it is in the buffer returned at bounds[0], its
   * length in bounds[1].
   */
  private char[] scanTo(String end, int[] bounds)
    throws SAXException
  {
    StringBuilder text = new StringBuilder();
    char[] endChars = end.toCharArray();
    while (!tryRead(endChars, 0, endChars.length))
    {
      int c = read();
      if (c < 0)
      {
        if (err != null)
          err.error1(205, 1, end);
        break;
      }
      text.append((char) c);
    }
    bounds[0] = 0;
    bounds[1] = text.length();
    char[] chars = new char[text.length()];
    text.getChars(0, chars.length, chars, 0);
    return chars;
  }

  /**
   * A CDATA section's text after its "<![CDATA[".
   */
  public char[] scanCDATA(int[] bounds)
    throws SAXException
  {
    return scanTo("]]>", bounds);
  }

  /**
   * A comment's text after its "<!--".
   */
  public char[] scanComment(int[] bounds)
    throws SAXException
  {
    return scanTo("-->", bounds);
  }

  /**
   * A comment's text after its "--": up to "--" in a declaration (spcComment), else up to "-->".
   */
  public char[] scanComment(int[] bounds, boolean spcComment)
    throws SAXException
  {
    return scanTo(spcComment ? "--" : "-->", bounds);
  }

  public char[] scanCStyleComment(int[] bounds)
    throws SAXException
  {
    return scanTo("*/", bounds);
  }

  public char[] scanJSPComment(int[] bounds)
    throws SAXException
  {
    return scanTo("--%>", bounds);
  }

  /**
   * A processing instruction's data up to its "?>" ("" when it has none).
   */
  public String scanPI()
    throws SAXException
  {
    int[] bounds = new int[2];
    char[] data = scanTo("?>", bounds);
    return bounds[1] == 0 ? "" : new String(data, bounds[0], bounds[1]);
  }

  /**
   * Skips an IGNORE section to its "]]>", nested sections with it.
   */
  public void skipIgnoreSection()
    throws SAXException
  {
    int depth = 1;
    while (depth > 0)
    {
      if (tryRead(ParserConstants.cENTITYDATASTART, 0, ParserConstants.cENTITYDATASTART.length))
        depth++;
      else if (tryRead(ParserConstants.cENTITYDATAEND, 0, ParserConstants.cENTITYDATAEND.length))
        depth--;
      else if (read() < 0)
      {
        if (err != null)
          err.error0(115, 0);
        return;
      }
    }
  }
}
