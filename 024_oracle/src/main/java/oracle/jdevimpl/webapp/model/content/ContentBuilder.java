package oracle.jdevimpl.webapp.model.content;

import java.util.ArrayDeque;
import java.util.Deque;

import oracle.jdevimpl.webapp.model.content.dom.GenericNode;
import oracle.jdevimpl.webapp.model.content.dom.ODocument;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.parser.ExtraInfoHandler;
import oracle.jdevimpl.webapp.parser.SAXParser;
import oracle.jdevimpl.webapp.util.StaticLocator;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.ext.LexicalHandler;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Builds the web DOM of a page from the parser's SAX events: each element becomes a node made by
 * the document (in the document's content namespace when the element has none), with its
 * attributes; text and comments become text and comment content. The nodes are appended under the
 * given root (the document itself when the root is null). Processing instructions (JSP scripting
 * blocks) are not kept. Where the parser tells where each piece lies, the node made for it gets that
 * stretch of the text as its start location, and a document built whole spans all of it.
 */
public class ContentBuilder extends DefaultHandler implements LexicalHandler, ExtraInfoHandler
{
  private final ODocument _document;
  private final ONode _root;
  private final short _flags;
  private final Deque<ONode> _stack = new ArrayDeque<>();
  private SAXParser _parser;
  private ONode _last;
  private int _end;

  public ContentBuilder(ODocument document, ONode root)
  {
    this(document, root, (short) 0);
  }

  public ContentBuilder(ODocument document, ONode root, short flags)
  {
    _document = document;
    _root = root != null ? root : document;
    _flags = flags;
  }

  public void setParser(SAXParser parser) { _parser = parser; }
  public SAXParser getParser() { return _parser; }
  public ODocument getDocument() { return _document; }
  public short getFlags() { return _flags; }

  public void startDocument()
  {
    _stack.clear();
    _stack.push(_root);
  }

  public void startElement(String uri, String localName, String qName, Attributes atts)
    throws SAXException
  {
    if (_stack.isEmpty()) _stack.push(_root);
    String ns = uri == null || uri.isEmpty() ? _document.getContentNamespace() : uri;
    ONode node = _document.createNode(ns, localName != null && !localName.isEmpty() ? localName : qName);
    if (node == null)
      throw new SAXException("the document cannot make element " + qName);
    if (qName != null && qName.indexOf(':') > 0 && node instanceof GenericNode)
      ((GenericNode) node).setPrefix(qName.substring(0, qName.indexOf(':')));
    for (int i = 0; i < atts.getLength(); i++)
    {
      String an = atts.getLocalName(i);
      if (an == null || an.isEmpty()) an = atts.getQName(i);
      String auri = atts.getURI(i);
      if (auri == null || auri.isEmpty())
        node.setAttribute(an, atts.getValue(i));
      else
        node.setAttribute(auri, an, atts.getValue(i));
    }
    _stack.peek().appendChildTo(node);
    _stack.push(node);
    _last = node;
  }

  public void endElement(String uri, String localName, String qName)
  {
    if (_stack.size() > 1) _stack.pop();
  }

  public void characters(char[] ch, int start, int length)
  {
    if (length == 0) return;
    if (_stack.isEmpty()) _stack.push(_root);
    String text = new String(ch, start, length);
    ONode parent = _stack.peek();
    // whitespace between elements outside the page body is not content
    if (parent == _document && text.isBlank()) return;
    parent.appendChildTo(_last = _document.createTextContent(text));
  }

  public void comment(char[] ch, int start, int length)
  {
    if (_stack.isEmpty()) _stack.push(_root);
    _stack.peek().appendChildTo(_last = _document.createComment(new String(ch, start, length)));
  }

  /** The node made last lies from start to end of the text. */
  public void setElementStartLocationInfo(int start, int end)
  {
    if (_last instanceof GenericNode)
      ((GenericNode) _last).setStartLocation(StaticLocator.INSTANCE.getLocation(start, end));
    _last = null;
    _end = Math.max(_end, end);
  }

  public void endDocument()
  {
    if (_root == _document && _document instanceof GenericNode)
      ((GenericNode) _document).setStartLocation(StaticLocator.INSTANCE.getLocation(0, _end));
  }

  public void startDTD(String name, String publicId, String systemId) { }
  public void endDTD() { }
  public void startEntity(String name) { }
  public void endEntity(String name) { }
  public void startCDATA() { }
  public void endCDATA() { }
}
