// Stand-in for the IDE's Ant API: the node of an Ant build file, with its XML model.
package oracle.jdeveloper.ant;

import java.net.URL;

import oracle.bali.xml.model.XmlModel;
import oracle.ide.model.Node;
import oracle.ide.model.Project;

public class AntNode extends Node
{
  private XmlModel model;

  public AntNode()
  {
  }

  public AntNode(URL url)
  {
    super(url);
  }

  /** The XML model of the build file (one per node). */
  public synchronized XmlModel getModel(Project project)
  {
    if (model == null)
      model = new XmlModel(getURL());
    return model;
  }
}
