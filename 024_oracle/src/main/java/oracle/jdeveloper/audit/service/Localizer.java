package oracle.jdeveloper.audit.service;

import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Looks up the text of a rule, category, metric, transform or violation by key in a bundle. A
 * text names its placeholders ({name}) or numbers them ({0}); each is filled with the object's
 * parameter of that name or position (a violation's parameters, or a map's values by name), and is left as it stands where
 * the object has none. An array parameter is shown as its elements, separated by commas.
 */
public class Localizer
{
  /** Returns the localizer over the texts of bundleClass (a ResourceBundle class). */
  public static Localizer instance(Class bundleClass)
  {
    return instance(bundleClass.getName());
  }

  /** Returns the localizer over the texts of the bundle named bundleName. */
  public static Localizer instance(String bundleName)
  {
    return new Localizer(bundleName);
  }

  private Localizer(String bundleName)
  {
    this.bundleName = bundleName;
  }

  public String getBundleName()
  {
    return bundleName;
  }

  /** The bundle the texts come from. */
  public java.util.ResourceBundle getBundle()
  {
    return java.util.ResourceBundle.getBundle(bundleName);
  }

  /** Returns the text for key, filled from object; the key itself if it has no text. */
  public String localize(String key, Object object)
  {
    return localize(key, key, object);
  }

  /** Returns the text for key, else for fallback, filled from object. */
  public String localize(String key, String fallback, Object object)
  {
    ResourceBundle bundle = ResourceBundle.getBundle(bundleName);
    String text;
    if (bundle.containsKey(key))
      text = bundle.getString(key);
    else if (bundle.containsKey(fallback))
      text = bundle.getString(fallback);
    else
      return key;
    return fill(text, object);
  }

  private static String fill(String text, Object object)
  {
    if (object instanceof java.util.Map) // named values (a dialog's texts)
    {
      Matcher named = PLACEHOLDER.matcher(text);
      StringBuffer filled = new StringBuffer();
      while (named.find())
      {
        Object value = ((java.util.Map)object).get(named.group(1));
        named.appendReplacement(filled, Matcher.quoteReplacement(value != null ? String.valueOf(value) : named.group()));
      }
      named.appendTail(filled);
      return filled.toString();
    }
    if (!(object instanceof Violation))
      return text;
    Violation violation = (Violation)object;
    Matcher matcher = PLACEHOLDER.matcher(text);
    StringBuffer filled = new StringBuffer();
    while (matcher.find())
    {
      Object value = null;
      boolean found = false;
      String name = matcher.group(1);
      boolean index = Character.isDigit(name.charAt(0));
      for (int i = 0; i < violation.getParameterCount() && !found; i++)
      {
        if (index ? Integer.parseInt(name) == i : name.equals(violation.getParameterName(i)))
        {
          value = violation.getParameterValue(i);
          found = true;
        }
      }
      if (value instanceof Object[])
        value = String.join(", ", java.util.Arrays.asList((Object[])value).stream()
                              .map(String::valueOf).toArray(String[]::new));
      matcher.appendReplacement(filled, Matcher.quoteReplacement(found ? String.valueOf(value)
                                                                       : matcher.group()));
    }
    matcher.appendTail(filled);
    return filled.toString();
  }

  private static final Pattern PLACEHOLDER = Pattern.compile("\\{(\\w+)\\}");

  private final String bundleName;
}
