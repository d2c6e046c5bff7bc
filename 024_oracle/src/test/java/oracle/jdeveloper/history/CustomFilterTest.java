/*
 * Tests the custom history filter language by parsing expressions and running them against single
 * entries. A stub model exposes only the date, revision and description columns and holds no
 * entries. Each entry is built with values for those three columns. parse turns the text into a
 * filter or throws ParseException, and accept checks one entry against the model's columns.
 * Equality and labels of named filters are checked last.
 */
package oracle.jdeveloper.history;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import oracle.javatools.compare.CompareContributor;
import oracle.javatools.history.DefaultHistoryEntry;
import oracle.javatools.history.HistoryEntry;
import oracle.javatools.history.HistoryModel;
import oracle.javatools.history.HistoryProperty;

import org.junit.jupiter.api.Test;

/**
 * Custom history filters: expressions over the date, revision and description columns.
 */
public class CustomFilterTest
{
  /**
   * The model only has to name its columns; a size of zero and null entries are enough, because
   * each entry is handed to accept directly.
   */
  static final HistoryModel MODEL = new HistoryModel()
  {
    public HistoryProperty[] getProperties()
    {
      return new HistoryProperty[] { SharedProperties.getDateProperty(), SharedProperties.getRevisionProperty(),
                                     SharedProperties.getDescriptionProperty() };
    }

    public int getSize() { return 0; }

    public HistoryEntry getEntry(int index) { return null; }
  };

  static HistoryEntry entry(String day, String revision, String description) throws Exception
  {
    DefaultHistoryEntry e = new DefaultHistoryEntry()
    {
      // The compare contributor plays no part in filtering, so null is returned.
      public CompareContributor getCompareContributor() { return null; }
    };
    // Every entry gets the time 15:30 on its day, so the day comparisons below also show that the
    // time of day is ignored.
    e.setValue(SharedProperties.getDateProperty(), new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(day + " 15:30"));
    // The revision identifier is built from a null first argument and the revision text.
    e.setValue(SharedProperties.getRevisionProperty(), new RevisionIdentifier(null, revision));
    e.setValue(SharedProperties.getDescriptionProperty(), description);
    return e;
  }

  static boolean accepts(String expression, HistoryEntry e) throws ParseException
  {
    // The second argument to accept is passed as null.
    return CustomFilter.parse(expression).accept(MODEL, null, e);
  }

  @Test
  void comparesColumnsByTheirTypes() throws Exception
  {
    HistoryEntry e = entry("2024-03-05", "1.10", "fixed the parser");
    // Column names match in any case (date as well as DATE), and an equal day holds even though
    // the entry's time is 15:30.
    assertTrue(accepts("date = 2024-03-05", e));
    assertTrue(accepts("DATE >= 2024-03-01 AND DATE < 2024-04-01", e));
    // revisions order by version number, not as text
    assertTrue(accepts("REVISION > 1.9", e));
    // Without REGEXP:, MATCHES finds the word anywhere in the description.
    assertTrue(accepts("DESCRIPTION MATCHES parser", e));
    // After REGEXP: the text is a regular expression, here anchored to the start.
    assertTrue(accepts("DESCRIPTION MATCHES REGEXP:^fix", e));
    // Matching is case-sensitive: Parser does not match parser.
    assertFalse(accepts("DESCRIPTION MATCHES Parser", e));
  }

  @Test
  void notAppliesToOneComparisonAndChainsRunRightToLeft() throws Exception
  {
    HistoryEntry e = entry("2024-03-05", "2", "merge");
    // NOT applies only to the comparison right after it; the description is merge, not fix.
    assertTrue(accepts("NOT DESCRIPTION = fix", e));
    // A OR B AND C reads as A OR (B AND C)
    assertTrue(accepts("DESCRIPTION = merge OR REVISION = 9 AND DESCRIPTION = x", e));
    // an unknown column never matches, so NOT makes it match
    assertFalse(accepts("AUTHOR = me", e));
    assertTrue(accepts("NOT AUTHOR = me", e));
  }

  @Test
  void dayArithmeticOnDates() throws Exception
  {
    HistoryEntry e = entry("2024-03-05", "2", "x");
    // The right side is day 10 minus 6 days, which is day 4, and the entry's day 5 is later.
    assertTrue(accepts("DATE > 2024-03-10 - 6", e));
    // Minus 5 gives day 5, the entry's own day, and the 15:30 time does not make the entry later,
    // so whole days are compared.
    assertFalse(accepts("DATE > 2024-03-10 - 5", e));
  }

  @Test
  void badExpressionsAreRefused()
  {
    // Each is refused at parse time: a missing value, an unknown operator, a regular expression
    // that does not compile, and an unknown connective.
    assertThrows(ParseException.class, () -> CustomFilter.parse("DATE >"));
    assertThrows(ParseException.class, () -> CustomFilter.parse("DATE ~ 3"));
    assertThrows(ParseException.class, () -> CustomFilter.parse("DESCRIPTION MATCHES REGEXP:("));
    assertThrows(ParseException.class, () -> CustomFilter.parse("DATE = 1 XOR DATE = 2"));
  }

  @Test
  void namedFiltersAreEqualByNameAndSource() throws Exception
  {
    CustomFilter a = CustomFilter.parse("DATE > 2024-01-01");
    CustomFilter b = CustomFilter.parse("DATE > 2024-01-01");
    a.setName("recent");
    b.setName("recent");
    // Two filters parsed from the same text and given the same name are equal.
    assertEquals(a, b);
    // The short label is the filter's name, not its expression.
    assertEquals("recent", a.getShortLabel());
  }
}
