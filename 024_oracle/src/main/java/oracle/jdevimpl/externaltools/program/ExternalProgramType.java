/*
 * Describes program-type external tools to the IDE. It creates ExternalProgramTool instances,
 * supplies their single options page and labels, and picks a default icon. The icon is the
 * executable's own file icon when the executable exists, otherwise the bundled program image.
 */
package oracle.jdevimpl.externaltools.program;

import java.io.File;
import java.net.URL;

import javax.swing.Icon;

import oracle.ide.net.URLFactory;
import oracle.jdeveloper.externaltools.ExternalTool;
import oracle.jdeveloper.externaltools.ExternalToolOptionsPage;
import oracle.jdeveloper.externaltools.ExternalToolType;
import oracle.jdevimpl.resource.ExternalToolsArb;

/**Descriptor object for the ExternalProgramTool class.
 * <p>Identifies the program and options page as being associated with
 * the same type.
 */
public class ExternalProgramType implements ExternalToolType
{
  public ExternalTool createExternalTool()
  {
    return new ExternalProgramTool();
  }


  public ExternalToolOptionsPage[] getOptionsPages()
  {
    return new ExternalToolOptionsPage[] {new ExternalProgramOptions()};
  }


  public URL getDefaultIconURL(ExternalTool tool)
  {
    // Expects an ExternalProgramTool whose executable has been set, since File rejects a null
    // path.
    ExternalProgramTool program = (ExternalProgramTool)tool;
    String exe = program.getExecutable();
    File f = new File(exe);

    if (f.exists())
    {
      // Converts platform separators to '/' for URL form, so C:\bin\x.exe becomes C:/bin/x.exe.
      String fixedPath = f.getPath().replace(File.separatorChar, '/');
      return URLFactory.newURL("ide.fileicon", fixedPath);
    }
    // Falls back to the same programtool.gif resource that ExternalProgramTool loads, resolved
    // next to this class.
    return (getClass().getResource("programtool.gif"));
  }

  public String getShortLabel()
  {
    return ExternalToolsArb.getString(ExternalToolsArb.PROGRAM_TYPE);
  }


  public String getLongLabel()
  {
    return ExternalToolsArb.getString(ExternalToolsArb.PROGRAM_TYPE_HINT);
  }


  public Icon getIcon()
  {
    return null;
  }


  public String getToolTipText()
  {
    return null;
  }
}
