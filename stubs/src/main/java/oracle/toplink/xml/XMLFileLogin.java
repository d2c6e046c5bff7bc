// Stand-in for the mapping runtime's XML file login (oracle.toplink.xml.XMLFileLogin).
package oracle.toplink.xml;

import oracle.toplink.sessions.DatasourceLogin;

/**
 * A login to a directory of XML documents.
 */
public class XMLFileLogin extends DatasourceLogin
{
	private String baseDirectoryName;
	private boolean createsDirectoriesAsNeeded;

	public XMLFileLogin()
	{
		this(System.getProperty("user.dir"));
	}

	public XMLFileLogin(String baseDirectoryName)
	{
		super();
		this.baseDirectoryName = baseDirectoryName;
		this.setAccessorClass(XMLFileAccessor.class);
	}

	public void setBaseDirectoryName(String name)
	{
		this.baseDirectoryName = name;
	}

	public String getBaseDirectoryName()
	{
		return this.baseDirectoryName;
	}

	public void createDirectoriesAsNeeded()
	{
		this.createsDirectoriesAsNeeded = true;
	}

	public void dontCreateDirectoriesAsNeeded()
	{
		this.createsDirectoriesAsNeeded = false;
	}

	public boolean createsDirectoriesAsNeeded()
	{
		return this.createsDirectoriesAsNeeded;
	}
}
