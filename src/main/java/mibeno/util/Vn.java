package mibeno.util;

import java.util.Arrays;
import java.util.List;

/**
 * An immutable vector of doubles, e.g. a gaze point (x, y).
 */
public class Vn {
	private final double[] values;
	
	public Vn(double... values) {
		// Copies the array, so a caller that refills its own array afterwards leaves this vector
		// unchanged; FilterTest relies on this.
		this.values = values.clone();
	}
	
	public double get(int index) {
		return values[index];
	}
	
	public Vn add(Vn other) {
		double[] sum = new double[values.length];
		for (int i = 0; i < sum.length; i++)
			sum[i] = values[i] + other.values[i];
		return new Vn(sum);
	}
	
	public Vn mul(double factor) {
		double[] product = new double[values.length];
		for (int i = 0; i < product.length; i++)
			product[i] = values[i] * factor;
		return new Vn(product);
	}
	
	/**
	 * The median of the elements; for an even count, the mean of the two middle ones.
	 */
	public double median() {
		// Sorts a copy so the stored order stays as given.
		double[] sorted = values.clone();
		Arrays.sort(sorted);
		int middle = sorted.length / 2;
		if (sorted.length % 2 == 1)
			return sorted[middle];
		// Example: {4, 1, 3, 2} sorts to 1 2 3 4, middle 2, giving (2 + 3) / 2 = 2.5. An empty
		// vector throws here at index -1.
		return (sorted[middle - 1] + sorted[middle]) / 2;
	}
	
	/**
	 * The vector of the index-th element of each vector, e.g. row(points, 0) gives all x values.
	 */
	static public Vn row(List<Vn> vectors, int index) {
		double[] row = new double[vectors.size()];
		for (int i = 0; i < row.length; i++)
			row[i] = vectors.get(i).values[index];
		return new Vn(row);
	}
}
