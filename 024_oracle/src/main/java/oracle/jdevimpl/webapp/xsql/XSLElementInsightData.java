package oracle.jdevimpl.webapp.xsql;

import java.util.List;
import java.util.TreeSet;

import oracle.bali.xml.dom.buffer.parser.ElementDeclaration;
import oracle.bali.xml.dom.buffer.parser.NamespaceDeclarations;
import oracle.bali.xml.dom.buffer.parser.ResolvedName;
import oracle.bali.xml.editor.insight.ElementInsightData;
import oracle.bali.xml.editor.insight.InsightUtils;
import oracle.bali.xml.editor.insight.data.NamespaceItem;
import oracle.bali.xml.editor.insight.parser.InsightLocation;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarProvider;

/**
 * Element insight data that, once the list is built, may add XSL entries when the parent of the
 * element being typed lies outside the XSL namespace.
 */
public class XSLElementInsightData extends ElementInsightData
{
  public XSLElementInsightData(XSLCompletionInsightProvider triggerProvider,
                               InsightLocation loc, boolean matchAll) {
    super(triggerProvider, loc, matchAll);
  }

  protected void postProcessDataList(TreeSet listData) {
    GrammarProvider grammarProvider = getInsightProvider().getGrammarProvider();
    Grammar xslGrammar =
      grammarProvider.getGrammarForNamespace("http://www.w3.org/1999/XSL/Transform");
    // Nothing is added when no grammar is known for the XSL namespace.
    if (xslGrammar == null)
      return;

    InsightLocation loc = getInsightLocation();
    NamespaceDeclarations nsDecl = loc.getNamespaceDeclarations();
    String prefix = InsightUtils.getPrefix(nsDecl, "http://www.w3.org/1999/XSL/Transform");
    // The XSL namespace must be in scope, either through a prefix or as the default namespace.
    // Otherwise the list is left as built.
    if ((prefix == null) &&
        !("http://www.w3.org/1999/XSL/Transform".equals(nsDecl.getDefaultNamespace())))
      return;

    List elementDeclarations = loc.getElementDeclarations();
    int size = elementDeclarations.size();
    // At least two declarations are needed: the last is the element being typed and the one before
    // it is its parent.
    if (size > 1) {
      ElementDeclaration typed = (ElementDeclaration)
                                 elementDeclarations.get(size - 1);
      ElementDeclaration parent = (ElementDeclaration)
                                  elementDeclarations.get(size - 2);
      String parentnsuri = null;
      ResolvedName parentName = parent.getResolvedName();
      if (parentName != null) {
        parentnsuri = parentName.getNamespace();
      }
      // A parent with no resolved name has a null URI, so it counts as outside the XSL namespace.
      if (!"http://www.w3.org/1999/XSL/Transform".equals(parentnsuri)) {
        /*
          if we are searching for a local name and the last item
          typed is in the XSL namespace then we want to add the XSL top level
          elemenets that do not have a specified namespace to the list
          and return.
        */
        if (inLocalNameMode()) {
          String nsuri = null;
          ResolvedName xslName = typed.getResolvedName();
          if (xslName != null) {
            nsuri = xslName.getNamespace();
          }
          if ("http://www.w3.org/1999/XSL/Transform".equals(nsuri)) {
            addTopLevelElements(listData, xslGrammar);
          }
        } else {

          /*
            in namespace mode if the xsl namespace has a prefix then put 
            it in the list.
            If it has no prefix then add the top level elements with no 
            specified namespace to the list.
          */
          if (prefix != null) {
            NamespaceItem element =
              new NamespaceItem("http://www.w3.org/1999/XSL/Transform", prefix);
            listData.add(element);
          } else {
            addTopLevelElements(listData, xslGrammar);
          }
        }
      }
    }
  }
}
