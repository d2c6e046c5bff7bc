package oracle.jdevimpl.webapp.xsql;

import oracle.bali.xml.dom.buffer.ParserConfiguration;
import oracle.bali.xml.editor.insight.ElementInsightData;
import oracle.bali.xml.editor.insight.XMLCompletionInsightProvider;
import oracle.bali.xml.editor.insight.XMLInsightData;
import oracle.bali.xml.editor.insight.parser.InsightLocation;
import oracle.bali.xml.model.XmlContext;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.insight.InsightData;

/**
 * Provides the insight popup windows for an XSLT Stylheet.
 */
public class XSLCompletionInsightProvider extends XMLCompletionInsightProvider
{
  public XSLCompletionInsightProvider(XmlContext xmlContext,
                                      ParserConfiguration parserConfiguration) {
    super(xmlContext, parserConfiguration);
  }

  /**
   * Return the data to be used in the insight window for the given
   * context type.
   * @return the insight data
   */
  protected InsightData getInsightDataImpl(BasicEditorPane ePane,
                                           InsightLocation loc,
                                           int logicalRegion) {
      // Region 1 builds element data with matchAll false and region 2 with matchAll true. Any
      // other region falls through to the base provider.
      InsightData id = null;

      switch (logicalRegion) {
          case 1:
            id = new XSLElementInsightData(this, loc, false);
            break;

          case 2:
            id = new XSLElementInsightData(this, loc, true);
            break;

          default:
            id = super.getInsightDataImpl(ePane, loc, logicalRegion);
      }
      return id;
  }

  /**
   * Update the appropriate insight pop-up.  Where we have a choice between
   * namespace prefixes or local names, we\u2019re careful not to update the pop-up
   * if the context has switched back and forth between prefixes and local
   * names.
   */
  protected InsightData updateInsightDataImpl(BasicEditorPane ePane,
                                     InsightData oldData,
                                     InsightLocation loc,
                                     int regionType)
  {
    // Old data that is not XMLInsightData is handed back untouched, and the base class is not
    // consulted for it.
    if (oldData instanceof XMLInsightData) {
      // Assume we are asking for the same data type
      // and just update with the new matching strings and contexts
      InsightData newData = oldData; // by default, leave the old data in place

      // Only handle cases we know about
      switch (regionType) {
        // Region 1 reuses the old data only when it is element data outside local-name mode. A
        // mismatch means the mode has switched, so a fresh list is built instead of refreshing the
        // wrong kind.
        case 1:
          if (oldData instanceof ElementInsightData &&
              !((ElementInsightData)oldData).inLocalNameMode())
            ((ElementInsightData)oldData).updateData();
          else
            newData = new XSLElementInsightData(this, loc, false);
          break;
        // Region 2 is the mirror case: old element data is reused only if it is already in
        // local-name mode.
        case 2:
          if (oldData instanceof ElementInsightData &&
              ((ElementInsightData)oldData).inLocalNameMode())
            ((ElementInsightData)oldData).updateData();
          else
            newData = new XSLElementInsightData(this, loc, true);
          break;
        default:
          newData = super.updateInsightDataImpl(ePane, oldData, loc,
                                                regionType);
      }
      return newData;
    }

    return oldData;
  }

}
