/*
 * Stand-in for the app store's in-app billing (the store can't be reached here): a purchase is
 * asked for like a real one, and every one comes back unpaid, with no receipt, as a purchase the
 * buyer did not complete.
 */
package billing;

import android.app.Activity;

public class InAppBilling {

	/** The answer to a purchase: paid with its receipt, or unpaid. */
	public interface OnPurchaseFinished {
		void onPurchaseFinished(String productId, boolean paid, String receipt);
	}

	private final Activity activity;

	public InAppBilling(Activity activity) {
		this.activity = activity;
	}

	/** Asks the store for the product; the answer reaches the listener on the UI thread. */
	public void purchase(final String productId, final OnPurchaseFinished listener) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				listener.onPurchaseFinished(productId, false, null);
			}
		});
	}
}
