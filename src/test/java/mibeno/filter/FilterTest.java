/*
 * Checks the Filter factories. NONE and an empty CHAIN return the very object passed in, and CHAIN
 * applies its filters left to right. MEDIAN(n) and AVERAGE(n) pass points through until n have
 * been seen, then give the per-axis median or mean of the last n.
 */
package mibeno.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import mibeno.util.Vn;

public class FilterTest {
	static void assertPoint(double x, double y, Vn actual) {
		assertEquals(x, actual.get(0), 1e-9);
		assertEquals(y, actual.get(1), 1e-9);
	}
	
	static Filter plus(final double dx) {
		return new Filter() {
			public Vn filter(Vn vn) {
				return vn.add(new Vn(dx, 0));
			}
		};
	}
	
	@Test
	public void noneAndChain() {
		Vn p = new Vn(1, 2);
		assertSame(p, Filter.NONE.filter(p));
		assertSame(p, Filter.CHAIN().filter(p));
		// left to right: (1 + 1) * 2, then (1 * 2) + 1
		Filter doubling = new Filter() {
			public Vn filter(Vn vn) {
				return vn.mul(2);
			}
		};
		assertPoint(4, 4, Filter.CHAIN(plus(1), doubling).filter(p));
		assertPoint(3, 4, Filter.CHAIN(doubling, plus(1)).filter(p));
	}
	
	@Test
	public void medianPassesThroughThenTakesPerAxisMedian() {
		Filter median = Filter.MEDIAN(3);
		assertPoint(1, 20, median.filter(new Vn(1, 20)));
		assertPoint(3, 10, median.filter(new Vn(3, 10)));
		// The window is now full: x of {1, 3, 2} has median 2, and y of {20, 10, 30} has median
		// 20.
		assertPoint(2, 20, median.filter(new Vn(2, 30)));
		assertPoint(3, 10, median.filter(new Vn(10, 0)));
		
		Filter even = Filter.MEDIAN(2);
		even.filter(new Vn(1, 4));
		// With an even window the two middle values are averaged: x (1 + 3) / 2 = 2, y (4 + 8) / 2
		// = 6.
		assertPoint(2, 6, even.filter(new Vn(3, 8)));
	}
	
	@Test
	public void averagePassesThroughThenSlides() {
		Filter average = Filter.AVERAGE(3);
		assertPoint(3, 0, average.filter(new Vn(3, 0)));
		assertPoint(6, 3, average.filter(new Vn(6, 3)));
		// x is (3 + 6 + 0) / 3 = 3 and y is (0 + 3 + 3) / 3 = 2.
		assertPoint(3, 2, average.filter(new Vn(0, 3)));
		assertPoint(5, 4, average.filter(new Vn(9, 6)));
		
		// a caller that fills one array for each point keeps its past points
		double[] xy = { 3, 0 };
		Filter reused = Filter.AVERAGE(2);
		reused.filter(new Vn(xy));
		xy[0] = 5;
		assertPoint(4, 0, reused.filter(new Vn(xy)));
	}
}
