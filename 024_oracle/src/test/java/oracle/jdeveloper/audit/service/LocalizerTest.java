/*
 * Checks how audit messages and labels come from resource bundles through Localizer, and how the
 * Severity enumeration factory maps names to constants. The violation helper builds a Rule whose
 * category and rule share one localizer and wraps it in a DefaultViolation. getMessage then reads
 * that rule's message from the bundle and fills its placeholders from the parameters added to the
 * violation.
 */
package oracle.jdeveloper.audit.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;


import oracle.jdeveloper.audit.analyzer.Category;
import oracle.jdeveloper.audit.analyzer.Rule;
import oracle.jdeveloper.audit.analyzer.Severity;
import oracle.jdevimpl.audit.core.DefaultViolation;
import oracle.jdevimpl.audit.java.JavaAnalyzerBundle;
import oracle.jdevimpl.audit.java.NamesAnalyzerBundle;

import org.junit.jupiter.api.Test;

public class LocalizerTest
{
  private static DefaultViolation violation(Localizer localizer, String rule)
  {
    // The category name "names" is fixed here; only the rule id and the localizer vary between
    // calls.
    Rule r = new Rule(rule, new Category("names", localizer), Severity.WARNING, localizer);
    return new DefaultViolation(r, null, 1);
  }

  /** Messages fill numbered and named placeholders; an array parameter shows its elements. */
  @Test
  public void placeholdersAreFilledFromParameters()
  {
    DefaultViolation names = violation(Localizer.instance(NamesAnalyzerBundle.class), "unconventional-class-name");
    names.addParameter("name", "foo");
    assertEquals("Class name foo first letter should be capitalized", names.getMessage());

    DefaultViolation exceptions = violation(Localizer.instance(JavaAnalyzerBundle.class), "exceptions-unhandled");
    // The array's elements are joined with ", " in the message, as the expected text shows.
    exceptions.addParameter("types", new String[] { "java.io.IOException", "java.lang.Exception" });
    assertEquals("Exceptions not handled: java.io.IOException, java.lang.Exception.", exceptions.getMessage());
  }

  /** A missing key falls back to the second key, then shows itself; a placeholder without parameter stays. */
  @Test
  public void missingTextsFallBack()
  {
    Localizer localizer = Localizer.instance(JavaAnalyzerBundle.class);
    // The first key is absent from the bundle, so the text of the second key is returned.
    assertEquals("Exceptions Unhandled", localizer.localize("rule.none.label", "rule.exceptions-unhandled.label", null));
    // With no fallback key, the missing key string itself is returned.
    assertEquals("rule.none.label", localizer.localize("rule.none.label", null));
    // No "types" parameter is added here, so the placeholder is left in the message as written.
    assertEquals("Exceptions not handled: {types}.", violation(localizer, "exceptions-unhandled").getMessage());
  }

  /** Retired severity names read as their replacement; an unknown name reads as nothing. */
  @Test
  public void retiredSeverityNamesAreSubstituted()
  {
    TypeSafeEnumerationFactory factory = TypeSafeEnumerationFactory.factory(Severity.class);
    TypeSafeEnumeration retired = factory.value("violation");
    assertSame(Severity.ADVISORY, retired);
    // A tag read back through value gives the same constant, so the two lookups are inverses.
    assertSame(Severity.ERROR, factory.value(factory.tag(Severity.ERROR)));
    assertNull(factory.value("fatal"));
  }
}
