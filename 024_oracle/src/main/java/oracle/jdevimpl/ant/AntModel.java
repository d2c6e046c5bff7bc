package oracle.jdevimpl.ant;

import java.net.URL;

import oracle.bali.xml.model.XmlModel;
import oracle.ide.Ide;
import oracle.jdeveloper.ant.AntContext;
import oracle.jdeveloper.ant.AntManager;

/**
 * The XML model of an Ant build file; its Ant context tells what the file holds (targets,
 * properties).
 */
public class AntModel extends XmlModel
{
  public AntModel(URL buildfile)
  {
    super(buildfile);
  }

  /** The Ant context of the build file, read in the active project; null when it can't be read. */
  public AntContext getAntContext()
  {
    return AntManager.getAntManager().getAntContext(getURL(), Ide.getActiveProject());
  }
}
