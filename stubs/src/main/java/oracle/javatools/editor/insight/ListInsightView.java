// Stand-in for the IDE's code editor: the list view of insight data; no popup, it holds the data and its matching items.
package oracle.javatools.editor.insight;

public class ListInsightView implements InsightView
{
  private InsightData _data;

  public void setInsightData(InsightData data)
  {
    _data = data;
  }

  public InsightData getInsightData()
  {
    return _data;
  }

  /** The items shown: the matching items of list data, otherwise all the data's items. */
  public Object[] getItems()
  {
    if (_data == null)
      return new Object[0];
    if (_data instanceof ListInsightData)
      return ((ListInsightData) _data).getMatchingData();
    Object[] d = _data.getData();
    return d == null ? new Object[0] : d;
  }
}
