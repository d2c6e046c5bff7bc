package oracle.jdevimpl.webservices.uddi.model;

import java.util.List;
import java.util.Locale;

import oracle.uddi.message.util.Description;

/**
 * Picks the text of a UDDI description list for the user's language.
 */
final class NLSUtil
{
  private NLSUtil()
  {
  }

  /**
   * The description in the default locale's language, else one without a language, else the
   * first; "" for no descriptions.
   */
  static String getDescription(List descriptions)
  {
    if (descriptions == null || descriptions.isEmpty())
      return "";
    String language = Locale.getDefault().getLanguage();
    Description neutral = null;
    for (Object o : descriptions)
    {
      Description d = (Description) o;
      String lang = d.getLang();
      if (lang == null || lang.length() == 0)
      {
        if (neutral == null)
          neutral = d;
      }
      else if (lang.toLowerCase().startsWith(language))
        return d.getValue();
    }
    return (neutral != null ? neutral : (Description) descriptions.get(0)).getValue();
  }
}
