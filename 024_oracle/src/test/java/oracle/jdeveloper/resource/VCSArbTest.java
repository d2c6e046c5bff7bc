package oracle.jdeveloper.resource;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import oracle.jdeveloper.vcs.spi.VCSMenuConstants;

import org.junit.jupiter.api.Test;

/**
 * The version-control bundle answers its callers by index: texts, formatted texts, mnemonics,
 * icons; an index no line uses holds nothing.
 */
public class VCSArbTest
{
  @Test
  void entriesByIndex()
  {
    assertEquals(VCSArb.getString(0), VCSMenuConstants.ACTION_CATEGORY_VERSIONING);
    assertEquals((int) 'V', VCSMenuConstants.CONTEXT_MENU_MNEMONIC.intValue());
    assertEquals("Processing A.java (batch 2 of 5)", VCSArb.format(72, new Object[] { "A.java", "2", "5" }));
    assertEquals("3 Files, 1 Folders", VCSArb.format(109, "3", "1"));
    assertNotNull(VCSArb.getIcon(181));
    assertNull(VCSArb.getString(1));
  }
}
