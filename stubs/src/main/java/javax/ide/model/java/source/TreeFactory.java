// Stand-in for the JSR-198 extension API's tree factory (javax.ide.model.java.source.TreeFactory): makes new trees for a file; the host's bridge implements it.
package javax.ide.model.java.source;

public abstract class TreeFactory
{
}
