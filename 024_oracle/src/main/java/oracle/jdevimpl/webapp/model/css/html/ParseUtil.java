/*
 * Parses a CSS length such as "12px", "1.5em" or "50%" into a primitive value by reading unit
 * characters from the end of a Segment. The overloads without a type argument use CSS_NUMBER as
 * the default, which applies when the text ends without a unit. Text that cannot be parsed gives
 * null rather than an exception.
 */
package oracle.jdevimpl.webapp.model.css.html;

import javax.swing.text.Segment;

import oracle.jdevimpl.webapp.model.css.dom.OCSSPrimitiveValue;

import org.w3c.dom.css.CSSPrimitiveValue;

class ParseUtil
{
  public static OCSSPrimitiveValue parseLength(String str)
  {
    char[] ca = str.toCharArray();
    return parseLength(new Segment(ca, 0, ca.length));
  }
  
  public static OCSSPrimitiveValue parseLength(Segment t)
  {
    return parseLength(t, CSSPrimitiveValue.CSS_NUMBER);
  }

  public static OCSSPrimitiveValue parseLength(String str, short def)
  {
    char[] ca = str.toCharArray();
    return parseLength(new Segment(ca, 0, ca.length), def);
  }

  public static OCSSPrimitiveValue parseLength(Segment str, short def)
  {
    char c, u;
    short type = 0;
    boolean noSplit = false;
    // A single character is read as one digit, anything else as zero.
    if (str.count == 1) {
      c = str.first();
      if (c>='0' && c<='9') {
        return new OCSSPrimitiveValue(c-'0', def);
      } else {
        return new OCSSPrimitiveValue(0, def);
      }
    }
    
    // last() must run first: it sets the segment position to the final character, so the
    // previous() call below reads the one before it. Example: "50%" parses "50" as 50 percent.
    if ((c=str.last())=='%') {
      try {
        String s = new String(str.array, str.offset, str.count-1);
        float l = Float.parseFloat(s);
        return new OCSSPrimitiveValue(l, CSSPrimitiveValue.CSS_PERCENTAGE);
      } catch (Exception e) {
        return null;
      }
    }
      
    // u is the second-to-last character and c the last; a known pair such as p then x sets CSS_PX,
    // so "12px" gives 12 px. A known first unit letter with an unknown second, as in "2pq", leaves
    // type at 0 and returns null.
    switch (u=str.previous()) {
    case 'e':
    case 'E':
      switch (c) {
      case 'M':
      case 'm':
        type = CSSPrimitiveValue.CSS_EMS;
        break;
      case 'X':
      case 'x':
        type = CSSPrimitiveValue.CSS_EXS;
        break;
      default:
        noSplit = true;
      }
      break;
    case 'p':
    case 'P':
      switch (c) {
      case 'X':
      case 'x':
        type = CSSPrimitiveValue.CSS_PX;
        break;
      case 'C':
      case 'c':
        type = CSSPrimitiveValue.CSS_PC;
        break;
      case 'T':
      case 't':
        type = CSSPrimitiveValue.CSS_PT;
        break;
      default:
        noSplit = true;
      }
      break;
    case 'm':
    case 'M':
      if (c=='m' || c=='M') {
        type = CSSPrimitiveValue.CSS_MM;
      } else {
        noSplit = true;
      }
      break;
    case 'c':
    case 'C':
      if (c=='m' || c=='M') {
        type = CSSPrimitiveValue.CSS_CM;
      } else {
        noSplit = true;
      }
      break;
    case 'i':
    case 'I':
      if (c=='n' || c=='N') {
        type = CSSPrimitiveValue.CSS_IN;
      } else {
        noSplit = true;
      }
      break;
    // Any other second-to-last character means there is no unit: "12" takes the def type, and
    // noSplit makes the whole text get parsed.
    default:
      type = def;
      noSplit = true;
    }
    // type is 0 only when a unit letter matched without its partner, or when def itself is 0.
    if (type == 0) return null;

    try {
      float len;
      if (type==CSSPrimitiveValue.CSS_NUMBER || noSplit) {
        String s = str.toString();
        len = Float.parseFloat(s);
      } else {
        // Drops the two unit characters, so "1.5em" parses "1.5".
        String s = new String(str.array, str.offset, str.count-2);
        len = Float.parseFloat(s);
      }
      return new OCSSPrimitiveValue(len, type);
    } catch (Exception e) {
      return null;
    }
  }
}
