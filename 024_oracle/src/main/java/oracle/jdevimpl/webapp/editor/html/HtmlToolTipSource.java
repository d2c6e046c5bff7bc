/*
 * Supplies hover text for nodes in the HTML source editor. initExtension registers the object with
 * the view manager as a tooltip source and keeps the WebAppEditor, which createToolTipText and
 * getFavoriteAttributeValue need for the grammar provider and the current XML view. getToolTipText
 * runs in two stages. createToolTipText picks raw text from the node under the position: comment
 * text, anchor names, script bodies or a chosen attribute. processToolTip then reshapes any text
 * containing line breaks, either into a single capped line or into an HTML block.
 */
package oracle.jdevimpl.webapp.editor.html;

import java.io.IOException;
import java.util.Map;

import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.jdeveloper.xml.dtd.DtdRegistry;
import oracle.jdevimpl.webapp.editor.WebAppEditor;
import oracle.jdevimpl.webapp.editor.WebAppEditorExtension;
import oracle.jdevimpl.webapp.editor.jsp.JspEditorArb;
import oracle.jdevimpl.webapp.grammar.GrammarUtils;
import oracle.jdevimpl.webapp.metadata.HtmlMetadataKeys;
import oracle.jdevimpl.webapp.metadata.MetadataUtils;
import oracle.jdevimpl.webapp.model.content.EditPosition;
import oracle.jdevimpl.webapp.model.content.NamespaceManager;
import oracle.jdevimpl.webapp.model.content.dom.OCommentContent;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.content.dom.OTextContent;
import oracle.jdevimpl.webapp.model.content.dom.xml.XNodeSupport;
import oracle.jdevimpl.webapp.view.ToolTipSource;

import org.w3c.dom.Node;

/**
 * Provides a ToolTipSource implementation that works with html documents
 * and enables tooltips inside the source editor
 *
 */
public class HtmlToolTipSource
  implements WebAppEditorExtension,
             ToolTipSource
{
  /**
   * Chooses between the two formatting branches of processToolTip. As initialised, the single-line
   * branch runs.
   */
  private static boolean MULTILINE = false;
  /**
   * The character cap for single-line tooltips, read from the resource bundle.
   */
  private static int TOOL_TIP_MAX = JspEditorArb.getInteger(JspEditorArb.TOOLTIP_LENGTH);

  public HtmlToolTipSource()
  {
  }

  /**
   * Set by initExtension and cleared by releaseExtension. createToolTipText dereferences it for
   * HTML comment nodes, so tooltips are only produced while the extension is initialised.
   */
  private WebAppEditor _editor;
  
  public void initExtension(WebAppEditor editor)
  {
    editor.getEditor().getViewManager().addToolTipSource(this);
    _editor = editor;
  }
  
  public void releaseExtension(WebAppEditor editor)
  {
    editor.getEditor().getViewManager().setToolTipSource(null);
    _editor = null;
  }

  /* (non-Javadoc)
   * @see oracle.jdevimpl.webapp.view.ToolTipSource#getToolTipText(oracle.jdevimpl.webapp.model.content.EditPosition)
   */
  public String getToolTipText(EditPosition position)
  {
    if (position == null)
    {
      return null;
    }

    String toolTip = createToolTipText(position);
    if (toolTip != null)
      toolTip = processToolTip(toolTip, position.getNode().getContentInfo().getNamespaceUri());

    return toolTip;
  }

    /**
     * Format and process the tooltip text derived from the node.
     * @param toolTip already-cleaned, extracted text of a comment or section of html/jsp
     * @return the processed tooltip text
     */
  protected String processToolTip(String toolTip, String namespaceURI)
  {
    // Text without a newline is returned unchanged, so the length cap below applies only to text
    // that contained a line break.
    if (toolTip.indexOf('\n') == - 1)
      return toolTip;

    if (MULTILINE)
    {
      //Multiline tooltips
      try
      {
      // The multiline branch pads with spaces and expands entities using the HTML 4 loose DTD
      // grammar. It then wraps the result in html and p tags, turning each newline into a br tag.
      toolTip = " " + toolTip + " ";
    
      Grammar grammar = DtdRegistry.getGrammarDefinition (null, "html", "http://www.w3.org/TR/html4/loose.dtd"); 
      Map entityMap = GrammarUtils.getEntityValues(grammar);
      toolTip = new String(MetadataUtils.expandEntities(toolTip, null, entityMap, namespaceURI, true));
      
      toolTip = "<html> <p>"
                + toolTip.replaceAll("\n", "<br>")
                + "</p> </html>" ;
      }
      catch (IOException ioExc)
      {
      }
    }
    else 
    {
      // Newlines become spaces. If the result exceeds TOOL_TIP_MAX it is trimmed, and if still too
      // long it is cut to TOOL_TIP_MAX minus 3 characters plus "...". For example, with a cap of
      // 10, a 14-character string becomes its first 7 characters plus "...", exactly 10
      // characters.
      toolTip = toolTip.replace('\n', ' ');

      if (toolTip.length() > TOOL_TIP_MAX)
      {
        toolTip = toolTip.trim();
        if (toolTip.length() > TOOL_TIP_MAX)
          toolTip = toolTip.substring(0, TOOL_TIP_MAX - 3) + "...";
      }
    }

    return toolTip;
  }

    /**
     * Extract text from the node. For a comment it returns the comment contents,
     * for a script element the text of its comment and text children, otherwise
     * an attribute value of the element.
     * @param position
     * @return The extracted tooltip text
     */
  protected String createToolTipText(EditPosition position)
  {
    ONode content = position.getNode().getSource();

    if (content == null)
    {
      return null;
    }

    // Type 3 is handled as an OCommentContent. It yields text only when its namespace is an HTML
    // namespace under the editor's grammar provider.
    if  (content.getOContentType() == 3 &&
         NamespaceManager.getInstance().isHtmlNamespace(content.getContentInfo().getNamespaceUri(), 
                                                        _editor.getXmlContext().getGrammarProvider()))
    {
      return ((OCommentContent) content).getText();
    }

    ONode parent = content.getParent();

    // adjust content to print link
    if (content.getOContentType() == 2 &&
        parent != null &&
        HtmlMetadataKeys.A_EL.equals(MetadataUtils.getContentMetadataKey(parent)))
    {
      String name = parent.getAttributeValue("name");

      if (name == null || name.length() == 0)
      {
        name = parent.getAttributeValue("href");
      }

      return name;
    }

    Object element = MetadataUtils.getContentMetadataKey(content);

    // A script's text is built by concatenating its type-2 and type-3 children in order. A script
    // with neither kind of child shows its src attribute instead.
    if (HtmlMetadataKeys.SCRIPT_EL.equals(element) && content.mayHaveChildren())
    {
      StringBuffer sb = new StringBuffer();

      for (int i = 0, size = content.getChildCount(); i < size; ++i)
      {
        ONode child = content.getChildAt(i);

        if (child.getOContentType() == 3 ||
            child.getOContentType() == 2)
        {
          sb.append(((OTextContent) child).getText());
        }
      }

      if (sb.length() == 0)
      {
        return content.getAttributeValue("src");
      }

      return sb.toString();
    }
    // adjust content to take the parent 'a' node
    else if (content.getOContentType() == 2 &&
             content.getParent() != null &&
             HtmlMetadataKeys.A_EL.equals(MetadataUtils.getContentMetadataKey(content.getParent())))
    {
      content = content.getParent();
      element = HtmlMetadataKeys.A_EL;
    }

    // A type-2 node inside an abbr element is replaced by that element, so the abbr's attributes
    // feed the chain below.
    if (content.getOContentType() == 2 &&
             content.getParent() != null &&
             HtmlMetadataKeys.ABBR_EL.equals(MetadataUtils.getContentMetadataKey(content.getParent())))
    {
      content = content.getParent();
      element = HtmlMetadataKeys.ABBR_EL;
    }

    // Only these element kinds produce a tooltip, and any other element yields null. The value
    // comes from the first non-empty result of the favourite attribute, then href, src, name and
    // code.
    if (HtmlMetadataKeys.IMG_EL.equals(element) ||
        HtmlMetadataKeys.AREA_EL.equals(element) ||
        HtmlMetadataKeys.APPLET_EL.equals(element) ||
        HtmlMetadataKeys.INPUT_EL.equals(element) ||
        HtmlMetadataKeys.A_EL.equals(element) ||
        HtmlMetadataKeys.OBJECT_EL.equals(element) ||
        HtmlMetadataKeys.ABBR_EL.equals(element)) 
    {
      
      String tip = getFavoriteAttributeValue(content);
      
      if (tip == null || tip.length() == 0)
      {
        tip = content.getAttributeValue("href");

        if (tip == null || tip.length() == 0)
        {
          tip = content.getAttributeValue("src");

          if (tip == null || tip.length() == 0)
          {
            tip = content.getAttributeValue("name");

            if (tip == null || tip.length() == 0)
            {
              tip = content.getAttributeValue("code");
            }
          }
        }
      }
      
      return tip;
    }

    return null;
  }
  
  /**
   * Asks the XML metadata resolver of the current view for the node's favourite attribute. Returns
   * null when the node is not an XNodeSupport or no view is open.
   */
  private String getFavoriteAttributeValue(ONode node)
  {
    if (!(node instanceof XNodeSupport))
    {
      return null;
    }
    
    if (_editor.getCurrentXmlGui() == null ||
        _editor.getCurrentXmlGui().getView() == null)
    {
      return null;
    }
    
    XmlMetadataResolver resolver = _editor.getCurrentXmlGui()
                                      .getView()
                                      .getXmlMetadataResolver();

    Node domNode = ((XNodeSupport) node).getDomNode();
    
    // The resolver is queried under the model's read lock, which the finally block releases even
    // if a query throws.
    resolver.getModel().acquireReadLock();
    
    try
    {
      boolean usedFavoriteAttribute = (resolver.getFavoriteProperty(domNode) != null);
      
      String favAttr = resolver.getFavoritePropertyValue(domNode);
      
      // Three outcomes are possible. A non-null favourite value is returned. A favourite property
      // with a null value gives null, so the caller falls back to href and the rest. A node with
      // no favourite property gives its qualified name, for example "img", which is non-empty and
      // so ends the caller's fallback chain.
      return (favAttr != null)
              ? favAttr
              : (usedFavoriteAttribute)
                ? favAttr
                : node.getQualifiedName();
      
    }
    finally
    {
      resolver.getModel().releaseReadLock();
    }
  }
}
