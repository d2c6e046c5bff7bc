/*
 * Wraps an int of java.lang.reflect.Modifier bits. Every change goes through setCode, whether it
 * comes from the flag setters or the access setters. setCode fires a "code" change carrying the
 * old and new values. Subclasses can override setCode to copy the bits elsewhere, as
 * MWMethod.getModifier does.
 */
package oracle.toplink.workbench.model.meta;

import java.lang.reflect.Modifier;

import oracle.toplink.workbench.model.MWModelObject;

/**
 * The Java modifiers of a class, attribute or method, as the bits of
 * java.lang.reflect.Modifier.
 */
public class MWModifier
	extends MWModelObject
{
	private int code;

	public static final String CODE_PROPERTY = "code";

	private MWModifier() {
		super();
	}

	public MWModifier(MWModelObject parent) {
		// Starts with PUBLIC as the only bit set.
		this(parent, Modifier.PUBLIC);
	}

	public MWModifier(MWModelObject parent, int code) {
		super(parent);
		this.code = code;
	}

	public int getCode() {
		return this.code;
	}

	public void setCode(int code) {
		int old = this.code;
		this.code = code;
		this.firePropertyChange(CODE_PROPERTY, old, code);
	}

	private void setFlag(int flag, boolean on) {
		// Turning a flag on ORs it in, and turning it off masks it out. For example, PUBLIC (1)
		// with setStatic(true) becomes 9.
		this.setCode(on ? (this.code | flag) : (this.code & ~flag));
	}

	public boolean isPublic() { return Modifier.isPublic(this.code); }
	public boolean isPrivate() { return Modifier.isPrivate(this.code); }
	public boolean isProtected() { return Modifier.isProtected(this.code); }
	public boolean isStatic() { return Modifier.isStatic(this.code); }
	public boolean isFinal() { return Modifier.isFinal(this.code); }
	public boolean isAbstract() { return Modifier.isAbstract(this.code); }
	public boolean isTransient() { return Modifier.isTransient(this.code); }

	/** Setting one access level clears the others. */
	public void setPublic(boolean on) {
		// Turning public off leaves no access bit at all, which is package access. Turning it on
		// over PRIVATE changes the code from 2 to 1.
		this.setCode(on ? ((this.code & ~(Modifier.PRIVATE | Modifier.PROTECTED)) | Modifier.PUBLIC) : (this.code & ~Modifier.PUBLIC));
	}

	public void setPrivate(boolean on) {
		this.setCode(on ? ((this.code & ~(Modifier.PUBLIC | Modifier.PROTECTED)) | Modifier.PRIVATE) : (this.code & ~Modifier.PRIVATE));
	}

	public void setStatic(boolean on) { this.setFlag(Modifier.STATIC, on); }
	public void setFinal(boolean on) { this.setFlag(Modifier.FINAL, on); }
	public void setAbstract(boolean on) { this.setFlag(Modifier.ABSTRACT, on); }
	public void setTransient(boolean on) { this.setFlag(Modifier.TRANSIENT, on); }

	/** The modifiers as source code ("public static final"). */
	public String accessLevel() {
		// The INTERFACE bit is masked out of the text. For example, PUBLIC|ABSTRACT prints as
		// "public abstract".
		return Modifier.toString(this.code & ~Modifier.INTERFACE);
	}

	protected void toString(java.io.PrintWriter pw) {
		// Unlike accessLevel, this prints the INTERFACE bit as well.
		pw.print(Modifier.toString(this.code));
	}
}
