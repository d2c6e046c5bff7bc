// Stand-in for the IDE host's URL chooser set-up hook: a field's browse action hands it the chooser before showing it.
package oracle.ide.net;

public interface URLChooserInit
{
  void initURLChooser(URLChooser urlChooser);
}
