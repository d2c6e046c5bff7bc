package oracle.jdevimpl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import oracle.ide.model.TechnologyRegistry;
import oracle.ideimpl.AddinLoader;

import org.junit.jupiter.api.Test;

public class AddinsTest
{
  /** Every add-in 023/024 list initializes from the IDE start. */
  @Test
  public void listedAddinsInitialize() throws Exception
  {
    List<String> listed = AddinLoader.listedAddins(getClass().getClassLoader());
    assertTrue(listed.contains("oracle.jdevimpl.faces.FacesAddin"));
    // the start the other tests share: its failures are those of the IDE start
    AddinLoader loader = IdeTestStart.start();
    assertEquals("{}", loader.getFailures().toString());
    assertEquals(listed.size(), loader.getAddins().size());
    // the JSF add-in registers its technology
    assertNotNull(TechnologyRegistry.getInstance().getTechId("JSF"));
  }
}
