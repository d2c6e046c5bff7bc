package oracle.jdevimpl.webapp.xsql;

import oracle.bali.xml.editor.insight.ElementInsightData;
import oracle.bali.xml.editor.insight.parser.InsightLocation;

/**
 * Element insight data of an XSQL page: the elements its grammars allow at the caret.
 */
public class XSQLElementInsightData extends ElementInsightData
{
  public XSQLElementInsightData(XSQLCompletionInsightProvider triggerProvider,
                                InsightLocation loc, boolean matchAll)
  {
    super(triggerProvider, loc, matchAll);
  }
}
