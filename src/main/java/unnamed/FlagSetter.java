/*
 * Contract for code that sets a boolean flag on a given object.
 */
package unnamed;

public interface FlagSetter {
	void setFlag(Object target, boolean flag);
}
