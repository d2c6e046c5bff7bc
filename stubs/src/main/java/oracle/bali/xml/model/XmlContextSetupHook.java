// Stand-in for the IDE's XML-context setup hook: called for each XML editing context as it is set up.
package oracle.bali.xml.model;

public interface XmlContextSetupHook
{
  void setup(XmlContext context);
}
