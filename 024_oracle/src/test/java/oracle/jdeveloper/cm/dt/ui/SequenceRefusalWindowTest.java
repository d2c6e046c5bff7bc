/*
 * Selects connection r99seq, opens File > New > Sequence, names the sequence and types "abc" into
 * Start with. Pressing OK must bring up an Invalid Value dialog carrying the quoted message. The
 * nested finally blocks undo things in reverse order: they dismiss the refusal, cancel the create
 * dialog, then restore the Applications tab and remove the connection, even when the assertion
 * fails.
 */
package oracle.jdeveloper.cm.dt.ui;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;

import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.TestDb;

import org.junit.jupiter.api.Test;

/** File > New > Sequence with a Start with that is no number: the refusal has its title and says which field wants what. */
class SequenceRefusalWindowTest
{
  @Test
  void startWithThatIsNoNumberIsRefusedWithATitleAndAReason() throws Exception
  {
    start();
    ConnectionManager.getInstance().putConnectionDescriptor("r99seq", TestDb.descriptor("r99seq"));
    tab("Connections");
    try
    {
      select("Database", "r99seq");
      menu("File", "New", "Sequence");
      Window dialog = dialog("Create Database Sequence");
      try
      {
        fill(dialog, "Name:", "ripeness");
        type(field(dialog, "Start with:"), "abc");
        press(dialog, "OK");
        Window refusal = dialog("Invalid Value");
        try
        {
          assertTrue(texts(refusal).contains("Start with must be a whole number, not \"abc\"."), texts(refusal));
        }
        finally
        {
          press(refusal, "OK");
          closed(refusal);
        }
      }
      finally
      {
        press(dialog, "Cancel");
        closed(dialog);
      }
    }
    finally
    {
      tab("Applications");
      ConnectionManager.getInstance().removeConnectionDescriptor("r99seq");
    }
  }
}
