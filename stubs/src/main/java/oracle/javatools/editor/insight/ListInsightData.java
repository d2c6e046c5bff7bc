// Stand-in for the IDE's code editor: insight data shown as a list (the items that match what is typed, the one picked first).
package oracle.javatools.editor.insight;

public interface ListInsightData
  extends InsightData
{
  javax.swing.ListModel getListModel();

  Object[] getMatchingData();

  int getMatchingDataCount();

  Object getDefault();
}
