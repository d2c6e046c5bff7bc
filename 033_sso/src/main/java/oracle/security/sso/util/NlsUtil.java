package oracle.security.sso.util;

import java.util.HashMap;
import java.util.Locale;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.i18n.util.LocaleMapper;

/**
 * Utility for NLS
 * providing basic NLS functions as follows:
 * 1. Get Locale
 * 2. Setter/getter for NLS cookie
 * 3. Country and charset mapping
 *
 * @class  oracle.security.sso.util.NlsUtil
 */

public class NlsUtil
{
  public NlsUtil(HttpServletRequest request)
  {
  }

  public static void init()
  {
    // get the default locale information from JVM
    Locale jvmLocale = Locale.getDefault();

    // init default language
    String language = jvmLocale.getLanguage();

    if((language != null) && (!language.equals(EMPTY_STRING)))
    {
      m_defLanguage = language;
    }
    else
    {
      m_defLanguage = DEFAULT_LANGUAGE;
    }

    // init default country
    String country = jvmLocale.getCountry();

    if((country != null) && (!country.equals(EMPTY_STRING)))
    {
      m_defCountry = country;
    }
    else
    {
      m_defCountry = DEFAULT_COUNTRY;
    }

    // Init country map
    // create the locale-country map
    for(int i = 0; i < m_territoryMapping.length; i++)
    {
      m_countryMap.put(m_territoryMapping[i][0], m_territoryMapping[i][1]);
    }

    return;
  }

  public static final String getDefaultLanguage()
  {
    return m_defLanguage;
  }

  public static final String getDefaultCountry()
  {
    return m_defCountry;
  }

  /**
   * Gets a locale object
   *
   * @method getLocale
   *
   * @param   localeString  String object representing a valid locale
   *
   * NOTE: THE 1st 2 characters are always in lower case [a-z] [A-Z] and
   * 3rd char is '-' and the 4th 5th characters are always in upper case [A-Z]
   *
   * @return  Locale   object; NULL when localeString is NULL or the locale
   *                   cannot be created
   */
  public static final Locale getLocale(String localeString)
  {

    if(localeString == null)
      return null;

    try
    {
      int sep_idx = localeString.indexOf(LOCALE_SEP);

      if(sep_idx > 0)
      {
        return new Locale(localeString.substring(0, sep_idx),
                          localeString.substring(sep_idx + 1));
      }
      else
      {
        return new Locale(localeString);
      }
    }
    catch(Exception e)
    {

      // do nothing - general exception
    }

    return null;
  }

  /**
   * Gets a String object representing requested locale
   *
   * @method getLocaleString
   *
   * @param  request        HttpServletRequest
   * @param  mode           the calling mode. 0: calling from server, 1: calling from jsp
   *                        Only server mode uses locale param from URL.
   *
   * @return String object representing the request locale
   *                NULL returned when NO locale found or any error occurs
   */
  public static final String getLocaleString(HttpServletRequest request, int mode)
  {
    String localeString = null;
    try
    {
      if(mode == SERVER_MODE)
      {
        localeString = request.getParameterValues(LOCALE_PARAM)[0];
        localeString = localeString.trim();
      }
      else if(mode == JSP_MODE)
      {
        Cookie[]  cookies = request.getCookies();
        Cookie    cookie  = null;

        for(int idx = 0; idx < cookies.length; idx++)
        {
          cookie = cookies[idx];

          if(cookie.getName().equals(NLS_COOKIE))
          {
            localeString = cookie.getValue().trim();
            // Filtering bad locale format
            if (!isValidLocaleFormat(localeString) )
            {
                localeString = null;
            }
            break;
          }
        }
      }
    }
    catch(Exception e)
    {
      localeString = null;
    }

    if((localeString == null) || (localeString.equals("")))
    {
      localeString = null;
    }
    else if (CSSUtil.isCSSPresent(localeString))
    {
        localeString = null;
    }
    return localeString;
  }

  public static boolean isValidLocaleFormat(String locStr)
  {
    if ((locStr == null) || (locStr.equals("")))
    {
        return false;
    }
    int index = locStr.indexOf(LOCALE_SEP);
    if (index < 0)
    {
        // Check for lang only case. Lang must be 2 char.
        if (locStr.length() != 2)
            return false;
    }
    else
    {
        if (index == 0) // beginning sep not allowed
            return false;
        else if (index != 2) // lang should be 2 char
            return false;
        else if (locStr.length() != 5)  // lang + country = 5 char
            return false;
    }
    return true;
  }

  public static final String getPreferredCountry(String language)
  {
    if(language == null || language.equals(""))
    {
      return m_defCountry;
    }
    else
    {
      String country = (String)m_countryMap.get(language.toLowerCase());

      if(country == null || country.equals(""))
      {
        // country not found, return default country
        country = m_defCountry;
      }

      return country;
    }
  }

  public static String filterLanguage(String oldLang)
  {
    if (oldLang == null)
        return null;
    if (oldLang.equalsIgnoreCase(HEBREW_ISO_OLD))
        return HEBREW_ISO_NEW;
    return oldLang;
  }

  /**
   * Set LOGIN_NLS cookie of passed NLS
   *
   * @method    setLocaleCookie
   *
   * @param     response  HttpServletResponse
   * @param     locale    String representing the locale
   *
   */
  public static void setLocaleCookie(HttpServletResponse response, String locale)
  {
    if ( CSSUtil.isCSSPresent(locale) || !isValidLocaleFormat(locale))
    {
       // Don't embed it in the Cookie
       return;
    }
    Cookie localeCookie = new Cookie(NLS_COOKIE, locale);
    localeCookie.setMaxAge(LANG_COOKIE_EXPIRY);
    localeCookie.setPath(LANG_COOKIE_PATH);
    response.addCookie(localeCookie);
  }

  /**
   * Gets a string representing equivalent IANA String for corresponding Oracle character set
   *
   * @method    getOracle2IANACharset
   *
   * @param     charset   String representing a valid Oracle character set
   *
   * @return    String object representing equivalent charset for IANA.
   *                   NULL is returned when no character set is supplied or
   *                        LocaleMapper.getIANACharacterSet() returns a null value
   */
  public static String getOracle2IANACharset(String charset)
  {
    String IANAcharset = null;

    if((charset != null) && (! charset.equals("")))
    {
      IANAcharset = LocaleMapper.getIANACharacterSet(1,
                                                     charset);

      if((IANAcharset == null) || (IANAcharset.equals("")))
      {
        IANAcharset = null;
      }
    }

    return IANAcharset;
  }


  public static final String DEFAULT_LANGUAGE      = "en";
  public static final String DEFAULT_COUNTRY       = "US";

  public static final String LOCALE_PARAM          = "locale";                        /* web client locale */
  public static final String NLS_COOKIE            = "LOGIN_NLS";                     /* language in the cookie */
  public static final String LANG_COOKIE_PATH      = "/";                             /* path of language cookie */
  private static final int LANG_COOKIE_EXPIRY =
    (86400 * 180);                                               /* expires 180 days later */
  public static final String LOCALE_SEP            = "-";
  public static final String NLS_COOKIE_SEP        = "+";

  public static final String EMPTY_STRING          = "";
  public static final int SERVER_MODE              = 0;
  public static final int JSP_MODE                 = 1;

  public static String m_defLanguage               = null;  /* default language */
  public static String m_defCountry                = null;  /* default country */

  public static final HashMap m_countryMap         = new HashMap(90);

  private static String HEBREW_ISO_OLD = "iw";
  private static String HEBREW_ISO_NEW = "he";

  private static String m_territoryMapping[][] = {
    { "ar-dz", "DZ" },
    { "ar-bh", "BH" },
    { "ar-eg", "EG" },
    { "ar-iq", "IQ" },
    { "ar-jo", "JO" },
    { "ar-kw", "KW" },
    { "ar-lb", "LB" },
    { "ar-ly", "LY" },
    { "ar-ma", "MA" },
    { "ar-om", "OM" },
    { "ar-qa", "QA" },
    { "ar-sa", "SA" },
    { "ar-sy", "SY" },
    { "ar-tn", "TN" },
    { "ar-ae", "AE" },
    { "ar-ye", "YE" },
    { "ar",    "EG" },
    { "bg",    "BG" },
    { "ca",    "ES" },
    { "cs",    "CZ" },
    { "da",    "DK" },
    { "de-de", "DE" },
    { "de-at", "AT" },
    { "de-ch", "CH" },
    { "de-lu", "LU" },
    { "de",    "DE" },
    { "el",    "GR" },
    { "en-us", "US" },
    { "en-au", "AU" },
    { "en-ca", "CA" },
    { "en-ie", "IE" },
    { "en-nz", "NZ" },
    { "en-za", "ZA" },
    { "en-gb", "GB" },
    { "en",    "US" },
    { "es-es", "ES" },
    { "es-ar", "MX" },
    { "es-bo", "MX" },
    { "es-cl", "MX" },
    { "es-co", "MX" },
    { "es-cr", "MX" },
    { "es-do", "MX" },
    { "es-ec", "MX" },
    { "es-gt", "MX" },
    { "es-hn", "MX" },
    { "es-mx", "MX" },
    { "es-ni", "MX" },
    { "es-pa", "MX" },
    { "es-pe", "MX" },
    { "es-pr", "MX" },
    { "es-py", "MX" },
    { "es-uy", "MX" },
    { "es-ve", "MX" },
    { "es",    "ES" },
    { "fi",    "FI" },
    { "fr-fr", "FR" },
    { "fr-be", "BE" },
    { "fr-ca", "CA" },
    { "fr-ch", "CH" },
    { "fr",    "FR" },
    { "he",    "IL" },
    { "hr",    "HR" },
    { "hu",    "HU" },
    { "in",    "ID" },
    { "is",    "IS" },
    { "it-ch", "CH" },
    { "it",    "IT" },
    { "ja",    "JP" },
    { "ko",    "KR" },
    { "nl-be", "BE" },
    { "nl",    "NL" },
    { "no",    "NO" },
    { "pl",    "PL" },
    { "pt-br", "BR" },
    { "pt",    "PT" },
    { "ro",    "RO" },
    { "ru",    "RU" },
    { "sk",    "SK" },
    { "sl",    "SI" },
    { "sv",    "SE" },
    { "th",    "TH" },
    { "tr",    "TR" },
    { "uk",    "UA" },
    { "zh-cn", "CN" },
    { "zh-hk", "HK" },
    { "zh-sg", "SG" },
    { "zh-tw", "TW" },
    { "zh",    "CN" }
  };
}
