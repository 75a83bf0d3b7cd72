package app.core.types.generic.arrays;

/** The shape of an array: its dimensions and sizes, its options and the type of its elements. */
public class ArrayDescriptor {

	public final int dimensions;
	public final int[] sizes;
	public final int options;
	public final int elementType;

	public ArrayDescriptor(int dimensions, int[] sizes, int options, int elementType) {
		this.dimensions = dimensions;
		// The sizes array is kept as given, not copied. The field is final but the array's
		// contents are not.
		this.sizes = sizes;
		this.options = options;
		this.elementType = elementType;
	}
}
