/*
 * Exposes a native struct of two doubles through BridJ, where each x or y getter and setter pair
 * uses the same field index and so reads or writes the same value in native memory.
 */
package mibeno.lowlevel.config;

import org.bridj.Pointer;
import org.bridj.StructObject;
import org.bridj.ann.Field;
import org.bridj.ann.Library;

/**
 * Representation of a two-dimensional point.
 *
 */
@Library("MibenoGazeConfig")
public class tobiigaze_point_2d extends StructObject {
	public tobiigaze_point_2d() {
		super();
	}
	public tobiigaze_point_2d(Pointer pointer) {
		super(pointer);
	}
	@Field(0) 
	public double x() {
		return this.io.getDoubleField(this, 0);
	}
	/**
	 * Setters return this so several fields can be set in one chained call.
	 */
	@Field(0) 
	public tobiigaze_point_2d x(double x) {
		this.io.setDoubleField(this, 0, x);
		return this;
	}
	@Field(1) 
	public double y() {
		return this.io.getDoubleField(this, 1);
	}
	@Field(1) 
	public tobiigaze_point_2d y(double y) {
		this.io.setDoubleField(this, 1, y);
		return this;
	}
}
