/*
 * Base strings and image file names for the progress dialogs, looked up by key through the
 * standard ResourceBundle mechanism.
 */
package oracle.jdevimpl.vcs.util.progress.res;

import java.util.ListResourceBundle;

public class Resource extends ListResourceBundle
{
  /**
   * Each row is a key and its value; the three Image entries are file names and the mnemonic
   * entries single letters, not display text.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  // NOTE: If you add items here, you must also add them to ANY translated Arbor files.
  static final Object contents[][] =
    {
      {"ProgressDialog.Stop", "Stop" },
      {"SteppedProgress.Image.doneTask", "progressTick.gif" },
      {"ProgressDialog.Cancelling", "Canceling action..." },
      {"SteppedProgress.Details.show", "Show Details >>" },
      {"SteppedProgressDialog.Complete", "Operation Complete" },
      {"SteppedProgress.Details.showMnemonic", "S" },
      {"SteppedProgress.Details.label", "Details:" },
      {"SteppedProgress.Failed.default", "Operation failed." },
      {"SteppedProgress.Hint.default", "Operation in progress" },
      {"SteppedProgress.Details.mnemonic", "D" },
      {"SteppedProgress.Image.currentTask", "progressCurrent.gif" },
      {"SteppedProgress.Finished.default", "Operation completed successfully." },
      {"SteppedProgress.Details.hideMnemonic", "H" },
      {"SteppedProgressDialog.Close", "Close" },
      {"SteppedProgress.Details.hide", "Hide Details <<" },
      {"SteppedProgress.Image.failedTask", "progressFailed.gif" }
    };
}
