package mibeno.lowlevel.config;

import org.bridj.Pointer;
import org.bridj.StructObject;
import org.bridj.ann.Field;
import org.bridj.ann.Library;

//! Information about the track box
@Library("MibenoGazeConfig")
public class tobiigaze_track_box extends StructObject {
	/**
	 * Allocates a new native track box whose eight corner points are laid out inline in the
	 * struct.
	 */
	public tobiigaze_track_box() {
		super();
	}
	/**
	 * Wraps native memory in place, so corner reads reflect that memory rather than a copy.
	 */
	public tobiigaze_track_box(Pointer pointer) {
		super(pointer);
	}
	/**
	 * The front upper right point, with reference to the configured origin.<br>
	 * C type : tobiigaze_point_3d
	 */
	@Field(0) 
	public tobiigaze_point_3d front_upper_right_point() {
		// The eight corners are fields 0 to 7. Front corners come first, each face in the order
		// upper right, upper left, lower left, lower right.
		return this.io.getNativeObjectField(this, 0);
	}
	/**
	 * The front upper right point, with reference to the configured origin.<br>
	 * C type : tobiigaze_point_3d
	 */
	@Field(0) 
	public tobiigaze_track_box front_upper_right_point(tobiigaze_point_3d front_upper_right_point) {
		this.io.setNativeObjectField(this, 0, front_upper_right_point);
		return this;
	}
	/**
	 * The front upper left point, with reference to the configured origin.<br>
	 * C type : tobiigaze_point_3d
	 */
	@Field(1) 
	public tobiigaze_point_3d front_upper_left_point() {
		// The getter returns a view into this struct, so changing the returned point alters this
		// track box.
		return this.io.getNativeObjectField(this, 1);
	}
	/**
	 * The front upper left point, with reference to the configured origin.<br>
	 * C type : tobiigaze_point_3d
	 */
	@Field(1) 
	public tobiigaze_track_box front_upper_left_point(tobiigaze_point_3d front_upper_left_point) {
		this.io.setNativeObjectField(this, 1, front_upper_left_point);
		return this;
	}
	/**
	 * The front lower left point, with reference to the configured origin.<br>
	 * C type : tobiigaze_point_3d
	 */
	@Field(2) 
	public tobiigaze_point_3d front_lower_left_point() {
		// The corner order is upper right, upper left, lower left, lower right, which goes around
		// the face rather than row by row.
		return this.io.getNativeObjectField(this, 2);
	}
	/**
	 * The front lower left point, with reference to the configured origin.<br>
	 * C type : tobiigaze_point_3d
	 */
	@Field(2) 
	public tobiigaze_track_box front_lower_left_point(tobiigaze_point_3d front_lower_left_point) {
		this.io.setNativeObjectField(this, 2, front_lower_left_point);
		return this;
	}
	/**
	 * The front lower right point, with reference to the configured origin.<br>
	 * C type : tobiigaze_point_3d
	 */
	@Field(3) 
	public tobiigaze_point_3d front_lower_right_point() {
		return this.io.getNativeObjectField(this, 3);
	}
	/**
	 * The front lower right point, with reference to the configured origin.<br>
	 * C type : tobiigaze_point_3d
	 */
	@Field(3) 
	public tobiigaze_track_box front_lower_right_point(tobiigaze_point_3d front_lower_right_point) {
		this.io.setNativeObjectField(this, 3, front_lower_right_point);
		return this;
	}
	/**
	 * The back upper right point, with reference to the configured origin.<br>
	 * C type : tobiigaze_point_3d
	 */
	@Field(4) 
	public tobiigaze_point_3d back_upper_right_point() {
		// Back corners repeat the front order at fields 4 to 7. Code that walks the corners by
		// index relies on that.
		return this.io.getNativeObjectField(this, 4);
	}
	/**
	 * The back upper right point, with reference to the configured origin.<br>
	 * C type : tobiigaze_point_3d
	 */
	@Field(4) 
	public tobiigaze_track_box back_upper_right_point(tobiigaze_point_3d back_upper_right_point) {
		this.io.setNativeObjectField(this, 4, back_upper_right_point);
		return this;
	}
	/**
	 * The back upper left point, with reference to the configured origin.<br>
	 * C type : tobiigaze_point_3d
	 */
	@Field(5) 
	public tobiigaze_point_3d back_upper_left_point() {
		return this.io.getNativeObjectField(this, 5);
	}
	/**
	 * The back upper left point, with reference to the configured origin.<br>
	 * C type : tobiigaze_point_3d
	 */
	@Field(5) 
	public tobiigaze_track_box back_upper_left_point(tobiigaze_point_3d back_upper_left_point) {
		this.io.setNativeObjectField(this, 5, back_upper_left_point);
		return this;
	}
	/**
	 * The back lower left point, with reference to the configured origin.<br>
	 * C type : tobiigaze_point_3d
	 */
	@Field(6) 
	public tobiigaze_point_3d back_lower_left_point() {
		return this.io.getNativeObjectField(this, 6);
	}
	/**
	 * The back lower left point, with reference to the configured origin.<br>
	 * C type : tobiigaze_point_3d
	 */
	@Field(6) 
	public tobiigaze_track_box back_lower_left_point(tobiigaze_point_3d back_lower_left_point) {
		this.io.setNativeObjectField(this, 6, back_lower_left_point);
		return this;
	}
	/**
	 * The back lower right point, with reference to the configured origin.<br>
	 * C type : tobiigaze_point_3d
	 */
	@Field(7) 
	public tobiigaze_point_3d back_lower_right_point() {
		return this.io.getNativeObjectField(this, 7);
	}
	/**
	 * The back lower right point, with reference to the configured origin.<br>
	 * C type : tobiigaze_point_3d
	 */
	@Field(7) 
	public tobiigaze_track_box back_lower_right_point(tobiigaze_point_3d back_lower_right_point) {
		// The setter copies the given point into field 7 and returns this box for chaining.
		this.io.setNativeObjectField(this, 7, back_lower_right_point);
		return this;
	}
}
