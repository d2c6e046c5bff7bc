package oracle.jdevimpl.webapp.inspector.propertyeditor;

import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * Picks a locale (the value of locale-typed attributes, such as "en" or "fr_CA") from a list of
 * languages and a list of countries, both shown by their display names.
 */
public class LocalePanel extends JPanel
{
  public LocalePanel()
  {
    super(new GridLayout(1, 2, 6, 0));
    Locale[] locales = Locale.getAvailableLocales();
    for (int i = 0; i < locales.length; i++)
    {
      Locale l = locales[i];
      if (l.getLanguage().length() > 0 && !m_LanguageToLocaleMap.containsKey(l.getLanguage()))
        m_LanguageToLocaleMap.put(l.getLanguage(), new Locale(l.getLanguage()));
      if (l.getCountry().length() > 0 && !m_CountryToLocaleMap.containsKey(l.getCountry()))
        m_CountryToLocaleMap.put(l.getCountry(), new Locale("", l.getCountry()));
    }
    List languages = new ArrayList(m_LanguageToLocaleMap.keySet());
    Collections.sort(languages, new LocalePanelLanguageComparator(this));
    List countries = new ArrayList(m_CountryToLocaleMap.keySet());
    countries.add(0, "");
    m_CountryToLocaleMap.put("", new Locale("", ""));
    Collections.sort(countries.subList(1, countries.size()), new LocalePanelCountryComparator(this));

    m_Languages = new JList(languages.toArray());
    m_Countries = new JList(countries.toArray());
    m_Languages.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    m_Countries.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    m_Languages.addListSelectionListener(new LocalePanelSelectionListener(this));
    m_Countries.addListSelectionListener(new LocalePanelSelectionListener(this));
    add(new JScrollPane(m_Languages));
    add(new JScrollPane(m_Countries));
  }

  /**
   * Shows value (language, optionally "_" and country) as the selection.
   */
  public void setValue(String value)
  {
    String language = value == null ? "" : value;
    String country = "";
    int sep = language.indexOf('_');
    if (sep >= 0)
    {
      country = language.substring(sep + 1);
      language = language.substring(0, sep);
    }
    m_Languages.setSelectedValue(language, true);
    m_Countries.setSelectedValue(country, true);
    // set last: the selection listeners clear it
    m_Value = value;
  }

  /**
   * The value set, or where the user picked since, the language and country picked.
   */
  public String getValue()
  {
    if (m_Value != null)
      return m_Value;
    Object language = m_Languages.getSelectedValue();
    Object country = m_Countries.getSelectedValue();
    if (language == null)
      return null;
    return (country == null || "".equals(country)) ? language.toString()
                                                  : language + "_" + country;
  }

  final Map m_LanguageToLocaleMap = new HashMap();
  final Map m_CountryToLocaleMap = new HashMap();
  String m_Value;

  private final JList m_Languages;
  private final JList m_Countries;
}
