package oracle.jdeveloper.webapp.struts;

/**
 * The Struts support of the web page tools. The Struts add-in registers its StrutsConfigUtils;
 * without it there is no Struts support and getStrutsConfigUtils answers null.
 */
public class Utils
{
  private static volatile StrutsConfigUtils s_utils;

  public static StrutsConfigUtils getStrutsConfigUtils()
  {
    return s_utils;
  }

  public static void setStrutsConfigUtils(StrutsConfigUtils utils)
  {
    s_utils = utils;
  }
}
