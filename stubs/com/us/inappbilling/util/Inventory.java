// Stand-in for the in-app billing helper: what the user owns; with no
// store behind it, nothing.
package com.us.inappbilling.util;

public class Inventory {
	public Purchase getPurchase(String sku) {
		return null;
	}
}
