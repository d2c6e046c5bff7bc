/*
 * Abstract base for top-level PL/SQL methods that adds a replace-existing flag, a schema name and
 * an InvokerRights object to PlsqlMethod. Subclasses call its final copyToImpl and equalsImpl,
 * which first delegate to PlsqlMethod's versions and then handle these three fields. getLongLabel
 * builds a schema-qualified name from the inherited method signature.
 */
package oracle.jdeveloper.deploy.sp;

import oracle.ide.util.ModelUtil;

public abstract class PlsqlTopLevelMethod extends PlsqlMethod
{
  public PlsqlTopLevelMethod()
  {
    // Fields are assigned directly rather than through the setters, so construction makes no
    // markDirty call for them. Only the InvokerRights goes through the Impl setter, so that it
    // gets linked.
    _replaceExisting = true;
    _schemaName = "";
    setInvokerRightsImpl(new InvokerRights());
  }

  public boolean getReplaceExisting()
  {
    return _replaceExisting;
  }

  public void setReplaceExisting(boolean replaceExisting)
  {
    if (_replaceExisting != replaceExisting)
    {
      _replaceExisting = replaceExisting;
      markDirty(true);
    }
  }

  public String getSchemaName()
  {
    return _schemaName;
  }

  public void setSchemaName(String schemaName)
  {
    if (ModelUtil.areDifferent(_schemaName, schemaName))
    {
      _schemaName = schemaName;
      markDirty(true);
    }
  }

  public InvokerRights getInvokerRights()
  {
    return _invokerRights;
  }

  public void setInvokerRights(InvokerRights invokerRights)
  {
    if (ModelUtil.areDifferent(_invokerRights, invokerRights))
    {
      setInvokerRightsImpl(invokerRights);
      markDirty(true);
    }
  }

  private void setInvokerRightsImpl(InvokerRights invokerRights)
  {
    unlinkEmbeddedDirtyable(_invokerRights);
    _invokerRights = invokerRights;
    linkEmbeddedDirtyable(_invokerRights);
  }

  public String getLongLabel()
  {
    // Returns the literal <null> when there is no signature or no method name. A null schema drops
    // the prefix, so schema HR and method RAISE_SAL give HR.RAISE_SAL, and a null schema gives
    // RAISE_SAL.
    MethodSignature sig = getMethodSignature();
    if (sig == null)
      return "<null>";
    String plsqlMethodName = sig.getPlsqlMethodName();
    if (plsqlMethodName == null)
      return "<null>";

    StringBuffer buf = new StringBuffer(128);

    String schemaName = getSchemaName();
    if (schemaName != null)
      buf.append(schemaName).append(".");
    buf.append(plsqlMethodName);

    return buf.toString();
  }

  public boolean equals(Object o)
  {
    if ((o == null) || (o.getClass() != this.getClass()))
      return false;

    return equalsImpl((PlsqlTopLevelMethod)o);
  }

  protected final boolean equalsImpl(PlsqlTopLevelMethod rhs)
  {
    boolean result = super.equalsImpl(rhs);

    result = result && _replaceExisting == rhs._replaceExisting;
    result = result && ModelUtil.areEqual(_schemaName, rhs._schemaName);
    result = result && ModelUtil.areEqual(_invokerRights, rhs._invokerRights);

    return result;
  }

  protected final void copyToImpl(PlsqlTopLevelMethod clone)
  {
    super.copyToImpl(clone);

    clone._replaceExisting = _replaceExisting;
    clone._schemaName = _schemaName;
    // A null InvokerRights leaves the clone's InvokerRights null as well.
    clone.setInvokerRightsImpl((_invokerRights == null) ? null : (InvokerRights)_invokerRights.copyTo(null));
  }

  private boolean _replaceExisting;
  private String _schemaName;
  private InvokerRights _invokerRights;
}
