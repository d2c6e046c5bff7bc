/*
 * Holds one CSS value as a type code plus either a number (floatValue) or an object (a String,
 * Color or OCounter in objectValue), and writes it back as CSS text in toString. A non-null
 * objectValue marks a non-numeric value, so getFloatValue throws for it, and setFloatValue clears
 * it. Reading a number in another unit of the same group (lengths, angles, times or frequencies)
 * converts it through a common base unit.
 */
package oracle.jdevimpl.webapp.model.css.dom;

import java.awt.Color;

import oracle.jdevimpl.webapp.model.producer.ResourceProducer;
import oracle.jdevimpl.webapp.parser.css.ParsingUtil;

import org.w3c.dom.DOMException;
import org.w3c.dom.css.CSSPrimitiveValue;
import org.w3c.dom.css.Counter;
import org.w3c.dom.css.RGBColor;
import org.w3c.dom.css.Rect;

/**
 * A single CSS value: a number with its unit, a string, URI or identifier, a color or a counter.
 */
public class OCSSPrimitiveValue
  extends OCSSValue
  implements CSSPrimitiveValue
{
  /**
   * objectValue stays null here, which is what lets getFloatValue read this number.
   */
  public OCSSPrimitiveValue(float value, short type)
  {
    primitiveType = type;
    floatValue = value;
  }

  public OCSSPrimitiveValue(String value, short type)
  {
    primitiveType = type;
    objectValue = value;
  }

  public OCSSPrimitiveValue(Color value)
  {
    primitiveType = CSS_RGBCOLOR;
    objectValue = value;
  }

  public OCSSPrimitiveValue(OCounter value)
  {
    primitiveType = CSS_COUNTER;
    objectValue = value;
  }

  /** What a relative URI value resolves against. */
  public void setBaseResourceProducer(ResourceProducer producer)
  {
    baseResourceProducer = producer;
  }

  public short getCssValueType()
  {
    return CSS_PRIMITIVE_VALUE;
  }

  public short getPrimitiveType()
  {
    return primitiveType;
  }

  /**
   * Clearing objectValue turns a string, color or counter value into a number that getFloatValue
   * can read.
   */
  public void setFloatValue(short unitType, float value)
  {
    primitiveType = unitType;
    floatValue = value;
    objectValue = null;
  }

  /**
   * Conversion happens only between distinct units of one non-zero group; any other requested
   * type, such as px from em, returns the stored number unchanged. Example: 72pt read as CSS_IN
   * gives 72 * (1/72) / 1 = 1, and 2.54cm read as CSS_MM gives 2.54 * (1/2.54) / (1/25.4) = 25.4,
   * within float rounding.
   */
  public float getFloatValue(short unitType)
  {
    if (objectValue != null)
      throw new DOMException(DOMException.INVALID_ACCESS_ERR, toString());
    if (unitType != primitiveType && unitGroup(unitType) != 0 &&
        unitGroup(unitType) == unitGroup(primitiveType))
      return (float)(floatValue * unitScale(primitiveType) / unitScale(unitType));
    return floatValue;
  }

  /**
   * Group 0 means no conversion: plain numbers, percentages, px, em, ex and non-numeric types.
   */
  private static int unitGroup(short type)
  {
    switch (type)
    {
      case CSS_CM: case CSS_MM: case CSS_IN: case CSS_PT: case CSS_PC: return 1;
      case CSS_DEG: case CSS_RAD: case CSS_GRAD: return 2;
      case CSS_MS: case CSS_S: return 3;
      case CSS_HZ: case CSS_KHZ: return 4;
      default: return 0;
    }
  }

  /**
   * Factor from one unit of the type to the group's base unit (inches, degrees, milliseconds or
   * hertz), so CSS_IN, CSS_DEG, CSS_MS and CSS_HZ fall to the default of 1.
   */
  private static double unitScale(short type)
  {
    switch (type)
    {
      case CSS_CM: return 1 / 2.54;
      case CSS_MM: return 1 / 25.4;
      case CSS_PT: return 1 / 72.0;
      case CSS_PC: return 1 / 6.0;
      case CSS_RAD: return 180 / Math.PI;
      // One grad is 0.9 degrees, since 400 grad make a full 360-degree turn.
      case CSS_GRAD: return 0.9;
      case CSS_S: return 1000;
      case CSS_KHZ: return 1000;
      default: return 1;
    }
  }

  /**
   * The number in the value's own unit.
   */
  public float getFloatValue()
  {
    return getFloatValue(primitiveType);
  }

  public void setStringValue(short stringType, String value)
  {
    primitiveType = stringType;
    objectValue = value;
  }

  public String getStringValue()
  {
    if (!(objectValue instanceof String))
      throw new DOMException(DOMException.INVALID_ACCESS_ERR, toString());
    return (String)objectValue;
  }

  public Counter getCounterValue()
  {
    if (!(objectValue instanceof Counter))
      throw new DOMException(DOMException.INVALID_ACCESS_ERR, toString());
    return (Counter)objectValue;
  }

  public Rect getRectValue()
  {
    throw new DOMException(DOMException.INVALID_ACCESS_ERR, toString());
  }

  /**
   * Each call wraps the stored Color anew; the components are CSS_NUMBER values from 0 to 255.
   */
  public RGBColor getRGBColorValue()
  {
    if (!(objectValue instanceof Color))
      throw new DOMException(DOMException.INVALID_ACCESS_ERR, toString());
    final Color c = (Color)objectValue;
    return new RGBColor()
    {
      public CSSPrimitiveValue getRed() { return new OCSSPrimitiveValue(c.getRed(), CSS_NUMBER); }
      public CSSPrimitiveValue getGreen() { return new OCSSPrimitiveValue(c.getGreen(), CSS_NUMBER); }
      public CSSPrimitiveValue getBlue() { return new OCSSPrimitiveValue(c.getBlue(), CSS_NUMBER); }
    };
  }

  /**
   * The color of a color value, or null.
   */
  public Color getColorValue()
  {
    return objectValue instanceof Color ? (Color)objectValue : null;
  }

  /**
   * The unit written after a number of this type ("px", "%", ...); empty for plain numbers and
   * for the other types.
   */
  public static String getUnitName(short type)
  {
    switch (type)
    {
      case CSS_PERCENTAGE: return "%";
      case CSS_EMS: return "em";
      case CSS_EXS: return "ex";
      case CSS_PX: return "px";
      case CSS_CM: return "cm";
      case CSS_MM: return "mm";
      case CSS_IN: return "in";
      case CSS_PT: return "pt";
      case CSS_PC: return "pc";
      case CSS_DEG: return "deg";
      case CSS_RAD: return "rad";
      case CSS_GRAD: return "grad";
      case CSS_MS: return "ms";
      case CSS_S: return "s";
      // Frequency units are written with a capital H, unlike the other units.
      case CSS_HZ: return "Hz";
      case CSS_KHZ: return "kHz";
      default: return "";
    }
  }

  public OCSSValue copy()
  {
    // The copy refers to the same object value (String, Color or counter) as this one.
    OCSSPrimitiveValue v = new OCSSPrimitiveValue(floatValue, primitiveType);
    v.objectValue = objectValue;
    v.setProperty(getProperty());
    return v;
  }

  public boolean equals(Object o)
  {
    if (!(o instanceof OCSSPrimitiveValue))
      return false;
    OCSSPrimitiveValue v = (OCSSPrimitiveValue)o;
    // Type, number and object must all match, so two values differing only in unit are unequal;
    // hashCode sums the same three parts, keeping it consistent with this test.
    return v.primitiveType == primitiveType && v.floatValue == floatValue &&
      (objectValue == null ? v.objectValue == null : objectValue.equals(v.objectValue));
  }

  public int hashCode()
  {
    return primitiveType + Float.floatToIntBits(floatValue) +
      (objectValue == null ? 0 : objectValue.hashCode());
  }

  public String toString()
  {
    switch (primitiveType)
    {
      case CSS_STRING:
        return "\"" + objectValue + "\"";
      case CSS_URI:
        return "url(" + objectValue + ")";
      case CSS_IDENT:
      case CSS_ATTR:
        return String.valueOf(objectValue);
      case CSS_RGBCOLOR:
        return ParsingUtil.colorToString((Color)objectValue);
      case CSS_COUNTER:
      {
        OCounter c = (OCounter)objectValue;
        // A counter with a separator is written in the counters form, e.g. identifier item,
        // separator "." and list style decimal give counters(item, ".", decimal); without a
        // separator, counter(item).
        StringBuffer sb = new StringBuffer(c.getSeparator() == null ? "counter(" : "counters(");
        sb.append(c.getIdentifier());
        if (c.getSeparator() != null)
          sb.append(", \"").append(c.getSeparator()).append('"');
        if (c.getListStyle() != null)
          sb.append(", ").append(c.getListStyle());
        return sb.append(')').toString();
      }
      default:
      {
        // Whole numbers drop the fraction: 12.0 with CSS_PX gives "12px", while 1.5 with CSS_EMS
        // gives "1.5em".
        String number = floatValue == (int)floatValue ? String.valueOf((int)floatValue)
                                                      : String.valueOf(floatValue);
        return number + getUnitName(primitiveType);
      }
    }
  }

  /**
   * Set only through setBaseResourceProducer; no other line of this class reads it.
   */
  private ResourceProducer baseResourceProducer;
  private short primitiveType;
  private float floatValue;
  /**
   * Null for numeric values; getFloatValue relies on that to tell numbers from other values.
   */
  private Object objectValue;
}
