/*
 * Describes a CSS property whose value is a single keyword or a single primitive value, and turns
 * text or SAC lexical units into value objects for it. The text form of parseValue checks keywords
 * and then hands the text to the superclass parser. The lexical-unit form tries inherit, then
 * keywords, then a primitive built according to which T_ type-set array the property was given.
 * Those arrays are compared by reference, so a property must be constructed with one of the shared
 * constants for its primitive branch to run. The index of each keyword in validKeywords also
 * serves as its bit position in the byte and short bitmap helpers.
 */
package oracle.jdevimpl.webapp.model.css;

import java.awt.Color;

import oracle.jdevimpl.webapp.css.addin.CSSArb;
import oracle.jdevimpl.webapp.model.css.dom.KeywordValue;
import oracle.jdevimpl.webapp.model.css.dom.OCSSPrimitiveValue;
import oracle.jdevimpl.webapp.model.css.dom.OCSSValue;
import oracle.jdevimpl.webapp.model.css.dom.OCounter;
import oracle.jdevimpl.webapp.parser.css.Level2ParsingUtil;
import oracle.jdevimpl.webapp.parser.css.ParsedList;
import oracle.jdevimpl.webapp.parser.css.ParsingUtil;

import org.w3c.css.sac.CSSException;
import org.w3c.css.sac.LexicalUnit;

public class SimpleProperty extends PropertyImpl {
    /**
     * Type sets of SAC lexical unit types. parseValue picks its branch by array identity rather
     * than by content, so an equal array built elsewhere matches no branch.
     */
    public static final short[] T_INTEGER     =
        new short[] { LexicalUnit.SAC_INTEGER };
    public static final short[] T_LENGTH      =
        new short[] { LexicalUnit.SAC_EM, LexicalUnit.SAC_EX,
                      LexicalUnit.SAC_PIXEL, LexicalUnit.SAC_INCH,
                      LexicalUnit.SAC_CENTIMETER, LexicalUnit.SAC_MILLIMETER,
                      LexicalUnit.SAC_POINT, LexicalUnit.SAC_PICA
                    };
    public static final short[] T_PERCENTAGE  =
        new short[] { LexicalUnit.SAC_PERCENTAGE };
    public static final short[] T_NUMBER      =
        new short[] { LexicalUnit.SAC_REAL };
    public static final short[] T_FREQ        =
        new short[] { LexicalUnit.SAC_HERTZ, LexicalUnit.SAC_KILOHERTZ };
    public static final short[] T_ANGLE       =
        new short[] { LexicalUnit.SAC_DEGREE, LexicalUnit.SAC_RADIAN,
                      LexicalUnit.SAC_GRADIAN
                    };
    public static final short[] T_STRING      =
        new short[] { LexicalUnit.SAC_STRING_VALUE };
    public static final short[] T_IDENT      =
        new short[] { LexicalUnit.SAC_IDENT };
    public static final short[] T_URI         =
        new short[] { LexicalUnit.SAC_URI };
    public static final short[] T_COLOR       =
        new short[] { LexicalUnit.SAC_RGBCOLOR };
    public static final short[] T_RECT        =
        new short[] { LexicalUnit.SAC_RECT_FUNCTION };
    public static final short[] T_COUNTER =
        new short[] { LexicalUnit.SAC_COUNTER_FUNCTION,
                      LexicalUnit.SAC_COUNTERS_FUNCTION
                    };

    /**
     * The combined sets match CSS value grammars such as length-or-percentage. Each must stay a
     * distinct array object because identity selects the parse branch.
     */
    public static final short[] T_LENGTH_PERC =
        new short[] { LexicalUnit.SAC_EM, LexicalUnit.SAC_EX,
                      LexicalUnit.SAC_PIXEL, LexicalUnit.SAC_INCH,
                      LexicalUnit.SAC_CENTIMETER, LexicalUnit.SAC_MILLIMETER,
                      LexicalUnit.SAC_POINT, LexicalUnit.SAC_PICA,
                      LexicalUnit.SAC_PERCENTAGE
                    };
    public static final short[] T_NUM_PERC =
        new short[] { LexicalUnit.SAC_REAL, LexicalUnit.SAC_PERCENTAGE };
    public static final short[] T_TIME_PERC =
        new short[] { LexicalUnit.SAC_MILLISECOND, LexicalUnit.SAC_SECOND,
                      LexicalUnit.SAC_PERCENTAGE
                    };
    public static final short[] T_LENGTH_NUM_PERC =
        new short[] { LexicalUnit.SAC_EM, LexicalUnit.SAC_EX,
                      LexicalUnit.SAC_PIXEL, LexicalUnit.SAC_INCH,
                      LexicalUnit.SAC_CENTIMETER, LexicalUnit.SAC_MILLIMETER,
                      LexicalUnit.SAC_POINT, LexicalUnit.SAC_PICA,
                      LexicalUnit.SAC_PERCENTAGE, LexicalUnit.SAC_REAL
                    };
    public static final short[] T_STRING_URI =
        new short[] { LexicalUnit.SAC_STRING_VALUE, LexicalUnit.SAC_URI };

    /**
     * Keywords this property accepts. Array index i gives bit i in getByte, getShort and
     * getKeywordValue. Null turns off keyword checking.
     */
    private KeywordValue[] validKeywords;
    /**
     * One of the T_ constants, or null. With null the lexical-unit parser can accept only inherit
     * or a listed keyword.
     */
    private short[]        validPrimitives;
    
    public SimpleProperty(String propertyName, boolean inhereted,
                          OCSSValue defaultValue,
                          short[] validPrimitives, KeywordValue[] validkeywords)
    {
        super(propertyName, defaultValue, inhereted);
        this.validPrimitives = validPrimitives;
        this.validKeywords   = validkeywords;
    }
    
    /**
     * If the trimmed text names a known keyword, the keyword is returned only when it is in
     * validKeywords. A known keyword missing from the list throws, unless the property takes
     * colours and the name also resolves as a colour. Unknown words and such colour names fall
     * through to the superclass.
     */
    public OCSSValue parseValue(String propertyValue) throws CSSException
    {
        if (validKeywords != null) {
            // Trimming happens only when keywords are checked; otherwise the raw text reaches the
            // superclass.
            propertyValue = propertyValue.trim();
            KeywordValue keywordValue =
                KeywordValue.getKeywordFromName(propertyValue);
            if (keywordValue != null) {
                for (int i = validKeywords.length - 1; i >= 0; i--) {
                    if (keywordValue == validKeywords[i]) {
                        // The returned object is the same instance held in validKeywords, so
                        // setProperty changes that shared keyword object.
                        keywordValue.setProperty(this);
                        return keywordValue;
                    }
                }
                // A colour name can parse as a keyword, but for a T_COLOR property it must be let
                // through as a colour value rather than rejected.
                if (validPrimitives != T_COLOR ||
                    (CSSMetadata.getColor(propertyValue) == null))
                {
                    throw new CSSException(CSSArb.format(CSSArb.MSG_ILLEGAL_KEYWORD_FOR_PROPERTY,
                                                    propertyValue, getName()));
                }
            }
        }
        return(super.parseValue(propertyValue));
    }

    /**
     * Parses one item of a value list. On success nextLexUnit moves past the unit. On failure
     * value is not set and nextLexUnit stays on the same unit, so the caller can try that unit
     * again elsewhere.
     */
    public ParsedList parseInListValue(org.w3c.css.sac.LexicalUnit lexUnit)
    {
        ParsedList rv = new ParsedList();
        try {
            rv.value = parseValue(lexUnit);
            rv.nextLexUnit = lexUnit.getNextLexicalUnit();
        }
        catch (CSSException exc) {
            rv.nextLexUnit = lexUnit;
        }
        return(rv);
    }
    
    /**
     * Resolution order is inherit, then keywords, then a primitive checked against
     * validPrimitives. Any other outcome ends in a CSSException.
     */
    public OCSSValue parseValue(org.w3c.css.sac.LexicalUnit lexUnit)
      throws CSSException
    {
        if (lexUnit.getLexicalUnitType()==LexicalUnit.SAC_INHERIT)
            return(CSSConstants.V_INHERIT);
        // Integer units are also looked up as keywords, by their toString form.
        if (validKeywords != null &&
            (lexUnit.getLexicalUnitType() == LexicalUnit.SAC_IDENT ||
             lexUnit.getLexicalUnitType() == LexicalUnit.SAC_INTEGER))
        {
            String identifier = lexUnit.toString();
            KeywordValue keywordValue;
            keywordValue = KeywordValue.getKeywordFromName(identifier);
            if (keywordValue != null) {
                for (int i = validKeywords.length - 1; i >= 0; i--) {
                    if (keywordValue == validKeywords[i]) {
                        keywordValue.setProperty(this);
                        return(keywordValue);
                    }
                }
                if (validPrimitives != T_COLOR ||
                    (CSSMetadata.getColor(identifier)) == null)
                {
                    throw new CSSException(CSSArb.format(CSSArb.MSG_ILLEGAL_KEYWORD_FOR_PROPERTY,
                                                         identifier, getName()));
                }
            }
        }
        // This point is reached when there are no keywords, the unit is neither ident nor integer,
        // the name is no known keyword, or a colour name fell through.
        if (validPrimitives != null) {
            OCSSPrimitiveValue primitiveValue = null;
            short lexUnitType = lexUnit.getLexicalUnitType();
            try {
                // All numeric type sets share one path, which yields a float value plus the CSS
                // type derived from the unit's SAC type.
                if (validPrimitives == T_LENGTH ||
                    validPrimitives == T_NUMBER ||
                    validPrimitives == T_ANGLE ||
                    validPrimitives == T_PERCENTAGE ||
                    validPrimitives == T_FREQ ||
                    validPrimitives == T_LENGTH_PERC ||
                    validPrimitives == T_NUM_PERC ||
                    validPrimitives == T_LENGTH_NUM_PERC ||
                    validPrimitives == T_TIME_PERC)
                {
                    float value = 0;
                    if (lexUnitType == LexicalUnit.SAC_INTEGER) {
                        int intValue = lexUnit.getIntegerValue();
                        // If integers are not accepted, a zero is relabelled as points so that a
                        // unitless 0 can pass as a length. With T_LENGTH, for example, "0" becomes
                        // 0pt. A nonzero integer keeps its type and is judged by the acceptance
                        // check below.
                        if (intValue == 0 &&
                            !canAcceptPrimitiveType(ParsingUtil.
                                                    sac2cssType(lexUnitType)))
                        {
                            lexUnitType = LexicalUnit.SAC_POINT;
                        }
                        value = intValue;
                    }
                    else {
                        // Other unit types supply their float directly, and their type is
                        // validated after the value is built.
                        value = lexUnit.getFloatValue();
                    }
                    primitiveValue = new OCSSPrimitiveValue(value,
                                                            ParsingUtil.
                                                            sac2cssType(lexUnitType));
                }
                else if (validPrimitives == T_INTEGER) {
                    // Only the T_INTEGER set reads the integer accessor; every other numeric set
                    // goes through the float path above.
                    int value = lexUnit.getIntegerValue();
                    primitiveValue = new OCSSPrimitiveValue(value,
                                                            ParsingUtil.sac2cssType(lexUnitType));
                }
                else if (validPrimitives == T_STRING ||
                         validPrimitives == T_URI ||
                         validPrimitives == T_IDENT ||
                         validPrimitives == T_STRING_URI)
                {
                    // Strings, URIs and identifiers all keep the unit's string value, tagged with
                    // the CSS type of the actual unit.
                    primitiveValue = new OCSSPrimitiveValue(lexUnit.getStringValue(),
                                                       ParsingUtil.sac2cssType(lexUnitType));
                }
                else if (validPrimitives == T_COLOR) {
                    // The colour is built from the lexical unit by ParsingUtil;
                    // canAcceptPrimitiveType below then checks the type of the resulting value.
                    Color value = ParsingUtil.parseColor(lexUnit);
                    primitiveValue = new OCSSPrimitiveValue(value);
                }
                else if (validPrimitives == T_RECT) {
                    // rect values are not parsed
                }
                else if (validPrimitives == T_COUNTER) {
                    // counter() and counters() units become an OCounter wrapped as a primitive
                    // value.
                    OCounter counter = Level2ParsingUtil.parseCounter(lexUnit);
                    primitiveValue = new OCSSPrimitiveValue(counter);
                }
            }
            catch (IllegalStateException ise) {
                // lexUnitType not convertible
                primitiveValue = null;
            }
            // primitiveValue stays null for T_RECT, for an unmatched type-set array, or when
            // conversion threw. All three end in the generic illegal-value error.
            if (primitiveValue != null) {
                // Only a value whose CSS type maps from one of the allowed SAC types is bound to
                // this property and returned.
                if (canAcceptPrimitiveType(primitiveValue.getPrimitiveType())) {
                    primitiveValue.setProperty(this);
                    return(primitiveValue);
                }
                throw new CSSException(CSSArb.format(CSSArb.MSG_ILLEGAL_PRIMITIVE_FOR_PROPERTY,
                                                     primitiveValue.toString(),
                                                     getName()));
            }
        }
        // Reached when nothing matched, including a property that has no primitive types.
        throw new CSSException(CSSArb.format(CSSArb.MSG_ILLEGAL_VALUE_FOR_PROPERTY,
                                             getName()));
    }
    
    /**
     * Use this method to get the byte value for a keyword
     */
    public byte getByte(KeywordValue keywordValue) {
        // Bit i is set for keyword index i, so with keywords [none, auto], auto gives 2. An
        // unlisted keyword or a missing list gives 0. Because the shift is stored back into a
        // byte, index 7 yields -128 and indices of 8 or more yield 0.
        if (validKeywords == null) return((byte)0);
        int i, len = validKeywords.length;
        byte bitMap = 1;
        for (i=0; i<len; i++) {
            if (keywordValue == validKeywords[i]) {
                return(bitMap);
            }
            bitMap <<= 1;
        }
        return((byte)0);
    }
    
    /**
     * Use this method to get the short value for a keyword
     */
    public short getShort(KeywordValue keywordValue) {
        // Same scheme in 16 bits: index 15 yields -32768, and indices of 16 or more yield 0.
        if (validKeywords == null) return((short)0);
        int i, len = validKeywords.length;
        short bitMap = 1;
        for (i=0; i<len; i++) {
            if (keywordValue == validKeywords[i]) {
                return(bitMap);
            }
            bitMap <<= 1;
        }
        return((short)0);
    }
    
    /**
     * From a bitMap, extract the first keyword active
     */
    public KeywordValue getKeywordValue(byte bitMap) {
        // Returns the keyword at the lowest set bit, so bitmap 6 (binary 110) returns index 1.
        // Only the first eight keywords can be reached.
        if (validKeywords == null || bitMap == 0) return(null);
        int i, len = validKeywords.length;
        if (len > 8) len = 8; // use getKeywordValue(short) instead of overflow
        byte j = 1;
        for (i=0; i<len; i++) {
            if( (bitMap & j) != 0) {
                return(validKeywords[i]);
            }
            j <<= 1;
        }
        return(null);
    }
    
    /**
     * From a bitMap, extract the first keyword active
     */
    public KeywordValue getKeywordValue(short bitMap) {
        // Same lookup as the byte form but over sixteen bits, so bitmap 5 (binary 101) returns
        // index 0.
        if (validKeywords == null || bitMap == 0) return(null);
        int i, len = validKeywords.length;
        if (len > 16) len = 16; // a short holds only 16 bits
        short j = 1;
        for (i=0; i<len; i++) {
            if( (bitMap & j) != 0) {
                return(validKeywords[i]);
            }
            j <<= 1;
        }
        return(null);
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public KeywordValue[] getValidKeywords() {
        return(validKeywords);
    }

    /**
     * Unlike the stored SAC codes, the result holds CSS primitive types, in a fresh array on each
     * call.
     */
    public short[] getValidPrimitives() {
        if (validPrimitives == null) return(null);
        short[] types = new short[validPrimitives.length];
        for (int i=0; i<types.length; i++) {
            types[i] = ParsingUtil.sac2cssType(validPrimitives[i]);
        }
        return(types);
    }

    /**
     * Matching is by converted CSS type, so a value passes if any listed SAC type maps to the same
     * CSS type as the value. Null validPrimitives accepts nothing.
     */
    private boolean canAcceptPrimitiveType(short primType)
    {
        if (validPrimitives == null) return(false);
        for (int i=validPrimitives.length - 1; i >= 0; i--) {
            if (primType == ParsingUtil.sac2cssType(validPrimitives[i]))
                return(true);
        }
        return(false);
    }

}
