/*
 * Adds deterministic and parallelEnable flags, both false on creation, to the top-level method
 * model. copyTo fills the target through copyToImpl, which runs PlsqlTopLevelMethod's copy, and
 * through it PlsqlMethod's, before copying the two flags. equalsImpl chains the same way.
 */
package oracle.jdeveloper.deploy.sp;

import javax.swing.Icon;

import oracle.jdeveloper.cm.dt.ConnectionArb;

/**
 * Represents a top level PL/SQL Function.
 */
public class PlsqlTopLevelFunction extends PlsqlTopLevelMethod
{
  public Object copyTo(Object clone_)
  {
    PlsqlTopLevelFunction clone;
    if (clone_ != null)
      clone = (PlsqlTopLevelFunction)clone_;
    else
      clone = new PlsqlTopLevelFunction();

    copyToImpl(clone);

    return clone;
  }

  protected final void copyToImpl(PlsqlTopLevelFunction clone)
  {
    super.copyToImpl(clone);

    clone._deterministic = _deterministic;
    clone._parallelEnable = _parallelEnable;
  }

  public boolean isDeterministic()
  {
    return _deterministic;
  }

  /**
   * Marks dirty only on a real change, so setting true twice marks the function dirty once.
   */
  public void setDeterministic(boolean deterministic)
  {
    if (_deterministic != deterministic)
    {
      _deterministic = deterministic;
      markDirty(true);
    }
  }

  public boolean isParallelEnable()
  {
    return _parallelEnable;
  }

  public void setParallelEnable(boolean parallelEnable)
  {
    if (_parallelEnable != parallelEnable)
    {
      _parallelEnable = parallelEnable;
      markDirty(true);
    }
  }

  public Icon getIcon()
  {
    return ConnectionArb.getIcon(ConnectionArb.PLSQL_FUNCTION_GIF);
  }

  /**
   * The exact class check means a PlsqlTopLevelFunction never equals a PlsqlTopLevelProcedure,
   * even with identical inherited fields.
   */
  public boolean equals(Object o)
  {
    if ((o == null) || (o.getClass() != this.getClass()))
      return false;

    return equalsImpl((PlsqlTopLevelFunction)o);
  }

  protected final boolean equalsImpl(PlsqlTopLevelFunction rhs)
  {
    boolean result = super.equalsImpl(rhs);

    result = result && _deterministic == rhs._deterministic;
    result = result && _parallelEnable == rhs._parallelEnable;

    return result;
  }

  private boolean _deterministic;
  private boolean _parallelEnable;
}
