// Stand-in for the IDE's XML code insight: the values of an enumerated type offered for an attribute value.
package oracle.bali.xml.editor.insight;

import oracle.javatools.buffer.ReadTextBuffer;

public class EnumerationValueInsightData
  extends ValueInsightData
{
  /** Where the value being typed ends, from the offset after the caret: there by default. */
  protected int guessValueEndOffset(ReadTextBuffer textBuffer, int nextOffset)
  {
    return nextOffset;
  }
}
