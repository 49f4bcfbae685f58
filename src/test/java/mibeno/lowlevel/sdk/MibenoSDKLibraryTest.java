/*
 * Runs the core library against two recordings written once for the class: A-1 holds a trackbox
 * line, a blank line, four samples and one line that is not a sample, and B-2 holds one sample.
 * open stores each new tracker in the tracker field, and the After method destroys it.
 * Asynchronous tests queue calls whose callbacks append to events; the last callback breaks the
 * event loop, which runs on the test thread. The tests then compare events in order, so any test
 * that leaves the loop unbroken ends only at the 120-second timeout.
 */
package mibeno.lowlevel.sdk;

import static mibeno.lowlevel.sdk.MibenoSDKLibrary.*;
import static mibeno.lowlevel.sdk.MibenoSDKLibrary.tobiigaze_error_code.*;
import static org.bridj.Pointer.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bridj.IntValuedEnum;
import org.bridj.Pointer;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

import mibeno.lowlevel.StubDevices;
import mibeno.lowlevel.config.tobiigaze_key;
import mibeno.lowlevel.config.tobiigaze_point_2d;
import mibeno.lowlevel.config.tobiigaze_point_3d;
import mibeno.lowlevel.config.tobiigaze_track_box;
import mibeno.lowlevel.config.usb_device_info;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class MibenoSDKLibraryTest {
	@Rule
	public Timeout timeout = Timeout.seconds(120);
	
	Pointer<IntValuedEnum<tobiigaze_error_code>> error = (Pointer) allocateInt();
	// Holds only the latest tracker, so a test that opens another must destroy the previous one
	// itself.
	Pointer<tobiigaze_eye_tracker> tracker;
	/** What the callbacks saw, in order. */
	List<String> events = new ArrayList<String>();
	
	@BeforeClass
	public static void devices() throws Exception {
		StubDevices.clear();
		// The trackbox numbers give the corners checked below: x at plus or minus 400 / 2 = 200, y
		// at plus or minus 300 / 2 = 150, front z 450 and back z 750.
		StubDevices.write("A-1", "trackbox 400 300 450 750", "", "1000 0.1 0.2 0.3 0.4",
				"2000 0.5 0.6 nan nan", "not a sample", "3000 nan nan 0.7 0.8", "4000 nan nan nan nan");
		StubDevices.write("B-2", "1 0.5 0.5 0.5 0.5");
	}
	
	@After
	public void destroy() {
		if (tracker != null)
			tobiigaze_destroy(tracker);
	}
	
	void assertError(tobiigaze_error_code expected) {
		assertEquals(expected.value, error.getIntAtOffset(0));
	}
	
	Pointer<tobiigaze_eye_tracker> open(String url) {
		return tracker = tobiigaze_create(pointerToCString(url));
	}
	
	void connect(String serial) {
		tobiigaze_connect(open("tet:usb://" + serial), error);
		assertError(TOBIIGAZE_ERROR_SUCCESS);
	}
	
	/** Records "name code" and, if last, breaks the event loop. */
	tobiigaze_async_callback record(final String name, final boolean last) {
		// Breaking the loop from inside a callback is what lets runEventLoop return.
		return new tobiigaze_async_callback() {
			public void apply(IntValuedEnum<tobiigaze_error_code> code, Pointer<?> user_data) {
				events.add(name + " " + code.value());
				if (last)
					tobiigaze_break_event_loop(tracker);
			}
		};
	}
	
	void runEventLoop() {
		// Blocks until some callback breaks the loop.
		tobiigaze_run_event_loop(tracker, error);
		assertError(TOBIIGAZE_ERROR_SUCCESS);
	}
	
	@Test
	public void listsTheDeviceFilesInNameOrder() {
		Pointer<usb_device_info> devices = allocateArray(usb_device_info.class, 9);
		Pointer<Integer> count = allocateInt();
		tobiigaze_list_usb_eye_trackers(devices, 9, count, error);
		assertError(TOBIIGAZE_ERROR_SUCCESS);
		// Nine slots are offered, and the two files come back in name order.
		assertEquals(2, (int) count.get());
		assertEquals("A-1", devices.get(0).serialNumber().getCString());
		assertEquals("B-2", devices.get(1).serialNumber().getCString());
	}
	
	@Test
	public void connectsAndDisconnectsThroughTheEventLoop() {
		connect("A-1");
		tobiigaze_disconnect(tracker);
		tobiigaze_async_basic_callback disconnected = new tobiigaze_async_basic_callback() {
			public void apply(Pointer<?> user_data) {
				events.add("disconnected");
				if (events.size() == 3)
					tobiigaze_break_event_loop(tracker);
			}
		};
		tobiigaze_async_callback connected = record("connected", false);
		// The three queued calls call back in queue order inside the loop; the second disconnect,
		// on a tracker already disconnected, still calls back, and it is the third event, so the
		// count of 3 breaks the loop.
		tobiigaze_connect_async(tracker, connected.toPointer(), null);
		tobiigaze_disconnect_async(tracker, disconnected.toPointer(), null);
		tobiigaze_disconnect_async(tracker, disconnected.toPointer(), null);
		runEventLoop();
		assertEquals(Arrays.asList("connected 0", "disconnected", "disconnected"), events);
	}
	
	// Built with string concatenation of doubles, so NaN prints as "NaN", matching the expected
	// events.
	static String point(double x, double y) {
		return " (" + x + ", " + y + ")";
	}
	
	@Test
	public void tracksGazeAndReportsUndecodableSamples() {
		connect("A-1");
		final tobiigaze_async_callback stopped = record("stopped", true);
		tobiigaze_gaze_listener listener = new tobiigaze_gaze_listener() {
			public void apply(Pointer<tobiigaze_gaze_data> gaze_data, Pointer<?> user_data) {
				tobiigaze_gaze_data data = gaze_data.get();
				tobiigaze_point_2d left = data.left().gaze_point_on_display_normalized();
				tobiigaze_point_2d right = data.right().gaze_point_on_display_normalized();
				events.add(data.timestamp() + " " + data.tracking_status().value() + point(left.x(), left.y())
						+ point(right.x(), right.y()));
				// The recording holds no eye positions, so z is NaN in every sample.
				assertTrue(Double.isNaN(data.left().eye_position_from_eye_tracker_mm().z()));
				if (data.timestamp() == 4000)
					tobiigaze_stop_tracking_async(tracker, stopped.toPointer(), null);
			}
		};
		tobiigaze_async_callback errors = record("error", false), started = record("started", false);
		tobiigaze_register_error_callback(tracker, errors.toPointer(), null);
		tobiigaze_start_tracking_async(tracker, started.toPointer(), listener.toPointer(), null);
		runEventLoop();
		// The started callback comes before the first sample, and the blank line produces no
		// event. The "not a sample" line produces one error event between the 2000 and 3000
		// samples, and stopping at 4000 makes "stopped" the last event.
		assertEquals(Arrays.asList("started 0", "1000 1 (0.1, 0.2) (0.3, 0.4)", "2000 2 (0.5, 0.6) (NaN, NaN)",
				"error 300", "3000 6 (NaN, NaN) (0.7, 0.8)", "4000 0 (NaN, NaN) (NaN, NaN)", "stopped 0"), events);
	}
	
	@Test
	public void readsTheDeviceInfo() {
		connect("A-1");
		Pointer<tobiigaze_device_info> info = allocate(tobiigaze_device_info.class);
		tobiigaze_get_device_info(tracker, info, error);
		assertError(TOBIIGAZE_ERROR_SUCCESS);
		// The serial reported is the name of the recording file.
		assertEquals("A-1", info.get().serial_number().getCString());
		tobiigaze_async_device_info_callback callback = new tobiigaze_async_device_info_callback() {
			public void apply(Pointer<tobiigaze_device_info> device_info,
					IntValuedEnum<tobiigaze_error_code> code, Pointer<?> user_data) {
				events.add(device_info.get().serial_number().getCString() + " " + code.value());
				tobiigaze_break_event_loop(tracker);
			}
		};
		tobiigaze_get_device_info_async(tracker, callback.toPointer(), null);
		runEventLoop();
		assertEquals(Arrays.asList("A-1 0"), events);
	}
	
	// Lists the corners in the fixed order that the expected string follows.
	static String corners(tobiigaze_track_box box) {
		String corners = "";
		for (tobiigaze_point_3d p : new tobiigaze_point_3d[] { box.front_upper_right_point(),
				box.front_lower_left_point(), box.back_upper_left_point(), box.back_lower_right_point() })
			corners += "(" + p.x() + ", " + p.y() + ", " + p.z() + ")";
		return corners;
	}
	
	@Test
	public void readsTheTrackBoxWhileTracking() {
		connect("A-1");
		// A null listener is allowed; the track box below is only readable while tracking.
		tobiigaze_start_tracking(tracker, null, error, null);
		assertError(TOBIIGAZE_ERROR_SUCCESS);
		Pointer<tobiigaze_track_box> box = allocate(tobiigaze_track_box.class);
		tobiigaze_get_track_box(tracker, box, error);
		assertError(TOBIIGAZE_ERROR_SUCCESS);
		// Uses the corner values traced from A-1's trackbox line above.
		String expected = "(200.0, 150.0, 450.0)(-200.0, -150.0, 450.0)(-200.0, 150.0, 750.0)(200.0, -150.0, 750.0)";
		assertEquals(expected, corners(box.get()));
		tobiigaze_async_trackbox_callback callback = new tobiigaze_async_trackbox_callback() {
			public void apply(Pointer<tobiigaze_track_box> track_box, IntValuedEnum<tobiigaze_error_code> code,
					Pointer<?> user_data) {
				events.add(corners(track_box.get()) + " " + code.value());
				tobiigaze_break_event_loop(tracker);
			}
		};
		tobiigaze_get_track_box_async(tracker, callback.toPointer(), null);
		runEventLoop();
		assertEquals(Arrays.asList(expected + " 0"), events);
		tobiigaze_stop_tracking(tracker, error);
		assertError(TOBIIGAZE_ERROR_SUCCESS);
	}
	
	@Test
	public void callsTheKeyProviderAndRefusesTheKey() {
		tobiigaze_key_provider_callback provider = new tobiigaze_key_provider_callback() {
			public void apply(int data_size, Pointer<tobiigaze_key> key) {
				events.add(data_size + " " + Arrays.toString(key.get().data().getBytes(4)));
			}
		};
		// The provider must be registered before connect, which calls it once and then fails as
		// unauthorized.
		tobiigaze_register_key_provider(open("tet:usb://A-1"), provider.toPointer(), error);
		assertError(TOBIIGAZE_ERROR_SUCCESS);
		tobiigaze_connect(tracker, error);
		assertError(TOBIIGAZE_FW_ERROR_UNAUTHORIZED);
		assertEquals(Arrays.asList("32 [0, 0, 0, 0]"), events);
	}
	
	@Test
	public void logsCallsAtOrAboveTheLevel() throws Exception {
		assertTrue(tobiigaze_get_version().getCString().length() > 0);
		File log = new File(StubDevices.FOLDER.getParentFile(), "core.log");
		log.delete();
		Pointer<Integer> count = allocateInt();
		// The core library takes a file path, unlike the config library's directory. At WARNING
		// level the successful listing is not logged, while the failed connect to the absent C-3
		// is logged. At DEBUG the listing is logged as INFO, and after OFF the failing connect
		// leaves no line.
		tobiigaze_set_logging(pointerToCString(log.getPath()), tobiigaze_log_level.TOBIIGAZE_LOG_LEVEL_WARNING, error);
		assertError(TOBIIGAZE_ERROR_SUCCESS);
		// A null array with capacity 0 only fills in the count.
		tobiigaze_list_usb_eye_trackers(null, 0, count, error);
		tobiigaze_connect(open("tet:usb://C-3"), error);
		tobiigaze_set_logging(pointerToCString(log.getPath()), tobiigaze_log_level.TOBIIGAZE_LOG_LEVEL_DEBUG, error);
		tobiigaze_list_usb_eye_trackers(null, 0, count, error);
		tobiigaze_set_logging(pointerToCString(log.getPath()), tobiigaze_log_level.TOBIIGAZE_LOG_LEVEL_OFF, error);
		tobiigaze_connect(tracker, error);
		assertEquals(Arrays.asList("ERROR tobiigaze_connect 202", "INFO tobiigaze_list_usb_eye_trackers 0"),
				Files.readAllLines(log.toPath()));
		// A path below an existing file cannot be created, and setting it fails as unknown.
		tobiigaze_set_logging(pointerToCString(log.getPath() + "/none"), tobiigaze_log_level.TOBIIGAZE_LOG_LEVEL_INFO, error);
		assertError(TOBIIGAZE_ERROR_UNKNOWN);
	}
	
	@Test
	public void connectChecksTheUrlAndSerial() {
		tobiigaze_connect(open("usb://A-1"), error);
		assertError(TOBIIGAZE_ERROR_INVALID_URL);
		// Destroyed before the next open, because the field keeps only the latest tracker.
		tobiigaze_destroy(tracker);
		tobiigaze_connect(open("tet:usb://C-3"), error);
		assertError(TOBIIGAZE_ERROR_ENDPOINT_CONNECT_FAILED);
		tobiigaze_destroy(tracker);
		// A lowercase serial still connects, so serials match regardless of case.
		connect("a-1");
	}
	
	// B-2 is opened but not connected, so both calls below are refused by state.
	@Test
	public void refusesCallsOutOfState() {
		open("tet:usb://B-2");
		tobiigaze_start_tracking(tracker, null, error, null);
		assertError(TOBIIGAZE_FW_ERROR_STATE_ERROR);
		tobiigaze_get_device_info(tracker, allocate(tobiigaze_device_info.class), error);
		assertError(TOBIIGAZE_FW_ERROR_STATE_ERROR);
		tobiigaze_connect(tracker, error);
		Pointer<tobiigaze_track_box> box = allocate(tobiigaze_track_box.class);
		// A connected tracker that is not tracking still refuses the track box.
		tobiigaze_get_track_box(tracker, box, error);
		assertError(TOBIIGAZE_FW_ERROR_STATE_ERROR);
		tobiigaze_start_tracking(tracker, null, error, null);
		tobiigaze_get_track_box(tracker, box, error);
		// While tracking, the call is accepted by state but fails, since B-2's recording has no
		// trackbox line.
		assertError(TOBIIGAZE_FW_ERROR_OPERATION_FAILED);
	}
}
