package oracle.jdeveloper.webservices.model;

import java.util.List;

/**
 * Looks for conditions the user should approve before a web service or
 * proxy is generated (files that will be overwritten, types left unmapped).
 */
public interface WarningChecker
{
  /**
   * The warnings found (Warning); none is approved yet.
   */
  public List getWarnings();
}
