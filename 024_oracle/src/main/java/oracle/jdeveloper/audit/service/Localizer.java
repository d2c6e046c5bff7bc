package oracle.jdeveloper.audit.service;

import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Looks up the text of a rule, category, metric, transform or violation by key. A text names
 * its placeholders ({name}) or numbers them ({0}); each is filled with the object's parameter of
 * that name or position (a violation's parameters), and is left as it stands where the object has none.
 */
public abstract class Localizer
{
  /** Returns the localizer over the texts of bundleClass (a ResourceBundle class). */
  public static Localizer instance(Class bundleClass)
  {
    return new BundleLocalizer(bundleClass.getName());
  }

  /** Returns the text for key, filled from object; the key itself if it has no text. */
  public abstract String localize(String key, Object object);

  /** Returns the text for key, else for fallback, filled from object. */
  public abstract String localize(String key, String fallback, Object object);

  private static class BundleLocalizer extends Localizer
  {
    BundleLocalizer(String bundleName)
    {
      this.bundleName = bundleName;
    }

    public String localize(String key, Object object)
    {
      return localize(key, key, object);
    }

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
        matcher.appendReplacement(filled, Matcher.quoteReplacement(found ? String.valueOf(value)
                                                                         : matcher.group()));
      }
      matcher.appendTail(filled);
      return filled.toString();
    }

    private static final Pattern PLACEHOLDER = Pattern.compile("\\{(\\w+)\\}");

    private final String bundleName;
  }
}
