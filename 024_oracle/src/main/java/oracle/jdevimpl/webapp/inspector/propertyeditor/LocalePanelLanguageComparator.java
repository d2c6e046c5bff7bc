/*
 * Orders language keys by the display language name of the Locale that the panel's language map
 * holds for each key. The names are compared as case-sensitive strings, using the default locale's
 * names.
 */
package oracle.jdevimpl.webapp.inspector.propertyeditor;

import java.util.Comparator;
import java.util.Locale;

/**
 * Defines the iteration ordering for language names in the LocalePanel.
 */
public final class LocalePanelLanguageComparator
  implements Comparator
{
  public int compare(Object a, Object b)
  {
    Locale la = (Locale)localePanel.m_LanguageToLocaleMap.get(a);
    Locale lb = (Locale)localePanel.m_LanguageToLocaleMap.get(b);
    return la.getDisplayLanguage().compareTo(lb.getDisplayLanguage());
  }
  public LocalePanelLanguageComparator(LocalePanel localepanel)
  {
    super();
    this.localePanel = localepanel;
  }
  final LocalePanel localePanel;
}
