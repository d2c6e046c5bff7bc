/*
 * Orders country keys by the display country name of the Locale that the panel's country map holds
 * for each key. The names are compared as case-sensitive strings, using the default locale's
 * names.
 */
package oracle.jdevimpl.webapp.inspector.propertyeditor;

import java.util.Comparator;
import java.util.Locale;

/**
 * Defines the iteration ordering for country names in the LocalePanel.
 */
public final class LocalePanelCountryComparator
  implements Comparator
{
  public int compare(Object a, Object b)
  {
    Locale la = (Locale)localePanel.m_CountryToLocaleMap.get(a);
    Locale lb = (Locale)localePanel.m_CountryToLocaleMap.get(b);
    return la.getDisplayCountry().compareTo(lb.getDisplayCountry());
  }
  public LocalePanelCountryComparator(LocalePanel localepanel)
  {
    super();
    this.localePanel = localepanel;
  }
  final LocalePanel localePanel;
}
