/* Stand-in for Amazon's in-app purchasing SDK (not rebuilt). */
package com.amazon.inapp.purchasing;

public record Receipt(String sku, String purchaseToken) {
    public String getSku() { return sku; }

    public String getPurchaseToken() { return purchaseToken; }
}
