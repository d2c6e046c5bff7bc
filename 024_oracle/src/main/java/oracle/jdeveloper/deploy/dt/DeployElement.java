package oracle.jdeveloper.deploy.dt;

import java.util.Iterator;

import javax.swing.Icon;

import oracle.ide.model.Element;
import oracle.jdeveloper.deploy.DefaultLinkedDirtyable;
import oracle.jdeveloper.deploy.res.DeployArb;

/**
 * An item of a deployment profile's tree (a stored procedure, a PL/SQL package ...), shown in the
 * navigator below its profile. Changing an item marks the profile it is embedded in dirty.
 */
public abstract class DeployElement extends DefaultLinkedDirtyable implements Element
{
  /** A copy of this item, made into clone when given (else into a new item of its class). */
  public Object copyTo(Object clone)
  {
    try
    {
      DeployElement copy = (clone != null) ? (DeployElement) clone
                                           : getClass().getDeclaredConstructor().newInstance();
      copyToImpl(copy);
      return copy;
    }
    catch (ReflectiveOperationException e)
    {
      throw new IllegalStateException(e);
    }
  }

  /** Copies this level's state (none) into clone. */
  protected void copyToImpl(DeployElement clone)
  {
  }

  /** Whether this level's state (none) equals rhs's. */
  protected boolean equalsImpl(DeployElement rhs)
  {
    return true;
  }

  /** No label of its own (a profile is shown by its node's name); items name themselves. */
  public String getShortLabel()
  {
    return null;
  }

  public String getLongLabel()
  {
    return getShortLabel();
  }

  public String getToolTipText()
  {
    return getLongLabel();
  }

  public Icon getIcon()
  {
    return DeployArb.getIcon(DeployArb.GENERIC_16x16_ICON);
  }

  public Object getData()
  {
    return this;
  }

  public boolean mayHaveChildren()
  {
    return false;
  }

  public Iterator getChildren()
  {
    return null;
  }

  public String toString()
  {
    return getShortLabel();
  }
}
