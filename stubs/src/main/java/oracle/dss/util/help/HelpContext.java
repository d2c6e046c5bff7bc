// Stand-in for the data-view beans' help context: a component that names its help topic.
package oracle.dss.util.help;

public interface HelpContext
{
  String getHelpContextID();
}
