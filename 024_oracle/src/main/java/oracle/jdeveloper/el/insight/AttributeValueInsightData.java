/*
 * Finds the EL expression being typed inside an XML attribute value and passes it to addMatches.
 * It first locates the attribute under the caret on the innermost element. It then checks through
 * the model's metadata resolver that the attribute supports data binding and that a binding
 * handler exists for its namespace. The handler's class chooses JSF or JSP syntax. The text from
 * the attribute start to the caret is searched for the last expression opener, and everything
 * after that opener becomes the prefix to complete.
 */
package oracle.jdeveloper.el.insight;

import java.util.List;
import java.util.TreeSet;

import javax.swing.text.BadLocationException;

import oracle.bali.xml.dom.buffer.locator.AttributeLocator;
import oracle.bali.xml.dom.buffer.parser.AttributeDeclarations;
import oracle.bali.xml.dom.buffer.parser.ElementDeclaration;
import oracle.bali.xml.dom.buffer.parser.ResolvedName;
import oracle.bali.xml.editor.insight.InsightUtils;
import oracle.bali.xml.editor.insight.XMLCompletionInsightProvider;
import oracle.bali.xml.editor.insight.parser.InsightLocation;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.gui.base.binding.JSFELDatabindingHandler;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.util.DatabindingHandler;
import oracle.jdeveloper.el.ELType;

class AttributeValueInsightData extends AbstractELInsightData
{
  public AttributeValueInsightData(XMLCompletionInsightProvider insight,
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

    // Treats the last declaration as the element around the caret; get(eN - 1) needs at least one
    // declaration in the list.
    final ElementDeclaration parentElementDeclaration = 
                                  (ElementDeclaration)elementDeclarations.get(eN - 1);

    int positionIndex = insightLocation.getCaretPosition();

    final AttributeDeclarations attributeDeclarations = 
                                  parentElementDeclaration.getAttributeDeclarations();
    // A result of -1 means the caret is not inside any attribute, and nothing is added.
    final int attributeIndex = 
                                  InsightUtils.getAttributeAtCaretPosition(attributeDeclarations, 
                                                                             positionIndex);

    if (attributeIndex != -1)
    {
      final ResolvedName attrResolvedName = 
                                  attributeDeclarations.getResolvedName(attributeIndex);
      final AttributeLocator attrLoc = 
                                  attributeDeclarations.getLocator(attributeIndex);

      final ResolvedName parentResolvedName =
                                  parentElementDeclaration.getResolvedName();
      final QualifiedName parentQName =
                                  QualifiedName.getQualifiedName(parentResolvedName.getNamespace(),
                                                                 parentResolvedName.getLocalName());

      // Binding support is looked up per attribute of a given element, so the key combines the
      // parent's qualified name with the attribute's local name.
      final XmlKey attrKey = 
                                  ImmutableXmlKey.createAttributeKey(parentQName, attrResolvedName.getLocalName());

      final XmlContext ctx = prov.getXmlContext();
      final XmlMetadataResolver resolver = ctx.getModel().getXmlMetadataResolver();
      
      // first check to see if the attribute can contain binding
      // data...
      if (resolver.getSupportsDatabinding(attrKey))
      {
        final XmlKey nsKey = 
                                  ImmutableXmlKey.createNamespaceKey(attrKey.getTargetNamespace());
        final DatabindingHandler handler = resolver.getDatabindingHandler(nsKey);
        if (handler != null)
        {
          // check the expression type
          final String exprDelim;
          final ELType elType;
          // A JSF handler selects "#{" and any other handler selects "${". Both openers are two
          // characters long, and the later +2 offsets depend on that.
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
          final int attrStartOffset = attrLoc.getStartOffset();
          String attrVal = null;
          try
          {
            // Reads from the attribute locator's start offset up to the caret; a
            // BadLocationException leaves attrVal null, and then nothing is added.
            attrVal = prov.getEditorPane().getText(attrStartOffset, 
                                                   (positionIndex - 
                                                     attrStartOffset));
          }
          catch (BadLocationException ex)
          {
            // no, it shouldn't happen
          }
          
          if (attrVal != null)
          {
            // trim off trailing quote if necessary
            if (attrVal.endsWith("\""))
            {
              // trim off the attribute quote char
              attrVal = attrVal.substring(0, attrVal.length() - 1);

              // adjust the position index appropriately...
              positionIndex--;
            }

            // lastIndexOf picks the opener nearest the caret. For example, the text "#{a}
            // #{bean.na" gives index 5, prefix "bean.na" and start offset attrStartOffset + 7.
            int exprStartIndex = attrVal.lastIndexOf(exprDelim);
            if (exprStartIndex != -1)
            {
              attrVal = attrVal.substring(exprStartIndex + 2);
              
              // The end offset is the caret, moved back by one when a trailing quote was trimmed,
              // so a completion replaces only the typed expression text.
              addMatches(dataSet, 
                         matchesSet, 
                         attrVal, 
                         attrStartOffset + exprStartIndex + 2,
                         positionIndex,
                         elType);
            }
          }
        }
      }
    }
  }
}
