// Stand-in for the IDE's spin box buddy: the field of a spin box that shows and edits its value.
package oracle.bali.ewt.spinBox;

public interface SpinBuddy
{
}
