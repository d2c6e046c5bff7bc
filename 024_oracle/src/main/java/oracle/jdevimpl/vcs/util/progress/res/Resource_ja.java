/*
 * Locale variant of the progress resource bundle: ResourceBundle picks it by the _ja suffix and
 * falls back to the base Resource bundle for any key missing here.
 */
package oracle.jdevimpl.vcs.util.progress.res;

import java.util.ListResourceBundle;

public class Resource_ja extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Keys match the base bundle one for one; display texts are written as Unicode escapes, while
   * image file names and mnemonic letters stay the same as in the base.
   */
  static final Object contents[][] =
    {
      { "ProgressDialog.Stop", "\u505C\u6B62" },
      { "SteppedProgress.Image.doneTask", "progressTick.gif" },
      { "ProgressDialog.Cancelling", "\u30A2\u30AF\u30B7\u30E7\u30F3\u3092\u53D6\u308A\u6D88\u3057\u3066\u3044\u307E\u3059..." },
      { "SteppedProgress.Details.show", "\u8A73\u7D30\u3092\u8868\u793A >>" },
      { "SteppedProgressDialog.Complete", "\u64CD\u4F5C\u5B8C\u4E86" },
      { "SteppedProgress.Details.showMnemonic", "S" },
      { "SteppedProgress.Details.label", "\u8A73\u7D30:" },
      { "SteppedProgress.Failed.default", "\u64CD\u4F5C\u304C\u5931\u6557\u3057\u307E\u3057\u305F\u3002" },
      { "SteppedProgress.Hint.default", "\u64CD\u4F5C\u4E2D\u3067\u3059\u3002" },
      { "SteppedProgress.Details.mnemonic", "D" },
      { "SteppedProgress.Image.currentTask", "progressCurrent.gif" },
      { "SteppedProgress.Finished.default", "\u64CD\u4F5C\u306F\u6B63\u5E38\u306B\u5B8C\u4E86\u3057\u307E\u3057\u305F\u3002" },
      { "SteppedProgress.Details.hideMnemonic", "H" },
      { "SteppedProgressDialog.Close", "\u9589\u3058\u308B" },
      { "SteppedProgress.Details.hide", "\u8A73\u7D30\u3092\u9589\u3058\u308B <<" },
      { "SteppedProgress.Image.failedTask", "progressFailed.gif" }
    };
}
