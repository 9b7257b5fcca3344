/*
 * Callback interface with one method, perform, that takes no arguments and returns nothing.
 */
package crystal.photo.frame.redrose.ShapeUtils;

public interface ShapeCallback
{
	public abstract void perform();
}
