package oracle.jdevimpl.webapp.parser.css;

import oracle.jdevimpl.webapp.css.addin.CSSArb;
import oracle.jdevimpl.webapp.model.css.PropertyImpl;
import oracle.jdevimpl.webapp.model.css.dom.KeywordValue;
import oracle.jdevimpl.webapp.model.css.dom.OCSSPrimitiveValue;
import oracle.jdevimpl.webapp.model.css.dom.OCSSValue;
import oracle.jdevimpl.webapp.model.css.dom.OCSSValueList;
import oracle.jdevimpl.webapp.model.css.dom.OCounter;
import oracle.jdevimpl.webapp.model.css.dom.StringValue;
import oracle.jdevimpl.webapp.model.css.level2.CSS2;

import org.w3c.css.sac.CSSException;
import org.w3c.css.sac.LexicalUnit;
import org.w3c.dom.css.CSSPrimitiveValue;

/**
 * Util class with various methods helpful for parsing css2 properties
 * or parts of properties.
 */
public class Level2ParsingUtil
  extends Level1ParsingUtil
{

  /**
   * Parse the css2 counter
   */
  public static final OCounter parseCounter(LexicalUnit lexUnit)
    throws CSSException
  {
    // Handles both counter() and counters(). Their parameters differ only by the separator string.
    short type = lexUnit.getLexicalUnitType();
    if (type != LexicalUnit.SAC_COUNTER_FUNCTION && type !=
        LexicalUnit.SAC_COUNTERS_FUNCTION)
      throw new CSSException(CSSArb.getString(CSSArb.MSG_EXPECTED_COUNTER_FUN));

    // The parameters are ident, comma, [string, comma,] then an optional style type, as in
    // counters(item, ".", upper-roman).
    LexicalUnit params = lexUnit.getParameters();

    // get the identifier of the counter
    if (params.getLexicalUnitType() != LexicalUnit.SAC_IDENT)
      throw new CSSException(CSSArb.getString(CSSArb.MSG_EXPECTED_IDENT));

    String name = params.getStringValue();
    params = params.getNextLexicalUnit(); // skip identifier
    // Each comma is its own unit, so every consumed value is followed by skipping one more unit.
    if (params != null)
      params = params.getNextLexicalUnit(); // skip comma
    String sep = null;
    if (type == LexicalUnit.SAC_COUNTERS_FUNCTION) // then we also have a
      // string seperator
    {
      // counters() requires a separator string after the name.
      if (params == null) // not a legal sac_counters
        throw new CSSException(CSSArb.getString(CSSArb.MSG_EXPECTED_MORE_ARGS));

      // check if it's a legal separator
      if (params.getLexicalUnitType() != LexicalUnit.SAC_STRING_VALUE)
        throw new CSSException(CSSArb.getString(CSSArb.MSG_EXPECTED_STRING));

      sep = params.getStringValue();
      params = params.getNextLexicalUnit(); // skip string
      if (params != null)
        params = params.getNextLexicalUnit(); // skip comma
    }

    // decimal is used when no style type is given.
    OCSSValue styleType = CSS2.V_DECIMAL;
    // All remaining units go to the list-style-type parser.
    if (params != null) // then we've got an <list-style-type>
    { // explicit syle-type present

      // check if the style type is valid, and get it.
      styleType = CSS2.LIST_STYLE_TYPE.parseValue(params);
    }

    // create the counter; counters() also takes the separator,
    // counter() does not.
    if (type == LexicalUnit.SAC_COUNTERS_FUNCTION)
    {
      // The style type is stored in its string form, not as a value object.
      return new OCounter(name, styleType.toString(), sep);
    }
    else // type == LexicalUnit.SAC_COUNTER_FUNCTION
    {
      return new OCounter(name, styleType.toString());
    }
  }

  /**
   * Parse CSS2 'quotes' property
   */
  public static final OCSSValue parseQuotes(LexicalUnit lexUnit)
    throws CSSException
  {
    // quotes is either 'none' on its own or one or more pairs of strings.
    switch(lexUnit.getLexicalUnitType())
    {
      case LexicalUnit.SAC_IDENT:
        String noneStr = lexUnit.getStringValue();
        KeywordValue none = KeywordValue.getKeywordFromName(noneStr);

        if (none == null)
          throw new CSSException(CSSArb.format(CSSArb.MSG_NOT_A_KEYWORD, noneStr));

        if (none == CSS2.V_NONE)
        {
          // check if lex unit is null.
          if (lexUnit.getNextLexicalUnit() != null)
            throw new CSSException(CSSArb.getString(CSSArb.MSG_UNEXPECTED_TOKEN));

          return CSS2.V_NONE;
        }
        else
          throw new CSSException(CSSArb.format(CSSArb.MSG_ILLEGAL_KEYWORD, noneStr));
      // Strings must come in open/close pairs, one pair per nesting level. "<" ">" "(" ")" gives
      // [[<, >], [(, )]]. An odd count fails on the missing closing string.
      case LexicalUnit.SAC_STRING_VALUE:
        OCSSValueList quoteList = new OCSSValueList();

        // parse all the left/right quotes
        while (lexUnit != null)
        {
          // parse a pair
          OCSSValueList nestedQuote = new OCSSValueList();

          if (lexUnit.getLexicalUnitType() != LexicalUnit.SAC_STRING_VALUE)
            throw new CSSException(CSSArb.getString(CSSArb.MSG_EXPECTED_STRING));
          nestedQuote.add(new StringValue(lexUnit.getStringValue()));

          // get the closing string value
          lexUnit = lexUnit.getNextLexicalUnit();
          if (lexUnit == null || lexUnit.getLexicalUnitType() != LexicalUnit.SAC_STRING_VALUE)
            throw new CSSException(CSSArb.getString(CSSArb.MSG_EXPECTED_STRING));
          nestedQuote.add(new StringValue(lexUnit.getStringValue()));

          // add the nested quote to the outer valueList
          quoteList.add(nestedQuote);
          lexUnit = lexUnit.getNextLexicalUnit();
        }
        return quoteList;
      default:
        throw new CSSException(CSSArb.format(CSSArb.MSG_EXPECTED_STRING_OR,"none"));

    } // switch
  }

  /**
   * Parse CSS2 'content' property
   */
  public static final OCSSValue parseContent(LexicalUnit lexUnit)
    throws CSSException
  {
    // One item per unit, in source order. A null lexUnit at entry yields an empty list.
    OCSSValueList contentList = new OCSSValueList();

    while (lexUnit != null)
    {
      OCSSValue value = null;

      switch (lexUnit.getLexicalUnitType())
      {
        case LexicalUnit.SAC_URI:
          value = new StringValue(
              CSSPrimitiveValue.CSS_URI,lexUnit.getStringValue());
          break;
        case LexicalUnit.SAC_COUNTER_FUNCTION :
        case LexicalUnit.SAC_COUNTERS_FUNCTION :
          OCounter counter = parseCounter(lexUnit);
          value = new OCSSPrimitiveValue(counter);
          break;
        case LexicalUnit.SAC_IDENT:
          String keyword = lexUnit.getStringValue();
          value = KeywordValue.getKeywordFromName(keyword);
          if (value == null)
            throw new CSSException(CSSArb.format(CSSArb.MSG_NOT_A_KEYWORD,keyword));

          // Only the four quote keywords are allowed here. Other known keywords are rejected.
          if (value != CSS2.V_OPEN_QUOTE && value != CSS2.V_CLOSE_QUOTE &&
              value != CSS2.V_NO_OPEN_QUOTE && value != CSS2.V_NO_CLOSE_QUOTE)
            throw new CSSException(CSSArb.format(CSSArb.MSG_ILLEGAL_KEYWORD,keyword));
          break;
        case LexicalUnit.SAC_STRING_VALUE:
          String sv = lexUnit.getStringValue();
          // Only string items pass through convertNL. URIs and attribute names are stored as read.
          sv = convertNL(sv);
          value = new StringValue(sv);
          break;
        case LexicalUnit.SAC_ATTR:
          String attrName = lexUnit.getStringValue();
          // attr() keeps only the attribute name.
          value = new OCSSPrimitiveValue(attrName, 
              CSSPrimitiveValue.CSS_ATTR);
          break;
        default:
          throw new CSSException(CSSArb.getString(CSSArb.MSG_INVALID_CONTENT));
      } // switch
      contentList.add(value);
      lexUnit = lexUnit.getNextLexicalUnit();

    } // while
    return contentList;
  }

  /**
   * Parse a list of counter names, each optionally followed by an integer.
   * Counters without an integer get <code>defaultIntValue</code>.
   * <p>Each entry of the returned list is a list of the counter name and its value.</p>
   */
  public static OCSSValueList parseCounterFunction(LexicalUnit params,
                                                   OCSSPrimitiveValue defaultIntValue)
    throws CSSException
  {
    // first get all the counter names & values (params now starts with the first counter-name)
    OCSSValueList countersList = new OCSSValueList();

    // For example "a 2 b" gives [[a, 2], [b, defaultIntValue]].
    LexicalUnit counterName = params;

    // parse all the counters in the parameters
    while (counterName != null)
    {
      // counter for which we store the name && incr-value
      OCSSValueList counter = new OCSSValueList();
      // first comes the counter name
      if (counterName.getLexicalUnitType() != LexicalUnit.SAC_IDENT)
        throw new CSSException(CSSArb.getString(CSSArb.MSG_EXPECTED_COUNTER_NAME));
      counter.add(new StringValue(counterName.getStringValue()));

      // A unit after the name that is not an integer is not consumed. It becomes the next counter
      // name and must be an identifier.
      LexicalUnit value = counterName.getNextLexicalUnit(); // fetch the value

      // check for an explicit integer value
      if (value != null &&
          value.getLexicalUnitType() == LexicalUnit.SAC_INTEGER)
      {
        counter.add(new OCSSPrimitiveValue(value.getIntegerValue(), CSSPrimitiveValue.CSS_NUMBER));
        counterName = value.getNextLexicalUnit();  // skip the integer
      }
      else
      {
        // The same defaultIntValue instance is shared by every counter that lacks an integer.
        counter.add(defaultIntValue);  // add default value
        counterName = value;           // make the next element the current
      }

      countersList.add(counter);
    }
    return countersList;
  }


  /**
   * Parse CSS2 'text-decoration' property
   *
   * <p>We test for none first, since it must stand on its own.
   */
  public static OCSSValue parseTextDecoration(LexicalUnit lexUnit)
    throws CSSException
  {
    // Static, so this hides the Level1 version rather than overriding it. Which one runs depends
    // on the class named at the call site. lexUnit must not be null.
    if (lexUnit.getLexicalUnitType() != LexicalUnit.SAC_IDENT)
      throw new CSSException(CSSArb.getString(CSSArb.MSG_EXPECTED_IDENT));

    // get the decoration
    KeywordValue decoration =
      KeywordValue.getKeywordFromName(lexUnit.getStringValue());

    if (decoration == null || // it wasn't a known decoration
        (decoration != CSS2.V_NONE &&
        decoration != CSS2.V_UNDERLINE &&
        decoration != CSS2.V_LINE_THROUGH &&
        decoration != CSS2.V_OVERLINE &&
        decoration != CSS2.V_BLINK))
      throw new CSSException(CSSArb.format(CSSArb.MSG_UNEXPECTED_IDENT,lexUnit.getStringValue()));
    lexUnit = lexUnit.getNextLexicalUnit(); // get the next unit

    if (decoration == CSS2.V_NONE)
    {
      if (lexUnit != null) // None must be on it's own
        throw new CSSException(CSSArb.format(CSSArb.MSG_UNEXPECTED_TOKEN_AFTER,"none"));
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

        // Only the four decoration keywords may follow the first, and 'none' is refused after it.
        // Repeats are each added.
        if (decoration == null || // not an valid decoration
            decoration == CSS2.V_NONE ||
            (decoration != CSS2.V_UNDERLINE &&
            decoration != CSS2.V_LINE_THROUGH &&
            decoration != CSS2.V_OVERLINE &&
            decoration != CSS2.V_BLINK)
           )
          throw new CSSException(CSSArb.format(CSSArb.MSG_UNEXPECTED_IDENT,lexUnit.getStringValue()));

        decorations.add(decoration);
        lexUnit = lexUnit.getNextLexicalUnit();
      }
      else
        throw new CSSException(CSSArb.getString(CSSArb.MSG_EXPECTED_IDENT));
    }
    return decorations;
  }


  /**
   * Parse and return the value of a property in a list
   */
  private static OCSSValue parsePropertyInList(PropertyImpl prop,
                                              LexicalUnit lexUnit)
  {
    // Private, so this class keeps its own copy. An error becomes null, and the parser's
    // nextLexUnit is dropped.
    ParsedList list = prop.parseInListValue(lexUnit);
    if (list.cssException == null)
      return list.value;
    else
      return null;
  }
}
