/*
 * Static entry point that edits an existing view by delegating to OracleDBObjectEditor; the
 * private constructor prevents instances.
 */
package oracle.jdevimpl.cm.dt.wizards.view;

import oracle.javatools.db.View;
import oracle.javatools.db.ora.OracleDatabase;
import oracle.jdevimpl.cm.dt.wizards.OracleDBObjectEditor;

public class OracleViewEditor
{
  private OracleViewEditor()
  {
  }

  public static boolean editView(OracleDatabase db, View view)
  {
    return OracleDBObjectEditor.editView(db, view);
  }
}
