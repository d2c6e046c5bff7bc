package oracle.jdeveloper.palette;

import oracle.ide.Context;

/**
 * Hands out the configuration the HTML wizards and choosers of a context work with (where the
 * page files are and which files are images, style sheets and documents): the web application's.
 */
public final class HtmlWizardManager
{
  private static final HtmlWizardManager INSTANCE = new HtmlWizardManager();

  private final HtmlWizardConfiguration m_Configuration = new WebApplicationConfiguration();

  private HtmlWizardManager()
  {
  }

  public static HtmlWizardManager getInstance()
  {
    return INSTANCE;
  }

  public HtmlWizardConfiguration getHtmlWizardConfiguration(Context context)
  {
    return m_Configuration;
  }
}
