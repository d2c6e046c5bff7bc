package oracle.jdeveloper.audit.service;

import oracle.jdeveloper.audit.analyzer.Metric;
import oracle.jdeveloper.audit.model.Location;

/**
 * Hears what an auditor finds while it runs.
 */
public interface AuditListener
{
  /** A violation was reported (with all its parameters). */
  public void violation(Violation violation);

  /** A metric was measured at location. */
  public void measurement(Metric metric, Location location, Object value);
}
