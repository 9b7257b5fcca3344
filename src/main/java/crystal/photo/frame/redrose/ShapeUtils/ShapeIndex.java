/*
 * Mutable holder for one int index, set by the constructor and changeable through its setter.
 */
package crystal.photo.frame.redrose.ShapeUtils;

public class ShapeIndex
{
	int index;

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public ShapeIndex(int index)
	{
	this.index = index;
	}
}
