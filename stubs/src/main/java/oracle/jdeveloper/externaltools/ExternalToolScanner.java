// Stand-in for the IDE's external-tools API: finds tools installed on the machine.
package oracle.jdeveloper.externaltools;

public interface ExternalToolScanner
{
  /** The tools found on this machine that are not among existing (the tools defined now). */
  ExternalTool[] findTools(java.util.List existing);

  /** Whether the scanner can look for tools here. */
  boolean canScan();

  /** The scanner's id, naming its settings. */
  String getId();
}
