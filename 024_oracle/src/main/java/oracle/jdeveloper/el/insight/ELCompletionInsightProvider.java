/*
 * Extends the XML completion provider so that EL expressions in attribute values and element text
 * get variable and property completion. getInsightDataImpl tries the EL data classes for context
 * types 5 and 7, and falls back to the superclass when the list is empty or the context is
 * different. updateInsightDataImpl rebuilds the EL data on each update only when the previous data
 * was of the matching EL kind.
 */
package oracle.jdeveloper.el.insight;

import oracle.bali.xml.dom.buffer.ParserConfiguration;
import oracle.bali.xml.editor.insight.XMLCompletionInsightProvider;
import oracle.bali.xml.editor.insight.parser.InsightLocation;
import oracle.bali.xml.model.XmlContext;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.insight.InsightData;

public class ELCompletionInsightProvider extends XMLCompletionInsightProvider
{
  public ELCompletionInsightProvider(XmlContext ctx, 
                                         ParserConfiguration parserConfig)
  {
    super(ctx, parserConfig);
  }
  
  public boolean isInsightTriggerChar(char typedChar)
  {
      // '.', '{' and '[' always trigger insight; every other character is left to the superclass
      // to decide.
      if (typedChar != '.' && typedChar != '{' && typedChar != '[') 
        return super.isInsightTriggerChar(typedChar);
    
    return true;
  }

  protected InsightData getInsightDataImpl(BasicEditorPane pane,
                                           InsightLocation loc, 
                                           int contextType)
  {
    InsightData insightData = null;

    switch (contextType)
    {
      // attribute value context
      case 5:
        insightData = new AttributeValueInsightData(this, loc);
        // An empty data array means no EL completion applies here, so the superclass's XML
        // completion is used instead.
        if (insightData.getData().length == 0)
        {
          insightData = null;
        }
        break;
        
      // element text context
      case 7:
        insightData = new TextInsightData(this, loc);
        if (insightData.getData().length == 0)
        {
          insightData = null;
        }
        break;
        
      default:
        break;
    }

    return insightData != null ? insightData :
                                 super.getInsightDataImpl(pane, loc, contextType);
  }

  protected InsightData updateInsightDataImpl(BasicEditorPane pane, 
                                              InsightData lastData, 
                                              InsightLocation loc,
                                              int contextType)
  {
    switch (contextType)
    {
      case 5:
        // A fresh instance is built from the new location because the data arrays are computed
        // only in the constructor; otherwise the superclass handles the update.
        if (lastData instanceof AttributeValueInsightData)
        {
          return new AttributeValueInsightData(this, loc);
        }
        break;
      case 7:
        if (lastData instanceof TextInsightData)
        {
          return new TextInsightData(this, loc);
        }
      default:
        break;
    }

    return super.updateInsightDataImpl(pane, lastData, loc, contextType);
  }
}
