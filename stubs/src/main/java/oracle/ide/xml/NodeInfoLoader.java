// Stand-in for the IDE host's node info loader: registers its node infos the first time a file of its extension is recognized.
package oracle.ide.xml;

public interface NodeInfoLoader
{
  void loadNodeInfos();
}
