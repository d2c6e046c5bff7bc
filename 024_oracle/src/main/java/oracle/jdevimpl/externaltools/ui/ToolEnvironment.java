package oracle.jdevimpl.externaltools.ui;

import oracle.jdeveloper.externaltools.ExternalTool;
import oracle.jdeveloper.externaltools.ExternalToolType;

/**
 * What the pages defining or editing an external tool share: the tool's type
 * and the tool (a copy) being edited.
 */
final class ToolEnvironment
{
  private final ExternalToolType m_type;
  private final ExternalTool m_tool;

  ToolEnvironment(ExternalToolType type, ExternalTool tool)
  {
    m_type = type;
    m_tool = tool;
  }

  ExternalToolType getType()
  {
    return m_type;
  }

  ExternalTool getTool()
  {
    return m_tool;
  }
}
