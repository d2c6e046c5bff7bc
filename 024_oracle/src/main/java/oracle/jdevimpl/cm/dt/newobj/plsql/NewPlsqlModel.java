package oracle.jdevimpl.cm.dt.newobj.plsql;

import java.util.List;

/**
 * What the new PL/SQL object dialog gathers: the connection and schema to create the object in,
 * its type (PROCEDURE, FUNCTION or PACKAGE) and name, and the types offered.
 */
public class NewPlsqlModel
{
  private final String _connectionName;
  private String _objectType;
  private String _objectName;
  private final String _schema;
  private List _typesList;

  public NewPlsqlModel(String connectionName, String objectType,
                       String objectName, String schema)
  {
    _connectionName = connectionName;
    _objectType = objectType;
    _objectName = objectName;
    _schema = schema;
  }

  public String getConnectionName()
  {
    return _connectionName;
  }

  public String getSchema()
  {
    return _schema;
  }

  public String getObjectType()
  {
    return _objectType;
  }

  public void setObjectType(String objectType)
  {
    _objectType = objectType;
  }

  public String getObjectName()
  {
    return _objectName;
  }

  public void setObjectName(String objectName)
  {
    _objectName = objectName;
  }

  public List getTypesList()
  {
    return _typesList;
  }

  public void setTypesList(List typesList)
  {
    _typesList = typesList;
  }
}
