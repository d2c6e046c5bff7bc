// Stand-in for the IDE host's helpable provider: gives the help for a helpable, e.g. the javadoc of the symbol at a code editor's caret.
package oracle.ide.help;

public interface HelpableProvider
{
  HelpInfo getHelpInfo(Helpable helpable);
}
