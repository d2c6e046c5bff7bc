/*
 * English labels for the two naming conventions, keyed "standard" and "alternate", served through
 * getContents.
 */
package oracle.jdevimpl.audit.java;

import java.util.ListResourceBundle;

/**
 * Resource bundle for the NameConventionBundle.
 */
public class NameConventionBundle extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents =
    {
      { "standard", "Standard" },
      { "alternate", "Alternate" },
    };
}
