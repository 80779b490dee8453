/*
 * Runnable that sets urlHandled to false on its SignUpWebViewClient when run; each kind branch
 * does the same.
 */
package app.fragments;

public final class ResetFlagTask implements Runnable {

	public final int kind;
	public final SignUpWebViewClient target;

	public ResetFlagTask(final SignUpWebViewClient target, final int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void run() {
		switch (kind) {
		case 0:
			target.urlHandled = false;
			break;
		default:
			target.urlHandled = false;
		}
	}

}
