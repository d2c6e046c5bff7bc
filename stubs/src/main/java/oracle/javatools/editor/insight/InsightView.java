// Stand-in for the IDE's code editor: what shows insight data (a popup in the IDE); here it only holds the data shown.
package oracle.javatools.editor.insight;

public interface InsightView
{
  public void setInsightData(InsightData data);

  public InsightData getInsightData();
}
