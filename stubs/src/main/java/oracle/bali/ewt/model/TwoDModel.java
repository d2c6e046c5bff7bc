// Stand-in for the EWT widget library's two-dimensional data model: values in rows and columns (a color palette's swatches, for one).
package oracle.bali.ewt.model;

public interface TwoDModel
{
  int getRowCount();

  int getColumnCount();

  Object getData(int row, int column);

  void setData(int row, int column, Object data);
}
