/*
 * Runs Query and Tokenizalo against the database that SchoolDatabase prepares once for the class.
 * Both classes report problems by printing rather than throwing, so the failure tests capture
 * System.out and check the text together with a null result. The Tokenizalo cases cover one value,
 * several rows, no rows, a null column value, a missing table and an unreachable server; the Query
 * case checks that rows stay readable as String arrays after the call.
 */
package oracle.system.view.enter;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Vector;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Query runs one SQL string on the school database; Tokenizalo takes the single value of a one-row, one-column answer. */
class QueryTest {

  @BeforeAll
  static void database() throws Exception {
    // Creates the database when it is missing and runs the schema script before any test.
    SchoolDatabase.create();
  }

  /**
   * Swaps in an autoflushing capture stream and restores the old one in finally, even when r
   * throws.
   */
  private static String printed(Runnable r) {
    PrintStream old = System.out;
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    System.setOut(new PrintStream(buf, true, StandardCharsets.UTF_8));
    try {
      r.run();
    } finally {
      System.setOut(old);
    }
    return buf.toString(StandardCharsets.UTF_8);
  }

  @Test
  void singleValueOfAOneRowQuery() {
    // The constant is concatenated into the SQL, so exactly one school row matches.
    Tokenizalo t = new Tokenizalo("select nev from iskola where om_azonosito = " + IskolaKonstans.ISKOLA_AZONOSITO);
    assertEquals("Debreceni Általános Iskola", t.getEredmeny());
  }

  @Test
  void queryKeepsItsRowsAfterTheConnectionIsClosed() {
    // getRows is called only after the constructor has returned; row 0 is the lowest id because of
    // the order by.
    Vector rows = new Query("select om_azonosito, nev from diakok order by om_azonosito", 2).getRows();
    assertEquals(2, rows.size());
    assertArrayEquals(new String[] { "70000001", "Nagy Péter" }, (String[]) rows.get(0));
  }

  @Test
  void severalRowsOrNoneGiveNoValue() {
    String[] result = new String[1];
    // More than one row gives null and the printed message.
    String out = printed(() -> result[0] = new Tokenizalo("select nev from diakok").getEredmeny());
    assertNull(result[0]);
    assertTrue(out.contains("Több értéket ad vissza vagy semmit!"), out);

    // No pupil has id 0, so zero rows take the same path with the same message.
    out = printed(() -> result[0] = new Tokenizalo("select nev from diakok where om_azonosito = 0").getEredmeny());
    assertNull(result[0]);
    assertTrue(out.contains("Több értéket ad vissza vagy semmit!"), out);
  }

  @Test
  void aNullValueGivesNoValue() {
    String[] result = new String[1];
    // The school's megjegyzes column holds null, which gives a different printed message than a
    // row count problem.
    String out = printed(() -> result[0] = new Tokenizalo("select megjegyzes from iskola").getEredmeny());
    assertNull(result[0]);
    assertTrue(out.contains("Általános hiba! Ures!"), out);
  }

  @Test
  void aFailingQueryPrintsItsErrorAndGivesNoValue() {
    String[] result = new String[1];
    String out = printed(() -> result[0] = new Tokenizalo("select nev from nincs_ilyen_tabla").getEredmeny());
    assertNull(result[0]);
    // The printed database error names the missing table, followed by the no-rows message.
    assertTrue(out.contains("nincs_ilyen_tabla"), out);
    assertTrue(out.contains("Nem adott vissza sorokat!"), out);
  }

  @Test
  void anUnreachableDatabasePrintsItsErrorAndGivesNoValue() {
    String[] result = new String[1];
    // Points the connection at a database that does not exist; the property is cleared in finally
    // so later tests reach the real one.
    System.setProperty("school.db.connectionURL", "jdbc:postgresql://127.0.0.1:5432/nincs_ilyen_adatbazis");
    String out;
    try {
      out = printed(() -> result[0] = new Tokenizalo("select nev from iskola").getEredmeny());
    } finally {
      System.clearProperty("school.db.connectionURL");
    }
    assertNull(result[0]);
    assertTrue(out.contains("Nem sikerült kapcsolódni az adatbázishoz"), out);
    assertTrue(out.contains("Nem adott vissza sorokat!"), out);
  }
}
