package oracle.jdevimpl.webapp.parser.css;

import oracle.jdevimpl.webapp.model.css.PropertyImpl;
import oracle.jdevimpl.webapp.model.css.dom.KeywordValue;
import oracle.jdevimpl.webapp.model.css.dom.OCSSPrimitiveValue;
import oracle.jdevimpl.webapp.model.css.dom.OCSSValue;
import oracle.jdevimpl.webapp.model.css.dom.OCSSValueList;
import oracle.jdevimpl.webapp.model.css.level1.CSS1;

import org.w3c.css.sac.CSSException;
import org.w3c.css.sac.LexicalUnit;
import org.w3c.dom.css.CSSPrimitiveValue;

/**
 * Util class with various methods helpful for parsing css1 properties
 * or parts of properties.
 */
public class Level1ParsingUtil
  extends oracle.jdevimpl.webapp.parser.css.ParsingUtil
{

  /**
   * Parse 'font' property
   * @return value list containing style, variant, weight, size, line-height and family
   * @exception CSSException if there's a problem parsing the font property.
   */
  public static final OCSSValueList parseFont(LexicalUnit lexUnit)
    throws CSSException
  {
    // The list is always filled in the same order (style, variant, weight, size, line-height,
    // family), so callers can read each part by its position.
    OCSSValueList rv = new OCSSValueList();

    // Font-style, font-variant and font-weight are optional and may appear in
    // any order before the font-size. Everything after the font-size (and the
    // optional line-height) is taken as the font-family.
    OCSSValue size = parsePropertyInList(CSS1.FONT_SIZE, lexUnit);
    // When the very first unit already parses as a font-size, style, variant and weight all take
    // their initial values and the loop is skipped.
    if (size == null)
    {
      // the font-size is not the first value, so collect the optional ones
      OCSSValue style   = null; // font-style
      OCSSValue variant = null; // font-variant
      OCSSValue weight  = null; // font-weight
      // parse until we hit the font-size
      while (size == null)
      {
        // Running out of units before any font-size is found means the mandatory size is absent.
        if (lexUnit == null)
          throw new CSSException("Unexpected end of property.");

        // check for font-style
        if (style == null) // we haven't checked for font-style yet
        {
          // check if it's a legal font-style
          style = parsePropertyInList(CSS1.FONT_STYLE,lexUnit);
          // Each slot is tried only while it is still empty, so "italic bold 12px Arial" gives
          // style=italic, weight=bold and the initial variant. A repeated style falls through to
          // the later checks.
          if (style != null) // We found a font style
          {
            // Each optional part and the size are taken to be exactly one unit, since
            // parsePropertyInList drops the parser's own next unit.
            lexUnit = lexUnit.getNextLexicalUnit();
            continue; // just continue
          }
        }

        // check for a font-variant
        if (variant == null)
        {
          // check if it's a legal font-variant
          variant = parsePropertyInList(CSS1.FONT_VARIANT,lexUnit);
          if (variant != null) // We found a font variant
          {
            lexUnit = lexUnit.getNextLexicalUnit();
            continue; // just continue
          }
        }

        // check for a font weight
        if (weight == null)
        {
          // check if it's a legal font-weight
          weight = parsePropertyInList(CSS1.FONT_WEIGHT,lexUnit);
          if (weight != null) // We found a font weight
          {
            lexUnit = lexUnit.getNextLexicalUnit();
            continue; // just continue
          }
        }

        // check for a font-size
        size = parsePropertyInList(CSS1.FONT_SIZE,lexUnit);
        // A unit that fits no still-empty optional slot and is not a font-size ends parsing here.
        if (size == null)  // Not a legal font-size
          throw new CSSException("Unexpected token.");
        else
         lexUnit = lexUnit.getNextLexicalUnit();

      } // we have a font-size
      // set all values in the list, using the initial value for missing ones
      rv.add((style==null) ? CSS1.FONT_STYLE.getInitialValue():style);
      rv.add((variant==null) ? CSS1.FONT_VARIANT.getInitialValue():variant);
      rv.add((weight==null) ? CSS1.FONT_WEIGHT.getInitialValue():weight);
      rv.add(size);
    }
    
    else // All the value's on initial
    {
      // Style, variant and weight get their initial values because the font-size came first.
      rv.add(CSS1.FONT_STYLE.getInitialValue());
      rv.add(CSS1.FONT_VARIANT.getInitialValue());
      rv.add(CSS1.FONT_WEIGHT.getInitialValue());
      rv.add(size);
     
      // There was a font-size, hence go on.
      lexUnit = lexUnit.getNextLexicalUnit();
    }
    

    // Check for a line-height
    OCSSValue height = CSS1.LINE_HEIGHT.getInitialValue();

    // A line-height is present only when a '/' directly follows the font-size, as in "12px/1.5
    // serif".
    if (lexUnit != null && lexUnit.getLexicalUnitType() ==
        LexicalUnit.SAC_OPERATOR_SLASH)
    {
      lexUnit = lexUnit.getNextLexicalUnit(); // skip the operator
      // A trailing '/' with nothing after it is rejected.
      if (lexUnit == null)
        throw new CSSException("Unexpected end of property.");
      // parseInListValue is used so that the units after the line-height stay reachable through
      // nextLexUnit for the family.
      ParsedList list = CSS1.LINE_HEIGHT.parseInListValue(lexUnit);

      // If we found an exception, report it now.
      if (list.cssException != null)
        throw list.cssException;
      height = list.value;
      // From here lexUnit points at the first family unit.
      lexUnit = list.nextLexUnit;
    }

    // The initial line-height is added even without a '/', which keeps the list at six entries.
    rv.add(height);

    // last but not least, get the font-families
    if (lexUnit == null)
      throw new CSSException("Unexpected end of property.");

    // There MUST be at least one font-family in the list...
    OCSSValue family = CSS1.FONT_FAMILY.parseValue(lexUnit);

    // and now add the font-family to rv and return it..
    rv.add(family);
    return rv;
  }

  /**
   * Parse CSS1 'background-position' property
   */
  public static final OCSSValue parseBgPosition(LexicalUnit lexUnit)
    throws CSSException
  {
    // Leftover units, such as a third length, leave nextLexUnit non-null and make the whole value
    // invalid even when a list was built.
    ParsedList list = parseBgPositionInList(lexUnit);
    // The value is valid only if all lexical units have been consumed.
    if (list.nextLexUnit == null && list.value != null)
      return list.value;
    else
      if (list.cssException == null)
        throw new CSSException("Invalid value for background-position");
      else
        throw list.cssException;
  }

  /**
   * Parse CSS1 'background-position' property in lexical units list
   *
   * @pre lexUnit != null
   */
  public static final ParsedList parseBgPositionInList(LexicalUnit lexUnit)
  {
    // nextLexUnit starts at the input, so an early error return leaves it on the unit that was not
    // consumed.
    ParsedList list = new ParsedList();
    list.nextLexUnit = lexUnit;

    // The individual arguments
    OCSSPrimitiveValue horizPos = null, vertPos = null;

    // Holds the horizontal position, then the vertical one.
    OCSSValueList rv = new OCSSValueList();

    switch (lexUnit.getLexicalUnitType())
    {
      // A length or percentage gives the horizontal position first,
      // optionally followed by the vertical position.
      case LexicalUnit.SAC_PIXEL:
      case LexicalUnit.SAC_INCH:
      case LexicalUnit.SAC_CENTIMETER:
      case LexicalUnit.SAC_MILLIMETER:
      case LexicalUnit.SAC_POINT:
      case LexicalUnit.SAC_PICA:
      case LexicalUnit.SAC_PERCENTAGE:
        horizPos = new OCSSPrimitiveValue(lexUnit.getFloatValue(),
                      sac2cssType(lexUnit.getLexicalUnitType()));

        // Because we parsed horizontal position, retrieve vert position.
        LexicalUnit vertLexUnit = lexUnit.getNextLexicalUnit();
        list.nextLexUnit = vertLexUnit;

        // A single length keeps the vertical position at 50%, so "10px" gives (10px, 50%).
        if (vertLexUnit == null)
        {
          vertPos = new OCSSPrimitiveValue(50f,CSSPrimitiveValue.CSS_PERCENTAGE);
          break;
        }

        switch (vertLexUnit.getLexicalUnitType())
        {
          case LexicalUnit.SAC_PIXEL:
          case LexicalUnit.SAC_INCH:
          case LexicalUnit.SAC_CENTIMETER:
          case LexicalUnit.SAC_MILLIMETER:
          case LexicalUnit.SAC_POINT:
          case LexicalUnit.SAC_PICA:
          case LexicalUnit.SAC_PERCENTAGE:
           vertPos = new OCSSPrimitiveValue(vertLexUnit.getFloatValue(),
                        sac2cssType(vertLexUnit.getLexicalUnitType()));
           // Also retrieve the next lexical unit
           list.nextLexUnit = vertLexUnit.getNextLexicalUnit();

           rv.add(horizPos);
           rv.add(vertPos);
           list.value = rv;
           return list;
          default:
            // The exception is recorded, but the value still holds the horizontal position with a
            // vertical 50%, and nextLexUnit stays on the offending unit.
            list.cssException = new CSSException("Expecting length or percentage value.");
            vertPos = new OCSSPrimitiveValue(50f,CSSPrimitiveValue.CSS_PERCENTAGE);
            rv.add(horizPos);
            rv.add(vertPos);
            list.value = rv;
            return list;
        }

      // Keyword form: top and bottom fix the vertical axis, left and right fix the horizontal one,
      // and center fixes neither. For example "right top" gives (100%, 0%).
      case LexicalUnit.SAC_IDENT:
        String firstIdent = lexUnit.getStringValue();
        KeywordValue firstValue = KeywordValue.getKeywordFromName(firstIdent);

        // if it's not a keyword, throw an error.
        if (firstValue == null)
        {
          list.cssException = new CSSException("Not a keyword: " + firstIdent);
          return list;
        }

        // assign the keyword
        if (firstValue == CSS1.V_TOP)
          vertPos = new OCSSPrimitiveValue(0f, CSSPrimitiveValue.CSS_PERCENTAGE);
        else if (firstValue == CSS1.V_BOTTOM)
          vertPos = new OCSSPrimitiveValue(100f, CSSPrimitiveValue.CSS_PERCENTAGE);
        else if (firstValue == CSS1.V_LEFT)
          horizPos = new OCSSPrimitiveValue(0f, CSSPrimitiveValue.CSS_PERCENTAGE);
        else if (firstValue == CSS1.V_RIGHT)
          horizPos = new OCSSPrimitiveValue(100f, CSSPrimitiveValue.CSS_PERCENTAGE);
        else if (firstValue == CSS1.V_CENTER)
        // unset positions default to center below
          ;
        else // first keyword has an invalid keyword
        {
          // Known keywords that are not positions end parsing with no value set.
          list.cssException = new CSSException("Not a valid keyword: " + firstValue);
          return list;
        }

        // Get the second keyword
        KeywordValue secondValue = null;
        LexicalUnit secondLexUnit = lexUnit.getNextLexicalUnit();
        // The second unit is consumed only when it is accepted below as a position keyword.
        // Otherwise nextLexUnit stays on it.
        list.nextLexUnit = secondLexUnit;

        // Hack to make sure that the lexical unit is not null (there's a chance
        // that there's only one value).
        if (secondLexUnit != null)
        {
          if (secondLexUnit.getLexicalUnitType() == LexicalUnit.SAC_IDENT)
          {
            String secondIdent = secondLexUnit.getStringValue();
            // We've got a regular ident.. get the keyword
            secondValue = KeywordValue.getKeywordFromName(secondIdent);
            // make sure it's not null
            if (secondValue == null)
              list.cssException = new CSSException("Not a keyword: " + secondIdent);
          }
          else
            list.cssException = new CSSException("Expected keyword.");
        }

        // Here we assign the correct values to vert and horiz pos. A position
        // that is still null has not been set by the first keyword.
        if (secondValue == CSS1.V_TOP)
          if (vertPos == null)
          {
            vertPos = new OCSSPrimitiveValue(0f, CSSPrimitiveValue.CSS_PERCENTAGE);
            // A second keyword on an axis the first one already set, as in "top bottom", records
            // an error instead and is not consumed.
            list.nextLexUnit = secondLexUnit.getNextLexicalUnit();
          }
          else
            list.cssException = new CSSException("Vertical position defined twice.");
        else if (secondValue == CSS1.V_BOTTOM)
          if (vertPos == null)
          {
            vertPos = new OCSSPrimitiveValue(100f, CSSPrimitiveValue.CSS_PERCENTAGE);
            list.nextLexUnit = secondLexUnit.getNextLexicalUnit();
          }
          else
            list.cssException = new CSSException("Vertical position defined twice.");
        else if (secondValue == CSS1.V_LEFT)
          if (horizPos == null)
          {
            horizPos = new OCSSPrimitiveValue(0f, CSSPrimitiveValue.CSS_PERCENTAGE);
            list.nextLexUnit = secondLexUnit.getNextLexicalUnit();
          }
          else
            list.cssException = new CSSException("Horizontal position defined twice.");
        else if (secondValue == CSS1.V_RIGHT)
          if (horizPos == null)
          {
            horizPos = new OCSSPrimitiveValue(100f, CSSPrimitiveValue.CSS_PERCENTAGE);
            list.nextLexUnit = secondLexUnit.getNextLexicalUnit();
          }
          else
            list.cssException = new CSSException("Horizontal position defined twice.");
        else if (secondValue == CSS1.V_CENTER)
          list.nextLexUnit = secondLexUnit.getNextLexicalUnit();

        else // missing second keyword, or invalid value or keyword
        {
          list.cssException = new CSSException("Not a valid keyword: " + secondValue);
        }

        // Any axis left unset becomes 50%, so "left" gives (0%, 50%) and "center center" gives
        // (50%, 50%).
        if (vertPos == null) // then the vertical position is 'center'
          vertPos = new OCSSPrimitiveValue(50f, CSSPrimitiveValue.CSS_PERCENTAGE);
        if (horizPos == null) // then the horizontal position is 'center'
          horizPos = new OCSSPrimitiveValue(50f, CSSPrimitiveValue.CSS_PERCENTAGE);
        break; // for SAC_IDENT
      default:
        // Numbers without units, strings and other unit types are not positions.
        list.cssException = new CSSException("Unexpected type.");
        return list;
    }
    rv.add(horizPos);
    rv.add(vertPos);
    list.value = rv;
    return list;
  }

  /**
   * Parse CSS1 'text-decoration' property
   *
   * <p>We test for none first, since it must stand on its own.
   */
  public static OCSSValue parseTextDecoration(LexicalUnit lexUnit)
    throws CSSException
  {
    // lexUnit must not be null.
    if (lexUnit.getLexicalUnitType() != LexicalUnit.SAC_IDENT)
      throw new CSSException("Expected identifier.");

    // get the decoration
    KeywordValue decoration =
      KeywordValue.getKeywordFromName(lexUnit.getStringValue());

    if (decoration == null || // it wasn't a known decoration keyword
        (decoration != CSS1.V_NONE &&
        decoration != CSS1.V_UNDERLINE &&
        decoration != CSS1.V_LINE_THROUGH &&
        decoration != CSS1.V_OVERLINE &&
        decoration != CSS1.V_BLINK))
      throw new CSSException("Unexpected identifier: " + lexUnit.getStringValue());
    lexUnit = lexUnit.getNextLexicalUnit(); // get the next unit

    // 'none' is returned as a single keyword. Any other value comes back as a list.
    if (decoration == CSS1.V_NONE)
    {
      if (lexUnit != null) // None must be on it's own
        throw new CSSException("Unexpected token after 'none'.");
      else
        return decoration;
    }

    // assert: The first decoration has been found, and it's not none
    OCSSValueList decorations = new OCSSValueList();
    decorations.add(decoration);

    // Parse out all the decorations that can be found
    while (lexUnit != null)
    {
      // If the identifier is a known decoration, continue parsing..
      // if not; generate error.
      if (lexUnit.getLexicalUnitType() == LexicalUnit.SAC_IDENT)
      {
        decoration = KeywordValue.getKeywordFromName(lexUnit.getStringValue());

        // Only the four decoration keywords may follow the first one, and 'none' is refused after
        // it. Repeats are not checked, so "underline underline" adds both.
        if (decoration == null || // not an valid decoration
            decoration == CSS1.V_NONE ||
            (decoration != CSS1.V_UNDERLINE &&
            decoration != CSS1.V_LINE_THROUGH &&
            decoration != CSS1.V_OVERLINE &&
            decoration != CSS1.V_BLINK)
           )
          throw new CSSException("Unexpected identifier: " + lexUnit.getStringValue());

        decorations.add(decoration);
        lexUnit = lexUnit.getNextLexicalUnit();
      }
      else
        throw new CSSException("Expected identifier.");
    }
    return decorations;
  }

  /**
   * Parse and return the value of a property in a list
   */
  private static OCSSValue parsePropertyInList(PropertyImpl prop,
                                              LexicalUnit lexUnit)
  {
    // An error is turned into null, so callers can try the next property without catching. The
    // parser's nextLexUnit is dropped.
    ParsedList list = prop.parseInListValue(lexUnit);
    if (list.cssException == null)
      return list.value;
    else
      return null;
  }
}
