package oracle.wireless.dt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import oracle.ideimpl.AddinLoader;
import oracle.jdeveloper.jsp.JspWizardManager;
import oracle.wireless.dt.wizards.MobileJspWizardExtension;

import org.junit.jupiter.api.Test;

/** The Mobile add-in initializes from the IDE start. */
class MobileADFAddinTest
{
  @Test
  void initializesFromTheIdeStart() throws Exception
  {
    List<String> listed = AddinLoader.listedAddins(getClass().getClassLoader());
    assertTrue(listed.contains(MobileADFAddin.class.getName()));
    AddinLoader loader = new AddinLoader();
    loader.loadAddins(getClass().getClassLoader());
    assertEquals("{}", loader.getFailures().toString());

    // its technology scope is known and the JSP wizards' new-file page gets its panel
    assertNotNull(MobileADFAddin.getTechScope());
    assertTrue(JspWizardManager.getJspWizardManager().createJspWizardNewFilePanelExtension()
                 instanceof MobileJspWizardExtension);
  }
}
