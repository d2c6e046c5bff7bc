/*
 * Compiles a whitespace-separated query into a chain of clause objects and uses it to accept or
 * reject history entries. parse splits the text into tokens and passes one ParsePosition through
 * Expression, Column, ConditionalOperator, Value and the operator parsers, each consuming tokens
 * left to right; a missing, unknown or leftover token raises ParseException. accept compares each
 * clause's column, found through a model property's custom filter id, with a value that may be a
 * number, a yyyy-MM-dd date, a ${...} substitution, a REGEXP: pattern or plain text, then joins
 * clauses with AND or OR. A name set later drives equality, hashing and the label.
 */
package oracle.jdeveloper.history;

import java.net.URL;
import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import oracle.javatools.history.HistoryEntry;
import oracle.javatools.history.HistoryModel;
import oracle.javatools.history.HistoryProperty;

public class CustomFilter extends DefaultHistoryFilter {

  /**
   * Compared against the upper-cased token, so regexp: or Regexp: also mark a pattern; the text
   * after the prefix is the regular expression.
   */
  private static final String REGEXP_PREFIX = "REGEXP:";

  private final String _source;
  private final Expression _expression;
  /**
   * Optional display name; equals and hashCode both read it, so a filter's hash changes when it is
   * renamed.
   */
  private String _name;

  private CustomFilter(String source, Expression expression) {
    super();
    _source = source;
    _expression = expression;
  }

  /**
   * Two named filters are equal only when both name and source text match; if either is unnamed,
   * the superclass decides.
   */
  public boolean equals(Object o) {
    if (!(o instanceof CustomFilter))
      return false;
    String otherName = ((CustomFilter)o)._name;
    if (_name == null || otherName == null)
      return super.equals(o);
    return otherName.equals(_name) &&
           ((CustomFilter)o)._source.equals(_source);
  }

  public int hashCode() {
    // Named filters hash by name alone, which agrees with equals because equal named filters share
    // a name.
    return _name != null ? _name.intern().hashCode() : super.hashCode();
  }

  public void setName(String name) {
    _name = name;
  }

  public String getName() {
    return _name;
  }

  public String getSource() {
    return _source;
  }

  public boolean accept(HistoryModel model, URL url, HistoryEntry entry) {
    return _expression.evaluate(model, url, entry);
  }

  public String getShortLabel() {
    // Falls back to the raw query text when no name has been set.
    return _name != null ? _name : _source;
  }

  /**
   * Tokens are split on runs of whitespace, so operators need spaces around them: REVISION >= 1.5
   * AND DESCRIPTION MATCHES bug gives seven tokens, while REVISION>=1.5 is a single token and the
   * parse fails for lack of an operator. Leading whitespace yields an empty first token, which is
   * taken as the column name.
   */
  public static final CustomFilter parse(String source) throws ParseException {
    return new CustomFilter(source,
                            Expression.parse(source.split("\\s+"),
                                             new ParsePosition(0)));
  }

  /**
   * Date-only format (yyyy-MM-dd): parsing appends the local time zone
   * suffix, formatting truncates the output to the date part.
   */
  private static final DateFormat createDateFormat() {
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd zzz") {

      // Zone abbreviation with a leading space, appended by parse so that the yyyy-MM-dd zzz
      // pattern can read a bare date as midnight in that zone.
      private String _timezoneSuffix;

      {
        initTimezoneSuffix();
      }

      void initTimezoneSuffix() {
        // Taken from the default zone at instant zero, so the abbreviation is the one that zone
        // used at that instant.
        _timezoneSuffix = new StringBuffer().append(" ")
                                            .append((new SimpleDateFormat("zzz")).format(new Date(0)))
                                            .toString();
      }

      public Date parse(String source, ParsePosition pos) {
        return super.parse(new StringBuffer().append(source)
                                             .append(_timezoneSuffix)
                                             .toString(),
                           pos);
      }

      public StringBuffer format(Date date, StringBuffer toAppendTo,
                                 FieldPosition fieldPosition) {
        StringBuffer formatBuffer =
          super.format(date, toAppendTo, fieldPosition);
        // Keeps the first ten characters, the yyyy-MM-dd part, dropping the space and zone; the
        // callers here use format(Date), which starts from an empty buffer, so nothing precedes
        // the date.
        formatBuffer.setLength(10);
        return formatBuffer;
      }
    };
    return dateFormat;
  }

  /**
   * One clause, [NOT] column operator value, optionally followed by AND or OR and the rest of the
   * query as a nested Expression.
   */
  private static class Expression {

    private boolean _not;
    private Column _column;
    private ConditionalOperator _conditional;
    private Value _value;
    private BooleanOperator _boolean;
    private Expression _expression;

    static Expression parse(String[] tokens,
                            ParsePosition pp) throws ParseException {
      Expression expression = new Expression();
      if (pp.getIndex() < tokens.length &&
          tokens[pp.getIndex()].equalsIgnoreCase("NOT")) {
        expression._not = true;
        pp.setIndex(pp.getIndex() + 1);
      }
      // A lone NOT leaves no column to read.
      if (pp.getIndex() >= tokens.length)
        throw new ParseException("", 0);
      expression._column = Column.parse(tokens, pp);
      expression._conditional = ConditionalOperator.parse(tokens, pp);
      expression._value = Value.parse(tokens, pp);
      // Any token left after the value must be AND or OR, otherwise BooleanOperator.parse throws;
      // the recursive call then consumes the remainder of the tokens.
      if (pp.getIndex() < tokens.length) {
        expression._boolean = BooleanOperator.parse(tokens, pp);
        expression._expression = parse(tokens, pp);
      }
      if (pp.getIndex() >= tokens.length)
        return expression;
      throw new ParseException("", 0);
    }

    boolean evaluate(HistoryModel model, URL url, HistoryEntry entry) {
      // Clauses chain to the right with no precedence: A AND B OR C evaluates as A AND (B OR C),
      // and A OR B AND C as A OR (B AND C).
      boolean result = _evaluate(model, url, entry);
      if (_boolean != null)
        return _boolean.evaluate(model, url, entry, result, _expression);
      return result;
    }

    private boolean _evaluate(HistoryModel model, URL url, HistoryEntry entry) {
      // NOT flips only this clause, not the clauses chained after it; since a missing column value
      // makes the comparison false, NOT also accepts entries that lack the column.
      return _not ^ _conditional.evaluate(model, url, entry, _column, _value);
    }
  }

  private static class Column {

    private String _column;

    static Column parse(String[] tokens,
                        ParsePosition pp) throws ParseException {
      Column column = new Column();
      if (pp.getIndex() >= tokens.length)
        throw new ParseException("", 0);
      String token = tokens[pp.getIndex()];
      pp.setIndex(pp.getIndex() + 1);
      column._column = token;
      return column;
    }

    /**
     * Looks for the property whose custom filter id equals the token, ignoring case, among
     * DefaultHistoryProperty instances only; the first match wins. A null result, from an unknown
     * column or a null entry value, makes the comparison false.
     */
    Object evaluate(HistoryModel model, URL url, HistoryEntry entry) {
      HistoryProperty[] properties = model.getProperties();
      for (int i = 0; i < properties.length; i++) {
        if (!(properties[i] instanceof DefaultHistoryProperty))
          continue;
        String customFilterId =
          ((DefaultHistoryProperty)properties[i]).getCustomFilterId();
        if (customFilterId != null &&
            customFilterId.equalsIgnoreCase(_column))
          return entry.getValue(properties[i]);
      }
      return null;
    }
  }

  /**
   * An atom optionally followed by + or - and another Value, so arithmetic chains to the right: 10
   * - 3 - 2 evaluates as 10 - (3 - 2) = 9.
   */
  private static class Value {

    private static final long MILLIS_PER_DAY = 86400000L;

    private String _atom;
    private ArithmeticOperator _arithmetic;
    private Value _value;

    static Value parse(String[] tokens, ParsePosition pp) throws ParseException {
      Value value = new Value();
      if (pp.getIndex() >= tokens.length)
        throw new ParseException("", 0);
      String token = tokens[pp.getIndex()];
      pp.setIndex(pp.getIndex() + 1);
      value._atom = token;
      
      // A REGEXP: atom is checked while parsing, so an empty or malformed pattern is reported as a
      // ParseException instead of failing on every entry.
      if (value._atom.toUpperCase().startsWith(REGEXP_PREFIX)) {
        String regexp = value._atom.substring(REGEXP_PREFIX.length());
        if (regexp.equals(""))
          throw new ParseException("", 0);
        try {
          Pattern.compile(regexp);
        } catch (PatternSyntaxException pse) {
          throw new ParseException("", 0);
        }
      }
      
      // A standalone - token starts subtraction, so a negative number must be written without a
      // space, as -5.
      if (ArithmeticOperator.look(tokens, pp) != null) {
        value._arithmetic = ArithmeticOperator.parse(tokens, pp);
        value._value = Value.parse(tokens, pp);
      }
      return value;
    }

    Object evaluate(HistoryModel model, URL url, HistoryEntry entry) {
      Object result = _evaluate(model, url, entry);
      // Dates are sent through the day count and back, which drops the time of day before
      // comparison or arithmetic.
      if (result instanceof Date)
        result = convertLongToDate(convertDateToLong((Date)result));
      if (_arithmetic != null)
        return _arithmetic.evaluate(model, url, entry, result, _value);
      return result;
    }

    /**
     * Tries the readings in order: REGEXP: text is kept as is, ${name} is substituted, an optional
     * minus and digits become a Long, digits in a four-two-two dash layout become a Date, and
     * anything else stays a String. A digit run too large for a long throws NumberFormatException
     * and stays text, and 1.5 also stays text.
     */
    private Object _evaluate(HistoryModel model, URL url, HistoryEntry entry) {
      if (_atom.toUpperCase().startsWith(REGEXP_PREFIX))
        return _atom;

      if (Pattern.matches("^\\$\\{.+\\}$", _atom))
        return evaluateSubstitution(model, url);

      try {
        if (Pattern.matches("^-?\\d+$", _atom))
          return Long.valueOf(_atom);
      } catch (NumberFormatException nfe) {
        // fall thru...
      }

      try {
        if (Pattern.matches("^\\d{4}-\\d{2}-\\d{2}$", _atom))
          return createDateFormat().parse(_atom);
      } catch (ParseException pe) {
        // fall thru...
      }
      return _atom;
    }

    /**
     * Matches the atom exactly against ${name} for each substitution the manager holds; the first
     * match is evaluated, and an unknown name or a null result gives an empty string, which then
     * compares as text.
     */
    private Object evaluateSubstitution(HistoryModel model, URL url) {
      CustomFilterSubstitution[] substitutions =
        HistoryManager.getHistoryManager().getCustomFilterManager()
                      .getSubstitutions();
      Object result = null;
      for (int i = 0; i < substitutions.length; i++) {
        if (_atom.equals(new StringBuffer().append("${")
                                           .append(substitutions[i].getName())
                                           .append("}")
                                           .toString())) {
          result = substitutions[i].evaluate(model, url);
          break;
        }
      }
      return result != null ? result : "";
    }

    /**
     * Formats to yyyy-MM-dd and parses back to reach midnight of that date in the suffix zone,
     * then divides its millis by a day's length; if the round trip fails, the raw millis are
     * divided instead.
     */
    static final long convertDateToLong(Date date) {
      DateFormat dateFormat = createDateFormat();
      try {
        return dateFormat.parse(dateFormat.format(date))
                         .getTime() / MILLIS_PER_DAY;
      } catch (ParseException pe) {
        return date.getTime() / MILLIS_PER_DAY;
      }
    }

    /**
     * Starts from days times a day's millis, then the same format and parse round trip moves the
     * instant to midnight of the date it shows locally.
     */
    static final Date convertLongToDate(long days) {
      DateFormat dateFormat = createDateFormat();
      try {
        return dateFormat.parse(dateFormat.format(new Date(days *
                                                           MILLIS_PER_DAY)));
      } catch (ParseException pe) {
        return new Date(days * MILLIS_PER_DAY);
      }
    }
  }

  private static class ConditionalOperator extends oracle.ide.util.Enum {

    public static final ConditionalOperator EQUALS =
      new ConditionalOperator("EQUALS");
    public static final ConditionalOperator GREATER_OR_LESS_THAN =
      new ConditionalOperator("GREATER_OR_LESS_THAN");
    public static final ConditionalOperator NOT_EQUALS =
      new ConditionalOperator("NOT_EQUALS");
    public static final ConditionalOperator GREATER_THAN =
      new ConditionalOperator("GREATER_THAN");
    public static final ConditionalOperator LESS_THAN =
      new ConditionalOperator("LESS_THAN");
    public static final ConditionalOperator GREATER_THAN_OR_EQUALS =
      new ConditionalOperator("GREATER_THAN_OR_EQUALS");
    public static final ConditionalOperator LESS_THAN_OR_EQUALS =
      new ConditionalOperator("LESS_THAN_OR_EQUALS");
    public static final ConditionalOperator MATCHES =
      new ConditionalOperator("MATCHES");

    /**
     * The constants above are created before this initializer runs, so they take ordinals 0 to 7
     * in declaration order from the field's default zero; a constant declared below this line
     * would restart at 0.
     */
    private static int _nextOrdinal = 0;

    private ConditionalOperator(String name) {
      super(name, _nextOrdinal++);
    }

    /**
     * Symbols must match exactly and only MATCHES ignores case; the token is consumed before the
     * check, but a failure ends the whole parse.
     */
    static ConditionalOperator parse(String[] tokens,
                                     ParsePosition pp) throws ParseException {
      if (pp.getIndex() >= tokens.length)
        throw new ParseException("", 0);
      String token = tokens[pp.getIndex()];
      pp.setIndex(pp.getIndex() + 1);
      if (token.equals("="))
        return EQUALS;
      if (token.equals("<>"))
        return GREATER_OR_LESS_THAN;
      if (token.equals("!="))
        return NOT_EQUALS;
      if (token.equals(">"))
        return GREATER_THAN;
      if (token.equals("<"))
        return LESS_THAN;
      if (token.equals(">="))
        return GREATER_THAN_OR_EQUALS;
      if (token.equals("<="))
        return LESS_THAN_OR_EQUALS;
      if (token.equalsIgnoreCase("MATCHES"))
        return MATCHES;
      throw new ParseException("", 0);
    }

    boolean evaluate(HistoryModel model, URL url, HistoryEntry entry,
                     Column column, Value value) {
      if (column == null)
        return false;
      Object o1 = column.evaluate(model, url, entry);
      if (o1 == null)
        return false;
      Object o2 = value.evaluate(model, url, entry);

      // MATCHES compares display strings, with dates in the default date-time format. A REGEXP:
      // value is searched for anywhere in the column text, so REGEXP:^Fix accepts Fix typo;
      // otherwise the value must occur as a case-sensitive substring.
      if (this == MATCHES) {
        o1 = convertValueToString(o1, false);
        o2 = convertValueToString(o2, false);
        
        if (((String)o2).toUpperCase().startsWith(REGEXP_PREFIX)) {
          if (!(o1 instanceof String) || !(o2 instanceof String))
            return false;
          try {
            return Pattern.compile(((String)o2).substring(REGEXP_PREFIX.length())).matcher((String)o1).find();
          } catch (PatternSyntaxException pse) {
            return false;
          }
        }
        return ((String)o1).indexOf((String)o2) >= 0;
      } else {
        // Date columns are cut to the day like values are, and a numeric value facing a date
        // column is read as a day count, as produced by date arithmetic.
        if (o1 instanceof Date)
          o1 = Value.convertLongToDate(Value.convertDateToLong((Date)o1));
        if (o1 instanceof Date && o2 instanceof Number)
          o2 = Value.convertLongToDate(((Number)o2).longValue());
        // A revision column rebuilds the value as a RevisionIdentifier from its string, so
        // REVISION > 1.5 compares by Version when the label parses as one.
        if (o1 instanceof RevisionIdentifier)
          o2 = new RevisionIdentifier(null, convertValueToString(o2, true));
        // When the column value is not Comparable or the value is of another class, both sides
        // become strings: numbers in the locale's integer format, which may add grouping
        // separators, and dates as yyyy-MM-dd, so the order becomes lexicographic.
        if (!(o1 instanceof Comparable) || !((o1.getClass()).isInstance(o2))) {
          o1 = convertValueToString(o1, true);
          o2 = convertValueToString(o2, true);
        }

        Comparable c1 = (Comparable)o1;
        Comparable c2 = (Comparable)o2;

        if (this == EQUALS)
          return c1.equals(c2);
        // <> uses compareTo while != uses equals; the two differ only where a type's compareTo and
        // equals disagree.
        if (this == GREATER_OR_LESS_THAN)
          return c1.compareTo(c2) != 0;
        if (this == NOT_EQUALS)
          return !c1.equals(c2);
        if (this == GREATER_THAN)
          return c1.compareTo(c2) > 0;
        if (this == LESS_THAN)
          return c1.compareTo(c2) < 0;
        if (this == GREATER_THAN_OR_EQUALS)
          return c1.compareTo(c2) >= 0;
        if (this == LESS_THAN_OR_EQUALS)
          return c1.compareTo(c2) <= 0;
      }
      return false;
    }

    private String convertValueToString(Object value, boolean numeric) {
      if (value instanceof String)
        return value.toString();
      if (value instanceof Number)
        return NumberFormat.getIntegerInstance().format(value);
      if (value instanceof Date) {
        if (numeric)
          return createDateFormat().format(value);
        return DateFormat.getDateTimeInstance().format(value);
      }
      return value.toString();
    }
  }

  private static class ArithmeticOperator extends oracle.ide.util.Enum {

    public static final ArithmeticOperator PLUS =
      new ArithmeticOperator("PLUS");
    public static final ArithmeticOperator MINUS =
      new ArithmeticOperator("MINUS");

    /**
     * As in ConditionalOperator, PLUS and MINUS take ordinals 0 and 1 before this initializer
     * runs.
     */
    private static int _nextOrdinal = 0;

    private ArithmeticOperator(String name) {
      super(name, _nextOrdinal++);
    }

    /**
     * Called only after look has found an operator, so the advance here moves past a + or -.
     */
    static ArithmeticOperator parse(String[] tokens,
                                    ParsePosition pp) throws ParseException {
      ArithmeticOperator result = look(tokens, pp);
      pp.setIndex(pp.getIndex() + 1);
      if (result != null)
        return result;
      throw new ParseException("", 0);
    }

    static ArithmeticOperator look(String[] tokens, ParsePosition pp) {
      if (pp.getIndex() >= tokens.length)
        return null;
      String token = tokens[pp.getIndex()];
      if (token.equalsIgnoreCase("+"))
        return PLUS;
      if (token.equalsIgnoreCase("-"))
        return MINUS;
      return null;
    }

    /**
     * Dates on either side become day counts and the result is a Long, so a date minus 7 gives a
     * day count seven lower, which the comparison turns back into a date when the column holds
     * dates. If either side is not a number, the left side is returned unchanged.
     */
    Object evaluate(HistoryModel model, URL url, HistoryEntry entry,
                    Object leftProduction, Value rightValue) {
      Object o1 = leftProduction;
      Object o2 = rightValue.evaluate(model, url, entry);

      if (o1 instanceof Date)
        o1 = new Long(Value.convertDateToLong((Date)o1));
      if (o2 instanceof Date)
        o2 = new Long(Value.convertDateToLong((Date)o2));
      if (o1 instanceof Number && o2 instanceof Number) {
        if (this == PLUS)
          return new Long(((Number)o1).longValue() + ((Number)o2).longValue());
        if (this == MINUS)
          return new Long(((Number)o1).longValue() - ((Number)o2).longValue());
        return o1;
      }
      return o1;
    }
  }

  private static class BooleanOperator extends oracle.ide.util.Enum {

    public static final BooleanOperator AND = new BooleanOperator("AND");
    public static final BooleanOperator OR = new BooleanOperator("OR");

    /**
     * As in ConditionalOperator, AND and OR take ordinals 0 and 1 before this initializer runs.
     */
    private static int _nextOrdinal = 0;

    private BooleanOperator(String name) {
      super(name, _nextOrdinal++);
    }

    /**
     * The token is consumed even when it is not AND or OR, but the ParseException then ends the
     * parse.
     */
    static BooleanOperator parse(String[] tokens,
                                 ParsePosition pp) throws ParseException {
      BooleanOperator result = look(tokens, pp);
      pp.setIndex(pp.getIndex() + 1);
      if (result != null)
        return result;
      throw new ParseException("", 0);
    }

    static BooleanOperator look(String[] tokens, ParsePosition pp) {
      if (pp.getIndex() >= tokens.length)
        return null;
      String token = tokens[pp.getIndex()];
      if (token.equalsIgnoreCase("AND"))
        return AND;
      if (token.equalsIgnoreCase("OR"))
        return OR;
      return null;
    }

    /**
     * Short-circuits: the rest of the chain is evaluated only when the left result does not
     * already decide the answer.
     */
    boolean evaluate(HistoryModel model, URL url, HistoryEntry entry,
                     boolean leftProduction, Expression rightExpression) {
      if (this == AND)
        return leftProduction && rightExpression.evaluate(model, url, entry);
      if (this == OR)
        return leftProduction || rightExpression.evaluate(model, url, entry);
      return false;
    }
  }
}
