package oracle.jdeveloper.vcs.spi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import oracle.ide.Ide;
import oracle.ide.panels.TraversableContext;

import org.junit.jupiter.api.Test;

/**
 * The version control properties page: entered, it shows the saved properties (a timeout in the
 * largest whole unit); left, it writes the page's values back into the preferences' map, which
 * then decides whether read-only files are checked out without asking.
 */
class VCSPropertyCustomizerTest
{
  @Test
  void thePageShowsAndSavesTheProperties() throws Exception
  {
    VCSPropertyCustomizer page = new VCSPropertyCustomizer(new String[] {
      VCSPropertyKey.KEY_AUTO_CHECKOUTS, VCSPropertyKey.KEY_OPERATION_TIMEOUT })
    {
    };
    TraversableContext tc = new TraversableContext();
    Map saved = VCSPropertyCustomizer.createDefaultProperties(new String[] {
      VCSPropertyKey.KEY_AUTO_CHECKOUTS, VCSPropertyKey.KEY_OPERATION_TIMEOUT });
    assertEquals(2, saved.size());
    saved.put(VCSPropertyKey.KEY_OPERATION_TIMEOUT, Integer.valueOf(7200));
    saved.put(VCSPropertyKey.KEY_AUTO_CHECKOUTS, Boolean.FALSE);
    tc.put(VCSPropertyKey.VCS_PROPERTIES_DATA_KEY, saved);

    page.onEntry(tc);
    page.onExit(tc);
    Map after = (Map) tc.find(VCSPropertyKey.VCS_PROPERTIES_DATA_KEY);
    assertEquals(Integer.valueOf(7200), after.get(VCSPropertyKey.KEY_OPERATION_TIMEOUT));
    assertEquals(Boolean.FALSE, after.get(VCSPropertyKey.KEY_AUTO_CHECKOUTS));

    Ide.getSettings().setData(VCSPropertyKey.VCS_PROPERTIES_DATA_KEY, after);
    try
    {
      assertFalse(VCSURLFileSystemHelper.isAutoCheckoutsSetImpl());
    }
    finally
    {
      Ide.getSettings().setData(VCSPropertyKey.VCS_PROPERTIES_DATA_KEY, null);
    }
    assertTrue(VCSURLFileSystemHelper.isAutoCheckoutsSetImpl());
  }
}
