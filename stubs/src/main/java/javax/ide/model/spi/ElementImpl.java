// Stand-in for the JSR-198 extension API's element implementation (javax.ide.model.spi.ElementImpl): the host's side of an element.
package javax.ide.model.spi;

public interface ElementImpl
{
}
