// Stand-in for the mapping runtime's generated method definition (oracle.toplink.tools.codegen.NonreflectiveMethodDefinition).
package oracle.toplink.tools.codegen;

import java.io.PrintWriter;
import java.util.Iterator;
import java.util.Vector;

/**
 * A generated method (or constructor): return type, arguments (type and
 * name, in order), thrown exceptions and the lines of its body.
 */
public class NonreflectiveMethodDefinition extends CodeDefinition
{
	private String returnType = "void";
	private boolean isConstructor;
	private boolean isStatic;
	private boolean isAbstract;
	private final Vector argumentTypes = new Vector();
	private final Vector argumentNames = new Vector();
	private final Vector exceptions = new Vector();
	private final Vector lines = new Vector();

	public void setReturnType(String returnType) { this.returnType = returnType; }
	public String getReturnType() { return this.returnType; }
	public void setIsConstructor(boolean value) { this.isConstructor = value; }
	public void setIsStatic(boolean value) { this.isStatic = value; }
	public void setIsAbstract(boolean value) { this.isAbstract = value; }

	public void addArgument(String type, String name)
	{
		this.argumentTypes.add(type);
		this.argumentNames.add(name);
	}

	public Iterator argumentNames() { return this.argumentNames.iterator(); }
	public int argumentNamesSize() { return this.argumentNames.size(); }
	public String getArgumentName(int index) { return (String) this.argumentNames.get(index); }
	public String getArgumentType(int index) { return (String) this.argumentTypes.get(index); }
	public void addException(String exceptionClassName) { this.exceptions.add(exceptionClassName); }
	public void addLine(String line) { this.lines.add(line); }
	public Vector getLines() { return this.lines; }

	public void write(PrintWriter writer, String indent)
	{
		this.writeComment(writer, indent);
		StringBuffer header = new StringBuffer(indent);
		if (this.accessLevel != null && this.accessLevel.length() > 0) header.append(this.accessLevel).append(' ');
		if (this.isStatic) header.append("static ");
		if (this.isAbstract) header.append("abstract ");
		if ( ! this.isConstructor) header.append(this.returnType).append(' ');
		header.append(this.name).append('(');
		for (int i = 0; i < this.argumentNames.size(); i++) {
			if (i > 0) header.append(", ");
			header.append(this.argumentTypes.get(i)).append(' ').append(this.argumentNames.get(i));
		}
		header.append(')');
		for (int i = 0; i < this.exceptions.size(); i++) {
			header.append((i == 0) ? " throws " : ", ").append(this.exceptions.get(i));
		}
		if (this.isAbstract) {
			writer.println(header.append(';'));
			return;
		}
		writer.println(header.append(" {"));
		for (Iterator stream = this.lines.iterator(); stream.hasNext(); ) {
			writer.println(indent + "\t" + stream.next());
		}
		writer.println(indent + "}");
	}
}
