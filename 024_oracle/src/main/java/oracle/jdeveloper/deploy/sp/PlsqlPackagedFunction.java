/*
 * Packaged PL/SQL function node: copyTo reuses or creates a PlsqlPackagedFunction and fills it
 * with the copyToImpl inherited from PlsqlMethod, and getIcon returns the function icon.
 */
package oracle.jdeveloper.deploy.sp;

import javax.swing.Icon;

import oracle.jdeveloper.cm.dt.ConnectionArb;

public class PlsqlPackagedFunction extends PlsqlMethod
{
  public Object copyTo(Object clone_)
  {
    PlsqlPackagedFunction clone;
    if (clone_ != null)
      clone = (PlsqlPackagedFunction)clone_;
    else
      clone = new PlsqlPackagedFunction();

    copyToImpl(clone);

    return clone;
  }

  public Icon getIcon()
  {
    return ConnectionArb.getIcon(ConnectionArb.PLSQL_FUNCTION_GIF);
  }
}
