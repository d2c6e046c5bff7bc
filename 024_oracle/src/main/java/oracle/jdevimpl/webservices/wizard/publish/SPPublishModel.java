package oracle.jdevimpl.webservices.wizard.publish;

import java.util.ArrayList;
import java.util.List;

/**
 * The settings of a web service published from a PL/SQL package: the
 * database connection and package, the Java package of the generated wrapper,
 * and the program units chosen (as "name(direction type, ...) : type").
 */
public class SPPublishModel extends BasePublishModel
{
  private String m_databaseConnection;
  private String m_databasePackage;
  private String m_generatedJavaPackage;
  private List m_toPublish = new ArrayList();

  public String getDatabaseConnection()
  {
    return m_databaseConnection;
  }

  public void setDatabaseConnection(String databaseConnection)
  {
    m_databaseConnection = databaseConnection;
  }

  public String getDatabasePackage()
  {
    return m_databasePackage;
  }

  public void setDatabasePackage(String databasePackage)
  {
    m_databasePackage = databasePackage;
  }

  public String getGeneratedJavaPackage()
  {
    return m_generatedJavaPackage;
  }

  public void setGeneratedJavaPackage(String generatedJavaPackage)
  {
    m_generatedJavaPackage = generatedJavaPackage;
  }

  public List getToPublish()
  {
    return m_toPublish;
  }

  public void setToPublish(List toPublish)
  {
    m_toPublish = toPublish;
  }
}
