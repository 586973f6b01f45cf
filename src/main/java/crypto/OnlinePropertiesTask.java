/*
 * Downloads a Java properties file from the first URL given to the background task. Back on the UI
 * thread, it hands the properties to the owning OnlineProperties object and caches them serialized
 * under that object's preference key. It then marks loading finished. A failed download yields
 * null, so nothing is applied or cached, but loading is still marked finished.
 */
package crypto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

public final class OnlinePropertiesTask extends BackgroundTask {

	final OnlineProperties callback;

	public OnlinePropertiesTask(final OnlineProperties callback) {
		this.callback = callback;
	}

	@Override
	protected final Object doInBackground(final Object[] params) {
		return fetchProperties((String[]) params);
	}

	@Override
	protected final void onResult(final Object result) {
		final Properties props = (Properties) result;

		ThreadChecks.assertUiThread();

		if (props != null) {
			callback.applyProperties(props);
			// store in preferences
			final ByteArrayOutputStream stream = new ByteArrayOutputStream();
			try {
				props.store(stream, null);
				stream.flush();
				// Properties.store on an OutputStream writes ISO-8859-1 and escapes other
				// characters, so decoding with the same charset gives back the exact text.
				final String serialized = stream.toString("ISO-8859-1");
				OnlineProperties.getSettings().putString(callback.preferenceKey, serialized);
			} catch (final IOException e) {
				Logger.error("ExampleStudio", "failed loading cached online properties", e);
			}
		}

		callback.setFinishedLoading(true);

	}

	private static Properties loadFromUrl(String urlStr) throws IOException {
		final URL url = new URL(urlStr);
		final Properties props = new Properties();
		InputStream is = url.openStream();
		try {
			props.load(is);
			return props;
		} finally {
			is.close();
		}
	}

	private static Properties fetchProperties(String... urls) {
		Properties remoteProps = null;
		try {
			// Only the first URL is used. An empty array throws ArrayIndexOutOfBoundsException,
			// which the general catch below logs before returning null.
			final String propsUrl = urls[0];
			remoteProps = loadFromUrl(propsUrl);
		} catch (final IOException e) {
			// failure is ignored
		} catch (final Exception e) {
			if (Logger.loggingEnabled) {
				Logger.error("ExampleStudio", "Error ocurred fetching online-property file", e);
			}
		}
		return remoteProps;
	}

}
