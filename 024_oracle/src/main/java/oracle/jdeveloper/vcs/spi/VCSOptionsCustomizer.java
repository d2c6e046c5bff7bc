package oracle.jdeveloper.vcs.spi;

import java.util.Map;

/**
 * The options panel of a version control operation's dialog: it checks what the user entered and
 * gives the operation its options.
 */
public interface VCSOptionsCustomizer
{
  /** Throws when the entered options are not valid (a VCSValidationException tells the user why). */
  public void validateOptions() throws Exception;

  /** The options the operation runs with, by key. */
  public Map getOptions();
}
