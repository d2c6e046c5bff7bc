// Stand-in for the IDE XML editor's side of the code editor: an XML node opened there has its XML context built, and the context's data-control provider gives the tool tip and right-click actions of the element under the mouse or caret.
package oracle.bali.xml.addin;

import java.awt.event.MouseEvent;
import java.io.StringReader;

import javax.swing.Action;
import javax.swing.JMenuItem;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.adf.dt.adapter.JDevContextProvider;
import oracle.adf.model.adapter.AbstractDefinition;
import oracle.bali.xml.dom.buffer.lexer.XMLLexer;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.util.ContextualActionProvider;
import oracle.ide.Context;
import oracle.ide.ceditor.CEToolTipProvider;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.editor.EditorManager;
import oracle.javatools.buffer.TextBufferFactory;
import oracle.javatools.parser.LexerToken;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;

public class XMLEditorSupport implements CEToolTipProvider, ContextMenuListener
{
  private static final XMLEditorSupport INSTANCE = new XMLEditorSupport();
  private static boolean listening;

  private XMLEditorSupport()
  {
  }

  /**
   * Joins the code editor of an XML node: builds the node's XML context (its setup hooks run),
   * gives the editor the context's tool tips and the editor's context menu its actions.
   */
  public static synchronized void install(CodeEditor editor)
  {
    Context context = editor.getContext();
    if (context == null || !(context.getNode() instanceof XMLSourceNode))
      return;
    JDevXmlContext xml = ((XMLSourceNode) context.getNode()).getXmlContext(context.getProject());
    oracle.bali.xml.editor.insight.XMLCompletionInsightProvider insight =
      ((XMLSourceNode) context.getNode()).createInsightProvider(xml);
    if (insight != null && editor.getFocusedEditorPane() != null) // the node's code insight on the editor's pane
      insight.install(editor.getFocusedEditorPane());
    editor.addCEToolTipProvider(INSTANCE);
    if (!listening)
      EditorManager.getEditorManager().getContextMenu().addContextMenuListener(INSTANCE);
    listening = true;
  }

  /** The data-control provider's tool tip of the element at offset, or null. */
  public String getToolTipText(CodeEditor editor, MouseEvent event, int offset)
  {
    Element element = elementAt(editor, offset);
    JDevContextProvider provider = providerOf(editor);
    AbstractDefinition definition = definitionOf(element);
    return provider == null || definition == null ? null : provider.getTooltipText(null, element, definition);
  }

  /** Adds the data-control provider's actions of the element at the caret of the code editor shown. */
  public void menuWillShow(ContextMenu popup)
  {
    Context context = popup.getContext();
    if (context == null || !(context.getView() instanceof CodeEditor))
      return;
    CodeEditor editor = (CodeEditor) context.getView();
    Element element = elementAt(editor, editor.getCaretPosition());
    JDevContextProvider provider = providerOf(editor);
    AbstractDefinition definition = definitionOf(element);
    ContextualActionProvider actions =
      provider == null || definition == null ? null : provider.getContextualActionProvider(null, element, definition);
    if (actions != null)
      for (Action action : actions.getContextualActions(element))
        popup.add(new JMenuItem(action));
  }

  public void menuWillHide(ContextMenu popup)
  {
  }

  public boolean handleDefaultAction(Context context)
  {
    return false;
  }

  /** The provider the setup hooks attached to the XML context of the editor's node, or null. */
  private static JDevContextProvider providerOf(CodeEditor editor)
  {
    Context context = editor.getContext();
    if (context == null || !(context.getNode() instanceof XMLSourceNode))
      return null;
    JDevXmlContext xml = ((XMLSourceNode) context.getNode()).getXmlContext(context.getProject());
    Object provider = xml.getProperty(JDevContextProvider.class.getName());
    return provider instanceof JDevContextProvider ? (JDevContextProvider) provider : null;
  }

  /**
   * The definition of the data control an element belongs to: its parent element names the
   * definition's class (DefClass); null when it names none that can be made.
   */
  private static AbstractDefinition definitionOf(Element element)
  {
    if (element == null || !(element.getParentNode() instanceof Element))
      return null;
    String defClass = ((Element) element.getParentNode()).getAttribute("DefClass");
    try
    {
      Object definition = defClass.isEmpty() ? null : Class.forName(defClass).getDeclaredConstructor().newInstance();
      return definition instanceof AbstractDefinition ? (AbstractDefinition) definition : null;
    }
    catch (ReflectiveOperationException e)
    {
      return null;
    }
  }

  /**
   * The element whose start tag is the last one at or before offset in the editor's text (its
   * document read from that text), or null when the text is no XML document.
   */
  private static Element elementAt(CodeEditor editor, int offset)
  {
    String text = editor.getText(0, editor.getDocument().getLength());
    XMLLexer lexer = new XMLLexer();
    lexer.setTextBuffer(TextBufferFactory.createReadTextBuffer(text));
    LexerToken token = lexer.createLexerToken();
    int index = -1;
    for (lexer.lex(token); token.getToken() != XMLLexer.TK_EOF && token.getStartOffset() <= offset; lexer.lex(token))
      if (token.getToken() == XMLLexer.TK_OPEN_TAG)
        index++;
    try
    {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
      org.w3c.dom.NodeList elements = factory.newDocumentBuilder()
        .parse(new InputSource(new StringReader(text))).getElementsByTagName("*");
      return index < 0 ? null : (Element) elements.item(index);
    }
    catch (Exception e)
    {
      return null;
    }
  }

  // the selection of a code editor on an XML node, put in the editor's context: the document is read from the editor's
  // text into the node's XML model, the XML context's active view is the editor's, its cursor where the caret is
  private static final java.util.Map<CodeEditor, EditorView> views = new java.util.WeakHashMap<CodeEditor, EditorView>();

  /**
   * Puts the XML selection at the editor's caret in context (a context of the editor's XML node): the node's XML
   * context (JDevXmlContext.getXmlContext finds it) and an XmlSelectionElement as the selected element, the view's
   * selected node the element the caret is in (since the caret moved or the text changed last; else the node
   * selected since, as a Structure window row's). Nothing when the editor's text is no XML document.
   */
  public static void putSelection(CodeEditor editor, Context context)
  {
    if (context == null || !(context.getNode() instanceof XMLSourceNode))
      return;
    XMLSourceNode node = (XMLSourceNode) context.getNode();
    JDevXmlContext xml = node.getXmlContext(context.getProject());
    if (xml == null || xml.getModel() == null)
      return;
    String text = editor.getText(0, editor.getDocument().getLength());
    EditorView view;
    synchronized (views)
    {
      view = views.get(editor);
      if (view == null || view.getBaseModel() != xml.getModel())
        views.put(editor, view = new EditorView(xml.getModel(), editor, !node.isXml(xml)));
    }
    // the selection follows the caret where it moved or the text changed since the selection last followed it; else it
    // stays as it was put (a Structure window row's element, while the row's menu is up)
    int caret = editor.getCaretPosition();
    boolean moved = caret != view.caret || !text.equals(view.caretText);
    if (!view.read(text))
      return;
    xml.setActiveView(view);
    if (moved)
    {
      view.caret = caret;
      view.caretText = text;
      view.getSelection().setCursorLocation(positionAt(view.getDocument(), text, caret));
      org.w3c.dom.Node at = view.getSelection().getCursorLocation() == null ? null
        : view.getSelection().getCursorLocation().getContainerNode();
      if (at != null)
        view.getSelection().set(at); // the element the caret is in is the selected node
    }
    context.setProperty(JDevXmlContext.class.getName(), xml);
    context.setSelection(new oracle.ide.model.Element[] {
      new oracle.bali.xml.gui.jdev.selection.XmlSelectionElement(node, view) });
  }

  /**
   * The place in document of offset in text (document read from text): after the last element ended before it,
   * else at the start of the element it lies in (before its first child), else inside the root.
   */
  static oracle.bali.xml.dom.position.DomPosition positionAt(org.w3c.dom.Document document, String text, int offset)
  {
    org.w3c.dom.NodeList all = document.getElementsByTagName("*");
    if (document.getUserData(SPAN) != null) // a page read as HTML: where its elements start and end in the text
    {
      org.w3c.dom.Node last = null; // the element started or ended last before offset
      boolean ended = false;
      for (int i = 0, at = -1; i < all.getLength(); i++)
      {
        int[] span = (int[]) all.item(i).getUserData(SPAN);
        if (span == null || span[2] > offset)
          continue;
        boolean end = span[5] <= offset;
        if ((end ? span[5] : span[2]) > at)
        {
          last = all.item(i);
          ended = end;
          at = end ? span[5] : span[2];
        }
      }
      if (last == null)
        return document.getDocumentElement() == null ? null
          : oracle.bali.xml.dom.position.DomPositionFactory.inside(document.getDocumentElement());
      if (ended)
        return oracle.bali.xml.dom.position.DomPositionFactory.after(last);
      return last.getFirstChild() != null ? oracle.bali.xml.dom.position.DomPositionFactory.before(last.getFirstChild())
        : oracle.bali.xml.dom.position.DomPositionFactory.inside(last);
    }
    java.util.Deque<org.w3c.dom.Node> open = new java.util.ArrayDeque<org.w3c.dom.Node>();
    org.w3c.dom.Node ended = null;
    XMLLexer lexer = new XMLLexer();
    lexer.setTextBuffer(TextBufferFactory.createReadTextBuffer(text));
    LexerToken token = lexer.createLexerToken();
    int index = -1;
    for (lexer.lex(token); token.getToken() != XMLLexer.TK_EOF && token.getEndOffset() <= offset; lexer.lex(token))
    {
      if (token.getToken() == XMLLexer.TK_OPEN_TAG && ++index < all.getLength())
      {
        if (text.substring(token.getStartOffset(), token.getEndOffset()).endsWith("/>"))
          ended = all.item(index);
        else
        {
          open.push(all.item(index));
          ended = null;
        }
      }
      else if (token.getToken() == XMLLexer.TK_CLOSE_TAG && !open.isEmpty())
        ended = open.pop();
    }
    if (ended != null)
      return oracle.bali.xml.dom.position.DomPositionFactory.after(ended);
    org.w3c.dom.Node in = open.isEmpty() ? document.getDocumentElement() : open.peek();
    if (in == null)
      return null;
    return in.getFirstChild() != null && !open.isEmpty()
      ? oracle.bali.xml.dom.position.DomPositionFactory.before(in.getFirstChild())
      : oracle.bali.xml.dom.position.DomPositionFactory.inside(in);
  }

  // a page in HTML or JSP syntax (an HTML 4.01 page, a JSP page in JSP syntax) is read as HTML: the names of its HTML
  // (unprefixed) elements and their attributes in lower case, its EMPTY elements (br, input ...) without end tags, the end
  // tags HTML lets a page leave out (p, li, td ...) implied, its entity references by HTML's names (Xerces' HTML DTD tells
  // EMPTY elements, what ends an open p or head, and the entities); its directives (<%@ page ... %>) elements
  // jsp:directive.page ... of the JSP namespace with their attributes, as a JSP document has them, and a page holding a
  // directive held by a jsp:root element (no tags of its own in the text), as in the XML view of a JSP page; the other
  // JSP constructs outside tags (expressions, declarations, scriptlets, JSP comments) processing instructions
  // jsp-expression ... whose data is their text. Each node read keeps where it stands in the text (SPAN: where the text
  // standing for no node before it starts, its start, its start tag's end, its content's end, its end tag's start, its
  // end) and a copy of itself as read (READ), the document the text (TEXT), so that a commit writes back only what changed.
  private static final String SPAN = XMLEditorSupport.class.getName() + ".span";
  private static final String READ = XMLEditorSupport.class.getName() + ".read";
  private static final String TEXT = XMLEditorSupport.class.getName() + ".text";

  // the start tags that end an open element whose end tag a page may leave out (an open p or head: as Xerces' HTML DTD has it)
  private static final java.util.Map<String, java.util.List<String>> ENDED_BY = java.util.Map.of(
    "li", java.util.List.of("li"), "dt", java.util.List.of("dt", "dd"), "dd", java.util.List.of("dt", "dd"),
    "option", java.util.List.of("option", "optgroup"), "td", java.util.List.of("td", "th", "tr", "thead", "tbody", "tfoot"),
    "th", java.util.List.of("td", "th", "tr", "thead", "tbody", "tfoot"), "tr", java.util.List.of("tr", "thead", "tbody", "tfoot"),
    "thead", java.util.List.of("thead", "tbody", "tfoot"), "tbody", java.util.List.of("thead", "tbody", "tfoot"),
    "tfoot", java.util.List.of("thead", "tbody", "tfoot"));

  private static final java.util.regex.Pattern DOCTYPE = java.util.regex.Pattern.compile(
    "<!DOCTYPE\\s+([^\\s>\\[]+)(?:\\s+(?:PUBLIC\\s+(?:\"([^\"]*)\"|'([^']*)')(?:\\s+(?:\"([^\"]*)\"|'([^']*)'))?"
    + "|SYSTEM\\s+(?:\"([^\"]*)\"|'([^']*)')))?", java.util.regex.Pattern.CASE_INSENSITIVE);

  /**
   * The document of a page's text (namespace-aware f), read as a page in HTML or JSP syntax when page: as HTML (see
   * SPAN), its taglib directives' prefixes (and jsp, the JSP actions' namespace) bound for the reading only (not in the
   * document).
   */
  public static org.w3c.dom.Document parse(DocumentBuilderFactory f, String text, boolean page) throws Exception
  {
    if (!page)
      return f.newDocumentBuilder().parse(new InputSource(new StringReader(text)));
    return new PageReader(text).read();
  }

  /** Reads a page's text in HTML or JSP syntax into a document of the XML parser's (see SPAN). */
  private static final class PageReader
  {
    private final String text;
    private final int length;
    private final oracle.xml.parser.v2.XMLDocument document = new oracle.xml.parser.v2.XMLDocument();
    // the open elements, the innermost first, the document last; the prefixes bound in each
    private final java.util.Deque<org.w3c.dom.Node> open = new java.util.ArrayDeque<org.w3c.dom.Node>();
    private final java.util.Deque<java.util.Map<String, String>> scopes = new java.util.ArrayDeque<java.util.Map<String, String>>();

    PageReader(String text)
    {
      this.text = text;
      this.length = text.length();
    }

    org.w3c.dom.Document read()
    {
      java.util.Map<String, String> prefixes = new java.util.HashMap<String, String>();
      prefixes.put("jsp", "http://java.sun.com/JSP/Page");
      java.util.regex.Matcher m = java.util.regex.Pattern.compile("<%@\\s*taglib\\s([^%]*)%>").matcher(text);
      while (m.find())
      {
        java.util.regex.Matcher u = java.util.regex.Pattern.compile("(uri|tagdir)\\s*=\\s*[\"']([^\"']*)").matcher(m.group(1));
        java.util.regex.Matcher p = java.util.regex.Pattern.compile("prefix\\s*=\\s*[\"']([^\"']*)").matcher(m.group(1));
        if (u.find() && p.find())
          prefixes.put(p.group(1), u.group(1).equals("tagdir") ? "urn:jsptagdir:" + u.group(2) : u.group(2));
      }
      document.setErrorChecking(false); // names as the page writes them
      document.setUserData(SPAN, new int[] { 0, 0, 0, 0, length, length }, null);
      open.push(document);
      scopes.push(prefixes);
      if (text.contains("<%@"))
      {
        org.w3c.dom.Element root = document.createElementNS(JSP, "jsp:root");
        leaf(root, 0, 0);
        open.push(root);
        scopes.push(prefixes);
      }
      for (int at = 0; at < length; )
      {
        int markup = at;
        while (markup < length && (markup = text.indexOf('<', markup)) >= 0 && !isMarkup(markup))
          markup++;
        markup = markup < 0 ? length : markup;
        if (markup > at)
          text(at, markup, true);
        at = markup < length ? markup(markup) : length;
      }
      while (open.peek() != document)
        close(length, length);
      document.setErrorChecking(true);
      for (org.w3c.dom.Node c = document.getFirstChild(); c != null; c = c.getNextSibling())
        mark(c, c.cloneNode(true));
      document.setUserData(TEXT, text, null);
      return document;
    }

    /** Gives node and each node under it the READ of its copy as read. */
    private static void mark(org.w3c.dom.Node node, org.w3c.dom.Node copy)
    {
      node.setUserData(READ, copy, null);
      for (org.w3c.dom.Node c = node.getFirstChild(), d = copy.getFirstChild(); c != null; c = c.getNextSibling(), d = d.getNextSibling())
        mark(c, d);
    }

    private boolean isMarkup(int at)
    {
      char c = at + 1 < length ? text.charAt(at + 1) : ' ';
      return c == '%' || c == '!' || c == '?' || isNameStart(c) || c == '/' && at + 2 < length && isNameStart(text.charAt(at + 2));
    }

    /** Reads the markup at at; the offset after it. */
    private int markup(int at)
    {
      if (text.startsWith("<%", at))
      {
        int end = after(text, text.startsWith("<%--", at) ? "--%>" : "%>", at + 2);
        char kind = at + 2 < length ? text.charAt(at + 2) : ' ';
        if (kind == '@')
        {
          directive(at, end);
          return end;
        }
        leaf(document.createProcessingInstruction("jsp-" + (text.startsWith("<%--", at) ? "comment"
          : kind == '=' ? "expression" : kind == '!' ? "declaration" : "scriptlet"), text.substring(at, end)), at, end);
        return end;
      }
      if (text.startsWith("<!--", at))
      {
        int end = after(text, "-->", at + 4);
        leaf(document.createComment(text.substring(at + 4, Math.max(at + 4, text.startsWith("-->", end - 3) ? end - 3 : end))), at, end);
        return end;
      }
      if (text.startsWith("<![CDATA[", at))
      {
        int end = after(text, "]]>", at + 9);
        leaf(document.createCDATASection(text.substring(at + 9, Math.max(at + 9, text.startsWith("]]>", end - 3) ? end - 3 : end))), at, end);
        return end;
      }
      if (text.startsWith("<!", at))
      {
        int end = after(text, ">", at + 2);
        java.util.regex.Matcher doctype = DOCTYPE.matcher(text.substring(at, end));
        if (doctype.lookingAt() && document.getDoctype() == null && document.getDocumentElement() == null)
          leaf(document.createDocumentType(doctype.group(1),
            doctype.group(2) != null ? doctype.group(2) : doctype.group(3),
            doctype.group(4) != null ? doctype.group(4) : doctype.group(5) != null ? doctype.group(5)
              : doctype.group(6) != null ? doctype.group(6) : doctype.group(7)), at, end);
        return end;
      }
      if (text.startsWith("<?", at))
      {
        int end = after(text, "?>", at + 2);
        String pi = text.substring(at + 2, text.startsWith("?>", end - 2) ? end - 2 : end);
        int target = 0;
        while (target < pi.length() && !Character.isWhitespace(pi.charAt(target)))
          target++;
        if (target > 0 && !pi.substring(0, target).equalsIgnoreCase("xml"))
          leaf(document.createProcessingInstruction(pi.substring(0, target), pi.substring(target).trim()), at, end);
        return end;
      }
      int nameEnd = nameEnd(text, at + (text.charAt(at + 1) == '/' ? 2 : 1));
      if (text.charAt(at + 1) == '/')
      {
        int end = after(text, ">", nameEnd);
        String name = elementName(text.substring(at + 2, nameEnd));
        for (org.w3c.dom.Node e : open)
          if (e.getNodeName().equals(name)) // ends it and the elements open in it; else an end tag of no open element
          {
            while (open.peek() != e)
              close(at, at);
            close(at, end);
            break;
          }
        return end;
      }
      return startTag(at, nameEnd);
    }

    private int startTag(int at, int nameEnd)
    {
      String name = elementName(text.substring(at + 1, nameEnd));
      boolean html = name.indexOf(':') < 0;
      // the open element (under the ones whose end tag may be left out) whose end this start tag implies ends, again
      for (boolean ends = html; ends; )
      {
        ends = false;
        for (org.w3c.dom.Node e : open)
        {
          String ended = e.getNodeName();
          java.util.List<String> by = ENDED_BY.get(ended);
          if (ended.equals("p") || ended.equals("head") ? org.apache.xml.serialize.HTMLdtd.isClosing(name, ended)
              : by != null && by.contains(name))
          {
            while (open.peek() != e)
              close(at, at);
            close(at, at);
            ends = true;
            break;
          }
          if (e == document || !org.apache.xml.serialize.HTMLdtd.isOptionalClosing(ended))
            break;
        }
      }
      java.util.List<int[]> attributes = attributesOf(text, nameEnd);
      int[] last = attributes.remove(attributes.size() - 1);
      java.util.Map<String, String> scope = scopes.peek();
      for (int[] a : attributes)
      {
        String an = text.substring(a[0], a[1]);
        if (an.equals("xmlns") || an.startsWith("xmlns:"))
        {
          scope = scope == scopes.peek() ? new java.util.HashMap<String, String>(scope) : scope;
          scope.put(an.equals("xmlns") ? "" : an.substring(6), a[2] < 0 ? "" : decode(text.substring(a[2], a[3])));
        }
      }
      org.w3c.dom.Element element = document.createElementNS(uri(scope, name), name);
      for (int[] a : attributes)
      {
        String an = attributeName(name, text.substring(a[0], a[1]));
        if (element.hasAttribute(an))
          continue; // written twice: the first one stands
        String value = a[2] < 0 ? an : decode(text.substring(a[2], a[3]));
        element.setAttributeNS(an.equals("xmlns") || an.startsWith("xmlns:") ? "http://www.w3.org/2000/xmlns/"
          : an.indexOf(':') < 0 ? null : uri(scope, an), an, value);
      }
      int end = last[0];
      leaf(element, at, end);
      open.push(element);
      scopes.push(scope);
      if (last[1] == 1 || html && org.apache.xml.serialize.HTMLdtd.isEmptyTag(name))
        close(end, end);
      else if (name.equals("script") || name.equals("style")) // its text as it is, up to its end tag
      {
        int close = text.toLowerCase(java.util.Locale.ENGLISH).indexOf("</" + name, end);
        close = close < 0 ? length : close;
        if (close > end)
          text(end, close, false);
        return close;
      }
      return end;
    }

    /** The directive from at to end: an element jsp:directive.name with the directive's attributes. */
    private void directive(int at, int end)
    {
      int name = at + 3;
      while (name < end && Character.isWhitespace(text.charAt(name)))
        name++;
      int nameEnd = nameEnd(text, name);
      org.w3c.dom.Element element = document.createElementNS(JSP, "jsp:directive." + text.substring(name, nameEnd));
      java.util.List<int[]> attributes = attributesOf(text, nameEnd);
      attributes.remove(attributes.size() - 1);
      for (int[] a : attributes)
      {
        String an = text.substring(a[0], a[1]);
        if (!element.hasAttribute(an)) // written twice: the first one stands
          element.setAttributeNS(null, an, a[2] < 0 ? an : decode(text.substring(a[2], a[3])));
      }
      leaf(element, at, end);
    }

    /** The text from start to end in the open element (none outside the root), its references read when decoded. */
    private void text(int start, int end, boolean decoded)
    {
      if (open.peek() != document)
        leaf(document.createTextNode(decoded ? decode(text.substring(start, end)) : text.substring(start, end)), start, end);
    }

    /**
     * Appends node from start to end to the open element, with its span (after what was read since the node before it);
     * outside the root (an element beside it, and what is in that) it stands in no document, and has no span.
     */
    private void leaf(org.w3c.dom.Node node, int start, int end)
    {
      org.w3c.dom.Node parent = open.peek();
      int[] in = (int[]) parent.getUserData(SPAN);
      if (in == null || parent == document && node instanceof org.w3c.dom.Element && document.getDocumentElement() != null)
      {
        if (parent != document)
          parent.appendChild(node);
        return;
      }
      node.setUserData(SPAN, new int[] { in[3], start, end, end, end, end }, null);
      parent.appendChild(node);
      in[3] = end;
    }

    /** Ends the innermost open element: its end tag from endStart to end (none when they are equal). */
    private void close(int endStart, int end)
    {
      org.w3c.dom.Node element = open.pop();
      scopes.pop();
      int[] span = (int[]) element.getUserData(SPAN);
      if (span == null)
        return;
      span[4] = endStart;
      span[5] = end;
      ((int[]) element.getParentNode().getUserData(SPAN))[3] = end;
    }

    /** The namespace of a name's prefix in scope (the default one's for a name without prefix), or null. */
    private static String uri(java.util.Map<String, String> scope, String name)
    {
      String uri = scope.get(name.indexOf(':') < 0 ? "" : name.substring(0, name.indexOf(':')));
      return uri == null || uri.isEmpty() ? null : uri;
    }
  }

  private static final String JSP = "http://java.sun.com/JSP/Page";

  private static boolean isNameStart(char c)
  {
    return Character.isLetter(c) || c == '_' || c == ':';
  }

  /** The offset after the first close at or after from, or the text's end. */
  private static int after(String text, String close, int from)
  {
    int at = text.indexOf(close, Math.min(from, text.length()));
    return at < 0 ? text.length() : at + close.length();
  }

  /** The end of the tag name (or directive name) starting at from. */
  private static int nameEnd(String text, int from)
  {
    while (from < text.length() && !Character.isWhitespace(text.charAt(from)) && text.charAt(from) != '>'
           && !text.startsWith("/>", from) && !text.startsWith("%>", from))
      from++;
    return from;
  }

  /** An element's name as a page reads it: an HTML (unprefixed) name in lower case. */
  private static String elementName(String written)
  {
    return written.indexOf(':') < 0 ? written.toLowerCase(java.util.Locale.ENGLISH) : written;
  }

  /** An attribute's name as a page reads it: an HTML element's (unprefixed) attribute's in lower case. */
  private static String attributeName(String element, String written)
  {
    return element.indexOf(':') < 0 && written.indexOf(':') < 0 ? written.toLowerCase(java.util.Locale.ENGLISH) : written;
  }

  /**
   * The attributes of a start tag from at (after its name): {name start, name end, value start, value end (inside its
   * quotes; -1, -1 without a value), end} each, then {the tag's end, 1 when it ends with "/>" (or a directive's "%>")}.
   * JSP in the tag is skipped.
   */
  private static java.util.List<int[]> attributesOf(String text, int at)
  {
    java.util.List<int[]> attributes = new java.util.ArrayList<int[]>();
    int length = text.length();
    while (at < length && text.charAt(at) != '>' && !text.startsWith("/>", at) && !text.startsWith("%>", at))
    {
      if (Character.isWhitespace(text.charAt(at)) || text.charAt(at) == '/' || text.charAt(at) == '=')
      {
        at++;
        continue;
      }
      if (text.startsWith("<%", at))
      {
        at = after(text, "%>", at + 2);
        continue;
      }
      int name = at;
      while (at < length && !Character.isWhitespace(text.charAt(at)) && text.charAt(at) != '=' && text.charAt(at) != '>'
             && !text.startsWith("/>", at) && !text.startsWith("%>", at))
        at++;
      int nameEnd = at, valueStart = -1, valueEnd = -1;
      int v = at;
      while (v < length && Character.isWhitespace(text.charAt(v)))
        v++;
      if (v < length && text.charAt(v) == '=')
      {
        v++;
        while (v < length && Character.isWhitespace(text.charAt(v)))
          v++;
        if (v < length && (text.charAt(v) == '"' || text.charAt(v) == '\''))
        {
          valueStart = v + 1;
          valueEnd = text.indexOf(text.charAt(v), v + 1);
          valueEnd = valueEnd < 0 ? length : valueEnd;
          at = Math.min(valueEnd + 1, length);
        }
        else
        {
          for (valueStart = at = v; at < length && !Character.isWhitespace(text.charAt(at)) && text.charAt(at) != '>'
               && !text.startsWith("%>", at); at++)
            if (text.startsWith("<%", at))
              at = after(text, "%>", at + 2) - 1;
          valueEnd = at;
        }
      }
      attributes.add(new int[] { name, nameEnd, valueStart, valueEnd, at });
    }
    attributes.add(at >= length ? new int[] { length, 0 } : text.charAt(at) == '>' ? new int[] { at + 1, 0 } : new int[] { at + 2, 1 });
    return attributes;
  }

  /** Text with its character and entity references (HTML's entity names) read. */
  private static String decode(String s)
  {
    if (s.indexOf('&') < 0)
      return s;
    StringBuilder out = new StringBuilder(s.length());
    for (int i = 0; i < s.length(); i++)
    {
      int semi = s.charAt(i) == '&' ? s.indexOf(';', i) : -1;
      int c = -1;
      if (semi > i + 1 && semi - i <= 10)
      {
        String name = s.substring(i + 1, semi);
        try
        {
          c = name.startsWith("#x") || name.startsWith("#X") ? Integer.parseInt(name.substring(2), 16)
            : name.startsWith("#") ? Integer.parseInt(name.substring(1))
            : name.equals("apos") ? '\'' : org.apache.xml.serialize.HTMLdtd.charFromName(name);
        }
        catch (NumberFormatException e)
        {
          c = -1;
        }
      }
      if (c >= 0 && Character.isValidCodePoint(c))
      {
        out.appendCodePoint(c);
        i = semi;
      }
      else
        out.append(s.charAt(i));
    }
    return out.toString();
  }

  /**
   * The text of a page read by parse (its TEXT) with what changed in its document since written in: a node as read
   * its text as it is, an element whose attributes changed its start tag as written with those values set (a new one
   * after the others, one removed taken out), an element whose content changed its children so written, a new node
   * as HTML (an EMPTY element without end tag, a JSP tag without content closed by "/>", a directive in JSP syntax);
   * null for a document not read as a page.
   */
  public static String write(org.w3c.dom.Document document)
  {
    String text = (String) document.getUserData(TEXT);
    if (text == null)
      return null;
    StringBuilder out = new StringBuilder(text.length() + 64);
    writeContent(document, (int[]) document.getUserData(SPAN), text, out);
    return out.toString();
  }

  private static void write(org.w3c.dom.Node node, String text, StringBuilder out)
  {
    int[] span = (int[]) node.getUserData(SPAN);
    org.w3c.dom.Node read = (org.w3c.dom.Node) node.getUserData(READ);
    if (span != null && read != null && node.isEqualNode(read))
    {
      out.append(text, span[1], span[5]);
      return;
    }
    if (span == null || read == null || node.getNodeType() != org.w3c.dom.Node.ELEMENT_NODE)
    {
      serialize(node, text, out);
      return;
    }
    if (node.cloneNode(false).isEqualNode(read.cloneNode(false)))
      out.append(text, span[1], span[2]);
    else
      startTag((org.w3c.dom.Element) node, (org.w3c.dom.Element) read, text, span, out);
    org.w3c.dom.NodeList now = node.getChildNodes(), before = read.getChildNodes();
    boolean same = now.getLength() == before.getLength();
    for (int i = 0; same && i < now.getLength(); i++)
      same = now.item(i).isEqualNode(before.item(i));
    if (same)
      out.append(text, span[2], span[4]);
    else
      writeContent(node, span, text, out);
    out.append(text, span[4], span[5]);
  }

  /** The children of node, each after the text read before it (markup standing for no node), then the text after them. */
  private static void writeContent(org.w3c.dom.Node node, int[] span, String text, StringBuilder out)
  {
    for (org.w3c.dom.Node c = node.getFirstChild(); c != null; c = c.getNextSibling())
    {
      int[] at = (int[]) c.getUserData(SPAN);
      if (at != null && c.getUserData(READ) != null)
        out.append(text, at[0], at[1]);
      write(c, text, out);
    }
    out.append(text, span[3], span[4]);
  }

  /** The start tag of element as written (span's), its attributes' changes since it was read (as read) written in. */
  private static void startTag(org.w3c.dom.Element element, org.w3c.dom.Element read, String text, int[] span,
                               StringBuilder out)
  {
    int nameStart = span[1] + 1;
    if (text.startsWith("<%@", span[1])) // a directive: its name after "<%@"
      for (nameStart = span[1] + 3; nameStart < span[2] && Character.isWhitespace(text.charAt(nameStart)); nameStart++)
        ;
    int nameEnd = nameEnd(text, nameStart);
    java.util.List<int[]> attributes = attributesOf(text, nameEnd);
    attributes.remove(attributes.size() - 1);
    java.util.Set<String> written = new java.util.HashSet<String>();
    int at = span[1], end = nameEnd;
    for (int[] a : attributes)
    {
      String name = attributeName(element.getNodeName(), text.substring(a[0], a[1]));
      end = a[4];
      if (!written.add(name) || read.getAttributeNode(name) == null)
        continue;
      if (element.getAttributeNode(name) == null) // taken out, with the white space before it
      {
        int from = a[0];
        while (from > at && Character.isWhitespace(text.charAt(from - 1)))
          from--;
        out.append(text, at, from);
        at = a[4];
      }
      else if (!element.getAttribute(name).equals(read.getAttribute(name)))
      {
        char quote = a[2] > 0 && a[3] < text.length() ? text.charAt(a[2] - 1) : 0;
        if (quote == '"' || quote == '\'')
          out.append(text, at, a[2]).append(escape(element.getAttribute(name), quote));
        else
          out.append(text, at, a[1]).append("=\"").append(escape(element.getAttribute(name), '"')).append('"');
        at = quote == '"' || quote == '\'' ? a[3] : a[4];
      }
    }
    out.append(text, at, end);
    org.w3c.dom.NamedNodeMap now = element.getAttributes();
    for (int i = 0; i < now.getLength(); i++)
      if (!written.contains(now.item(i).getNodeName()))
        out.append(' ').append(now.item(i).getNodeName()).append("=\"").append(escape(now.item(i).getNodeValue(), '"')).append('"');
    out.append(text, end, span[2]);
  }

  /** A node that was not read (or not as it is now) as a page writes it. */
  private static void serialize(org.w3c.dom.Node node, String text, StringBuilder out)
  {
    switch (node.getNodeType())
    {
      case org.w3c.dom.Node.ELEMENT_NODE:
        String name = node.getNodeName();
        boolean directive = name.startsWith("jsp:directive."); // written in JSP syntax: <%@ page ... %>
        out.append(directive ? "<%@ " + name.substring("jsp:directive.".length()) : "<" + name);
        org.w3c.dom.NamedNodeMap attributes = node.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++)
          out.append(' ').append(attributes.item(i).getNodeName()).append("=\"")
            .append(escape(attributes.item(i).getNodeValue(), '"')).append('"');
        if (node.getFirstChild() == null && (name.indexOf(':') > 0 || org.apache.xml.serialize.HTMLdtd.isEmptyTag(name)))
        {
          out.append(directive ? " %>" : name.indexOf(':') > 0 ? "/>" : ">");
          return;
        }
        out.append('>');
        for (org.w3c.dom.Node c = node.getFirstChild(); c != null; c = c.getNextSibling())
          write(c, text, out);
        out.append("</").append(name).append('>');
        return;
      case org.w3c.dom.Node.TEXT_NODE:
        out.append(escape(node.getNodeValue(), (char) 0));
        return;
      case org.w3c.dom.Node.CDATA_SECTION_NODE:
        out.append("<![CDATA[").append(node.getNodeValue()).append("]]>");
        return;
      case org.w3c.dom.Node.COMMENT_NODE:
        out.append("<!--").append(node.getNodeValue()).append("-->");
        return;
      case org.w3c.dom.Node.PROCESSING_INSTRUCTION_NODE:
        org.w3c.dom.ProcessingInstruction pi = (org.w3c.dom.ProcessingInstruction) node;
        out.append(pi.getTarget().startsWith("jsp-") ? pi.getData() : "<?" + pi.getTarget() + " " + pi.getData() + "?>");
        return;
      case org.w3c.dom.Node.DOCUMENT_TYPE_NODE:
        org.w3c.dom.DocumentType doctype = (org.w3c.dom.DocumentType) node;
        out.append("<!DOCTYPE ").append(doctype.getName());
        if (doctype.getPublicId() != null)
          out.append(" PUBLIC \"").append(doctype.getPublicId()).append('"');
        if (doctype.getSystemId() != null)
          out.append(doctype.getPublicId() != null ? " \"" : " SYSTEM \"").append(doctype.getSystemId()).append('"');
        out.append('>');
        return;
      case org.w3c.dom.Node.ENTITY_REFERENCE_NODE:
        out.append('&').append(node.getNodeName()).append(';');
        return;
      default:
    }
  }

  /** Text as markup writes it: its ampersands escaped, its less-than signs in text, the quote in an attribute's value. */
  private static String escape(String s, char quote)
  {
    StringBuilder out = new StringBuilder(s.length());
    for (char c : s.toCharArray())
      out.append(c == '&' ? "&amp;" : c == '<' && quote == 0 ? "&lt;" : c == quote && quote != 0 ? (c == '"' ? "&quot;" : "&#39;")
        : String.valueOf(c));
    return out.toString();
  }

  /** The view of a code editor's XML document: its document is the editor's text; a commit writes the text back. */
  static final class EditorView extends oracle.bali.xml.model.XmlView
  {
    private final CodeEditor editor;
    private String read;
    private int caret = -1; // where the caret was when the selection followed it last, in this text
    private String caretText;
    private final boolean page; // a page in HTML or JSP syntax

    EditorView(oracle.bali.xml.model.XmlModel model, CodeEditor editor, boolean page)
    {
      super(model);
      this.editor = editor;
      this.page = page;
    }

    /** Reads text into the model's document (when it changed since); false when it is no XML document (a page: read as HTML). */
    synchronized boolean read(String text)
    {
      if (text.equals(read))
        return true;
      try
      {
        DocumentBuilderFactory f = new org.apache.xerces.jaxp.DocumentBuilderFactoryImpl();
        f.setNamespaceAware(true);
        f.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        f.setAttribute("http://apache.org/xml/properties/dom/document-class-name",
                       oracle.xml.parser.v2.XMLDocument.class.getName());
        org.w3c.dom.Document document = parse(f, text, page);
        if (page) // its model's commits (the page check's messages too) are this view's
          document.setUserData(oracle.bali.xml.model.XmlView.class.getName(), this, null);
        getBaseModel().setDocument(document);
        read = text;
        return true;
      }
      catch (Exception e)
      {
        read = null;
        return false;
      }
    }

    public void startTransaction(String description)
    {
    }

    /**
     * Writes the document into the editor's text (the file gets it when the node is saved); a page's text as read with
     * what changed written in (write), and read again, so that the next commit writes what changes after it.
     */
    public void commitTransaction() throws oracle.bali.xml.model.XmlCommitException
    {
      try
      {
        if (page)
        {
          org.w3c.dom.Document document = getDocument();
          if (document.getUserData(TEXT) == null)
            return; // its text written is read again before it is changed
          String text = write(document);
          if (text.equals(document.getUserData(TEXT)))
            return; // nothing changed since the text was read: the text stays as typed
          editor.getDocument().replace(0, editor.getDocument().getLength(), text, null);
          org.w3c.dom.Document again = parse(null, text, true);
          synchronized (this)
          {
            read = text.equals(editor.getText(0, editor.getDocument().getLength())) ? text : null;
            if (read == null || !again.isEqualNode(document))
            {
              read = null;
              document.setUserData(TEXT, null, null);
            }
            else
              transfer(again, document);
          }
          return;
        }
        javax.xml.transform.Transformer t = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(javax.xml.transform.OutputKeys.METHOD, "xml"); // an <html> root too: read() reads it back
        String old = editor.getText(0, editor.getDocument().getLength());
        if (!old.trim().startsWith("<?xml"))
          t.setOutputProperty(javax.xml.transform.OutputKeys.OMIT_XML_DECLARATION, "yes");
        org.w3c.dom.DocumentType doctype = getDocument().getDoctype();
        if (doctype != null && doctype.getPublicId() != null)
          t.setOutputProperty(javax.xml.transform.OutputKeys.DOCTYPE_PUBLIC, doctype.getPublicId());
        if (doctype != null && doctype.getSystemId() != null)
          t.setOutputProperty(javax.xml.transform.OutputKeys.DOCTYPE_SYSTEM, doctype.getSystemId());
        java.io.StringWriter out = new java.io.StringWriter();
        t.transform(new javax.xml.transform.dom.DOMSource(getDocument()), new javax.xml.transform.stream.StreamResult(out));
        String text = out.toString();
        editor.getDocument().replace(0, editor.getDocument().getLength(), text, null);
        synchronized (this)
        {
          read = text.equals(editor.getText(0, editor.getDocument().getLength())) ? text : null;
        }
      }
      catch (Exception e)
      {
        throw new oracle.bali.xml.model.XmlCommitException(e.getMessage(), e);
      }
    }

    /** Gives each node of document (and document) what parse kept of the same node in read. */
    private static void transfer(org.w3c.dom.Node read, org.w3c.dom.Node document)
    {
      for (String key : new String[] { SPAN, READ, TEXT })
        document.setUserData(key, read.getUserData(key), null);
      for (org.w3c.dom.Node c = read.getFirstChild(), d = document.getFirstChild(); c != null; c = c.getNextSibling(), d = d.getNextSibling())
        transfer(c, d);
    }

    /** Drops the changes: the document is read again from the editor's text. */
    public void rollbackTransaction()
    {
      synchronized (this)
      {
        read = null;
      }
      read(editor.getText(0, editor.getDocument().getLength()));
    }
  }
}

