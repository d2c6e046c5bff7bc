/*
 * Holds one PL/SQL parameter for deployment: a name, a PlsqlParameterMode, a nocopy flag and a
 * PlsqlDatatype. Public setters call markDirty(true) only when the value actually changes. The
 * mode and datatype are replaced through private Impl setters that unlink the old object and link
 * the new one as embedded dirtyables. copyTo and equals cover exactly these four fields and
 * compare or copy no superclass state.
 */
package oracle.jdeveloper.deploy.sp;

import oracle.ide.util.ModelUtil;
import oracle.javatools.util.Copyable;
import oracle.jdeveloper.deploy.DefaultLinkedDirtyable;

public class PlsqlParameter extends DefaultLinkedDirtyable
                         implements Copyable
{
  public PlsqlParameter()
  {
    // Starts with no name, mode IN (the PlsqlParameterMode no-argument default), nocopy off and no
    // datatype. The mode is attached through its Impl setter, which makes no markDirty call.
    setParameterName(null);
    setPlsqlParameterModeImpl(new PlsqlParameterMode());
    setNocopy(false);
    setPlsqlDatatypeImpl(null);
  }

  public Object copyTo(Object clone_)
  {
    PlsqlParameter clone;
    if (clone_ != null)
      clone = (PlsqlParameter)clone_;
    else
      clone = new PlsqlParameter();

    copyToImpl(clone);

    return clone;
  }

  protected final void copyToImpl(PlsqlParameter clone)
  {
    clone._parameterName = _parameterName;
    // Mode and datatype may be null, so each is copied only when present. The result of
    // copyTo(null) is linked through the clone's own Impl setter instead of sharing this object's
    // reference.
    clone.setPlsqlParameterModeImpl((_plsqlParameterMode == null) ? null : (PlsqlParameterMode)_plsqlParameterMode.copyTo(null));
    clone._nocopy = _nocopy;
    clone.setPlsqlDatatypeImpl((_plsqlDatatype == null) ? null : (PlsqlDatatype)_plsqlDatatype.copyTo(null));
  }

  public String getParameterName()
  {
    return _parameterName;
  }

  public void setParameterName(String parameterName)
  {
    if (ModelUtil.areDifferent(_parameterName, parameterName))
    {
      _parameterName = parameterName;
      markDirty(true);
    }
  }

  public PlsqlParameterMode getPlsqlParameterMode()
  {
    return _plsqlParameterMode;
  }

  public void setPlsqlParameterMode(PlsqlParameterMode plsqlParameterMode)
  {
    if (ModelUtil.areDifferent(_plsqlParameterMode, plsqlParameterMode))
    {
      setPlsqlParameterModeImpl(plsqlParameterMode);
      markDirty(true);
    }
  }

  /**
   * The unlink comes before the assignment and the link after, so only the current mode stays
   * attached. A null mode is handed to both calls as it is.
   */
  private void setPlsqlParameterModeImpl(PlsqlParameterMode plsqlParameterMode)
  {
    unlinkEmbeddedDirtyable(_plsqlParameterMode);
    _plsqlParameterMode = plsqlParameterMode;
    linkEmbeddedDirtyable(_plsqlParameterMode);
  }

  public boolean isNocopy()
  {
    return _nocopy;
  }

  public void setNocopy(boolean nocopy)
  {
    if (_nocopy != nocopy)
    {
      _nocopy = nocopy;
      markDirty(true);
    }
  }

  public PlsqlDatatype getPlsqlDatatype()
  {
    return _plsqlDatatype;
  }

  public void setPlsqlDatatype(PlsqlDatatype plsqlDatatype)
  {
    if (ModelUtil.areDifferent(_plsqlDatatype, plsqlDatatype))
    {
      setPlsqlDatatypeImpl(plsqlDatatype);
      markDirty(true);
    }
  }

  /**
   * Same unlink, assign, link order as the mode setter, applied to the datatype.
   */
  private void setPlsqlDatatypeImpl(PlsqlDatatype plsqlDatatype)
  {
    unlinkEmbeddedDirtyable(_plsqlDatatype);
    _plsqlDatatype = plsqlDatatype;
    linkEmbeddedDirtyable(_plsqlDatatype);
  }

  public boolean equals(Object o)
  {
    if ((o == null) || (o.getClass() != this.getClass()))
      return false;

    return equalsImpl((PlsqlParameter)o);
  }

  protected final boolean equalsImpl(PlsqlParameter rhs)
  {
    // Starts from true because no superclass state is compared. Each later test runs only while
    // all earlier ones matched.
    boolean result = true;

    result = result && ModelUtil.areEqual(_parameterName, rhs._parameterName);
    result = result && ModelUtil.areEqual(_plsqlParameterMode, rhs._plsqlParameterMode);
    result = result && _nocopy == rhs._nocopy;
    result = result && ModelUtil.areEqual(_plsqlDatatype, rhs._plsqlDatatype);

    return result;
  }

  private String _parameterName;
  private PlsqlParameterMode _plsqlParameterMode;
  private boolean _nocopy;
  private PlsqlDatatype _plsqlDatatype;

}
