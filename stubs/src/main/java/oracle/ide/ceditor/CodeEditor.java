// Stand-in for the IDE host's code editor: the text of a node's document with a caret, addressed by offsets and lines.
package oracle.ide.ceditor;

import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.PlainDocument;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Node;
import oracle.ide.model.TextNode;
import oracle.ide.view.View;

public class CodeEditor extends oracle.ide.editor.Editor implements oracle.ide.ceditor.find.FindableEditor
{
  private Node node;
  private PlainDocument document = new oracle.javatools.editor.BasicDocument(null);
  private int caret;

  /** An editor on node; a text node's text is its document. */
  public CodeEditor(Node node)
  {
    this.node = node;
    load();
  }

  private void load()
  {
    // the editor of a text node shows (and edits) the node's text buffer, as the plug-ins expect
    oracle.javatools.buffer.TextBuffer buffer = node instanceof TextNode ? ((TextNode) node).acquireTextBuffer() : null;
    if (buffer != null)
    {
      ((TextNode) node).releaseTextBuffer();
      document = new oracle.javatools.editor.BasicDocument(node.getURL() == null ? null : oracle.ide.net.URLFileSystem.getFileName(node.getURL()), buffer);
      if (editorPane != null)
        editorPane.setDocument(document);
      return;
    }
    try
    {
      if (node instanceof TextNode && ((TextNode) node).getText() != null)
        document.insertString(0, ((TextNode) node).getText(), null);
    }
    catch (BadLocationException e)
    {
      throw new IllegalStateException(e);
    }
  }

  // an editor made by the editor manager, its node handed in with its context (the node is opened to read its text)
  public CodeEditor()
  {
    this(null);
  }

  public void setContext(Context context)
  {
    super.setContext(context);
    if (node == null && context != null && context.getNode() != null)
    {
      node = context.getNode();
      try
      {
        if (!node.isOpen())
          node.open();
      }
      catch (java.io.IOException e)
      {
        throw new java.io.UncheckedIOException(e);
      }
      load();
    }
    if (editorPane != null)
    {
      editorPane.putProperty("editor-ide-context", getContext());
      installPlugins();
    }
  }

  public Context getContext()
  {
    if (node == null)
      return super.getContext(); // none until the editor is given its node
    Context context = new Context(Ide.getActiveWorkspace(), Ide.getActiveProject(), node);
    context.setView(this);
    if (shown())
      oracle.bali.xml.addin.XMLEditorSupport.putSelection(this, context); // the XML selection at the caret
    return context;
  }

  public PlainDocument getDocument()
  {
    return document;
  }

  public int getCaretPosition()
  {
    return shown() ? editorPane.getCaretPosition() : caret;
  }

  public void setCaretPosition(int offset)
  {
    caret = Math.max(0, Math.min(offset, document.getLength()));
    if (shown())
      editorPane.setCaretPosition(caret);
  }

  /** Whether the editor's pane is on the screen: then its caret and selection are the editor's. */
  private boolean shown()
  {
    return editorPane != null && editorPane.isShowing();
  }

  /** The line (from 1) holding offset. */
  public int getLineFromOffset(int offset)
  {
    return document.getDefaultRootElement().getElementIndex(offset) + 1;
  }

  /** The offset where line (from 1) starts; -1 when there is no such line. */
  public int getLineStartOffset(int line)
  {
    Element root = document.getDefaultRootElement();
    return line < 1 || line > root.getElementCount() ? -1 : root.getElement(line - 1).getStartOffset();
  }

  public int getLineCount()
  {
    return document.getDefaultRootElement().getElementCount();
  }

  private javax.swing.JScrollPane scrollPane;
  private int selectionStart;
  private int selectionEnd;

  /** The editor pane over the editor's document, in a scroll pane. */
  public synchronized java.awt.Component getGUI()
  {
    if (scrollPane == null)
    {
      scrollPane = new javax.swing.JScrollPane(getFocusedEditorPane());
      showFoldingMargin();
    }
    return scrollPane;
  }

  // the folding margin a plug-in gave the pane, beside its lines
  private void showFoldingMargin()
  {
    Object margin = editorPane.getProperty(oracle.javatools.editor.folding.AbstractCodeFoldingPlugin.PROPERTY_MARGIN);
    if (scrollPane != null && margin instanceof java.awt.Component)
      scrollPane.setRowHeaderView((java.awt.Component) margin);
  }

  // whether some text is selected
  public boolean hasSelectedText()
  {
    return getSelectionStart() != getSelectionEnd();
  }

  public int getSelectionStart()
  {
    return shown() ? editorPane.getSelectionStart() : selectionStart;
  }

  public int getSelectionEnd()
  {
    return shown() ? editorPane.getSelectionEnd() : selectionEnd;
  }

  /** Starts the selection at offset (within the document); the end moves along when it would fall before it. */
  public void setSelectionStart(int offset)
  {
    if (shown())
    {
      selectionEnd = editorPane.getSelectionEnd();
      caret = editorPane.getCaretPosition();
    }
    selectionStart = Math.max(0, Math.min(offset, document.getLength()));
    if (selectionEnd < selectionStart)
      selectionEnd = selectionStart;
    if (shown())
      editorPane.select(selectionStart, selectionEnd);
  }

  /** Ends the selection at offset (within the document, not before its start); the caret goes there. */
  public void setSelectionEnd(int offset)
  {
    if (shown())
      selectionStart = editorPane.getSelectionStart();
    selectionEnd = Math.max(selectionStart, Math.min(offset, document.getLength()));
    caret = selectionEnd;
    if (shown())
      editorPane.select(selectionStart, selectionEnd);
  }

  private oracle.javatools.editor.BasicEditorPane editorPane;

  /** The text pane showing this editor's document. */
  public synchronized oracle.javatools.editor.BasicEditorPane getFocusedEditorPane()
  {
    if (editorPane == null)
    {
      editorPane = new oracle.javatools.editor.BasicEditorPane();
      editorPane.setDocument(document);
      editorPane.putProperty("editor-ide-context", getContext()); // the pane's plug-ins read the editor's context there
      // the pane's tool tip is the one the editor's providers give for the text under the mouse
      editorPane.addMouseMotionListener(new java.awt.event.MouseMotionAdapter()
      {
        public void mouseMoved(java.awt.event.MouseEvent e)
        {
          editorPane.setToolTipText(getToolTipText(e, editorPane.viewToModel2D(e.getPoint())));
        }
      });
      synchronized (paneEditors)
      {
        paneEditors.put(editorPane, this);
      }
      installPlugins();
    }
    return editorPane;
  }

  // the plug-ins the registered factories give this editor's context, installed on its pane once
  // both the pane and the node are there, and taken out when the editor closes; then too the pane
  // of a read-only file takes no typing
  private java.util.List<oracle.javatools.editor.plugins.EditorPlugin> installedPlugins;

  private void installPlugins()
  {
    if (installedPlugins != null || editorPane == null || node == null)
      return;
    editorPane.setEditable(node.getURL() == null || !node.isReadOnly());
    installedPlugins = new java.util.ArrayList<oracle.javatools.editor.plugins.EditorPlugin>();
    for (Object plugin : createPlugins(getContext()))
    {
      installedPlugins.add((oracle.javatools.editor.plugins.EditorPlugin) plugin);
      editorPane.installPlugin((oracle.javatools.editor.plugins.EditorPlugin) plugin);
    }
    oracle.bali.xml.addin.XMLEditorSupport.install(this);
    showFoldingMargin();
  }

  public synchronized void close()
  {
    if (installedPlugins != null)
      for (oracle.javatools.editor.plugins.EditorPlugin plugin : installedPlugins)
        editorPane.deinstallPlugin(plugin);
    installedPlugins = null;
    super.close();
  }

  // the node type of Java source
  public static final String TYPE_JAVA = "java";

  /** The node type of diff/patch text. */
  public static final String TYPE_DIFF = "diff";

  /** The node type of HTML source. */
  public static final String TYPE_HTML = "html";

  /** The node type of JSP source. */
  public static final String TYPE_JSP = "jsp";

  private String documentType;

  /** Sets the kind of text this editor shows (TYPE_XML, TYPE_JSP ...), in place of its node class's type. */
  public void changeDocumentType(String type)
  {
    documentType = type;
  }

  /** The kind set by changeDocumentType, else the one registered for the node's class, else null. */
  public String getDocumentType()
  {
    if (documentType != null)
      return documentType;
    Context c = getContext();
    return c == null || c.getNode() == null ? null : getNodeType(c.getNode().getClass());
  }

  private static final java.util.Map<Class, String> nodeTypes = new java.util.concurrent.ConcurrentHashMap<Class, String>();

  /** Registers the kind of text a node class holds (the editor colours it by type). */
  public static void registerNodeType(Class nodeClass, String type)
  {
    nodeTypes.put(nodeClass, type);
  }

  public static String getNodeType(Class nodeClass)
  {
    return nodeTypes.get(nodeClass);
  }

  private final java.util.List<oracle.ide.help.HelpableProvider> helpableProviders =
    new java.util.concurrent.CopyOnWriteArrayList<oracle.ide.help.HelpableProvider>();

  /** provider gives the help (F1) for this editor. */
  public void addHelpableProvider(oracle.ide.help.HelpableProvider provider)
  {
    helpableProviders.add(provider);
  }

  public void removeHelpableProvider(oracle.ide.help.HelpableProvider provider)
  {
    helpableProviders.remove(provider);
  }

  private CodeEditorGutter gutter;

  public synchronized CodeEditorGutter getGutter()
  {
    if (gutter == null)
      gutter = new CodeEditorGutter(this);
    return gutter;
  }

  private oracle.javatools.editor.FileOverviewMargin fileOverviewMargin;

  public synchronized oracle.javatools.editor.FileOverviewMargin getFileOverviewMargin()
  {
    if (fileOverviewMargin == null)
      fileOverviewMargin = new oracle.javatools.editor.FileOverviewMargin();
    return fileOverviewMargin;
  }

  /** The selected text, or null when nothing is selected. */
  public String getSelectedText()
  {
    if (getSelectionEnd() <= getSelectionStart())
      return null;
    return getText(getSelectionStart(), getSelectionEnd() - getSelectionStart());
  }

  /** The offset just past the end of line (from 1), its line break included; -1 when there is no such line. */
  public int getLineEndOffset(int line)
  {
    Element root = document.getDefaultRootElement();
    return line < 1 || line > root.getElementCount() ? -1 : root.getElement(line - 1).getEndOffset();
  }

  public String getText(int offset, int length)
  {
    try
    {
      return document.getText(offset, Math.min(length, document.getLength() - offset));
    }
    catch (javax.swing.text.BadLocationException e)
    {
      return null;
    }
  }

  private static final java.util.Map<String, oracle.javatools.editor.highlight.HighlightStyle> highlightStyles = new java.util.HashMap<String, oracle.javatools.editor.highlight.HighlightStyle>();

  /** Registers (once) the highlight style named name, with its display name, priority and colours. */
  public static synchronized oracle.javatools.editor.highlight.HighlightStyle createHighlightStyle(String name, String displayName, int priority, java.awt.Color foreground, java.awt.Color background)
  {
    oracle.javatools.editor.highlight.HighlightStyle style = highlightStyles.get(name);
    if (style == null)
    {
      style = new oracle.javatools.editor.highlight.HighlightStyle(name, foreground, background);
      highlightStyles.put(name, style);
    }
    return style;
  }

  private final java.util.List<CEToolTipProvider> toolTipProviders = new java.util.concurrent.CopyOnWriteArrayList<CEToolTipProvider>();

  public void addCEToolTipProvider(CEToolTipProvider provider)
  {
    toolTipProviders.add(provider);
  }

  public void removeCEToolTipProvider(CEToolTipProvider provider)
  {
    toolTipProviders.remove(provider);
  }

  /** The tool tip the first provider gives for offset, or null. */
  public String getToolTipText(java.awt.event.MouseEvent event, int offset)
  {
    for (CEToolTipProvider p : toolTipProviders)
    {
      String t = p.getToolTipText(this, event, offset);
      if (t != null)
        return t;
    }
    return null;
  }

  private final java.util.List<CursorListener> cursorListeners = new java.util.concurrent.CopyOnWriteArrayList<CursorListener>();

  public void addCursorListener(CursorListener l)
  {
    cursorListeners.add(l);
  }

  public void removeCursorListener(CursorListener l)
  {
    cursorListeners.remove(l);
  }

  // replacing the selection, lines of the caret
  /** Replaces the selected text (or inserts at the caret) with text; the caret goes after it. */
  public void replaceSelection(String text)
  {
    int start = Math.min(getSelectionStart(), getSelectionEnd());
    int end = Math.max(getSelectionStart(), getSelectionEnd());
    if (start == end)
      start = end = getCaretPosition();
    try
    {
      document.remove(start, end - start);
      document.insertString(start, text, null);
    }
    catch (javax.swing.text.BadLocationException e)
    {
      throw new IllegalArgumentException(e);
    }
    setCaretPosition(start + text.length());
  }

  public int getCaretLine()
  {
    return getLineFromOffset(getCaretPosition());
  }

  /** Moves the caret to column of line. */
  public void gotoLine(int line, int column, boolean select)
  {
    setCaretPosition(getLineStartOffset(line) + column);
  }

  /** The node type of PL/SQL text. */
  public static final String TYPE_PLSQL = "plsql";

  // the add-ins' factories of editor plug-ins
  private static final java.util.List<EditorPluginsFactory> pluginsFactories =
    new java.util.concurrent.CopyOnWriteArrayList<EditorPluginsFactory>();

  /** Registers a factory of plug-ins for the code editors opened from now on. */
  public static void registerFactory(EditorPluginsFactory factory)
  {
    if (!pluginsFactories.contains(factory))
      pluginsFactories.add(factory);
  }

  /** The plug-ins the registered factories give an editor of context. */
  public static java.util.List createPlugins(Context context)
  {
    java.util.List plugins = new java.util.ArrayList();
    for (EditorPluginsFactory factory : pluginsFactories)
      plugins.addAll(factory.createPlugins(context));
    return plugins;
  }

  // the code editor an editor pane shows (its context is what the pane's plug-ins work on)
  private static final java.util.Map<oracle.javatools.editor.BasicEditorPane, CodeEditor> paneEditors = new java.util.WeakHashMap<oracle.javatools.editor.BasicEditorPane, CodeEditor>();

  /** The context of the code editor showing pane, or null. */
  public static Context getContext(oracle.javatools.editor.BasicEditorPane pane)
  {
    CodeEditor editor;
    synchronized (paneEditors)
    {
      editor = paneEditors.get(pane);
    }
    return editor != null ? editor.getContext() : null;
  }

  // a style with a font style and a line drawn along the text (lineStyle, in lineColor); this
  // stand-in paints the style's colours only
  public static oracle.javatools.editor.highlight.HighlightStyle createHighlightStyle(String name, String displayName, int priority, java.awt.Color foreground, java.awt.Color background, int fontStyle, int lineStyle, java.awt.Color lineColor)
  {
    return createHighlightStyle(name, displayName, priority, foreground, background);
  }

  // the code editor showing pane, or null
  public static CodeEditor getCodeEditor(oracle.javatools.editor.BasicEditorPane pane)
  {
    synchronized (paneEditors)
    {
      return paneEditors.get(pane);
    }
  }

  // the node type of XML text (the web-services add-in registers its WSDL node with it)
  public static final String TYPE_XML = "xml";
}
