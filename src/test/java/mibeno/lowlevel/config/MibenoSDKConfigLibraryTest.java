/*
 * Runs the config library against the device recordings that StubDevices writes before each test:
 * C-1 has a screen line, an eyes line and one sample, and D-2 has only a sample. Each test runs
 * inside a session opened by init and closed by free. All calls share one error int, which
 * assertError reads after each call. The tests cover the session and device checks, URL and
 * profile lookup, preparing a core-library tracker, per-device settings, URL validation, the
 * control panel and logging.
 */
package mibeno.lowlevel.config;

import static mibeno.lowlevel.config.MibenoSDKConfigLibrary.*;
import static mibeno.lowlevel.config.MibenoSDKConfigLibrary.tobiigaze_error_code.*;
import static org.bridj.Pointer.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.bridj.IntValuedEnum;
import org.bridj.Pointer;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

import mibeno.lowlevel.StubDevices;
import mibeno.lowlevel.sdk.MibenoSDKLibrary;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class MibenoSDKConfigLibraryTest {
	@Rule
	public Timeout timeout = Timeout.seconds(120);
	
	Pointer<IntValuedEnum<tobiigaze_error_code>> error = (Pointer) allocateInt();
	// A single buffer is reused for both the URL and the profile reads.
	Pointer<Byte> buffer = allocateBytes(TOBIIGAZE_CONFIG_MAX_EYE_TRACKER_URL_LENGTH);
	
	// Clearing first means every test sees exactly C-1 and D-2, whatever an earlier test class
	// wrote.
	@Before
	public void init() throws Exception {
		StubDevices.clear();
		StubDevices.write("C-1", "screen 0 0 1920 1080", "eyes left", "1 0.5 0.5 0.5 0.5");
		StubDevices.write("D-2", "1 0.5 0.5 0.5 0.5");
		tobiigaze_config_init(error);
		assertError(TOBIIGAZE_ERROR_SUCCESS);
	}
	
	@After
	public void free() {
		tobiigaze_config_free();
	}
	
	void assertError(tobiigaze_error_code expected) {
		assertEquals(expected.value, error.getIntAtOffset(0));
	}
	
	// Validation needs both an open session and at least one device; once the session is freed,
	// other calls fail as not initialized too.
	@Test
	public void validatesOnlyInASessionWithADevice() {
		tobiigaze_config_validate(error);
		assertError(TOBIIGAZE_ERROR_SUCCESS);
		StubDevices.clear();
		tobiigaze_config_validate(error);
		assertError(TOBIIGAZE_CONFIG_MIBENO_EYE_TRACKING_NOT_AVAILABLE);
		tobiigaze_config_free();
		tobiigaze_config_validate(error);
		assertError(TOBIIGAZE_CONFIG_NOT_INITIALIZED);
		tobiigaze_config_get_default_eye_tracker_url(buffer, TOBIIGAZE_CONFIG_MAX_EYE_TRACKER_URL_LENGTH, error);
		assertError(TOBIIGAZE_CONFIG_NOT_INITIALIZED);
	}
	
	@Test
	public void defaultUrlIsTheFirstDeviceAndMustFit() {
		tobiigaze_config_get_default_eye_tracker_url(buffer, TOBIIGAZE_CONFIG_MAX_EYE_TRACKER_URL_LENGTH, error);
		assertError(TOBIIGAZE_ERROR_SUCCESS);
		assertEquals("tet:usb://C-1", buffer.getCString());
		tobiigaze_config_get_default_eye_tracker_url(buffer, "tet:usb://C-1".length(), error);
		assertError(TOBIIGAZE_ERROR_BUFFER_TOO_SMALL);
	}
	
	@Test
	public void currentUserProfile() {
		tobiigaze_config_get_current_user_profile(buffer, TOBIIGAZE_CONFIG_MAX_USER_PROFILE_LENGTH, error);
		assertError(TOBIIGAZE_ERROR_SUCCESS);
		assertEquals("tester", buffer.getCString());
	}
	
	// The tracker comes from the core library and is cast to the config type. Only the current
	// profile "tester" is accepted, and the finally block destroys the tracker even when an
	// assertion fails.
	@Test
	public void preparesATrackerMadeByTheCoreLibraryForTheCurrentProfile() {
		Pointer<Byte> url = pointerToCString("tet:usb://C-1");
		Pointer<tobiigaze_eye_tracker> tracker = (Pointer) MibenoSDKLibrary.tobiigaze_create(url);
		try {
			tobiigaze_config_prepare_eye_tracker(url, pointerToCString("tester"), tracker, error);
			assertError(TOBIIGAZE_ERROR_SUCCESS);
			tobiigaze_config_prepare_eye_tracker(url, pointerToCString("guest"), tracker, error);
			assertError(TOBIIGAZE_CONFIG_INVALID);
			tobiigaze_config_prepare_eye_tracker(url, pointerToCString("tester"), null, error);
			assertError(TOBIIGAZE_CONFIG_INVALID);
			final Pointer<Integer> result = allocateInt();
			tobiigaze_async_callback callback = new tobiigaze_async_callback() {
				public void apply(IntValuedEnum<tobiigaze_error_code> code, Pointer<?> user_data) {
					// Writes the code into the int the test passed as user data.
					user_data.setInt((int) code.value());
				}
			};
			tobiigaze_config_prepare_eye_tracker_async(url, pointerToCString("guest"), tracker,
					callback.toPointer(), result);
			// Read right after the async call returns, so this relies on the callback having run
			// by then.
			assertEquals(TOBIIGAZE_CONFIG_INVALID.value, (int) result.get());
		} finally {
			MibenoSDKLibrary.tobiigaze_destroy((Pointer) tracker);
		}
	}
	
	@Test
	public void screenBoundsComeFromTheScreenLine() {
		Pointer<tobiigaze_rect> bounds = allocate(tobiigaze_rect.class);
		tobiigaze_config_get_screen_bounds_pixels(pointerToCString("tet:usb://C-1"), bounds, error);
		assertError(TOBIIGAZE_ERROR_SUCCESS);
		tobiigaze_rect rect = bounds.get();
		assertEquals("0 0 1920 1080", rect.left() + " " + rect.top() + " " + rect.right() + " " + rect.bottom());
		// D-2's recording has no screen line.
		tobiigaze_config_get_screen_bounds_pixels(pointerToCString("tet:usb://D-2"), bounds, error);
		assertError(TOBIIGAZE_CONFIG_INCOMPLETE);
	}
	
	long trackedEyes(String url) {
		Pointer<IntValuedEnum<tobiigaze_tracked_eyes>> eyes = (Pointer) allocateInt();
		tobiigaze_config_get_tracked_eyes(pointerToCString(url), eyes, error);
		return eyes.getIntAtOffset(0);
	}
	
	@Test
	public void trackedEyesComeFromTheEyesLineOrAreBoth() {
		// The lowercase serial still finds C-1, so device lookup ignores case; D-2 has no eyes
		// line, so both eyes are reported.
		assertEquals(tobiigaze_tracked_eyes.TOBIIGAZE_LEFT_EYE_ONLY.value, trackedEyes("tet:usb://c-1"));
		assertError(TOBIIGAZE_ERROR_SUCCESS);
		assertEquals(tobiigaze_tracked_eyes.TOBIIGAZE_BOTH_EYES.value, trackedEyes("tet:usb://D-2"));
	}
	
	@Test
	public void urlsMustNameADevice() {
		// A URL without the "tet:" prefix is invalid, while a well-formed URL naming an absent
		// device fails as not available.
		trackedEyes("usb://C-1");
		assertError(TOBIIGAZE_ERROR_INVALID_URL);
		trackedEyes("tet:usb://X-9");
		assertError(TOBIIGAZE_CONFIG_MIBENO_EYE_TRACKING_NOT_AVAILABLE);
	}
	
	@Test
	public void launchesTheControlPanel() throws Exception {
		File ran = new File(StubDevices.FOLDER.getParentFile(), "control-panel-ran");
		ran.delete();
		tobiigaze_config_launch_control_panel(error);
		assertError(TOBIIGAZE_ERROR_SUCCESS);
		// The marker file is deleted first, so a file left by an earlier run cannot satisfy this
		// wait; the rule's timeout bounds the wait.
		while (!ran.exists())
			Thread.sleep(100);
	}
	
	@Test
	public void logsCallsAtOrAboveTheLevel() throws Exception {
		assertTrue(tobiigaze_config_get_version().getCString().length() > 0);
		File log = new File(StubDevices.FOLDER.getParentFile(), "MibenoGazeConfig.log");
		log.delete();
		Pointer<Byte> directory = pointerToCString(log.getParent());
		// The config library takes a directory, and the file it writes there is
		// MibenoGazeConfig.log. At WARNING level the successful calls leave no line and the
		// failing D-2 bounds call logs one ERROR line; after OFF, nothing more is written.
		tobiigaze_config_set_logging(directory, tobiigaze_log_level.TOBIIGAZE_LOG_LEVEL_WARNING, error);
		assertError(TOBIIGAZE_ERROR_SUCCESS);
		tobiigaze_config_validate(error);
		screenBoundsComeFromTheScreenLine();
		tobiigaze_config_set_logging(directory, tobiigaze_log_level.TOBIIGAZE_LOG_LEVEL_OFF, error);
		tobiigaze_config_validate(error);
		assertEquals(Arrays.asList("ERROR tobiigaze_config_get_screen_bounds_pixels 403"),
				Files.readAllLines(log.toPath()));
	}
}
