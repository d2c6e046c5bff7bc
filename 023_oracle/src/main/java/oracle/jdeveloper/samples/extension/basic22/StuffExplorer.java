package oracle.jdeveloper.samples.extension.basic22;

import oracle.ide.explorer.Explorer;

/**
 * The structure explorer the StuffEditorAddin registers for SpecialNode objects.
 */
public class StuffExplorer extends Explorer
{
}
