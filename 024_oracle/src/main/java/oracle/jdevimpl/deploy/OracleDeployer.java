/*
 * Builds the PL/SQL DDL that publishes Java methods as stored procedures, functions and packages,
 * and runs a deployment over a named IDE database connection. deploy loads the jar with loadjava
 * first and then calls publish, which takes a JDBC connection from the connection manager and
 * hands each statement to execSql in turn. The emit methods only build strings. Each public
 * emitter passes one StringBuffer down through the private helpers, which append the CREATE
 * header, the method name and parameters, the AUTHID clause and the Java call spec. A null
 * procedure, function or package gives an empty string instead of an exception.
 */
package oracle.jdevimpl.deploy;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.URL;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;

import oracle.aurora.server.tools.loadjava.ToolsException;
import oracle.ide.nulls.NullPrintWriter;
import oracle.jdeveloper.cm.CMException;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.ConnectionWrapper;
import oracle.jdeveloper.deploy.res.DeployArb;
import oracle.jdeveloper.deploy.sp.InvokerRights;
import oracle.jdeveloper.deploy.sp.MethodSignature;
import oracle.jdeveloper.deploy.sp.PlsqlDatatype;
import oracle.jdeveloper.deploy.sp.PlsqlMethod;
import oracle.jdeveloper.deploy.sp.PlsqlPackage;
import oracle.jdeveloper.deploy.sp.PlsqlPackagedFunction;
import oracle.jdeveloper.deploy.sp.PlsqlPackagedProcedure;
import oracle.jdeveloper.deploy.sp.PlsqlParameter;
import oracle.jdeveloper.deploy.sp.PlsqlParameterMode;
import oracle.jdeveloper.deploy.sp.PlsqlTopLevelFunction;
import oracle.jdeveloper.deploy.sp.PlsqlTopLevelMethod;
import oracle.jdeveloper.deploy.sp.PlsqlTopLevelProcedure;
import oracle.jdeveloper.deploy.tools.LoadjavaOptions;
import oracle.jdeveloper.deploy.tools.OracleLoadjava;
import oracle.jdevimpl.deploy.res.SpArb;

/**
 * Utility class to deploy Java stored procedures into Oracle
 * through JDBC.
 */
final class OracleDeployer
{

  /**
   * The class is final and every member is static, so the private constructor keeps it from ever
   * being instantiated.
   */
  private OracleDeployer() { }

  public static void deploy(URL jarURL,
                            LoadjavaOptions loadjavaOptions,
                            String[] publishStatements,
                            String connectionName,
                            PrintWriter printWriter)
    throws SQLException,
           UnsatisfiedLinkError,
           IOException,
           ToolsException,
           CMException
  {
    // A null writer is replaced here, so loadjava, publish and the final message can call println
    // without their own null checks.
    if (printWriter == null) {
      printWriter = new NullPrintWriter();
    }
    // Loading runs before publishing, and any exception it throws ends the method before any
    // publish statement runs.
    OracleLoadjava.deploy(connectionName, loadjavaOptions, jarURL, printWriter);
    OracleDeployer.publish(connectionName, publishStatements, printWriter);
    printWriter.println(SpArb.getString(SpArb.MSG_STORED_PROCEDURE_DEPLOYMENT_FINISHED));
  }

  /**
   * Executes the publishing statements over the named connection.
   *
   * @param  connectionName  Name of JDeveloper CM connection.
   * @param  publishStatements  Publishing sql statements.
   * @param  printWriter   PrintWriter for output.
   */
  public static void publish(String connectionName,
                             String[]  publishStatements,
                             PrintWriter printWriter)
    throws IOException,
           CMException
  {
    // A null array means there is nothing to publish. Returning here also skips opening a
    // connection and printing the finished message.
    if (publishStatements == null)
    {
      return;
    }
    // The connection is looked up by name in the IDE connection manager, and its JDBC view is
    // taken from the wrapper.
    ConnectionManager cm = ConnectionManager.getInstance();
    ConnectionDescriptor cd = cm.getConnectionDescriptor(connectionName);
    ConnectionWrapper    cw = cm.getConnection(cd);
    Connection connection =
      (Connection) cw.getPresentation("JDBC");

    int n = publishStatements.length;

    // Statements run in array order and null entries are skipped. A failing statement is only
    // logged by execSql, so the later ones still run. For example, {specSql, null, bodySql}
    // executes two statements.
    for (int i = 0; i < n; i++)
    {
      String sql = publishStatements[i];
      if (sql != null)
      {
        execSql(connection, sql, printWriter);
      }
    }
    printWriter.println(SpArb.getString(SpArb.MSG_PUBLISHING_FINISHED));
  }

  /**
   * Runs one SQL string on a new Statement and writes progress to the writer: a header, the SQL
   * text, then either success or the trimmed failure message. A SQLException is caught and
   * printed, not rethrown, so a caller cannot tell from the return whether the statement worked.
   */
  public static void execSql(Connection     connection,
                             String         sql,
                             PrintWriter    printWriter)
  {
    Statement statement = null;
    try
    {
      statement = connection.createStatement();
      printWriter.println(SpArb.getString(SpArb.MSG_EXECUTING_SQL_STATEMENT));
      printWriter.println(sql);
      statement.execute(sql);
      printWriter.println(DeployArb.getString(DeployArb.MSG_SUCCESS));
    }
    catch(SQLException e)
    {
      printWriter.println(
        SpArb.format(SpArb.MSG_SQL_STATEMENT_FAILED, e.getMessage().trim()));
      e.printStackTrace();
    }
    finally
    {
      // Close is attempted whether or not execution failed. Any error from close is ignored, so it
      // cannot replace the result already logged.
      try
      {
        if (statement != null)
        {
          statement.close();
        }
      }
      catch (Exception ignore) {}
    }
  }

  /**
   * Appends the parts in the order PL/SQL expects them: header, PROCEDURE keyword, name and
   * parameters, AUTHID clause, then the Java call spec.
   */
  public static String
  emitCreateProcedure(PlsqlTopLevelProcedure plsqlTopLevelProcedure)
  {
    if (plsqlTopLevelProcedure == null)
    {
      return "";
    }
    StringBuffer sql = new StringBuffer(512);
    _emitCreate(sql, plsqlTopLevelProcedure);
    sql.append("PROCEDURE ");
    _emitParameters(sql, plsqlTopLevelProcedure);
    // This space is needed because _emitParameters ends right after the name or the closing
    // parenthesis, while _emitInvokerRights and the RETURN part supply their own trailing spaces.
    sql.append(" ");
    _emitInvokerRights(sql, plsqlTopLevelProcedure.getInvokerRights());
    _emitJavaCallSpec(sql, plsqlTopLevelProcedure);
    return sql.toString();
  }

  /**
   * Same layout as emitCreateProcedure, with three additions. A RETURN clause follows the
   * parameters. The optional DETERMINISTIC and PARALLEL_ENABLE flags go after AUTHID and before
   * the call spec.
   */
  public static String
  emitCreateFunction(PlsqlTopLevelFunction plsqlTopLevelFunction)
  {
    if (plsqlTopLevelFunction == null)
    {
      return "";
    }
    StringBuffer sql = new StringBuffer(512);
    _emitCreate(sql, plsqlTopLevelFunction);
    sql.append("FUNCTION ");
    _emitParameters(sql, plsqlTopLevelFunction);
    sql.append(" ");
    String plsqlReturnType =
      plsqlTopLevelFunction.getMethodSignature().getPlsqlReturnType();
    sql.append("RETURN ").append(plsqlReturnType).append(" ");
    _emitInvokerRights(sql, plsqlTopLevelFunction.getInvokerRights());
    if (plsqlTopLevelFunction.isDeterministic())
    {
      sql.append("DETERMINISTIC ");
    }
    if (plsqlTopLevelFunction.isParallelEnable())
    {
      sql.append("PARALLEL_ENABLE ");
    }
    _emitJavaCallSpec(sql, plsqlTopLevelFunction);

    return sql.toString();
  }

  /**
   * Builds the package specification, with one declaration per child, each ending in "; ", placed
   * between AS and "END name;". The schema prefix comes from _emitPackageName, so the qualified
   * name appears in both the header and the END line.
   */
  public static String emitCreatePackage(PlsqlPackage plsqlPackage)
  {
    if (plsqlPackage == null)
    {
      return "";
    }

    StringBuffer sql = new StringBuffer(1024);
    _emitCreate2(sql, plsqlPackage);
    sql.append("PACKAGE ");
    _emitPackageName(sql, plsqlPackage);
    sql.append(" ");
    _emitInvokerRights(sql, plsqlPackage.getInvokerRights());
    sql.append("AS ");

    // Emit the methods.
    Iterator iter = plsqlPackage.getChildren();
    // Functions declare their RETURN type here but get no call spec. The Java binding is written
    // only in the package body.
    while (iter.hasNext())
    {
      PlsqlMethod plsqlMethod = (PlsqlMethod) iter.next();
      if (plsqlMethod instanceof PlsqlPackagedFunction)
      {
        sql.append("FUNCTION ");
        _emitParameters(sql, plsqlMethod);
        sql.append(" RETURN ").append(
                   plsqlMethod.getMethodSignature().getPlsqlReturnType());
      }
      else if (plsqlMethod instanceof PlsqlPackagedProcedure)
      {
        sql.append("PROCEDURE ");
        _emitParameters(sql, plsqlMethod);
      }
      sql.append("; ");
    }

    sql.append("END ");
    _emitPackageName(sql, plsqlPackage);
    sql.append(";");

    return sql.toString();
  }

  /**
   * Builds the package body. Each child is rendered with its Java call spec by
   * emitPackagedFunction or emitPackagedProcedure. No AUTHID clause is written here; it appears
   * only in the specification from emitCreatePackage.
   */
  public static String emitCreatePackageBody(PlsqlPackage plsqlPackage)
  {
    if (plsqlPackage == null)
    {
      return "";
    }

    StringBuffer sql = new StringBuffer(1024);
    _emitCreate2(sql, plsqlPackage);
    sql.append("PACKAGE BODY ");
    _emitPackageName(sql, plsqlPackage);
    sql.append(" AS ");

    // Emit the methods.
    Iterator iter = plsqlPackage.getChildren();
    while (iter.hasNext())
    {
      PlsqlMethod plsqlMethod = (PlsqlMethod) iter.next();
      if (plsqlMethod instanceof PlsqlPackagedFunction)
      {
        sql.append(emitPackagedFunction((PlsqlPackagedFunction)plsqlMethod));
      }
      else if (plsqlMethod instanceof PlsqlPackagedProcedure)
      {
        sql.append(emitPackagedProcedure((PlsqlPackagedProcedure)plsqlMethod));
      }
      sql.append(" ");
    }

    sql.append("END ");
    _emitPackageName(sql, plsqlPackage);
    sql.append(";");

    return sql.toString();
  }

  /**
   * Renders one body member without CREATE or AUTHID, since those belong to the enclosing package.
   * The call spec ends in ';', and the caller adds a single space between members.
   */
  public static String
  emitPackagedFunction(PlsqlPackagedFunction f)
  {
    StringBuffer sql = new StringBuffer(256);
    sql.append("FUNCTION ");
    _emitParameters(sql, f);
    sql.append(" RETURN ").
        append(f.getMethodSignature().getPlsqlReturnType()).append(" ");
    _emitJavaCallSpec(sql, f);
    return sql.toString();
  }

  public static String
  emitPackagedProcedure(PlsqlPackagedProcedure p)
  {
    StringBuffer sql = new StringBuffer(256);
    sql.append("PROCEDURE ");
    _emitParameters(sql, p);
    sql.append(" ");
    _emitJavaCallSpec(sql, p);
    return sql.toString();
  }

  /**
   * Writes the CREATE header shared by top-level procedures and functions, adding OR REPLACE only
   * when the method's replace flag is set.
   */
  private static void _emitCreate(StringBuffer sql,
                                  PlsqlTopLevelMethod plsqlTopLevelMethod )
  {
    sql.append("CREATE ");                                              // CREATE
    if (plsqlTopLevelMethod.getReplaceExisting())
    {
      sql.append("OR REPLACE ");
    }
    String schemaName = plsqlTopLevelMethod.getSchemaName();
    if (schemaName != null && schemaName.length() > 0)
    {
      sql.append(schemaName).append("."); // schema qualification
    }
  }

  /**
   * Package version of the header. It writes no schema, because _emitPackageName adds the schema
   * to the package name itself.
   */
  private static void _emitCreate2(StringBuffer sql,
                                   PlsqlPackage plsqlPackage)
  {
    sql.append("CREATE ");                                              // CREATE
    if (plsqlPackage.getReplaceExisting())
    {
      sql.append("OR REPLACE ");
    }
  }

  /**
   * Appends the PL/SQL method name. Only when there is at least one parameter does it add a
   * parenthesised list of "name mode [NOCOPY] type" entries, separated by ", ". With zero
   * parameters no parentheses are written. For example, parameters a and b give name(a MODE TYPE,
   * b MODE TYPE), where mode and type come from toString.
   */
  private static void _emitParameters(StringBuffer sql,
                                      PlsqlMethod plsqlMethod)
  {
    MethodSignature methodSignature = plsqlMethod.getMethodSignature();
    String plsqlMethodName = methodSignature.getPlsqlMethodName();
    sql.append(plsqlMethodName);                                // method name

    PlsqlParameter[] plsqlParameters = methodSignature.getPlsqlParameters();
    int plsqlParametersLen = plsqlParameters.length;
    if (plsqlParametersLen <= 0)
    {
      return;
    }

    sql.append("(");
    for (int i = 0; i < plsqlParametersLen; i++)                // parameters
    {
      PlsqlParameter param = plsqlParameters[i];
      // The separator is written before every entry except the first.
      if (i > 0)
      {
        sql.append(", ");
      }
      String paramName = param.getParameterName();
      sql.append(paramName).append(" ");                        // param name
      PlsqlParameterMode paramMode = param.getPlsqlParameterMode();
      sql.append(paramMode.toString()).append(" ");             // param mode
      if (param.isNocopy())
      {
        sql.append("NOCOPY ");
      }
      PlsqlDatatype paramType = param.getPlsqlDatatype();       // param datatype
      sql.append(paramType.toString());
    }
    sql.append(")");
  }

  /**
   * Always writes a full AUTHID clause followed by a space, taking the rights keyword from
   * invokerRights.toString(). It therefore needs a non-null invokerRights.
   */
  private static void _emitInvokerRights(StringBuffer sql,
                                         InvokerRights invokerRights)
  {
    sql.append("AUTHID ").append(invokerRights.toString()).append(" ");
  }

  // Java specific entries below
  private static void _emitJavaCallSpec(StringBuffer sql,
                                        PlsqlMethod plsqlMethod)
  {
    // Produces AS LANGUAGE JAVA NAME 'Class.method(types) return type'; with the whole Java
    // signature inside one SQL string literal. For example, class C, method m, types int and
    // String, and return type int give AS LANGUAGE JAVA NAME 'C.m(int, String) return int';
    MethodSignature methodSignature = plsqlMethod.getMethodSignature();
    sql.append("AS LANGUAGE JAVA NAME '");                      // LANGUAGE JAVA
    String javaClassName  = methodSignature.getJavaClassName();
    String javaMethodName = methodSignature.getJavaMethodName();
    sql.append(javaClassName).append(".").append(javaMethodName);
    sql.append("(");                                       // java param types
    String[] javaParamTypes = methodSignature.getJavaParamTypes();
    int javaParamTypesLen = javaParamTypes.length;
    for (int i = 0; i < javaParamTypesLen; i++)
    {
      if (i > 0)
      {
        sql.append(", ");
      }
      sql.append(javaParamTypes[i]);
    }
    sql.append(")");
    String javaReturnType = methodSignature.getJavaReturnType();
    // A null or empty Java return type leaves out the return part, which is the case for
    // procedures.
    if (javaReturnType != null && javaReturnType.length() > 0)
    {
      sql.append(" return ").append(javaReturnType); // return type
    }
    sql.append("';");
  }

  /**
   * Writes [schema.]name. Both the package header and the END line use it, so they carry the same
   * qualification.
   */
  private static void _emitPackageName(StringBuffer sql,
                                       PlsqlPackage plsqlPackage)
  {
    // package name with schema qualification
    String schemaName = plsqlPackage.getSchemaName();
    if (schemaName != null && schemaName.length() > 0)
    {
      sql.append(schemaName).append(".");
    }
    String plsqlPackageName = plsqlPackage.getPlsqlPackageName();
    sql.append(plsqlPackageName);
  }

}
