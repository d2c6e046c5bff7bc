/*
 * Converts SAC lexical units and CSS text into DOM types, AWT colors and font family lists.
 * parseColor and getColorFromValue both scale percentages by 255/100 and clamp each rgb channel to
 * 0..255, the first reading rgb() parameters and the second reading raw text. colorToString goes
 * the other way, using CSSMetadata names where one exists. parseFontFamilyInList consumes units
 * until one does not fit and hands the rest back in a ParsedList, so the caller can carry on from
 * there.
 */
package oracle.jdevimpl.webapp.parser.css;

import java.awt.Color;

import oracle.jdevimpl.webapp.model.css.CSSMetadata;
import oracle.jdevimpl.webapp.model.css.dom.OCSSValueList;
import oracle.jdevimpl.webapp.model.css.dom.StringValue;

import org.w3c.css.sac.CSSException;
import org.w3c.css.sac.LexicalUnit;
import org.w3c.dom.css.CSSPrimitiveValue;

/**
 * Helpers shared by the per-level value parsers: SAC unit types to DOM primitive types, colors,
 * font family lists.
 */
public class ParsingUtil
{
  /**
   * The CSS DOM primitive type of a SAC lexical unit type.
   */
  public static short sac2cssType(short sacType)
  {
    // Integer and real both become CSS_NUMBER, and counter() and counters() both become
    // CSS_COUNTER; any type not listed, such as an operator, gives CSS_UNKNOWN.
    switch (sacType)
    {
      case LexicalUnit.SAC_INTEGER:
      case LexicalUnit.SAC_REAL: return CSSPrimitiveValue.CSS_NUMBER;
      case LexicalUnit.SAC_PERCENTAGE: return CSSPrimitiveValue.CSS_PERCENTAGE;
      case LexicalUnit.SAC_EM: return CSSPrimitiveValue.CSS_EMS;
      case LexicalUnit.SAC_EX: return CSSPrimitiveValue.CSS_EXS;
      case LexicalUnit.SAC_PIXEL: return CSSPrimitiveValue.CSS_PX;
      case LexicalUnit.SAC_INCH: return CSSPrimitiveValue.CSS_IN;
      case LexicalUnit.SAC_CENTIMETER: return CSSPrimitiveValue.CSS_CM;
      case LexicalUnit.SAC_MILLIMETER: return CSSPrimitiveValue.CSS_MM;
      case LexicalUnit.SAC_POINT: return CSSPrimitiveValue.CSS_PT;
      case LexicalUnit.SAC_PICA: return CSSPrimitiveValue.CSS_PC;
      case LexicalUnit.SAC_DEGREE: return CSSPrimitiveValue.CSS_DEG;
      case LexicalUnit.SAC_RADIAN: return CSSPrimitiveValue.CSS_RAD;
      case LexicalUnit.SAC_GRADIAN: return CSSPrimitiveValue.CSS_GRAD;
      case LexicalUnit.SAC_MILLISECOND: return CSSPrimitiveValue.CSS_MS;
      case LexicalUnit.SAC_SECOND: return CSSPrimitiveValue.CSS_S;
      case LexicalUnit.SAC_HERTZ: return CSSPrimitiveValue.CSS_HZ;
      case LexicalUnit.SAC_KILOHERTZ: return CSSPrimitiveValue.CSS_KHZ;
      case LexicalUnit.SAC_STRING_VALUE: return CSSPrimitiveValue.CSS_STRING;
      case LexicalUnit.SAC_URI: return CSSPrimitiveValue.CSS_URI;
      case LexicalUnit.SAC_IDENT: return CSSPrimitiveValue.CSS_IDENT;
      case LexicalUnit.SAC_ATTR: return CSSPrimitiveValue.CSS_ATTR;
      case LexicalUnit.SAC_RGBCOLOR: return CSSPrimitiveValue.CSS_RGBCOLOR;
      case LexicalUnit.SAC_RECT_FUNCTION: return CSSPrimitiveValue.CSS_RECT;
      case LexicalUnit.SAC_COUNTER_FUNCTION:
      case LexicalUnit.SAC_COUNTERS_FUNCTION: return CSSPrimitiveValue.CSS_COUNTER;
      default: return CSSPrimitiveValue.CSS_UNKNOWN;
    }
  }

  /**
   * The color of a color name, an rgb() function or a hex color.
   */
  public static Color parseColor(LexicalUnit lexUnit)
    throws CSSException
  {
    // Only identifier and rgb() units are handled; any other type ends in the unchecked
    // IllegalStateException below rather than a CSSException, so callers must check the type
    // first.
    switch (lexUnit.getLexicalUnitType())
    {
      case LexicalUnit.SAC_IDENT:
      {
        Color c = CSSMetadata.getColor(lexUnit.getStringValue());
        if (c == null)
          throw new CSSException("Unknown color: " + lexUnit.getStringValue());
        return c;
      }
      case LexicalUnit.SAC_RGBCOLOR:
      {
        int[] rgb = new int[3];
        LexicalUnit p = lexUnit.getParameters();
        for (int i = 0; i < 3; i++)
        {
          // Commas before each parameter are skipped whether present or not; running out before
          // the third number throws.
          while (p != null && p.getLexicalUnitType() == LexicalUnit.SAC_OPERATOR_COMMA)
            p = p.getNextLexicalUnit();
          if (p == null)
            throw new CSSException("Invalid color");
          // A percentage scales and rounds: 50% gives 50 * 255 / 100 = 127.5, rounded to 128; a
          // real number or any other unit is refused.
          if (p.getLexicalUnitType() == LexicalUnit.SAC_PERCENTAGE)
            rgb[i] = Math.round(p.getFloatValue() * 255 / 100);
          else if (p.getLexicalUnitType() == LexicalUnit.SAC_INTEGER)
            rgb[i] = p.getIntegerValue();
          else
            throw new CSSException("Invalid color");
          // Out-of-range values are clamped, not refused: 300 becomes 255 and -5 becomes 0. Units
          // after the third number are never read.
          rgb[i] = Math.max(0, Math.min(255, rgb[i]));
          p = p.getNextLexicalUnit();
        }
        return new Color(rgb[0], rgb[1], rgb[2]);
      }
      default:
        throw new IllegalStateException("Not a color: " + lexUnit);
    }
  }

  /**
   * The color of a color name, or null.
   */
  public static Color getColor(String name)
  {
    return CSSMetadata.getColor(name);
  }

  /**
   * The color of "#rgb", "#rrggbb" or "rgb(r, g, b)" text, or null.
   */
  public static Color getColorFromValue(String value)
  {
    if (value == null)
      return null;
    value = value.trim();
    try
    {
      if (value.startsWith("#"))
      {
        String hex = value.substring(1);
        // Shorthand doubles each digit: "#f0a" becomes "ff00aa", parsed as 0xff00aa.
        if (hex.length() == 3)
          hex = new StringBuffer().append(hex.charAt(0)).append(hex.charAt(0))
                                  .append(hex.charAt(1)).append(hex.charAt(1))
                                  .append(hex.charAt(2)).append(hex.charAt(2)).toString();
        // Any other length gives null; a non-hex digit throws NumberFormatException, which is
        // caught below and also gives null.
        return hex.length() == 6 ? new Color(Integer.parseInt(hex, 16)) : null;
      }
      // Only the prefix is case-insensitive, so "RGB(" passes; the trimmed text must also end in
      // ")".
      if (value.toLowerCase().startsWith("rgb(") && value.endsWith(")"))
      {
        String[] parts = value.substring(4, value.length() - 1).split(",");
        if (parts.length != 3)
          return null;
        int[] rgb = new int[3];
        for (int i = 0; i < 3; i++)
        {
          String p = parts[i].trim();
          // "50%" gives 128 as in parseColor; otherwise a plain integer is required, so "1.5"
          // fails and the method returns null.
          rgb[i] = p.endsWith("%") ? Math.round(Float.parseFloat(p.substring(0, p.length() - 1)) * 255 / 100)
                                   : Integer.parseInt(p);
          rgb[i] = Math.max(0, Math.min(255, rgb[i]));
        }
        return new Color(rgb[0], rgb[1], rgb[2]);
      }
    }
    catch (NumberFormatException e)
    {
    }
    return null;
  }

  /**
   * The CSS text of a color: its name where it has one, else "#rrggbb".
   */
  public static String colorToString(Color c)
  {
    String name = CSSMetadata.getColorName(c);
    if (name != null)
      return name;
    // The mask drops alpha, and the padding restores leading zeros: rgb 0x001234 gives "1234",
    // padded to "#001234".
    String hex = Integer.toHexString(c.getRGB() & 0xffffff);
    return "#" + "000000".substring(hex.length()) + hex;
  }

  /**
   * A comma separated list of font families, each a string or a run of identifiers.
   */
  public static ParsedList parseFontFamilyInList(LexicalUnit lexUnit)
  {
    ParsedList rv = new ParsedList();
    OCSSValueList families = new OCSSValueList();
    StringBuffer name = null;
    while (lexUnit != null)
    {
      short type = lexUnit.getLexicalUnitType();
      if (type == LexicalUnit.SAC_STRING_VALUE && name == null)
      {
        families.add(new StringValue(lexUnit.getStringValue()));
      }
      else if (type == LexicalUnit.SAC_IDENT)
      {
        // Adjacent identifiers join with single spaces into one family: Times New Roman gives one
        // CSS_IDENT value, closed when the next unit is not an identifier.
        name = name == null ? new StringBuffer(lexUnit.getStringValue())
                            : name.append(' ').append(lexUnit.getStringValue());
        LexicalUnit next = lexUnit.getNextLexicalUnit();
        if (next == null || next.getLexicalUnitType() != LexicalUnit.SAC_IDENT)
        {
          families.add(new oracle.jdevimpl.webapp.model.css.dom.OCSSPrimitiveValue(
            name.toString(), CSSPrimitiveValue.CSS_IDENT));
          name = null;
        }
      }
      else if (type == LexicalUnit.SAC_OPERATOR_COMMA && families.getLength() > 0)
      {
        // the next family follows
      }
      else
      {
        // A comma before any family, or any other unit, ends the list; that unit is not consumed
        // and is returned as nextLexUnit.
        break;
      }
      lexUnit = lexUnit.getNextLexicalUnit();
    }
    // Exactly one of value and cssException is set. A trailing comma is consumed, so "Arial,"
    // gives one family and a null nextLexUnit.
    if (families.getLength() == 0)
      rv.cssException = new CSSException("Invalid value for font-family");
    else
      rv.value = families;
    rv.nextLexUnit = lexUnit;
    return rv;
  }

  /**
   * Turns the CSS newline escape ("\\A", with its optional trailing space) of a string into a
   * newline.
   */
  public static String convertNL(String s)
  {
    // The pattern is a backslash, then a or A, then at most one space: "one\A two" becomes "one",
    // a newline, then "two".
    return s == null ? null : s.replaceAll("\\\\[aA] ?", "\n");
  }
}
