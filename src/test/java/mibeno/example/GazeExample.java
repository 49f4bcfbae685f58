/*
 * Connects to the default eye tracker through the config and core native libraries and prints what
 * they report about the device. It then prints each gaze sample as the mean display point of its
 * tracked eyes, both raw and after a median-then-average filter. Every blocking call writes into
 * one shared error int, which check reads before the next call overwrites it. Samples arrive only
 * while the main thread runs the event loop. A daemon watchdog shares lastActivity with the
 * listener and breaks that loop once no sample has come for IDLE_MILLIS; tracking is then stopped
 * and the setup is undone in reverse.
 */
package mibeno.example;

import static mibeno.lowlevel.config.MibenoSDKConfigLibrary.*;
import static mibeno.lowlevel.sdk.MibenoSDKLibrary.*;
import static org.bridj.Pointer.*;

import org.bridj.IntValuedEnum;
import org.bridj.Pointer;

import mibeno.filter.Filter;
import mibeno.lowlevel.config.MibenoSDKConfigLibrary;
import mibeno.lowlevel.config.tobiigaze_gaze_data_eye;
import mibeno.lowlevel.config.tobiigaze_point_2d;
import mibeno.lowlevel.config.tobiigaze_rect;
import mibeno.lowlevel.config.usb_device_info;
import mibeno.lowlevel.sdk.MibenoSDKLibrary;
import mibeno.lowlevel.sdk.tobiigaze_device_info;
import mibeno.lowlevel.sdk.tobiigaze_gaze_data;
import mibeno.util.Vn;

/**
 * The library as a caller uses it: finds the default eye tracker and the user's profile, connects
 * and prepares the tracker, then prints each gaze point, raw and smoothed, until the recording has
 * been played. Run it with the README's command.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class GazeExample {
	// This quiet time ends the run, and the watchdog polls at a tenth of it, every 500 ms.
	static final int IDLE_MILLIS = 5000;
	/** When the listener last returned; Long.MAX_VALUE while it runs. */
	static volatile long lastActivity;
	// One stateful filter serves the whole run, and each call advances its windows, so it must see
	// every sample once and in order.
	static final Filter filter = Filter.CHAIN(Filter.MEDIAN(3), Filter.AVERAGE(3));
	
	static Pointer<IntValuedEnum<MibenoSDKLibrary.tobiigaze_error_code>> error = (Pointer) allocateInt();
	// Aliases the same native int under the config library's error type, so check reads codes
	// written by either library.
	static Pointer<IntValuedEnum<MibenoSDKConfigLibrary.tobiigaze_error_code>> configError = (Pointer) error;
	
	/** Stops, printing the error code, where the last call failed. */
	static void check(String call) {
		// Reads the raw int instead of an enum, so a code from either library counts; zero is
		// success.
		int code = error.getIntAtOffset(0);
		if (code != 0)
			throw new IllegalStateException(call + " failed with error code " + code);
	}
	
	static String point(Vn p) {
		return String.format("(%.3f, %.3f)", p.get(0), p.get(1));
	}
	
	/** Prints the mean of the tracked eyes' display points, raw and filtered. */
	static void show(tobiigaze_gaze_data data) {
		Vn sum = new Vn(0, 0);
		int eyes = 0;
		for (tobiigaze_gaze_data_eye eye : new tobiigaze_gaze_data_eye[] { data.left(), data.right() }) {
			tobiigaze_point_2d p = eye.gaze_point_on_display_normalized();
			// An eye whose x is NaN has no display point and is left out of the mean.
			if (!Double.isNaN(p.x())) {
				sum = sum.add(new Vn(p.x(), p.y()));
				eyes++;
			}
		}
		// With neither eye tracked nothing is printed and the filter is not fed, so its windows
		// hold only real points.
		if (eyes == 0)
			return;
		// E.g. left (0.1, 0.2) and right (0.3, 0.4) sum to (0.4, 0.6), and times 0.5 give (0.2,
		// 0.3); with one eye, that eye's point comes out unchanged.
		Vn raw = sum.mul(1. / eyes);
		System.out.println(data.timestamp() + " raw " + point(raw) + " filtered " + point(filter.filter(raw)));
	}
	
	public static void main(String[] args) throws Exception {
		int length = TOBIIGAZE_CONFIG_MAX_EYE_TRACKER_URL_LENGTH;
		Pointer<Byte> url = allocateBytes(length), profile = allocateBytes(length);
		tobiigaze_config_init(configError);
		check("tobiigaze_config_init");
		tobiigaze_config_get_default_eye_tracker_url(url, length, configError);
		check("tobiigaze_config_get_default_eye_tracker_url");
		tobiigaze_config_get_current_user_profile(profile, length, configError);
		check("tobiigaze_config_get_current_user_profile");
		System.out.println("default eye tracker: " + url.getCString() + ", user profile: " + profile.getCString());
		
		Pointer<usb_device_info> devices = allocateArray(usb_device_info.class, 9);
		Pointer<Integer> count = allocateInt();
		// The count can exceed the 9 records allocated, so the loop below reads at most 9.
		tobiigaze_list_usb_eye_trackers(devices, 9, count, error);
		check("tobiigaze_list_usb_eye_trackers");
		for (int i = 0; i < Math.min(count.get(), 9); i++)
			System.out.println("USB eye tracker: " + devices.get(i).serialNumber().getCString());
		
		final Pointer<MibenoSDKLibrary.tobiigaze_eye_tracker> tracker = tobiigaze_create(url);
		tobiigaze_connect(tracker, error);
		check("tobiigaze_connect");
		Pointer<tobiigaze_device_info> info = allocate(tobiigaze_device_info.class);
		tobiigaze_get_device_info(tracker, info, error);
		check("tobiigaze_get_device_info");
		System.out.println("serial " + info.get().serial_number().getCString() + ", model "
				+ info.get().model().getCString() + ", firmware " + info.get().firmware_version().getCString());
		// Takes the tracker made above, cast to the config type; a null tracker or a profile other
		// than the current one fails as invalid.
		tobiigaze_config_prepare_eye_tracker(url, profile, (Pointer) tracker, configError);
		check("tobiigaze_config_prepare_eye_tracker");
		Pointer<tobiigaze_rect> bounds = allocate(tobiigaze_rect.class);
		tobiigaze_config_get_screen_bounds_pixels(url, bounds, configError);
		check("tobiigaze_config_get_screen_bounds_pixels");
		System.out.println("screen bounds: left " + bounds.get().left() + ", top " + bounds.get().top()
				+ ", right " + bounds.get().right() + ", bottom " + bounds.get().bottom());
		
		MibenoSDKLibrary.tobiigaze_gaze_listener listener = new MibenoSDKLibrary.tobiigaze_gaze_listener() {
			public void apply(Pointer<tobiigaze_gaze_data> gaze_data, Pointer<?> user_data) {
				// While show runs, Long.MAX_VALUE keeps the watchdog from counting that time as
				// idle; the real time is stored once show returns.
				lastActivity = Long.MAX_VALUE;
				show(gaze_data.get());
				lastActivity = System.currentTimeMillis();
			}
		};
		MibenoSDKLibrary.tobiigaze_async_callback errors = new MibenoSDKLibrary.tobiigaze_async_callback() {
			public void apply(IntValuedEnum<MibenoSDKLibrary.tobiigaze_error_code> code, Pointer<?> user_data) {
				System.out.println("tracker error code " + code.value());
			}
		};
		tobiigaze_register_error_callback(tracker, errors.toPointer(), null);
		tobiigaze_start_tracking(tracker, listener.toPointer(), error, null);
		check("tobiigaze_start_tracking");
		
		// The recording has been played when no sample has come for a while.
		lastActivity = System.currentTimeMillis();
		Thread watchdog = new Thread() {
			public void run() {
				try {
					// While the listener runs, the difference is negative and polling goes on; a
					// last return at time t ends the wait at the first poll after t + 5000.
					while (System.currentTimeMillis() - lastActivity < IDLE_MILLIS)
						Thread.sleep(IDLE_MILLIS / 10);
				} catch (InterruptedException e) {
				}
				// Makes tobiigaze_run_event_loop return on the main thread; an interruption also
				// reaches this line, so the loop is broken either way.
				tobiigaze_break_event_loop(tracker);
			}
		};
		// As a daemon, the watchdog does not keep the JVM alive if main ends early, e.g. when a
		// check throws.
		watchdog.setDaemon(true);
		watchdog.start();
		tobiigaze_run_event_loop(tracker, error);
		check("tobiigaze_run_event_loop");
		
		tobiigaze_stop_tracking(tracker, error);
		check("tobiigaze_stop_tracking");
		tobiigaze_disconnect(tracker);
		tobiigaze_destroy(tracker);
		tobiigaze_config_free();
	}
}
