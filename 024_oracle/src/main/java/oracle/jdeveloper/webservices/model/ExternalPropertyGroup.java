/*
 * Base for property groups whose copies need extra state, copied by subclasses through copyTo.
 */
package oracle.jdeveloper.webservices.model;

import oracle.javatools.data.HashStructure;

public abstract class ExternalPropertyGroup extends PropertyGroup
{
	
    public ExternalPropertyGroup()
    {
        super();
    }

    protected ExternalPropertyGroup(HashStructure storage)
    {
        super(storage);
    }

    /**
     * The superclass copy is completed by copyTo, which the subclass implements.
     */
    public PropertyGroup makeCopy()
    {
        ExternalPropertyGroup epg = (ExternalPropertyGroup) super.makeCopy();
        copyTo(epg);
        return epg;
    }

    public abstract void copyTo(ExternalPropertyGroup target);
}
