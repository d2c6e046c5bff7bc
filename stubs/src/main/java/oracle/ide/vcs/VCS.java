// Stand-in for the IDE host's version-control system marker: what the VCS registry holds.
package oracle.ide.vcs;

public interface VCS
{
  String getId();
}
