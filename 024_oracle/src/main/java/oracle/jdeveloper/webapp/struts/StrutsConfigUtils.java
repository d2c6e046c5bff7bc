package oracle.jdeveloper.webapp.struts;

import java.util.List;

import oracle.ide.Context;

/** What the web page tools ask of a project's Struts configuration. */
public interface StrutsConfigUtils
{
  /** The action paths (e.g. "/login.do") of the context's project, as strings. */
  public List getActionPaths(Context context);
}
