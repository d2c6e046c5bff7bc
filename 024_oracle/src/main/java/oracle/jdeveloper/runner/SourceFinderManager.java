package oracle.jdeveloper.runner;

/**
 * A named family of source finders (e.g. one for each database connection), offered by its
 * label among the places the run settings may look for source.
 */
public interface SourceFinderManager
{
  /** The label of the choice offering these finders. */
  String getRadioLabel();

  /** The names of the finders there are. */
  String[] getSourceFinderNames();

  /** The finder of that name. */
  SourceFinder getSourceFinder(String name);
}
