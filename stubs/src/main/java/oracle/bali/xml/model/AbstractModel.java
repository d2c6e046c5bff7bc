// Stand-in for the IDE's XML library: the base type of its document models (the models data transfers drop into).
package oracle.bali.xml.model;

public abstract class AbstractModel
{
}
