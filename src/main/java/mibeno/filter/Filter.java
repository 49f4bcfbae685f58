/*
 * Smooths a stream of 2D Vn samples one call at a time. NONE returns its input, CHAIN passes each
 * value through its filters in argument order, and MEDIAN and AVERAGE each keep their own window
 * of the last N inputs, returning the raw input until N have arrived and a smoothed value after
 * that.
 */
package mibeno.filter;

import java.util.LinkedList;
import java.util.List;

import mibeno.util.Vn;

public abstract class Filter {
	protected Filter() {}
	public abstract Vn filter(Vn vn);
	
	static public Filter NONE = new Filter() {
		public Vn filter(Vn vn) {
			return vn;
		}
	};
	
	static public Filter CHAIN(final Filter... filters) {
		return new Filter() {
			public Vn filter(Vn vn) {
				for (Filter filter : filters)
					vn = filter.filter(vn);
				return vn;
			}
		};
	}
	
	static public Filter MEDIAN(final int N) {
		return new Filter() {
			private List<Vn> past = new LinkedList<Vn>();
			
			public Vn filter(Vn vn) {
				past.add(vn);
				if (past.size() > N)
					past.remove(0);
				
				if (past.size() < N)
					return vn;
				
				// The result combines two medians taken separately, by index 0 and index 1, so it
				// need not equal any one stored sample.
				double mx = Vn.row(past,0).median();
				double my = Vn.row(past,1).median();
				return new Vn(mx,my);
			}
		};
	}
	
	static public Filter AVERAGE(final int N) {
		return new Filter() {
			private List<Vn> past = new LinkedList<Vn>();
			
			public Vn filter(Vn vn) {
				past.add(vn);
				if (past.size() > N)
					past.remove(0);
				
				if (past.size() < N)
					return vn;
				
				Vn xy = past.get(0);
				
				for (int i = 1; i < past.size(); i++)
					xy = xy.add(past.get(i));
				
				return xy.mul(1./past.size());
			}
		};
	}

}
