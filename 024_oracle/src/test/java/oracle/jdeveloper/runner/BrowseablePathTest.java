/*
 * Checks that a lambda can serve as a BrowseablePath and returns its path as given, and that
 * CharacterEncoding.aliasName maps lower-case encoding names to canonical ones and returns null
 * for an unknown name.
 */
package oracle.jdeveloper.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

/** A page's browseable path, and the page encoding names JspSourceNode converts. */
class BrowseablePathTest
{
  @Test
  void pathAndEncodingNames()
  {
    BrowseablePath page = () -> "/pages/index.jsp";
    assertEquals("/pages/index.jsp", page.getBrowseablePath());
    assertEquals("UTF-8", sun.io.CharacterEncoding.aliasName("utf8"));
    assertEquals("ISO-8859-1", sun.io.CharacterEncoding.aliasName("iso-8859-1"));
    assertNull(sun.io.CharacterEncoding.aliasName("no-such-encoding"));
  }
}
