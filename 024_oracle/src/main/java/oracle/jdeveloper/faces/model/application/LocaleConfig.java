package oracle.jdeveloper.faces.model.application;

import java.util.List;

/**
 * The LocaleConfig element of the faces-config model (implemented by LocaleConfigImpl).
 */
public interface LocaleConfig
{
  Locale getDefaultLocale();
  void setDefaultLocale(Locale locale);
  Locale createLocale(String locale);
  Locale createLocale(String language, String country, String variant);
  List getSupportedLocales();
}
