package app.io;

import java.io.Closeable;
import java.io.IOException;

import kotlin.ExceptionsKt;

public abstract class IoUtils {

	// Closes the closeable; a failure while closing is attached to the pending exception.
	public static final void closeSafely(final Closeable closeParameter,
			final Throwable thrown) throws IOException {
		if (closeParameter != null) {
			// With no pending exception, a close failure propagates to the caller.
			if (thrown == null)
				closeParameter.close();
			else {
				try {
					closeParameter.close();
				} catch (final Throwable localThrown) {
					// The pending exception stays primary, and the close failure is only recorded
					// on it, not rethrown.
					ExceptionsKt.addSuppressed(thrown, localThrown);
				}
			}
		}
	}
}
