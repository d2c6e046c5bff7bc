package oracle.jdeveloper.samples.extension.basic22;

import oracle.ide.model.Node;

/**
 * The node type whose structure the StuffEditorAddin shows in its StuffExplorer.
 */
public class SpecialNode extends Node
{
}
