/*
 * Maps the native display area struct as three tobiigaze_point_3d corners, top left, top right and
 * bottom left, each held inline as a nested struct; no fourth corner is stored. Getters read a
 * field by index through the struct's io, and each setter writes one field and returns this for
 * chaining.
 */
package mibeno.lowlevel.config;

import org.bridj.Pointer;
import org.bridj.StructObject;
import org.bridj.ann.Field;
import org.bridj.ann.Library;

@Library("MibenoGazeConfig")
public class tobiigaze_display_area extends StructObject {
	public tobiigaze_display_area() {
		super();
	}
	public tobiigaze_display_area(Pointer peer) {
		super(peer);
	}
	/**
	 * C type : tobiigaze_point_3d
	 */
	@Field(0) 
	public tobiigaze_point_3d top_left() {
		// The index in each io call must match its @Field annotation; a mismatch would read or
		// write another corner.
		return this.io.getNativeObjectField(this, 0);
	}
	/**
	 * C type : tobiigaze_point_3d
	 */
	@Field(0) 
	public tobiigaze_display_area top_left(tobiigaze_point_3d top_left) {
		this.io.setNativeObjectField(this, 0, top_left);
		return this;
	}
	/**
	 * C type : tobiigaze_point_3d
	 */
	@Field(1) 
	public tobiigaze_point_3d top_right() {
		return this.io.getNativeObjectField(this, 1);
	}
	/**
	 * C type : tobiigaze_point_3d
	 */
	@Field(1) 
	public tobiigaze_display_area top_right(tobiigaze_point_3d top_right) {
		this.io.setNativeObjectField(this, 1, top_right);
		return this;
	}
	/**
	 * C type : tobiigaze_point_3d
	 */
	@Field(2) 
	public tobiigaze_point_3d bottom_left() {
		return this.io.getNativeObjectField(this, 2);
	}
	/**
	 * C type : tobiigaze_point_3d
	 */
	@Field(2) 
	public tobiigaze_display_area bottom_left(tobiigaze_point_3d bottom_left) {
		this.io.setNativeObjectField(this, 2, bottom_left);
		return this;
	}
}
