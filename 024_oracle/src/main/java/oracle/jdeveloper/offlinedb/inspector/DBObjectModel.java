package oracle.jdeveloper.offlinedb.inspector;

import oracle.ide.inspector.DefaultModel;
import oracle.javatools.db.DBObject;

/**
 * Inspector model over a DBObject whose cells can never be edited.
 */
public class DBObjectModel
  extends DefaultModel
{
  public DBObjectModel (DBObject obj)
  {
    super(obj);
  }

  /**
   * The model is read-only; no cell can be edited.
	 */
	public boolean isCellEditable(int row,int column)
	{
    return false;
	}

}
