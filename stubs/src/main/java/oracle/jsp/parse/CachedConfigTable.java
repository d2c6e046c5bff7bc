// Stand-in for the JSP translator's cache of a web application's parsed configuration (one per project); the translator fills it, none is in the build.
package oracle.jsp.parse;

public class CachedConfigTable
{
}
