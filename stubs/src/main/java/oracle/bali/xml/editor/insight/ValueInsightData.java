// Stand-in for the IDE's XML code insight: the values offered for an attribute value at the caret.
package oracle.bali.xml.editor.insight;

import oracle.javatools.editor.insight.InsightData;

public class ValueInsightData
  implements InsightData
{
  public Object[] getData()
  {
    return new Object[0];
  }
}
