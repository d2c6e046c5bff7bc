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
 * Provides the insight popup windows for an XSQL source file.
 */
public class XSQLCompletionInsightProvider extends XMLCompletionInsightProvider
{

    public XSQLCompletionInsightProvider(XmlContext xmlContext, ParserConfiguration parserConfiguration)
    {
        super(xmlContext, parserConfiguration);
    }

    /**
     * Return the data to be used in the insight window for the given
     * context type.
     * @return the insight data
     */
    protected InsightData getInsightDataImpl(BasicEditorPane ePane,
                            InsightLocation loc, int logicalRegion)
    {
        // Regions 1 and 2 both produce XSQL element data and differ only in matchAll (false, then
        // true). Other regions go to the superclass.
        InsightData id = null;

        switch (logicalRegion) {

        case 1:
            id = new XSQLElementInsightData(this, loc, false);
            break;

        case 2:
            id = new XSQLElementInsightData(this, loc, true);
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
                              InsightLocation loc, int regionType)
    {
        // Only XMLInsightData is updated; anything else is returned as is.
        if (oldData instanceof XMLInsightData) {
            InsightData newData = oldData; // by default, leave the old data in place

            // Only handle cases we know about
            switch (regionType) {
              // The old list is refreshed in place only if it is element data not in local-name
              // mode. Otherwise the mode changed, so a new list is started.
              case 1:
                if (oldData instanceof ElementInsightData &&
                    !((ElementInsightData)oldData).inLocalNameMode())
                  ((ElementInsightData)oldData).updateData();
                else
                  newData = new XSQLElementInsightData(this, loc, false);
                break;
              // This is the same rule reversed: the list is refreshed only if it is already in
              // local-name mode.
              case 2:
                if (oldData instanceof ElementInsightData &&
                    ((ElementInsightData)oldData).inLocalNameMode())
                  ((ElementInsightData)oldData).updateData();
                else
                  newData = new XSQLElementInsightData(this, loc, true);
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
