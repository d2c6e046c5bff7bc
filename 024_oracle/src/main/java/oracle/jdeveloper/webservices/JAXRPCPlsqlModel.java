package oracle.jdeveloper.webservices;

import java.awt.Component;

import oracle.bali.ewt.wizard.ReentrantWizard;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.webservices.model.WebServiceException;
import oracle.jdevimpl.webservices.wizard.SPWebServicePublishWizard;

/**
 * A web service of the earlier JAX-RPC kind published from a PL/SQL package
 * through a generated Java wrapper class.
 */
public class JAXRPCPlsqlModel extends JAXRPCSvcModel
{
  private String m_wrapperClassName;
  private String m_dbConnection;
  private String m_dbPackage;
  private String m_javaPackage;
  private java.util.List m_unitsPublished;

  /** The model of a service not published yet. */
  public JAXRPCPlsqlModel()
  {
    this(true);
  }

  public JAXRPCPlsqlModel(boolean newModel)
  {
    super(newModel);
  }

  public int getType()
  {
    return TYPE_PLSQL;
  }

  /**
   * The qualified name of the generated wrapper class.
   */
  public String getWrapperClassName()
  {
    return m_wrapperClassName;
  }

  public void setWrapperClassName(String wrapperClassName)
  {
    m_wrapperClassName = wrapperClassName;
  }

  public String getDBConnection()
  {
    return m_dbConnection;
  }

  public void setDBConnection(String dbConnection)
  {
    m_dbConnection = dbConnection;
  }

  public String getDBPackage()
  {
    return m_dbPackage;
  }

  public void setDBPackage(String dbPackage)
  {
    m_dbPackage = dbPackage;
  }

  /**
   * The Java package of the generated wrapper class.
   */
  public String getJavaPackage()
  {
    return m_javaPackage;
  }

  public void setJavaPackage(String javaPackage)
  {
    m_javaPackage = javaPackage;
  }

  /**
   * The program units published (ProgramUnit).
   */
  public java.util.List getUnitsPublished()
  {
    return m_unitsPublished;
  }

  public void setUnitsPublished(java.util.List units)
  {
    m_unitsPublished = units;
  }

  /**
   * The wrapper class of the package is made by the database's Java publisher, which is not
   * available here.
   */
  protected void generate(boolean reentrant, boolean openFiles, Component parent) throws Exception
  {
    throw new WebServiceException("The database's Java publisher is not available to generate the wrappers of "
      + getDBPackage());
  }

  public boolean invokeWizard(boolean showProgressBar, boolean openFiles, Component parent)
  {
    return new SPWebServicePublishWizard(new ReentrantWizard(), this, true, showProgressBar, openFiles, parent)
      .runWizard();
  }

  /** Closes the database connection the wizard's pages opened. */
  public void closeConnections()
  {
    if (m_dbConnection != null)
      ConnectionManager.getInstance().closeConnection(m_dbConnection);
  }
}
