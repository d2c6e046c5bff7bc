// Stand-in for the IDE host's add-in interface: the host constructs each listed add-in and calls initialize() once.
package oracle.ide;

public interface Addin
{
  void initialize();
}
