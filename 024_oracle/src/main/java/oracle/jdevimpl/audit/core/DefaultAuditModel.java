package oracle.jdevimpl.audit.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import oracle.jdeveloper.audit.analyzer.Metric;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.model.ModelTypeFactory;
import oracle.jdeveloper.audit.service.AuditListener;
import oracle.jdeveloper.audit.service.AuditModel;
import oracle.jdeveloper.audit.service.Profile;
import oracle.jdeveloper.audit.service.Violation;

/**
 * The result of an audit run with a profile: the violations it found, in the order of their
 * locations, and its measurements. It is the root of its own result tree.
 */
public class DefaultAuditModel implements AuditModel, AuditListener
{
  public DefaultAuditModel(ModelTypeFactory types, Profile profile)
  {
    this.types = types;
    this.profile = profile;
  }

  public Object getRoot()
  {
    return this;
  }

  public Profile getProfile()
  {
    return profile;
  }

  public void violation(Violation violation)
  {
    violations.add(violation);
  }

  public void measurement(Metric metric, Location location, Object value)
  {
    measurements.add(new Object[] { metric, location, value });
  }

  /** The violations found, ordered by location (then as reported). */
  public List getViolations()
  {
    List sorted = new ArrayList(violations);
    Collections.sort(sorted, new Comparator()
    {
      public int compare(Object a, Object b)
      {
        int comparison = ((Violation)a).getLocation().compareTo(((Violation)b).getLocation());
        return comparison != 0 ? comparison
          : ((Violation)a).getSerialNumber() - ((Violation)b).getSerialNumber();
      }
    });
    return sorted;
  }

  /** The measurements taken, each {metric, location, value}, ordered by location (then as taken). */
  public List getMeasurements()
  {
    List sorted = new ArrayList(measurements);
    Collections.sort(sorted, new Comparator()
    {
      public int compare(Object a, Object b)
      {
        return ((Location)((Object[])a)[1]).compareTo(((Object[])b)[1]);
      }
    });
    return sorted;
  }

  private final ModelTypeFactory types;
  private final Profile profile;
  private final List violations = new ArrayList();
  private final List measurements = new ArrayList();
}
