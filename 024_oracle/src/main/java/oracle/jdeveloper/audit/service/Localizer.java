package oracle.jdeveloper.audit.service;

/**
 * Looks up the text of a rule, category, metric or transform by key.
 */
public interface Localizer
{
  /** Returns the text for key, formatted with object; the key itself if it has no text. */
  public String localize(String key, Object object);

  /** Returns the text for key, else for fallback key, formatted with object. */
  public String localize(String key, String fallback, Object object);
}
