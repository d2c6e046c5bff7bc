/*
 * Editor insight provider that offers property-name completion while the caret sits after an
 * unclosed "${" inside an XML attribute value. Typing '{' or '.' triggers it. getInsightData
 * builds a fresh AntPropertyInsightData, and updateInsightData reuses and resets the previous one.
 * Both return null once isInsideAntProperty, working from the parsed insight location, finds the
 * caret outside such a reference.
 */
package oracle.jdevimpl.ant.insight;

import java.util.List;

import oracle.bali.xml.dom.buffer.locator.AttributeLocator;
import oracle.bali.xml.dom.buffer.locator.Locator;
import oracle.bali.xml.dom.buffer.parser.AttributeDeclarations;
import oracle.bali.xml.dom.buffer.parser.ElementDeclaration;
import oracle.bali.xml.editor.insight.AbstractXMLInsightProvider;
import oracle.bali.xml.editor.insight.InsightUtils;
import oracle.bali.xml.editor.insight.parser.InsightLocation;
import oracle.bali.xml.editor.insight.parser.InsightParser;
import oracle.bali.xml.model.XmlContext;
import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.insight.InsightData;
import oracle.javatools.editor.insight.InsightProvider;
import oracle.javatools.editor.insight.InsightView;
import oracle.javatools.editor.insight.ListInsightView;

public class AntPropertyInsightProvider extends AbstractXMLInsightProvider {
  public AntPropertyInsightProvider(XmlContext xmlContext) {
    super(xmlContext);
  }

  protected InsightProvider createInsightProvider() {
    // The provider serves as its own insight provider.
    return this;
  }

  public boolean isInsightTriggerChar(char typedChar) {
    // '.' also triggers, so insight reopens inside dotted names such as build.dir.
    return (typedChar == '{') || (typedChar == '.');
  }

  public void deinstall(BasicEditorPane editor) {
    super.deinstall(editor);
  }

  public InsightData getInsightData(BasicEditorPane editorPane) {
    if (isInsideAntProperty(getTextBuffer(), getCaretPosition())) {
      return (new AntPropertyInsightData(this));
    } else {
      return null;
    }
  }
  
  public InsightData updateInsightData(BasicEditorPane editorPane,
                                       InsightData lastData) {
    // Reuses the previous data only if it is an AntPropertyInsightData and the caret is still
    // inside a property; otherwise null is returned.
    if (lastData instanceof AntPropertyInsightData) {
      if (isInsideAntProperty(getTextBuffer(), getCaretPosition())) {
        AntPropertyInsightData data = (AntPropertyInsightData)lastData;
        data.updateData();
        return data;
      }
    }
    return null;
  }

  public InsightView getInsightView() {
    return new ListInsightView();
  }

  private boolean isInsideAntProperty(ReadTextBuffer buffer,
                                      int caretPosition) {
    InsightParser parser = getInsightParser();
    InsightLocation insightLocation =
      parser.determineInsightLocation(getTextBuffer(),
                                      getCaretPosition());
    int type = getContextType(insightLocation);

    // 5 is the attribute value context
    if (type == 5) {
      List declarations = insightLocation.getElementDeclarations();
      // With no element declarations the caret is not treated as inside a property; otherwise the
      // last declaration in the list is used.
      if (declarations.size() > 0) {
        // Look back from the caret within the attribute value for an
        // unclosed "${".
        ElementDeclaration elementDecl =
          (ElementDeclaration)declarations.get(declarations.size() - 1);
        AttributeDeclarations attributes =
          elementDecl.getAttributeDeclarations();
        int attrIndex =
          InsightUtils.getAttributeAtCaretPosition(attributes, caretPosition);
        if (attrIndex != -1) {
          AttributeLocator locator = attributes.getLocator(attrIndex);
          Locator valueLocator = locator.getValueLocator();
          if (valueLocator != null) {
            // The bound is valueLocator start + 2, so c - 1 never goes below start + 1. In value
            // "${a.b" the first '{' met going back, preceded by '$', gives true; in "${a}x" the
            // '}' met first gives false; reaching the bound with neither also gives false.
            for (int c = caretPosition - 1; c > (valueLocator.getStartOffset() + 1); c--) {
              if (buffer.getChar(c) == '{' &&
                  buffer.getChar(c - 1) == '$') {
                return true;
              } else if (buffer.getChar(c) == '}') {
                return false;
              }
            }
          }
        }
      }
    }
    
    return false;
  }
}
