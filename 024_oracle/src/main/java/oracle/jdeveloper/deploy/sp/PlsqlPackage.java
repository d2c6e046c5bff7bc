/*
 * Models a PL/SQL package entry in a deployment folder tree: a replace-existing flag, a schema
 * name, a package name and an InvokerRights object, plus the labels and icon derived from them.
 * Each public setter compares the old and new value and calls markDirty(true) only on a real
 * change. The InvokerRights object is swapped only through setInvokerRightsImpl, which keeps the
 * embedded-dirtyable links in step. copyTo and equals first run DeployFolder's copyToImpl and
 * equalsImpl, then handle these four fields.
 */
package oracle.jdeveloper.deploy.sp;

import javax.swing.Icon;

import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.cm.dt.ConnectionArb;
import oracle.jdeveloper.deploy.dt.DeployFolder;
import oracle.jdevimpl.deploy.res.SpArb;

public class PlsqlPackage extends DeployFolder
{
  public static final String ACTION_ADD_PROCEDURE = "PlsqlPackage.addProcedure";

  public static final String ACTION_PREVIEW_SQL_STATEMENTS = "PlsqlPackage.previewSqlStatements";

  public static final String ACTION_DELETE_PACKAGE = "PlsqlPackage.deletePackage";

  public PlsqlPackage()
  {
    // Goes through the public setters, so _replaceExisting moving from its field default false to
    // true reaches markDirty(true). The default package name comes from the SpArb resource
    // strings.
    setReplaceExisting(true);
    setSchemaName("");
    setPlsqlPackageName(SpArb.getString(SpArb.DEFAULT_PLSQL_PACKAGE_NAME));
    setInvokerRightsImpl(new InvokerRights());
  }

  /**
   * A non-null argument must be a PlsqlPackage or the cast throws ClassCastException. A null
   * argument builds a fresh instance, whose constructor defaults copyToImpl then overwrites.
   */
  public Object copyTo(Object clone_)
  {
    PlsqlPackage clone;
    if (clone_ != null)
      clone = (PlsqlPackage)clone_;
    else
      clone = new PlsqlPackage();

    copyToImpl(clone);

    return clone;
  }

  protected final void copyToImpl(PlsqlPackage clone)
  {
    super.copyToImpl(clone);

    // These fields are assigned directly, with no markDirty call. The InvokerRights is set from
    // copyTo(null) through the clone's setInvokerRightsImpl, so it is linked to the clone rather
    // than assigned by reference.
    clone._replaceExisting = _replaceExisting;
    clone._schemaName = _schemaName;
    clone._plsqlPackageName = _plsqlPackageName;
    clone.setInvokerRightsImpl((InvokerRights)_invokerRights.copyTo(null));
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

  public String getPlsqlPackageName()
  {
    return _plsqlPackageName;
  }

  public void setPlsqlPackageName(String plsqlPackageName)
  {
    if (ModelUtil.areDifferent(_plsqlPackageName, plsqlPackageName))
    {
      _plsqlPackageName = plsqlPackageName;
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

  /**
   * The unlink must come before the assignment, since afterwards _invokerRights already names the
   * new object and the old one could no longer be unlinked.
   */
  private void setInvokerRightsImpl(InvokerRights invokerRights)
  {
    unlinkEmbeddedDirtyable(_invokerRights);
    _invokerRights = invokerRights;
    linkEmbeddedDirtyable(_invokerRights);
  }

  public String getShortLabel()
  {
    return _plsqlPackageName;
  }

  /**
   * Joins schema and package with a dot, so schema SCOTT and package EMP_PKG give SCOTT.EMP_PKG.
   */
  public String getLongLabel()
  {
    StringBuffer buf = new StringBuffer(128);

    buf.append(_schemaName);
    buf.append(".");
    buf.append(_plsqlPackageName);

    return buf.toString();
  }

  public Icon getIcon()
  {
    return ConnectionArb.getIcon(ConnectionArb.PLSQL_PACKAGE_GIF);
  }

  /**
   * Only an object of exactly the same runtime class can be equal. equalsImpl then ANDs the
   * DeployFolder result with each field and stops at the first mismatch.
   */
  public boolean equals(Object o)
  {
    if ((o == null) || (o.getClass() != this.getClass()))
      return false;

    return equalsImpl((PlsqlPackage)o);
  }

  protected final boolean equalsImpl(PlsqlPackage rhs)
  {
    boolean result = super.equalsImpl(rhs);

    result = result && _replaceExisting == rhs._replaceExisting;
    result = result && ModelUtil.areEqual(_schemaName, rhs._schemaName);
    result = result && ModelUtil.areEqual(_plsqlPackageName, rhs._plsqlPackageName);
    result = result && ModelUtil.areEqual(_invokerRights, rhs._invokerRights);

    return result;
  }

  private boolean _replaceExisting;
  private String _schemaName;
  private String _plsqlPackageName;
  private InvokerRights _invokerRights;
}
