package oracle.jdeveloper.audit.service;

import oracle.jdeveloper.audit.analyzer.Rule;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.transform.Transform;

/**
 * A rule broken at a place: the rule, its variation, the location (and the focus within it), the
 * named parameters its message is formatted with, and the transforms that can fix it.
 */
public interface Violation
{
  public Rule getRule();

  /** Returns the variation of the rule's message, or null for the plain message. */
  public String getVariation();

  public Location getLocation();

  /** Returns the part of the location to select, or null for all of it. */
  public Location getFocusLocation();

  public int getParameterCount();

  public String getParameterName(int parameterIndex);

  public Object getParameterValue(int parameterIndex);

  /** Returns the value of the parameter of that name, or null if there is none. */
  public Object getParameterValue(String parameterName);

  public int getTransformCount();

  public Transform getTransform(int index);

  /** Returns the transform applied by a default fix, or null. */
  public Transform getDefaultTransform();

  /** Returns the number of this violation in its audit, counting from 1. */
  public int getSerialNumber();
}
