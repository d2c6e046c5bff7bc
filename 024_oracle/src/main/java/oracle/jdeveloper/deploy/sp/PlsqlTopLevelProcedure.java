/*
 * Has no fields of its own: copyTo fills the target with PlsqlTopLevelMethod's copyToImpl. equals,
 * after an exact class check, uses that class's equalsImpl, so two procedures compare by inherited
 * state only.
 */
package oracle.jdeveloper.deploy.sp;

import javax.swing.Icon;

import oracle.jdeveloper.cm.dt.ConnectionArb;

/**
 * Represents a top level PL/SQL Procedure.
 */
public class PlsqlTopLevelProcedure extends PlsqlTopLevelMethod
{
  public Object copyTo(Object clone_)
  {
    PlsqlTopLevelProcedure clone;
    if (clone_ != null)
      clone = (PlsqlTopLevelProcedure)clone_;
    else
      clone = new PlsqlTopLevelProcedure();

    copyToImpl(clone);

    return clone;
  }

  public Icon getIcon()
  {
    return ConnectionArb.getIcon(ConnectionArb.PLSQL_PROCEDURE_GIF);
  }

  public boolean equals(Object o)
  {
    if ((o == null) || (o.getClass() != this.getClass()))
      return false;

    return equalsImpl((PlsqlTopLevelProcedure)o);
  }
}
