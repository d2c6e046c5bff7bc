// Stand-in for the IDE host's JSR-198 custom node interface (oracle.ideimpl.jsr198.model.Custom): an IDE node standing for an extension's own document.
package oracle.ideimpl.jsr198.model;

public interface Custom
{
  javax.ide.model.Document getJSRDocument();
}
