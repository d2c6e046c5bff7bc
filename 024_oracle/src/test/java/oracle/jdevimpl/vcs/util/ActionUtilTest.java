package oracle.jdevimpl.vcs.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ListResourceBundle;

import javax.swing.Action;

import oracle.ide.Ide;
import oracle.ide.controller.IdeAction;

import org.junit.jupiter.api.Test;

/**
 * Actions made by ActionUtil take their name and tooltip from the bundle keys of their base name;
 * an action made once keeps its settings; a shared icon id adds the version-control icon.
 */
class ActionUtilTest
{
  public static class Texts extends ListResourceBundle
  {
    protected Object[][] getContents()
    {
      return new Object[][] { { "COMMIT_NAME", "Commit" }, { "COMMIT_TOOLTIP", "Commit the files" } };
    }
  }

  @Test
  void anActionTakesItsPropertiesFromTheBundleOnce()
  {
    int id = Ide.findOrCreateCmdID("test.ActionUtil.commit");
    IdeAction action = ActionUtil.getAction(Texts.class, id, "test.CommitCommand", "COMMIT");
    assertEquals("Commit", action.getValue(Action.NAME));
    assertEquals("Commit the files", action.getValue(Action.SHORT_DESCRIPTION));
    assertEquals("test.CommitCommand", action.getCommand());
    assertNull(action.getValue(Action.SMALL_ICON));

    // asked again with another command, the action stays as it was made; the shared icon is added
    assertSame(action, ActionUtil.getAction(Texts.class, id, "test.Other", "OTHER", 0));
    assertEquals("test.CommitCommand", action.getCommand());
    assertNotNull(action.getValue(Action.SMALL_ICON));
  }
}
