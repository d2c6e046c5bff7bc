package oracle.jdevimpl.runner.profile;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.URL;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.DialogUtil;
import oracle.ide.net.DefaultURLFilter;
import oracle.ide.net.URLChooser;

/**
 * The profiler's results files: the user picks a saved run, and its stream is opened for reading.
 */
final class FileSaver
{
  private FileSaver()
  {
  }

  /** The saved results file the user picks, or null when the dialog is cancelled. */
  static URL chooseFileName(Context context)
  {
    DefaultURLFilter filt = new DefaultURLFilter(ProfArb.getString(ProfArb.PROFILE_PROCESS_LABEL_PREFIX), ".prf"); //NOT LOCALIZABLE
    URLChooser chooser = DialogUtil.newURLChooser(context);
    chooser.setURLFilter(filt);
    if (chooser.showOpenDialog(Ide.getMainWindow(), ProfArb.getString(ProfArb.PROFILE_PROCESS_LABEL_PREFIX)) != 0)
      return null;
    return chooser.getSelectedURL();
  }

  /** The file's data, or null when it can't be opened. */
  static DataInputStream selectResultStream(URL url)
  {
    try
    {
      return new DataInputStream(new BufferedInputStream(url.openStream()));
    }
    catch (IOException e)
    {
      return null;
    }
  }
}
