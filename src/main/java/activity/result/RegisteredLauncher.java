/*
 * Ties one registry key to a contract so that launching can find the key's request code and hand
 * the work to the registry. Launching looks the key up in the registry's keyToRc map and throws
 * IllegalStateException if the key has no request code. Otherwise it adds the key to the
 * registry's launchedKeys, then passes the code, contract and input to registry.b. If that call
 * throws, the key is removed again before the exception propagates. unregister passes the key back
 * to the registry.
 */
package activity.result;

import activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Launcher handed out by {@link ActivityResultRegistry} for a registered key.
 */
public final class RegisteredLauncher extends ActivityResultLauncher {

	public final ActivityResultRegistry registry;
	public final String key;
	public final ActivityResultContract contract;
	/**
	 * Chooses which switch branch a and unregister take.
	 */
	public final int kind;

	public RegisteredLauncher(final ActivityResultRegistry registry, final String key, final ActivityResultContract contract, final int kind) {
		this.kind = kind;
		this.registry = registry;
		this.key = key;
		this.contract = contract;
	}

	@Override
	public final void a(final Object input) {
		switch (kind) {
		case 0: {
			final ActivityResultRegistry registry = this.registry;
			final LinkedHashMap keyToRc = registry.keyToRc;
			final String key = this.key;
			// A null result means the key has no request code in the registry, so nothing is
			// launched.
			final Object requestCode = keyToRc.get(key);
			final ActivityResultContract contract = this.contract;
			if (requestCode == null) {
				final String message = "Attempting to launch an unregistered ActivityResultLauncher with contract " + contract
						+ " and input " + input
						+ ". You must ensure the ActivityResultLauncher is registered before calling launch().";
				throw new IllegalStateException(message.toString());
			}
			// The map stores the request code as a boxed number, so it is unboxed to an int here.
			final int code = ((Number) requestCode).intValue();
			final ArrayList launchedKeys = registry.launchedKeys;
			// The key is listed before the hand-off so it is already present while registry.b
			// runs.
			launchedKeys.add(key);
			try {
				registry.b(code, contract, input);
				return;
			} catch (final Exception e) {
				// ArrayList.remove(Object) removes only the first equal entry, so a key added
				// twice keeps one entry after a failure.
				launchedKeys.remove(key);
				throw e;
			}
		}
		default: {
			final ActivityResultRegistry registry = this.registry;
			final LinkedHashMap keyToRc = registry.keyToRc;
			final String key = this.key;
			final Object requestCode = keyToRc.get(key);
			final ActivityResultContract contract = this.contract;
			if (requestCode == null) {
				final String message = "Attempting to launch an unregistered ActivityResultLauncher with contract " + contract
						+ " and input " + input
						+ ". You must ensure the ActivityResultLauncher is registered before calling launch().";
				throw new IllegalStateException(message.toString());
			}
			final int code = ((Number) requestCode).intValue();
			final ArrayList launchedKeys = registry.launchedKeys;
			launchedKeys.add(key);
			try {
				registry.b(code, contract, input);
				return;
			} catch (final Exception e) {
				launchedKeys.remove(key);
				throw e;
			}
		}
		}
	}

	/**
	 * The registry is found from the key alone; the contract and kind are not passed.
	 */
	public final void unregister() {
		switch (kind) {
		case 0:
			registry.unregister(key);
			return;
		default:
			registry.unregister(key);
			return;
		}
	}

}
