/*
 * What the two stand-ins (MibenoGazeCore.c and MibenoGazeConfig.c) share: error codes, the USB
 * device struct, reading a recording's settings lines, and logging. Each library that includes it
 * has its own log.
 */
#include <pthread.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>

enum {
	SUCCESS = 0, UNKNOWN = 1, BUFFER_TOO_SMALL = 3, INVALID_URL = 200, CONNECT_FAILED = 202,
	DEVICE_ERROR = 203, DECODING_ERROR = 300, CONFIG_NOT_INITIALIZED = 400,
	CONFIG_NOT_AVAILABLE = 401, CONFIG_INCOMPLETE = 403, CONFIG_INVALID = 404,
	FW_OPERATION_FAILED = 0x20000502, FW_UNAUTHORIZED = 0x20000505, FW_STATE_ERROR = 0x20000508
};
#define URL_PREFIX "tet:usb://"

typedef struct { char serialNumber[128], productName[128], platformType[128], firmwareVersion[128]; } usb_device_info;
typedef void (*async_callback)(int error, void *user_data);

/* The recording of the device with this serial (its file name) in the MIBENO_STUB_DEVICES folder. */
static FILE *open_device(const char *serial) {
	char path[4096];
	snprintf(path, sizeof path, "%s/%s", getenv("MIBENO_STUB_DEVICES"), serial);
	return fopen(path, "r");
}

/* Scans the device's first line that matches format with count fields; 0 where none does. */
static int device_setting(const char *serial, const char *format, int count, ...) {
	FILE *file = open_device(serial);
	char line[1024];
	int found = 0;
	while (file && !found && fgets(line, sizeof line, file)) {
		va_list fields;
		va_start(fields, count);
		found = vsscanf(line, format, fields) == count;
		va_end(fields);
	}
	if (file)
		fclose(file);
	return found;
}

static pthread_mutex_t log_lock = PTHREAD_MUTEX_INITIALIZER;
static FILE *log_file;
static int log_level;

/* Logs to path from level on (DEBUG 1 < INFO 2 < WARNING 3 < ERROR 4); OFF (0) or NULL stops. */
static int open_log(const char *path, int level) {
	int code = SUCCESS;
	pthread_mutex_lock(&log_lock);
	if (log_file)
		fclose(log_file);
	log_file = NULL;
	log_level = level;
	if (path && level != 0 && !(log_file = fopen(path, "a")))
		code = UNKNOWN;
	pthread_mutex_unlock(&log_lock);
	return code;
}

/* Writes code to *error (if any) and logs it; every call that reports a code goes through here. */
static int report(const char *function, int *error, int code) {
	if (error)
		*error = code;
	int level = code == SUCCESS ? 2 : 4; /* INFO or ERROR */
	pthread_mutex_lock(&log_lock);
	if (log_file && level >= log_level) {
		fprintf(log_file, "%s %s %d\n", code == SUCCESS ? "INFO" : "ERROR", function, code);
		fflush(log_file);
	}
	pthread_mutex_unlock(&log_lock);
	return code;
}
#define REPORT(error, code) report(__func__, error, code)
