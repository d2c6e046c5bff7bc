/*
 * Tests the path matcher that maps URL paths to targets by rules. A key ending in '*' matches that
 * prefix at a '/' boundary, the longest key wins, "/" catches all else, "/~*" rewrites user
 * directories and a key starting with '*' matches a suffix. Also covered: lookup and removal by
 * key, case handling, key normalization, clone independence and loading rules from a stream.
 */
package oracle.aurora.mts.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;

import org.junit.jupiter.api.Test;

class StringMatcherTest {

  @Test
  void mapsPathsAndUserDirectories() throws Exception {
    StringMatcher m = new StringMatcher();
    m.put("/", "root");
    m.put("/docs*", "docs");
    m.put("/docs/api*", "api");
    m.put("/~*", "/$user/public_html");

    // Three rules fit; "/docs/api*" wins as the longest, and the matched path is its key without
    // the '*'.
    StringMatchResult r = m.match("/docs/api/index.html");
    assertEquals("api", r.getTarget());
    assertEquals("/docs/api", r.getMatchedPath());
    assertEquals("/index.html", r.rest);

    r = m.match("/other/x");
    assertEquals("root", r.getTarget());
    assertEquals("/other/x", r.rest);

    // For a user rule, $user becomes the name after '~' and the rest of the path joins the target,
    // so rest is null.
    r = m.match("/~bob/a.html");
    assertEquals("/bob/public_html/a.html", r.getTarget());
    assertNull(r.rest);
    assertEquals("/bob/public_html", m.match("/~bob").getTarget());
  }

  @Test
  void theRootRuleIsFoundAndRemovedByTheRootPath() throws Exception {
    StringMatcher m = new StringMatcher();
    m.put("/", "root");
    assertEquals("root", m.get("/"));
    assertEquals("root", m.remove("/"));
    assertNull(m.match("/x"));
  }

  @Test
  void matchesOnlyAtSlashBoundaries() throws Exception {
    StringMatcher m = new StringMatcher();
    m.put("/docs*", "docs");
    // "/docsx" does not continue "/docs" at a slash, so nothing matches, while the exact key
    // leaves an empty rest.
    assertNull(m.match("/docsx"));
    assertEquals("", m.match("/docs").rest);
    assertNull(m.match("/~bob/a.html"));
    assertNull(m.match(null));
  }

  @Test
  void caseAndNormalizedKeys() throws Exception {
    StringMatcher m = new StringMatcher(false);
    // Repeated and trailing slashes are normalized, so "/Docs/" finds the same rule; with the
    // matcher case-insensitive, "/DOCS" matches too.
    m.put("//Docs//", "docs");
    assertEquals("docs", m.match("/DOCS").getTarget());
    assertEquals("docs", m.get("/Docs/"));
    m.setCaseSensitive(true);
    assertNull(m.match("/DOCS"));

    // Removal still finds the rule by its stored case after the switch, and the rule is then gone.
    assertEquals("docs", m.remove("/Docs"));
    assertNull(m.match("/Docs"));
  }

  @Test
  void aCloneHasItsOwnRules() throws Exception {
    StringMatcher m = new StringMatcher();
    m.put("/docs*", "docs");
    StringMatcher c = (StringMatcher) m.clone();
    c.remove("/docs*");
    c.put("/api*", "api");
    assertEquals("docs", m.match("/docs/x").getTarget());
    assertNull(m.match("/api"));
    assertEquals("api", c.match("/api").getTarget());
    assertNull(c.match("/docs"));
  }

  @Test
  void loadsRulesSkippingBadPatterns() throws Exception {
    // One rule per line as key=target. The key with a '*' inside is skipped during loading,
    // leaving two rules, but put refuses such a key with REException.
    String rules = "/docs*=docs\n/a*b*=bad\n*.jsp=jsp\n";
    StringMatcher m = new StringMatcher(new ByteArrayInputStream(rules.getBytes()));
    assertEquals(2, m.size());
    assertEquals("docs", m.match("/docs/x").getTarget());
    assertEquals("jsp", m.match("/app/page.jsp").getTarget());
    assertThrows(REException.class, () -> m.put("/a*b", "bad"));
  }
}
