package oracle.jdevimpl.webapp.common.addins;

/**
 * The web editing add-in's support for the web editors' preferences. The add-in makes one and
 * initializes it when it starts; no file of the code base says what it registers there, so it
 * registers nothing.
 */
final class PreferenceSupport
{
  /** Called once when the web editing add-in starts. */
  void initialize()
  {
  }
}
