/*
 * Holds one entity declaration for the parser. Its value is either a text string or a single
 * character in cdata, and it may also carry a system URL, public id and notation name. Bit flags
 * mark parameter and parsed entities. getReader wraps a non-empty value in a character reader
 * chained to the reader in use, so expansion resumes the outer input afterwards.
 */
package oracle.jdevimpl.webapp.parser;

import java.io.IOException;

import oracle.jdeveloper.xml.dtd.grammar.Entity;

public class XMLEntity implements Entity
{

    private String _mName;	
    
	/**
	 * Bit set holding PARAMETER_ENTITY and PARSED_ENTITY; other bits are never set by this class.
	 */
	int flags;
	String url;
    String pubid;        
	private char cdata;
    String ndata;
	boolean inStack;
	private String text;
	private XMLCharReader reader;
    /**
     * Bit flags kept in flags.
     */
    static final int PARAMETER_ENTITY = 0x10000;
    static final int PARSED_ENTITY = 0x20000;

	public XMLEntity(String name)
	{
		_mName = name;
	}
    public XMLEntity(String name, boolean parameterEntity)
	{
        this(name);
		text = "";
		inStack = false;
		if(parameterEntity)
			setNodeFlag(PARAMETER_ENTITY);
	}

	public XMLEntity(String name, boolean parameterEntity, int c)
	{
        this(name, parameterEntity);
		// The character is also copied into text, so getValue and getChar still work for
		// single-character entities.
		cdata = (char)c;
		text = String.valueOf(cdata);
	}

    
    public XMLEntity(String name, boolean parameterEntity, int c, boolean parsedEntity)
	{
        this(name, parameterEntity);
		cdata = (char)c;
		text = String.valueOf(cdata);
		// parsedEntity marks the single-character entity with PARSED_ENTITY.
		if(parsedEntity)
			setNodeFlag(PARSED_ENTITY);
	}

	public XMLEntity(String name, boolean parameterEntity, String s)
	{		
        this(name, parameterEntity);
		text = s;
	}

    public final String getName()
	{
		return _mName;
	}

	/**
	 * Values 1, 3, 4, 5, 7 and 8 are accepted silently; 2, 6 and any other value only print an
	 * error and do not throw.
	 */
	void checkChildType(int i)
	{
		switch(i)
		{
		case 1:
		case 3:
		case 4:
		case 5:
		case 7:
		case 8:
			return;

		case 2:
		case 6:
		default:
			System.err.println("XMLEntity : checkChildType - ERROR");
			break;
		}
	}

	char getChar(int i)
	{
		// text is null only after the name-only constructor, unless setValue has been called.
		if(text == null)
			return cdata;
		else
			return text.charAt(i);		
	}

	int getLength()
	{
		// A nonzero cdata marks a single-character entity and yields -1 instead of a length.
		if(cdata > '\0')
			return -1;
		if(text == null)
			return 0;
		else
			return text.length();
	}

	public String getValue()
	{
		return text;
	}

	public String getNotationName()
	{
		return ndata;
	}

	public String getPublicId()
	{
		return pubid;
	}

	static XMLCharReader getReader(XMLReader xmlreader, Entity entity) throws IOException
	{
		String value = entity.getValue();
		// A null or empty value yields null, so callers must handle entities with nothing to
		// expand.
		if(value != null && value.length() != 0)
		{
			XMLCharReader xmlcharreader = new XMLCharReader(value, xmlreader.getSystemId(), xmlreader.getPublicId());
			xmlcharreader.setPrevReader(xmlreader.input);
			return xmlcharreader;
		} else
		{
			return null;
		}
	}

	public String getSystemId()
	{
		return url;
	}

	boolean isExternalEntity()
	{
		return url != null;
	}

	boolean isParameterEntity()
	{
		return isNodeFlag(PARAMETER_ENTITY);
	}

	public void setValue(String value)
	{
		text = value;
	}

	void setNotationName(String value)
	{
		ndata = value;
	}

	void setURL(String url)
	{
		this.url = url;
	}

    public boolean isNodeFlag(int flag)
	{
		// True only when every bit of the mask is set, not just any of them.
		return (flags & flag) == flag;
	}

    public void resetNodeFlag(int flag)
	{
		flags &= ~flag;
	}

    public void setNodeFlag(int flag)
	{
		flags |= flag;
	}
}
