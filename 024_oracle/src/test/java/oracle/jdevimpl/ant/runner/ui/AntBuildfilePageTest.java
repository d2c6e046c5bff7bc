/*
 * Loads an AntExternalTool into AntBuildfilePage and saves it back. Saving an unchanged buildfile
 * keeps the chosen targets. A different URL in the page's field clears them, and an empty field
 * leaves the page incomplete.
 */
package oracle.jdevimpl.ant.runner.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.URL;
import java.util.Collections;

import oracle.ide.net.URLFactory;
import oracle.ide.net.URLTextField;
import oracle.jdeveloper.ant.AntRunConfiguration;
import oracle.jdevimpl.ant.externaltools.AntExternalTool;

import org.junit.jupiter.api.Test;

/** An Ant tool's buildfile page: a new buildfile drops the targets chosen for the old one; an empty field is incomplete. */
class AntBuildfilePageTest
{
  @Test
  void newBuildfileClearsTheTargets()
  {
    URL a = URLFactory.newFileURL(new File("a", "build.xml").getAbsoluteFile());
    AntRunConfiguration rc = new AntRunConfiguration();
    rc.setBuildfile(a);
    rc.setTargetList(Collections.singletonList("compile"));
    AntExternalTool tool = new AntExternalTool();
    tool.setAntRunConfiguration(rc);
    AntBuildfilePage page = new AntBuildfilePage();
    // The page's initial focus is its buildfile field, which the test edits directly below.
    URLTextField field = (URLTextField)page.getInitialFocus();

    page.loadFrom(tool);
    // The buildfile is unchanged, so the compile target survives the save.
    page.saveTo(tool);
    assertEquals(Collections.singletonList("compile"), rc.getTargetList());

    URL b = URLFactory.newFileURL(new File("b", "build.xml").getAbsoluteFile());
    // A different buildfile: the compile target chosen for a/build.xml no longer applies, so
    // saving empties the list.
    field.setURL(b);
    page.saveTo(tool);
    assertEquals(b, rc.getBuildfile());
    assertTrue(rc.getTargetList().isEmpty());

    // An empty field gives no buildfile, so the page reports itself incomplete.
    field.setText("");
    assertFalse(page.isComplete());
  }
}
