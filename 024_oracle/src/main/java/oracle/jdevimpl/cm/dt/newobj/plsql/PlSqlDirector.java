/*
 * build is the only step. It opens a Database for the model's connection, writes the source of an
 * empty unit of the model's type and name, and submits it into the model's schema through OraPls.
 * Both a failed connection and errors from the submit end as a PlSqlCreationException.
 */
package oracle.jdevimpl.cm.dt.newobj.plsql;

import java.util.Iterator;
import java.util.List;

import oracle.javatools.db.Database;
import oracle.jdeveloper.cm.CMException;
import oracle.jdeveloper.cm.ds.db.DatabaseFactory;
import oracle.jdevimpl.cm.dt.compiler.OraPls;
import oracle.jdevimpl.cm.dt.compiler.OraSubmitResults;
import oracle.jdevimpl.cm.dt.compiler.PlSqlCreationException;
import oracle.jdevimpl.cm.dt.compiler.PlSqlErrorInfo;

/**
 * Creates the PL/SQL object a NewPlsqlModel describes: an empty procedure, function or package
 * of that name in that schema, submitted to the model's connection.
 */
public class PlSqlDirector
{
  private final NewPlsqlModel _model;

  public PlSqlDirector(NewPlsqlModel model)
  {
    _model = model;
  }

  public void build() throws PlSqlCreationException
  {
    Database db;
    try {
      db = DatabaseFactory.createDatabase(_model.getConnectionName());
    } catch (CMException ex) {
      // A failed connection surfaces as the same exception type as errors from the submit, with
      // the cause kept.
      throw new PlSqlCreationException(ex.getMessage(), ex);
    }
    String name = db.getExternalName(_model.getObjectName());
    String source;
    String type = _model.getObjectType();
    if ("FUNCTION".equals(type)) {
      source = "FUNCTION " + name + " RETURN VARCHAR2 AS\nBEGIN\n  RETURN NULL;\nEND;";
    } else if ("PACKAGE".equals(type)) {
      source = "PACKAGE " + name + " AS\nEND;";
    } else {
      source = "PROCEDURE " + name + " AS\nBEGIN\n  NULL;\nEND;";
    }
    OraSubmitResults results = new OraPls(db).PlsSubmit(_model.getSchema(), source);
    if (results.getErrorCount() > 0) {
      StringBuffer msg = new StringBuffer();
      List errors = results.getErrorList();
      for (Iterator it = errors.iterator(); it.hasNext();) {
        msg.append(((PlSqlErrorInfo)it.next()).getErrorMessage()).append('\n');
      }
      // The message holds every error, one per line, with the last newline trimmed.
      throw new PlSqlCreationException(msg.toString().trim());
    }
  }
}
