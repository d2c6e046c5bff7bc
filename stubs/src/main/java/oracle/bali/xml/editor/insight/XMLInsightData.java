// Stand-in for the IDE's XML code insight: the base of what the XML completion popup offers.
package oracle.bali.xml.editor.insight;

import oracle.javatools.editor.insight.InsightData;

public abstract class XMLInsightData implements InsightData
{
}
