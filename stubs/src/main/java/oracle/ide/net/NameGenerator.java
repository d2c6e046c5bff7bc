// Stand-in for the IDE host's name generator: hands out candidate names, one after the other.
package oracle.ide.net;

public interface NameGenerator
{
  String nextName();
}
