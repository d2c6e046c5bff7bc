/*
 * Packaged PL/SQL procedure node: copyTo reuses or creates a PlsqlPackagedProcedure and fills it
 * with the copyToImpl inherited from PlsqlMethod, and getIcon returns the procedure icon.
 */
package oracle.jdeveloper.deploy.sp;

import javax.swing.Icon;

import oracle.jdeveloper.cm.dt.ConnectionArb;

public class PlsqlPackagedProcedure extends PlsqlMethod
{
  public Object copyTo(Object clone_)
  {
    PlsqlPackagedProcedure clone;
    if (clone_ != null)
      clone = (PlsqlPackagedProcedure)clone_;
    else
      clone = new PlsqlPackagedProcedure();

    copyToImpl(clone);

    return clone;
  }

  public Icon getIcon()
  {
    return ConnectionArb.getIcon(ConnectionArb.PLSQL_PROCEDURE_GIF);
  }
}
