// Stand-in for the IDE's external-tools API: finds tools installed on the machine.
package oracle.jdeveloper.externaltools;

public interface ExternalToolScanner
{
  ExternalTool[] findTools(ExternalTool[] existing);
}
