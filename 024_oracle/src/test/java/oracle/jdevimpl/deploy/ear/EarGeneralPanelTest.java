/*
 * Drives EarGeneralPanel through a TraversableContext whose data holds the profile under
 * "ear-profile": onEntry fills the fields, and onExit checks them and writes them back only when
 * both pass.
 */
package oracle.jdevimpl.deploy.ear;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import javax.swing.JTextField;

import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.deploy.ear.EarProfile;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The EAR profile's General page: the EAR file must end with ".ear" and the application be named. */
class EarGeneralPanelTest
{
  @TempDir
  Path dir;

  @Test
  void earFileAndApplicationNameAreCheckedBeforeTheyGoIntoTheProfile() throws Exception
  {
    EarProfile profile = new EarProfile();
    Namespace data = new Namespace();
    data.put("ear-profile", profile);
    TraversableContext tc = new TraversableContext(data);
    EarGeneralPanel page = new EarGeneralPanel();
    page.onEntry(tc);
    // Fields are found by position, 1 for the application name and 3 for the EAR file; a layout
    // change moves them.
    JTextField name = (JTextField) page.getComponent(1);
    JTextField file = (JTextField) page.getComponent(3);

    name.setText("shop");
    file.setText(dir.resolve("shop.zip").toString());
    // shop.zip is refused because it lacks the .ear ending.
    assertThrows(TraversalException.class, () -> page.onExit(tc));
    file.setText(dir.resolve("shop.ear").toString());
    // A name of only a space counts as empty.
    name.setText(" ");
    assertThrows(TraversalException.class, () -> page.onExit(tc));
    // Neither refused exit wrote into the profile.
    assertNull(profile.getEarURL());

    name.setText("shop");
    page.onExit(tc);
    assertEquals("shop", profile.getEnterpriseAppName());
    assertTrue(profile.getEarURL().getPath().endsWith("/shop.ear"));
  }
}
