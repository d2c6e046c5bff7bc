// Stand-in for the JSR-198 extension API's element (javax.ide.model.Element): anything of the IDE's model an extension sees.
package javax.ide.model;

public interface Element
{
}
