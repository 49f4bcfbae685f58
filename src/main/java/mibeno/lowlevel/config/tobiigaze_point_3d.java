/*
 * Exposes a native point of three doubles through BridJ; field indexes 0, 1 and 2 fix the x, y, z
 * order of the layout, so they must follow the C struct.
 */
package mibeno.lowlevel.config;

import org.bridj.Pointer;
import org.bridj.StructObject;
import org.bridj.ann.Field;
import org.bridj.ann.Library;

/**
 * Representation of a three-dimensional point.
 *
 */
@Library("MibenoGazeConfig")
public class tobiigaze_point_3d extends StructObject {
	public tobiigaze_point_3d() {
		super();
	}
	/**
	 * Wraps native memory at the given pointer rather than allocating a new struct, so writes land
	 * in that memory.
	 */
	public tobiigaze_point_3d(Pointer pointer) {
		super(pointer);
	}
	@Field(0) 
	public double x() {
		return this.io.getDoubleField(this, 0);
	}
	@Field(0) 
	public tobiigaze_point_3d x(double x) {
		this.io.setDoubleField(this, 0, x);
		return this;
	}
	@Field(1) 
	public double y() {
		return this.io.getDoubleField(this, 1);
	}
	@Field(1) 
	public tobiigaze_point_3d y(double y) {
		this.io.setDoubleField(this, 1, y);
		return this;
	}
	@Field(2) 
	public double z() {
		return this.io.getDoubleField(this, 2);
	}
	@Field(2) 
	public tobiigaze_point_3d z(double z) {
		this.io.setDoubleField(this, 2, z);
		return this;
	}
}
