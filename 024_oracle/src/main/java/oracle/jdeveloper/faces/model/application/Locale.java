package oracle.jdeveloper.faces.model.application;


/**
 * The Locale element of the faces-config model (implemented by LocaleImpl).
 */
public interface Locale
{
  String getLocale();
  void setLocale(String locale);
  String getLanguage();
  void setLanguage(String language);
  String getCountry();
  void setCountry(String country);
  String getVariant();
  void setVariant(String variant);
}
