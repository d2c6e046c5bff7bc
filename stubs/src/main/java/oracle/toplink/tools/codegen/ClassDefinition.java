// Stand-in for the mapping runtime's generated class definition (oracle.toplink.tools.codegen.ClassDefinition).
package oracle.toplink.tools.codegen;

import java.io.PrintWriter;
import java.util.Iterator;
import java.util.TreeSet;
import java.util.Vector;

/**
 * A generated class (or interface): package, imports, superclass, interfaces,
 * attribute declarations and methods.
 */
public class ClassDefinition extends CodeDefinition
{
	private String packageName = "";
	private String superClass;
	private boolean isInterface;
	private final TreeSet imports = new TreeSet();
	private final Vector interfaces = new Vector();
	private final Vector attributes = new Vector();
	private final Vector methods = new Vector();

	public void setPackageName(String packageName) { this.packageName = packageName; }
	public String getPackageName() { return this.packageName; }
	public void setSuperClass(String superClass) { this.superClass = superClass; }
	public void setType(boolean isInterface) { this.isInterface = isInterface; }
	public void addImport(String importName) { this.imports.add(importName); }
	public void addInterface(String interfaceName) { this.interfaces.add(interfaceName); }
	/** An attribute declaration, as it stands in the class body (without the ';'). */
	public void addAttribute(String declaration) { this.attributes.add(declaration); }
	public void addMethod(NonreflectiveMethodDefinition method) { this.methods.add(method); }
	public Vector getMethods() { return this.methods; }

	public void write(PrintWriter writer, String indent)
	{
		if (this.packageName != null && this.packageName.length() > 0) {
			writer.println("package " + this.packageName + ";");
			writer.println();
		}
		for (Iterator stream = this.imports.iterator(); stream.hasNext(); ) {
			writer.println("import " + stream.next() + ";");
		}
		if ( ! this.imports.isEmpty()) {
			writer.println();
		}
		this.writeComment(writer, indent);
		StringBuffer header = new StringBuffer(indent);
		if (this.accessLevel != null && this.accessLevel.length() > 0) header.append(this.accessLevel).append(' ');
		header.append(this.isInterface ? "interface " : "class ").append(this.name);
		if (this.superClass != null && ! this.superClass.equals("java.lang.Object") && ! this.isInterface) {
			header.append(" extends ").append(this.superClass);
		}
		for (int i = 0; i < this.interfaces.size(); i++) {
			header.append((i == 0) ? (this.isInterface ? " extends " : " implements ") : ", ").append(this.interfaces.get(i));
		}
		writer.println(header.append(" {"));
		for (Iterator stream = this.attributes.iterator(); stream.hasNext(); ) {
			writer.println(indent + "\t" + stream.next() + ";");
		}
		for (Iterator stream = this.methods.iterator(); stream.hasNext(); ) {
			writer.println();
			((CodeDefinition) stream.next()).write(writer, indent + "\t");
		}
		writer.println(indent + "}");
	}
}
