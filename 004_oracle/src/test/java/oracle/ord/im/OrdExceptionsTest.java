/*
 * Checks the interMedia exception subclasses. Each carries its fixed message code and its
 * constructor arguments in order. getMessage formats the default locale's bundle text with those
 * arguments, and falls back to the code plus the bracketed arguments when that bundle has no row
 * for the code.
 */
package oracle.ord.im;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Locale;

import org.junit.jupiter.api.Test;

class OrdExceptionsTest
{
  @Test
  void exceptionsCarryTheirCodesAndArguments()
  {
    OrdJboException[] all = {
      new DomainNoOwnerException("OrdImage"),
      new NotOrdDomainException("OrdImage"),
      new NotConnectedException("getContent", "OrdImage"),
      new MethodNotImplementedException("process", "OrdDoc"),
      new ClassNotSupportedException("OrdImage")
    };
    // Codes pair with the exceptions above by position.
    String[] codes = { "05000", "05001", "05002", "05004", "05005" };
    for (int i = 0; i < all.length; i++)
    {
      assertEquals(codes[i], all[i].getErrorCode());
    }
    assertArrayEquals(new Object[] { "process", "OrdDoc" }, all[3].getErrorParameters());
  }

  @Test
  void messagesComeFromTheDefaultLocalesBundle()
  {
    Locale saved = Locale.getDefault();
    // The default locale is switched for the bundle lookup and restored in finally, so other tests
    // keep theirs.
    Locale.setDefault(Locale.GERMAN);
    try
    {
      // Both constructor arguments appear inside the German text after the code and a colon.
      assertEquals("05002: Ungültiger Status: getContent-Methode wird nicht unterstützt, solange das "
                   + "OrdImage-Objekt nicht bei der Datenbank angemeldet ist.",
                   new NotConnectedException("getContent", "OrdImage").getMessage());
      // 05005 has no German row: the code and its argument remain.
      assertEquals("05005 [OrdImage]", new ClassNotSupportedException("OrdImage").getMessage());
    }
    finally
    {
      Locale.setDefault(saved);
    }
  }
}
