/*
 * Connects the audit value types to two marshalling services: ToStringManager, for the string
 * converters, and Object2Dom, for the XML element converters. register installs them once per
 * class loader, guarded by a static flag. The three string converters are registered as Class
 * objects and offer static supportedClass, toString and fromString methods. The two element
 * converters are registered as instances, each with toElement and toObject methods. Every target
 * class is found lazily with Class.forName and cached in a static field, and a
 * ClassNotFoundException is rethrown as NoClassDefFoundError.
 */
package oracle.jdevimpl.audit.core;

import java.awt.Color;
import java.util.regex.Pattern;

import oracle.ide.marshal.xml.Object2Dom;
import oracle.ide.marshal.xml.ObjectWrapper;
import oracle.ide.marshal.xml.ToDomConverter;
import oracle.javatools.marshal.ToStringManager;
import oracle.jdeveloper.audit.analyzer.Category;
import oracle.jdeveloper.audit.service.Localizer;
import oracle.jdeveloper.audit.service.TypeSafeEnumerationFactory;

import org.w3c.dom.Element;

/**
 * Registers the audit converters with the string and XML marshalling
 * services.
 */
public class Converters
{
  /**
   * Registers the three string converters, category, localizer and pattern, then the two DOM
   * converters, enumeration and color.
   */
  public static void register()
  {
    if (registered) return;
    // The flag is set before any registration, so if a later step throws, further calls return
    // early and do not retry.
    registered = true;

    // Lazy class lookup: the cached Class is used when present, otherwise the nested class is
    // loaded by its binary name (with $) and cached.
    Class x = categoryConverterClass;
    if (null == x) {
      try {
        x = Class.forName("oracle.jdevimpl.audit.core.Converters$CategoryConverter");
      } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
      }
      categoryConverterClass = x;
    }
    ToStringManager.registerCustomConverter(x);

    x = localizerConverterClass;
    if (null == x) {
      try {
        x = Class.forName("oracle.jdevimpl.audit.core.Converters$LocalizerConverter");
      } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
      }
      localizerConverterClass = x;
    }
    ToStringManager.registerCustomConverter(x);

    x = patternConverterClass;
    if (null == x) {
      try {
        x = Class.forName("oracle.jdevimpl.audit.core.Converters$PatternConverter");
      } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
      }
      patternConverterClass = x;
    }
    ToStringManager.registerCustomConverter(x);

    Object2Dom.registerConverter(new TypeSafeEnumerationConverter());
    Object2Dom.registerConverter(new ColorConverter());
  }

  /**
   * Makes register idempotent within this class loader.
   */
  private static boolean registered = false;

  private static Class categoryConverterClass = null;
  private static Class localizerConverterClass = null;
  private static Class patternConverterClass = null;


  /**
   * Writes any TypeSafeEnumeration subtype as a text node holding the tag its factory gives, and
   * reads it back through the same factory.
   */
  public static class TypeSafeEnumerationConverter implements ToDomConverter
  {
    public boolean toElement(ObjectWrapper wrapper, Element el, Class cls, Object2Dom o2d)
    {
      Class x = typeSafeEnumerationClass;
      if (null == x) {
        try {
          x = Class.forName("oracle.jdeveloper.audit.service.TypeSafeEnumeration");
        } catch (ClassNotFoundException e) {
          throw new NoClassDefFoundError(e.getMessage());
        }
        typeSafeEnumerationClass = x;
      }
      // Handles cls and any of its subclasses, and returns false without touching el for every
      // other class.
      if (x.isAssignableFrom(cls)) {
        TypeSafeEnumerationFactory factory = TypeSafeEnumerationFactory.factory(cls);
        String tag = factory.tag(wrapper.getObject());
        el.appendChild(el.getOwnerDocument().createTextNode(tag));
        return true;
      } else {
        return false;
      }
    }

    public boolean toObject(ObjectWrapper wrapper, Element el, Class cls, Object2Dom o2d)
    {
      Class x = typeSafeEnumerationClass;
      if (null == x) {
        try {
          x = Class.forName("oracle.jdeveloper.audit.service.TypeSafeEnumeration");
        } catch (ClassNotFoundException e) {
          throw new NoClassDefFoundError(e.getMessage());
        }
        typeSafeEnumerationClass = x;
      }
      if (x.isAssignableFrom(cls)) {
        TypeSafeEnumerationFactory factory = TypeSafeEnumerationFactory.factory(cls);
        // The element's first child must be a text node, since its value is passed straight to
        // factory.value.
        wrapper.setObject(factory.value(el.getFirstChild().getNodeValue()));
        return true;
      } else {
        return false;
      }
    }

    private static Class typeSafeEnumerationClass = null;
  }


  /**
   * Round-trips a Category by name only: fromString builds a new Category from the string with
   * null as its second argument.
   */
  public static class CategoryConverter
  {
    public static Class supportedClass()
    {
      Class x = categoryClass;
      if (null == x) {
        try {
          x = Class.forName("oracle.jdeveloper.audit.analyzer.Category");
        } catch (ClassNotFoundException e) {
          throw new NoClassDefFoundError(e.getMessage());
        }
        categoryClass = x;
      }
      return x;
    }

    public static String toString(Category value)
    {
      return value.name();
    }

    public static Category fromString(String s)
    {
      return new Category(s, null);
    }

    private static Class categoryClass = null;
  }

  /**
   * Stores a Localizer as its bundle name and gets it back through Localizer.instance with that
   * name.
   */
  public static class LocalizerConverter
  {
    public static Class supportedClass()
    {
      Class x = localizerClass;
      if (null == x) {
        try {
          x = Class.forName("oracle.jdeveloper.audit.service.Localizer");
        } catch (ClassNotFoundException e) {
          throw new NoClassDefFoundError(e.getMessage());
        }
        localizerClass = x;
      }
      return x;
    }

    public static String toString(Localizer value)
    {
      return value.getBundleName();
    }

    public static Localizer fromString(String s)
    {
      return Localizer.instance(s);
    }

    private static Class localizerClass = null;
  }


  /**
   * Stores a Pattern as its source regex. fromString compiles it with no flags, so flags given at
   * compile time are lost. An invalid string makes Pattern.compile throw PatternSyntaxException.
   */
  public static class PatternConverter
  {
    public static Class supportedClass()
    {
      Class x = patternClass;
      if (null == x) {
        try {
          x = Class.forName("java.util.regex.Pattern");
        } catch (ClassNotFoundException e) {
          throw new NoClassDefFoundError(e.getMessage());
        }
        patternClass = x;
      }
      return x;
    }

    public static String toString(Pattern value)
    {
      return value.pattern();
    }

    public static Pattern fromString(String s)
    {
      return Pattern.compile(s);
    }

    private static Class patternClass = null;
  }

  
  /**
   * Stores a Color as the decimal text of its packed ARGB int, with alpha in the top byte.
   */
  public static class ColorConverter implements ToDomConverter
  {
    public boolean toElement(ObjectWrapper wrapper, Element el, Class cls, Object2Dom o2d)
    {
      Class x = colorClass;
      if (null == x) {
        try {
          x = Class.forName("java.awt.Color");
        } catch (ClassNotFoundException e) {
          throw new NoClassDefFoundError(e.getMessage());
        }
        colorClass = x;
      }
      if (x.isAssignableFrom(cls)) {
        Color value = (Color)wrapper.getObject();
        // Opaque red gives getRGB() 0xFFFF0000, which is written as "-65536". Because the alpha
        // byte is set, the value is negative.
        String tag = String.valueOf(value.getRGB());
        el.appendChild(el.getOwnerDocument().createTextNode(tag));
        return true;
      } else {
        return false;
      }
    }

    public boolean toObject(ObjectWrapper wrapper, Element el, Class cls, Object2Dom o2d)
    {
      Class x = colorClass;
      if (null == x) {
        try {
          x = Class.forName("java.awt.Color");
        } catch (ClassNotFoundException e) {
          throw new NoClassDefFoundError(e.getMessage());
        }
        colorClass = x;
      }
      if (x.isAssignableFrom(cls)) {
        String tag = el.getFirstChild().getNodeValue();
        // Integer.parseInt accepts the negative text, and true tells Color to take alpha from the
        // top byte. "-65536" therefore becomes opaque red again, and translucent colors keep their
        // alpha.
        wrapper.setObject(new Color(Integer.parseInt(tag), true));
        return true;
      }
      return false;
    }

    private static Class colorClass = null;
  }


}
