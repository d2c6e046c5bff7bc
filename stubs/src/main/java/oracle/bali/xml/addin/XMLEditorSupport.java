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
   * selected node the element the caret is in. Nothing
   * when the editor's text is no XML document.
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
    if (!view.read(text))
      return;
    xml.setActiveView(view);
    view.getSelection().setCursorLocation(positionAt(view.getDocument(), text, editor.getCaretPosition()));
    org.w3c.dom.Node at = view.getSelection().getCursorLocation() == null ? null
      : view.getSelection().getCursorLocation().getContainerNode();
    if (at != null)
      view.getSelection().set(at); // the element the caret is in is the selected node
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

  // the JSP syntax of a page (directives, expressions, declarations, scriptlets, JSP comments outside tags), read as
  // processing instructions whose target tells the kind and whose data is the construct's text
  private static final java.util.regex.Pattern JSP_AS_XML =
    java.util.regex.Pattern.compile("<\\?jsp-(?:comment|directive|expression|declaration|scriptlet) (<%.*?%>)\\?>",
                                    java.util.regex.Pattern.DOTALL);

  /**
   * The document of a page's text (namespace-aware f), read in JSP syntax when jsp: each JSP construct outside a tag
   * (XMLLexer's script blocks) a processing instruction jsp-comment, jsp-directive, jsp-expression, jsp-declaration or
   * jsp-scriptlet whose data is its text, and the prefixes of the page's taglib directives (and jsp, the JSP actions'
   * namespace) that its root does not declare bound for the reading only (not in the document).
   */
  public static org.w3c.dom.Document parse(DocumentBuilderFactory f, String text, boolean jsp) throws Exception
  {
    if (!jsp)
      return f.newDocumentBuilder().parse(new InputSource(new StringReader(text)));
    java.util.Map<String, String> prefixes = new java.util.LinkedHashMap<String, String>();
    java.util.regex.Matcher m = java.util.regex.Pattern.compile("<%@\\s*taglib\\s([^%]*)%>").matcher(text);
    while (m.find())
    {
      java.util.regex.Matcher u = java.util.regex.Pattern.compile("(uri|tagdir)\\s*=\\s*[\"']([^\"']*)").matcher(m.group(1));
      java.util.regex.Matcher p = java.util.regex.Pattern.compile("prefix\\s*=\\s*[\"']([^\"']*)").matcher(m.group(1));
      if (u.find() && p.find())
        prefixes.put(p.group(1), u.group(1).equals("tagdir") ? "urn:jsptagdir:" + u.group(2) : u.group(2));
    }
    if (!prefixes.containsKey("jsp"))
      prefixes.put("jsp", "http://java.sun.com/JSP/Page");
    StringBuilder xml = new StringBuilder(text.length() + 256);
    XMLLexer lexer = new XMLLexer();
    lexer.setTextBuffer(TextBufferFactory.createReadTextBuffer(text));
    LexerToken token = lexer.createLexerToken();
    boolean root = false;
    for (lexer.lex(token); token.getToken() != XMLLexer.TK_EOF; lexer.lex(token))
    {
      String t = text.substring(token.getStartOffset(), token.getEndOffset());
      if (token.getToken() == XMLLexer.TK_SCRIPT_BLOCK)
        xml.append("<?jsp-").append(t.startsWith("<%--") ? "comment" : t.startsWith("<%@") ? "directive"
          : t.startsWith("<%=") ? "expression" : t.startsWith("<%!") ? "declaration" : "scriptlet").append(' ').append(t).append("?>");
      else if (token.getToken() == XMLLexer.TK_OPEN_TAG && !root)
      {
        root = true;
        int name = 1;
        while (name < t.length() && !Character.isWhitespace(t.charAt(name)) && t.charAt(name) != '>' && t.charAt(name) != '/')
          name++;
        xml.append(t, 0, name);
        for (java.util.Iterator<String> i = prefixes.keySet().iterator(); i.hasNext(); )
        {
          String prefix = i.next();
          if (java.util.regex.Pattern.compile("\\sxmlns:" + java.util.regex.Pattern.quote(prefix) + "\\s*=").matcher(t).find())
            i.remove(); // the page's own declaration
          else
            xml.append(" xmlns:").append(prefix).append("=\"").append(prefixes.get(prefix)).append('"');
        }
        xml.append(t, name, t.length());
      }
      else
        xml.append(t);
    }
    org.w3c.dom.Document document = f.newDocumentBuilder().parse(new InputSource(new StringReader(xml.toString())));
    for (String prefix : root ? prefixes.keySet() : java.util.Collections.<String>emptySet())
      document.getDocumentElement().removeAttributeNS("http://www.w3.org/2000/xmlns/", prefix);
    return document;
  }

  /** The view of a code editor's XML document: its document is the editor's text; a commit writes the text back. */
  static final class EditorView extends oracle.bali.xml.model.XmlView
  {
    private final CodeEditor editor;
    private String read;
    private final boolean jsp; // a page in JSP syntax
    private String readRoot; // a JSP page's root element as read, written as commitTransaction writes it

    EditorView(oracle.bali.xml.model.XmlModel model, CodeEditor editor, boolean jsp)
    {
      super(model);
      this.editor = editor;
      this.jsp = jsp;
    }

    /** Reads text into the model's document (when it changed since); false when it is no XML document (a JSP page: in JSP syntax). */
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
        org.w3c.dom.Document document = parse(f, text, jsp);
        if (jsp) // its model's commits (the page check's messages too) are this view's
          document.setUserData(oracle.bali.xml.model.XmlView.class.getName(), this, null);
        readRoot = jsp ? rootOf(document) : null;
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
     * Writes the document into the editor's text (the file gets it when the node is saved); a JSP page's root element
     * in JSP syntax (its names as they are, the prefixes bound for the reading not declared), the text before and
     * after it as it is.
     */
    public void commitTransaction() throws oracle.bali.xml.model.XmlCommitException
    {
      try
      {
        if (jsp)
        {
          String root = rootOf(getDocument());
          synchronized (this)
          {
            if (root.equals(readRoot))
              return; // nothing changed since the text was read: the text stays as typed
          }
          String old = editor.getText(0, editor.getDocument().getLength());
          XMLLexer lexer = new XMLLexer();
          lexer.setTextBuffer(TextBufferFactory.createReadTextBuffer(old));
          LexerToken token = lexer.createLexerToken();
          int start = -1, end = -1;
          for (lexer.lex(token); token.getToken() != XMLLexer.TK_EOF; lexer.lex(token))
            if (token.getToken() == XMLLexer.TK_OPEN_TAG || token.getToken() == XMLLexer.TK_CLOSE_TAG)
            {
              start = start < 0 ? token.getStartOffset() : start;
              end = token.getEndOffset();
            }
          String text = old.substring(0, start) + JSP_AS_XML.matcher(root).replaceAll("$1") + old.substring(end);
          editor.getDocument().replace(0, editor.getDocument().getLength(), text, null);
          synchronized (this)
          {
            read = text.equals(editor.getText(0, editor.getDocument().getLength())) ? text : null;
            readRoot = root;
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

    /** A JSP page's root element as XML: its names as they are (the prefixes bound for the reading not declared). */
    private static String rootOf(org.w3c.dom.Document document)
    {
      org.w3c.dom.ls.LSSerializer out =
        ((org.w3c.dom.ls.DOMImplementationLS) document.getImplementation()).createLSSerializer();
      out.getDomConfig().setParameter("namespaces", false);
      out.getDomConfig().setParameter("xml-declaration", false);
      return out.writeToString(document.getDocumentElement());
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

