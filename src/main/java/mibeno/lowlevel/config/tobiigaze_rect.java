/*
 * Exposes a native rectangle of four ints through BridJ, laid out by field index as left, top,
 * right, bottom; each getter and setter with the same index touches the same native int, and
 * setters return this for chaining.
 */
package mibeno.lowlevel.config;

import org.bridj.Pointer;
import org.bridj.StructObject;
import org.bridj.ann.Field;
import org.bridj.ann.Library;

@Library("MibenoGazeConfig") 
public class tobiigaze_rect extends StructObject {
	public tobiigaze_rect() {
		super();
	}
	/**
	 * Views memory at the given pointer, while the no-argument constructor gets a struct of its
	 * own.
	 */
	public tobiigaze_rect(Pointer pointer) {
		super(pointer);
	}
	@Field(0) 
	public int left() {
		return this.io.getIntField(this, 0);
	}
	@Field(0) 
	public tobiigaze_rect left(int left) {
		this.io.setIntField(this, 0, left);
		return this;
	}
	@Field(1) 
	public int top() {
		return this.io.getIntField(this, 1);
	}
	@Field(1) 
	public tobiigaze_rect top(int top) {
		this.io.setIntField(this, 1, top);
		return this;
	}
	@Field(2) 
	public int right() {
		return this.io.getIntField(this, 2);
	}
	@Field(2) 
	public tobiigaze_rect right(int right) {
		this.io.setIntField(this, 2, right);
		return this;
	}
	@Field(3) 
	public int bottom() {
		return this.io.getIntField(this, 3);
	}
	@Field(3) 
	public tobiigaze_rect bottom(int bottom) {
		this.io.setIntField(this, 3, bottom);
		return this;
	}
}
