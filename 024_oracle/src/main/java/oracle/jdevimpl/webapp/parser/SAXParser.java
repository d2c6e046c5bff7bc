/*
 * Turns a page's text into SAX events in one forward pass over the whole input, which
 * parse(Reader) first reads into a single string. The main loop gathers text up to each '<' and
 * passes markup to readMarkup, which picks comments, CDATA, scripting blocks, declarations, end
 * tags or readStartTag by the opening characters. Every move of the position goes through
 * advanceTo, which keeps the line count that messages carry. Open elements and their namespace
 * scopes sit on two stacks that readStartTag pushes together and endElement pops together. All
 * parse state is reset when a parse starts, so an instance can be reused once a parse finishes.
 */
package oracle.jdevimpl.webapp.parser;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import oracle.ide.Context;

import org.xml.sax.ContentHandler;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.ext.LexicalHandler;
import org.xml.sax.helpers.AttributesImpl;

/**
 * The lenient HTML/JSP page parser. It reads markup as it is written in pages (unquoted attribute
 * values, HTML empty elements such as br, end tags left out or out of order) and reports it as SAX
 * events to its content handler, which is usually a ContentBuilder. A handler that is also a
 * LexicalHandler receives the comments.
 * In the HTML modes element and attribute names are lower-cased; in the XML, XHTML and JSP modes
 * they are kept and prefixes are resolved through the xmlns declarations in scope. JSP scripting
 * blocks (&lt;% ... %&gt;) are reported as processing instructions whose target is "%"; in the JSP
 * modes a taglib directive binds its prefix to its uri for the whole page. A handler that is also an
 * ExtraInfoHandler is told where in the text each element's start tag, text and comment lies.
 * Problems found (an end tag with no open element, an element left open) are collected as
 * messages (getErrors) and, when warnings are shown, also reported to the error handler.
 */
public class SAXParser implements ParserConstants
{
  /**
   * Looked up with the name lower-cased by isHtmlEmpty; a start tag with one of these names is
   * ended at once, so it never waits for an end tag.
   */
  private static final Set<String> HTML_EMPTY = Set.of("area", "base", "basefont", "br", "col",
    "embed", "frame", "hr", "img", "input", "isindex", "keygen", "link", "meta", "param", "source",
    "track", "wbr");

  private final int _parserMode;
  private final int _validationMode;
  private final ContentHandler _handler;
  private ErrorHandler _errorHandler;
  /**
   * Problems go to the error handler only while this is true and a handler is set; they are always
   * collected in _errors.
   */
  private boolean _showWarnings = true;
  private Context _ideContext;
  private Locale _locale = Locale.getDefault();
  /**
   * Cleared at the start of each parse; each entry reads "line: message".
   */
  private final List<String> _errors = new ArrayList<>();

  private String _text;
  /**
   * Index of the next unread character of _text; _line is the 1-based line at _pos, and both
   * change only through advanceTo.
   */
  private int _pos;
  private int _line;
  /**
   * Names of open elements, innermost at the head; _scopes holds one xmlns map per entry here, so
   * the two stacks always have the same depth.
   */
  private final Deque<String> _open = new ArrayDeque<>();
  private final Deque<Map<String, String>> _scopes = new ArrayDeque<>();
  /**
   * Taglib prefixes bound for the whole page, checked by uriOf only after every xmlns scope.
   */
  private final Map<String, String> _taglibs = new HashMap<>();
  /**
   * Start of the text run waiting in the parse loop's buffer, reported to located when that run is
   * flushed.
   */
  private int _textStart;

  public SAXParser(int parserMode, int validationMode)
  {
    this(parserMode, validationMode, null);
  }

  /**
   * With a null handler no events are sent, and a parse only collects problems.
   */
  public SAXParser(int parserMode, int validationMode, ContentHandler handler)
  {
    _parserMode = parserMode;
    _validationMode = validationMode;
    _handler = handler;
  }

  public int getParserMode() { return _parserMode; }
  public int getValidationMode() { return _validationMode; }
  public void showWarnings(boolean show) { _showWarnings = show; }
  public void setErrorHandler(ErrorHandler handler) { _errorHandler = handler; }
  public void setIdeContext(Context context) { _ideContext = context; }
  public Context getIdeContext() { return _ideContext; }
  public void setLocale(Locale locale) throws SAXException { _locale = locale; }
  public Locale getLocale() { return _locale; }

  /** The problems found by the last parse, as messages with their line numbers. */
  public List<String> getErrors() { return new ArrayList<>(_errors); }

  /**
   * A character stream is preferred, then a byte stream decoded in the declared encoding or UTF-8;
   * otherwise the system id is opened as a URL, and only that stream is closed here.
   */
  public void parse(InputSource source) throws SAXException, IOException
  {
    if (source.getCharacterStream() != null)
      parse(source.getCharacterStream());
    else if (source.getByteStream() != null)
      parse(new java.io.InputStreamReader(source.getByteStream(),
        source.getEncoding() != null ? source.getEncoding() : "UTF-8"));
    else
      try (Reader r = new java.io.InputStreamReader(new java.net.URL(source.getSystemId()).openStream(), "UTF-8"))
      {
        parse(r);
      }
  }

  public void parse(Reader reader) throws SAXException, IOException
  {
    StringBuilder sb = new StringBuilder();
    char[] buf = new char[8192];
    for (int n; (n = reader.read(buf)) > 0; )
      sb.append(buf, 0, n);
    _text = sb.toString();
    _pos = 0;
    _line = 1;
    _open.clear();
    _scopes.clear();
    _taglibs.clear();
    _errors.clear();
    _error = new oracle.jdevimpl.webapp.parser.util.ParserError();
    if (_handler != null) _handler.startDocument();
    StringBuilder chars = new StringBuilder();
    while (_pos < _text.length())
    {
      // Text up to the next '<' (or the end) joins the pending run.
      int lt = _text.indexOf('<', _pos);
      if (lt < 0) lt = _text.length();
      // Set only when the run is empty, so a run that goes on past a stray '<' keeps its first
      // start: "a < b<p>" gives one characters call "a < b" located from 0.
      if (chars.length() == 0) _textStart = _pos;
      chars.append(_text, _pos, lt);
      advanceTo(lt);
      if (_pos >= _text.length()) break;
      // A '<' that does not start markup stays text, so "x <3" or "a < b" is reported as
      // characters, not as a tag.
      if (!markupAhead())
      {
        chars.append('<');
        advanceTo(_pos + 1);
        continue;
      }
      // Pending text must be reported before the markup's events so the handler sees them in
      // document order.
      flush(chars);
      readMarkup();
    }
    flush(chars);
    // Elements still open at the end are ended innermost first; only outside the HTML modes is
    // each reported as a problem.
    while (!_open.isEmpty())
    {
      String name = _open.peek();
      if (!isHtml()) problem("element " + name + " is not closed");
      endElement(name);
    }
    if (_handler != null) _handler.endDocument();
  }

  private boolean isHtml()
  {
    return _parserMode == HTML_PARSER_MODE || _parserMode == STRICT_HTML_PARSER_MODE
      || _parserMode == SGML_DTD_PARSER_MODE;
  }

  private boolean isJsp()
  {
    return _parserMode == JSP_11_PARSER_MODE || _parserMode == JSP_12_PARSER_MODE
      || _parserMode == JSP_20_PARSER_MODE;
  }

  /** Tells an ExtraInfoHandler that what was just reported lies from start to the current position. */
  private void located(int start) throws SAXException
  {
    if (_handler instanceof ExtraInfoHandler)
      ((ExtraInfoHandler) _handler).setElementStartLocationInfo(start, _pos);
  }

  private boolean markupAhead()
  {
    // A '<' as the last character is text.
    if (_pos + 1 >= _text.length()) return false;
    char c = _text.charAt(_pos + 1);
    return Character.isLetter(c) || c == '/' || c == '!' || c == '?' || c == '%' || c == '_';
  }

  private void advanceTo(int to)
  {
    // Counts each newline passed so messages give the right line, and clamps the position to the
    // end of the text.
    for (int i = _pos; i < to && i < _text.length(); i++)
      if (_text.charAt(i) == '\n') _line++;
    _pos = Math.min(to, _text.length());
  }

  private void flush(StringBuilder chars) throws SAXException
  {
    // Text is entity-decoded, and located gets the span from _textStart to the '<' or end that
    // stopped the run.
    if (chars.length() == 0) return;
    String s = decode(chars.toString());
    chars.setLength(0);
    if (_handler != null) _handler.characters(s.toCharArray(), 0, s.length());
    located(_textStart);
  }

  private void readMarkup() throws SAXException
  {
    int start = _pos;
    // The order of tests matters: "<!--" and "<%--" must come before "<%" and "<!", and CDATA
    // before "<!", or a JSP comment would become a scripting block and a CDATA section a dropped
    // declaration.
    if (_text.startsWith("<!--", _pos) || _text.startsWith("<%--", _pos))
    {
      boolean jsp = _text.charAt(1 + _pos) == '%';
      String close = jsp ? "--%>" : "-->";
      // The search starts after the opener, so "<!-->" is not closed by its own dashes; a comment
      // with no closer runs to the end of the text.
      int end = _text.indexOf(close, _pos + 4);
      String body = _text.substring(_pos + 4, end < 0 ? _text.length() : end);
      advanceTo(end < 0 ? _text.length() : end + close.length());
      // JSP comments send no event; only their position is reported.
      if (!jsp && _handler instanceof LexicalHandler)
        ((LexicalHandler) _handler).comment(body.toCharArray(), 0, body.length());
      located(start);
      return;
    }
    if (_text.startsWith("<![CDATA[", _pos))
    {
      int end = _text.indexOf("]]>", _pos);
      String body = _text.substring(_pos + 9, end < 0 ? _text.length() : end);
      advanceTo(end < 0 ? _text.length() : end + 3);
      // CDATA content goes out as plain characters, not entity-decoded, with no start or end of
      // CDATA.
      if (_handler != null) _handler.characters(body.toCharArray(), 0, body.length());
      located(start);
      return;
    }
    if (_text.startsWith("<%", _pos))
    {
      int end = _text.indexOf("%>", _pos + 2);
      String body = _text.substring(_pos + 2, end < 0 ? _text.length() : end);
      advanceTo(end < 0 ? _text.length() : end + 2);
      // The body keeps its leading '@', '=' or '!'; TAGLIB needs '@', optional space, "taglib" and
      // whitespace, so "@ taglib prefix=\"c\" uri=\"u\"" binds c to u, and a later directive for
      // the same prefix replaces it.
      java.util.regex.Matcher taglib = TAGLIB.matcher(body);
      if (isJsp() && taglib.matches())
        _taglibs.put(attribute(taglib.group(1), "prefix"), attribute(taglib.group(1), "uri"));
      if (_handler != null) _handler.processingInstruction("%", body);
      return;
    }
    if (_text.startsWith("<!", _pos) || _text.startsWith("<?", _pos))
    {
      boolean pi = _text.charAt(_pos + 1) == '?';
      int end = _text.indexOf(pi ? "?>" : ">", _pos + 2);
      String body = _text.substring(_pos + 2, end < 0 ? _text.length() : end).trim();
      advanceTo(end < 0 ? _text.length() : end + (pi ? 2 : 1));
      // Declarations such as DOCTYPE are dropped, as is the XML declaration; another PI is split
      // at its first space, so "<?php echo 1 ?>" gives target "php" and data "echo 1".
      if (pi && _handler != null && !body.startsWith("xml "))
      {
        int sp = body.indexOf(' ');
        _handler.processingInstruction(sp < 0 ? body : body.substring(0, sp),
                                       sp < 0 ? "" : body.substring(sp + 1).trim());
      }
      return;
    }
    if (_text.charAt(_pos + 1) == '/')
    {
      int end = _text.indexOf('>', _pos);
      // Everything up to '>' is the name, trimmed, so "</p >" closes "p".
      String name = _text.substring(_pos + 2, end < 0 ? _text.length() : end).trim();
      advanceTo(end < 0 ? _text.length() : end + 1);
      closeTag(isHtml() ? name.toLowerCase(Locale.ENGLISH) : name);
      return;
    }
    readStartTag();
  }

  private void readStartTag() throws SAXException
  {
    int start = _pos;
    advanceTo(_pos + 1);
    String name = readName();
    if (isHtml()) name = name.toLowerCase(Locale.ENGLISH);
    Map<String, String> attrs = new java.util.LinkedHashMap<>();
    boolean selfClosed = false;
    while (_pos < _text.length())
    {
      skipSpace();
      if (_pos >= _text.length()) break;
      char c = _text.charAt(_pos);
      if (c == '>') { advanceTo(_pos + 1); break; }
      if (c == '/' && _text.startsWith("/>", _pos)) { advanceTo(_pos + 2); selfClosed = true; break; }
      String an = readName();
      // readName stops at '=', so a stray '=' yields an empty name; skipping one character keeps
      // the loop moving.
      if (an.isEmpty()) { advanceTo(_pos + 1); continue; }
      if (isHtml()) an = an.toLowerCase(Locale.ENGLISH);
      skipSpace();
      // An attribute with no value takes its own name, so "checked" becomes checked="checked"; a
      // repeated name keeps its first place with the last value.
      String value = an;
      if (_pos < _text.length() && _text.charAt(_pos) == '=')
      {
        advanceTo(_pos + 1);
        skipSpace();
        value = readValue();
      }
      attrs.put(an, value);
    }
    Map<String, String> scope = new HashMap<>();
    AttributesImpl atts = new AttributesImpl();
    // xmlns declarations are gathered before any prefix is resolved, so an element can use a
    // prefix it declares itself; in HTML modes the scope stays empty but is still pushed.
    for (Map.Entry<String, String> e : attrs.entrySet())
    {
      String an = e.getKey();
      if (!isHtml() && an.equals("xmlns")) scope.put("", e.getValue());
      else if (!isHtml() && an.startsWith("xmlns:")) scope.put(an.substring(6), e.getValue());
    }
    _scopes.push(scope);
    for (Map.Entry<String, String> e : attrs.entrySet())
    {
      String an = e.getKey();
      int colon = an.indexOf(':');
      // An xmlns attribute or an unprefixed one gets no namespace; colon > 0 leaves a name
      // starting with ':' unsplit.
      String uri = colon > 0 && !an.startsWith("xmlns") ? uriOf(an.substring(0, colon)) : "";
      atts.addAttribute(uri, colon > 0 ? an.substring(colon + 1) : an, an, "CDATA", e.getValue());
    }
    int colon = name.indexOf(':');
    String uri = isHtml() ? "" : uriOf(colon > 0 ? name.substring(0, colon) : "");
    if (_handler != null)
      _handler.startElement(uri, colon > 0 ? name.substring(colon + 1) : name, name, atts);
    located(start);
    _open.push(name);
    // Pushed after startElement, so a self-closed or empty element is popped again at once.
    if (selfClosed || isHtmlEmpty(name))
      endElement(name);
    else if (isHtml() && (name.equals("script") || name.equals("style")))
    {
      // Script and style content is taken raw up to "</name" in any case, not decoded; the end tag
      // itself is read later by the main loop.
      int end = _text.toLowerCase(Locale.ENGLISH).indexOf("</" + name, _pos);
      if (end < 0) end = _text.length();
      String body = _text.substring(_pos, end);
      int bodyStart = _pos;
      advanceTo(end);
      if (!body.isEmpty() && _handler != null) _handler.characters(body.toCharArray(), 0, body.length());
      located(bodyStart);
    }
  }

  /** Whether name is an HTML element without content (br, input ...): in the HTML modes, and a JSP page's template text. */
  private boolean isHtmlEmpty(String name)
  {
    // && binds tighter than ||, so this is true in HTML modes, or in JSP modes for names without a
    // prefix, and never in XML or XHTML modes.
    return (isHtml() || isJsp() && name.indexOf(':') < 0) && HTML_EMPTY.contains(name.toLowerCase(Locale.ENGLISH));
  }

  private String uriOf(String prefix)
  {
    // ArrayDeque iterates from the head, so the innermost declaring element wins; with no xmlns
    // binding a taglib prefix applies, otherwise "".
    for (Map<String, String> scope : _scopes)
      if (scope.containsKey(prefix)) return scope.get(prefix);
    return _taglibs.getOrDefault(prefix, "");
  }

  private static final java.util.regex.Pattern TAGLIB =
    java.util.regex.Pattern.compile("(?s)@\\s*taglib\\s(.*)");

  /** The value of the attribute name in a directive's attribute text, or "" without one. */
  private static String attribute(String attributes, String name)
  {
    // The \b keeps "prefix" from matching inside a longer word such as "tagprefix"; double or
    // single quotes are accepted and the first match counts.
    java.util.regex.Matcher m = java.util.regex.Pattern
      .compile("\\b" + name + "\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)')").matcher(attributes);
    return !m.find() ? "" : m.group(1) != null ? m.group(1) : m.group(2);
  }

  private void closeTag(String name) throws SAXException
  {
    // An end tag for an element that is not open is ignored, reported except for a JSP page's
    // empty-element names.
    if (!_open.contains(name))
    {
      if (!(isJsp() && isHtmlEmpty(name))) // a JSP page's </br> ends no element
        problem("end tag </" + name + "> has no open element");
      return;
    }
    // Inner elements are ended until the match: "<b><i></b>" ends i, then b, and outside HTML
    // modes i is reported as not closed.
    while (!_open.peek().equals(name))
    {
      if (!isHtml()) problem("element " + _open.peek() + " is not closed");
      endElement(_open.peek());
    }
    endElement(name);
  }

  private void endElement(String name) throws SAXException
  {
    _open.pop();
    int colon = name.indexOf(':');
    // The uri is found before this element's scope is popped, so its own xmlns declarations still
    // apply to its end event.
    String uri = isHtml() ? "" : uriOf(colon > 0 ? name.substring(0, colon) : "");
    _scopes.pop();
    if (_handler != null)
      _handler.endElement(uri, colon > 0 ? name.substring(colon + 1) : name, name);
  }

  private void problem(String message) throws SAXException
  {
    _errors.add(_line + ": " + message);
    // The same message goes to the ParserError with column 0.
    _error.error(_line, 0, message);
    if (_showWarnings && _errorHandler != null)
      _errorHandler.warning(new SAXParseException(message, null, null, _line, 0));
  }

  private void skipSpace()
  {
    int p = _pos;
    while (p < _text.length() && Character.isWhitespace(_text.charAt(p))) p++;
    advanceTo(p);
  }

  private String readName()
  {
    int p = _pos;
    while (p < _text.length())
    {
      char c = _text.charAt(p);
      // A '/' not followed by '>' is part of the name, so "<a/b>" is named "a/b".
      if (Character.isWhitespace(c) || c == '>' || c == '=' || (c == '/' && _text.startsWith("/>", p))) break;
      p++;
    }
    String name = _text.substring(_pos, p);
    advanceTo(p);
    return name;
  }

  private String readValue()
  {
    if (_pos >= _text.length()) return "";
    char q = _text.charAt(_pos);
    if (q == '"' || q == '\'')
    {
      // A quote with no closing partner takes the value to the end of the text.
      int end = _text.indexOf(q, _pos + 1);
      if (end < 0) end = _text.length();
      String v = _text.substring(_pos + 1, end);
      advanceTo(Math.min(end + 1, _text.length()));
      return decode(v);
    }
    // An unquoted value ends only at whitespace or '>', so in "<x a=b/>" the value is "b/" and the
    // tag is not self-closed.
    int p = _pos;
    while (p < _text.length() && !Character.isWhitespace(_text.charAt(p)) && _text.charAt(p) != '>') p++;
    String v = _text.substring(_pos, p);
    advanceTo(p);
    return decode(v);
  }

  /**
   * Other named references are left as written.
   */
  private static final Map<String, String> ENTITIES = Map.of("lt", "<", "gt", ">", "amp", "&",
    "quot", "\"", "apos", "'", "nbsp", "\u00a0", "copy", "\u00a9");

  static String decode(String s)
  {
    if (s.indexOf('&') < 0) return s;
    StringBuilder out = new StringBuilder();
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      int semi = c == '&' ? s.indexOf(';', i) : -1;
      // A reference needs at least one character and its ';' within 11 characters, so "&;" and
      // long runs stay text.
      if (semi > i + 1 && semi - i < 12)
      {
        String ent = s.substring(i + 1, semi);
        String rep = ENTITIES.get(ent);
        try
        {
          // "&#x41;" and "&#65;" both give "A"; a bad number or code point raises
          // IllegalArgumentException and the reference stays as written.
          if (rep == null && ent.startsWith("#x"))
            rep = new String(Character.toChars(Integer.parseInt(ent.substring(2), 16)));
          else if (rep == null && ent.startsWith("#"))
            rep = new String(Character.toChars(Integer.parseInt(ent.substring(1))));
        }
        catch (IllegalArgumentException e)
        {
          rep = null;
        }
        // Setting i to the ';' lets the loop's i++ resume just after it.
        if (rep != null) { out.append(rep); i = semi; continue; }
      }
      out.append(c);
    }
    return out.toString();
  }

  /**
   * Replaced at the start of each parse, so getError holds only that parse's problems.
   */
  private oracle.jdevimpl.webapp.parser.util.ParserError _error =
    new oracle.jdevimpl.webapp.parser.util.ParserError();

  /** The problems of the last parse as the parser's error messages (errors, with their lines). */
  public oracle.jdevimpl.webapp.parser.util.ParserError getError()
  {
    return _error;
  }
}
