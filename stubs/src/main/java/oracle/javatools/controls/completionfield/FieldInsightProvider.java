// Stand-in for the IDE's completion text fields: what a field asks its insight provider (whether it offers items at a position, the items, the completion of one).
package oracle.javatools.controls.completionfield;

import javax.swing.ListCellRenderer;
import javax.swing.text.Document;

public interface FieldInsightProvider
{
  ListCellRenderer getCellRenderer();

  boolean handlesInsight(Document document, int position);

  Object[] getInsightData(Document document, int position);

  void completeInsight(Document document, int position, Object item);

  boolean isAutoPopupChar(char c);
}
