/*
 * Finds the EL expression being typed in an element's text content and passes it to addMatches.
 * Completion applies when the metadata resolver says the innermost element supports data binding,
 * or when the document is a JspSourceNode in a project whose observed web app version is at least
 * 516. In both cases a binding handler must also exist for the element's namespace. The handler's
 * class picks JSF or JSP syntax. The text from the current text node's start up to the caret is
 * then searched for the last opener.
 */
package oracle.jdeveloper.el.insight;

import java.util.List;
import java.util.TreeSet;

import javax.swing.text.BadLocationException;

import oracle.bali.xml.dom.buffer.parser.ElementDeclaration;
import oracle.bali.xml.dom.buffer.parser.ResolvedName;
import oracle.bali.xml.editor.insight.XMLCompletionInsightProvider;
import oracle.bali.xml.editor.insight.parser.InsightLocation;
import oracle.bali.xml.gui.base.binding.JSFELDatabindingHandler;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.util.DatabindingHandler;
import oracle.jdeveloper.el.ELType;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdevimpl.webapp.util.WebAppNodeObserver;

class TextInsightData extends AbstractELInsightData
{
  public TextInsightData(XMLCompletionInsightProvider insight,
                         InsightLocation insightLocation)
  {
    super(insight, insightLocation);
  }

  protected void fillDataListImpl(TreeSet dataSet, 
                                  TreeSet matchesSet)
  {
    final XMLCompletionInsightProvider prov = getInsightProvider();
    final InsightLocation insightLocation = getInsightLocation();

    final List elementDeclarations = insightLocation.getElementDeclarations();
    final int eN = elementDeclarations.size();

    // With no element declarations there is no enclosing element, and nothing is added.
    if (eN > 0)
    {
      final ElementDeclaration parentElementDeclaration = 
                                  (ElementDeclaration)elementDeclarations.get(eN - 1);

      int positionIndex = insightLocation.getCaretPosition();

      final ResolvedName parentResolvedName =
                                  parentElementDeclaration.getResolvedName();
      // Unlike the attribute case, the key here is for the element itself, built from its
      // namespace and local name.
      final XmlKey parentKey = ImmutableXmlKey.createElementKey(parentResolvedName.getNamespace(),
                                                                parentResolvedName.getLocalName());
      final XmlContext ctx = prov.getXmlContext();
      final XmlMetadataResolver resolver = ctx.getModel().getXmlMetadataResolver();
      
      final JDevXmlContext jdevCtx = (JDevXmlContext)prov.getXmlContext();
      // The observer's version is checked only when the resolver reports no binding support and
      // the document is a JspSourceNode, because || and && short-circuit.
      final WebAppNodeObserver obs = WebAppNodeObserver.getObserver(jdevCtx.getProject());
      
      // first check to see if the containing element can contain binding
      // data...
      if (resolver.getSupportsDatabinding(parentKey) || 
          (((jdevCtx.getIdeDocument() instanceof JspSourceNode) && 
            (obs.getWebAppVersion() >= 516))))
      {
        // Even when the JSP-version check passes, a handler must still be registered for the
        // element's namespace, or nothing is added.
        final XmlKey nsKey = 
                                  ImmutableXmlKey.createNamespaceKey(parentKey.getTargetNamespace());
        final DatabindingHandler handler = resolver.getDatabindingHandler(nsKey);
        if (handler != null)
        {
          // check the expression type
          final String exprDelim;
          final ELType elType;
          // JSF handlers use "#{" and all others use "${"; the +2 offsets below rely on both
          // openers being two characters long.
          if (handler instanceof JSFELDatabindingHandler)
          {
            exprDelim = "#{";
            elType = ELType.JSF;
          }
          else
          {
            exprDelim = "${";
            elType = ELType.JSP;
          }

          // then, see if there's an expression to match at the current insertion
          // offset...
          final int textStartOffset = insightLocation.getCurrentTextInfo().getLocator().getStartOffset();
          
          String textStartToCaret = null;
          try
          {
            // Reads from the current text node's locator start to the caret; a
            // BadLocationException leaves the string null, and then nothing is added.
            textStartToCaret = prov.getEditorPane().getText(textStartOffset, 
                                                            (positionIndex - 
                                                              textStartOffset));
          }
          catch (BadLocationException ex)
          {
            // no, it shouldn't happen
          }
          
          if (textStartToCaret != null)
          {
            // trim off trailing quote if necessary
            if (textStartToCaret.endsWith("\""))
            {
              // trim off the quote char
              textStartToCaret = textStartToCaret.substring(0, textStartToCaret.length() - 1);

              // adjust the position index appropriately...
              positionIndex--;
            }

            // Takes the opener nearest the caret. For example, the text "Hi ${x} ${us" gives index
            // 8, prefix "us" and start offset textStartOffset + 10.
            int exprStartIndex = textStartToCaret.lastIndexOf(exprDelim);
            if (exprStartIndex != -1)
            {
              textStartToCaret = textStartToCaret.substring(exprStartIndex + 2);
              
              // The end offset is the caret, moved back by one if a trailing quote was trimmed, so
              // completion replaces only the typed expression.
              addMatches(dataSet, 
                         matchesSet, 
                         textStartToCaret, 
                         textStartOffset + exprStartIndex + 2,
                         positionIndex,
                         elType);
            }
          }
        }
      }
    }
  }
}
