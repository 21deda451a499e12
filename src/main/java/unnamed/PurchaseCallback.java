/*
 * Receives the outcome of a purchase: a bought or restored group, a cancel, or a failure message.
 */
package unnamed;

import com.brinedor.paymodel.AppPayGroup;

public interface PurchaseCallback {
	public void onPurchase(AppPayGroup group);
	public void onRestore(AppPayGroup group);
	public void onCancel();
	public void onFailure(String msg);
}
