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
    ((XMLSourceNode) context.getNode()).getXmlContext(context.getProject());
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
}
